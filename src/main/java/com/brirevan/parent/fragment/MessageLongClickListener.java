/*
 * Long-press handler for the fragment's message list that can offer to delete a chat. It offers
 * deletion only when the apply status is Accept, the item's type is chat and its user id is not a
 * key of the fragment's icon map. Confirming hands off to DeleteMessageDialogListener.
 */
package com.brirevan.parent.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.brirevan.chat.entity.MsgEntity;
import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.data.service.AccountDataService;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener{

	final ClassCircleFragment fragment;
	
	MessageLongClickListener(ClassCircleFragment fragment){
		this.fragment = fragment;
	}
	
	 /**
     * 长按点击某项删除此项
     */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (AccountDataService.getInstance().getApplyStatus()==Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusAccept)
		{
			 final MsgEntity entity = fragment.messages.get(position);
			 if(entity.getMsgType()==MsgEntity.MsgType.chat) {
				 String iconName = entity.getUserID();
				 if (!fragment.iconResMap.containsKey(iconName))//图标表中的会话无法删除
					 AlertPromptManager.getInstance().showAlertDialogWithText(fragment.getActivity(), "提示", "确认删除此聊天消息?", "点错了", "删除", new DeleteMessageDialogListener(this, entity));    
			 }
		}

		// Returning false leaves the long press unconsumed, so the list may still treat the touch
		// as a normal item click.
		return false;
	}

}
