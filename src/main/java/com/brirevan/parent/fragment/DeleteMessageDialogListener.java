/*
 * Confirm-dialog callback for deleting one chat conversation picked by a long press. OK runs two
 * DBManager deletes keyed by the logged-in user id and the message's user id. It then removes the
 * entry from the fragment's message list and refreshes the chat adapter. Cancel does nothing.
 */
package com.brirevan.parent.fragment;

import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.database.DBManager;
import com.brirevan.listener.DialogButtonOnClickedListener;

class DeleteMessageDialogListener implements DialogButtonOnClickedListener{

	final MessageLongClickListener parent;
	final MsgEntity entity;
	
	DeleteMessageDialogListener(MessageLongClickListener parent, MsgEntity entity){
		this.parent = parent;
		this.entity = entity;
	}
	
	@Override
	public void onCancelBtnClick() {
	}

	@Override
	public void onOkBtnClick() {
		DBManager.getInstance(parent.fragment.getActivity()).deleteLastestMessage(AccountDataService.getInstance().getLoginUserid(),entity.getUserID());
		DBManager.getInstance(parent.fragment.getActivity()).deleteMsgByReciver(AccountDataService.getInstance().getLoginUserid(), entity.getUserID());
		parent.fragment.messages.remove(entity);
		parent.fragment.chatAdapter.notifyDataSetChanged();
	}

}
