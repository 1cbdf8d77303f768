package com.brirevan.parent.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

//申请被接受
class ApplyAcceptHandler extends Handler{
	
	/**
	 * Every message sends the join-accept broadcast; what 1 marks an application that was just
	 * accepted. The fragment must still be attached, because getActivity() is used.
	 */
	final ClassCircleFragment  fragment;
	
	ApplyAcceptHandler(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		Intent intent = new Intent("com.brirevan.apply.join.accept");
		intent.putExtra("justAccepted", msg.what == 1);
		fragment.getActivity().sendBroadcast(intent);
	}

}
