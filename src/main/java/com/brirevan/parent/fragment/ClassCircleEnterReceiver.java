/*
 * Broadcast receiver for ClassCircleFragment. For the enter-class-circle action, it reloads the
 * joined classes only while the stored apply status is waiting. Any other action that reaches it
 * refreshes the user's state.
 */
package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.data.service.AccountDataService;

class ClassCircleEnterReceiver extends BroadcastReceiver{
	
	final ClassCircleFragment fragment;
	
	ClassCircleEnterReceiver(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		QQ360Log.e("我已经收到广播啦：", "----------------------------");
		
		if(intent.getAction().equals("com.qqi360.parent.enter.classcirle")){
			Constant.QQ360JoinApplyStatus status = AccountDataService.getInstance().getApplyStatus();
			// Every status other than waiting ignores the enter broadcast.
			if(status==Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusWating){
				fragment.loadJoinedClasses();
			}
		}else{
			// Which actions reach this branch depends on the filter the receiver is registered
			// with.
			fragment.refreshUserState();
		}

	}

}
