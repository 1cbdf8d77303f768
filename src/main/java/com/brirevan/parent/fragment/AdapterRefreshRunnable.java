/*
 * Runnable posted to the UI thread that logs the school adapter, then redraws it from the
 * fragment's current school list.
 */
package com.brirevan.parent.fragment;

import com.brirevan.common.utils.QQ360Log;

class AdapterRefreshRunnable implements Runnable{
	
	final SchoolListListener listener;
	
	
	AdapterRefreshRunnable(SchoolListListener listener){
		this.listener = listener;
	}
	
	@Override
	public void run() {
		QQ360Log.e("runOnUiThread ++++", ""+listener.fragment.schoolAdapter.toString());

		listener.fragment.schoolAdapter.notifyDataSetChanged();
	}

}
