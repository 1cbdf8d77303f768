package com.brirevan.parent.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

//申请被接受
class ApplyAcceptHandler extends Handler{
	
	/**
	 * Every message, whatever its contents, sends the join-accept broadcast. The fragment must
	 * still be attached, because getActivity() is used.
	 */
	final ClassCircleFragment  fragment;
	
	ApplyAcceptHandler(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		Intent intent = new Intent("com.brirevan.apply.join.accept");
		fragment.getActivity().sendBroadcast(intent);
	}

}
