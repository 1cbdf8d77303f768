/*
 * Runnable that calls FaceConversionUtil's getFileText with the fragment's activity, so the load
 * runs on whichever thread it is posted to.
 */
package com.brirevan.parent.fragment;

import com.brirevan.chat.utils.FaceConversionUtil;

class FaceFileLoadRunnable implements Runnable{
	
	final ClassCircleFragment fragment;
	
	
	FaceFileLoadRunnable(ClassCircleFragment fragment)
	{
		this.fragment = fragment;
		
	}
		
	@Override
	public void run() {
		FaceConversionUtil.getInstace().getFileText(fragment.getActivity());
	}

}
