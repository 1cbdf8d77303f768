/*
 * Delete click that logs an analytics event and asks for confirmation. Only the dialog's OK
 * button, through ClassAlbumsDetailsDeleteDialogListener, calls the activity's deleteAlbum.
 */
package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.common.view.AlertPromptManager;
import com.umeng.analytics.MobclickAgent;

class ClassAlbumsDetailsDeleteClickListener implements View.OnClickListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsDeleteClickListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		MobclickAgent.onEvent(activity.getApplicationContext(), "release photo");
		AlertPromptManager.getInstance().showAlertDialogWithText(activity, "提示", "您确定要从班级相册中删除该相册？", "点错了", "删除", new ClassAlbumsDetailsDeleteDialogListener(this));
	}

}
