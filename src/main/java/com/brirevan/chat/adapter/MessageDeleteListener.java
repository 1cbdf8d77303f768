/*
 * Handles a click on the delete option of a message popup. It closes the popup and deletes the
 * selected message from the database, and for content types 1 and 2 also from the file cache. It
 * then removes the message from the adapter's list, keeps the latest-message record in step, and
 * refreshes the list. All state comes from the shared ChatWindowAdapter fields entities,
 * selectedPosition, accountId and context, so selectedPosition must point at the message before
 * the click arrives.
 */
package com.brirevan.chat.adapter;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.database.DBManager;
import com.brirevan.im.Constant;

class MessageDeleteListener implements View.OnClickListener {

	final ChatWindowAdapter chatAdapter;
	
	MessageDeleteListener(ChatWindowAdapter chatAdapter) {
		this.chatAdapter = chatAdapter;
	}
	
	@Override
	public void onClick(View v) {
		
		chatAdapter.popupWindow.dismiss();
		
		// The message date acts as its key, combined with account and target, for the database
		// delete below.
		String bodys =chatAdapter.entities.get(chatAdapter.selectedPosition).getDate();//删除聊天总消息所用信息
		String targetID = chatAdapter.entities.get(chatAdapter.selectedPosition).getUser();
		int contentType = chatAdapter.entities.get(chatAdapter.selectedPosition).getContentType();
		
		String filePath = chatAdapter.entities.get(chatAdapter.selectedPosition).getFilePath();
		String fileName = chatAdapter.entities.get(chatAdapter.selectedPosition).getFileName();

		DBManager.getInstance(chatAdapter.context).deleteMsgByReciverAndData(chatAdapter.accountId, targetID, bodys);//删除数据库中的信息
																									
		if(contentType == 1 || contentType == 2){
			// Only content types 1 and 2 have a cached file to remove; other types skip this step.
			FileUtils.deleteCacheFile(filePath,fileName);//删除缓存
		}
		// Removal comes after every field has been read, because once the entry is gone the index
		// refers to a different message.
		chatAdapter.entities.remove(chatAdapter.selectedPosition);

		Intent intent = new Intent(Constant.Broadcast.LASTMESSAGE_INFO_CHANGE);

		// When no messages remain, the latest-message record for this target is deleted and
		// LASTMESSAGE_INFO_CHANGE is broadcast.
		if (chatAdapter.entities.size() <= 0) {
			DBManager.getInstance(chatAdapter.context).deleteLastestMessage(chatAdapter.accountId, targetID);
			chatAdapter.context.sendBroadcast(intent);
		} else if(chatAdapter.selectedPosition == chatAdapter.entities.size()){
			ChatEntity entity = chatAdapter.entities.get(chatAdapter.entities.size() - 1);
			ContentValues values = new ContentValues();
			
			String accountID = chatAdapter.accountId;
			// Drops any part from the first "@" on, so "id@server" is stored as "id".
			if(accountID.contains("@")){
				accountID = accountID.substring(0, accountID.indexOf("@"));
			}
			values.put("userid", accountID);
			values.put("username", entity.getUserName());
			values.put("nickname", entity.getNickname());
			values.put("targetID", entity.getUser());
			values.put("content", entity.getMessage());
			values.put("chattype", String.valueOf(entity.getMsgType()));
			values.put("date", entity.getDate());
			values.put("badgecount", "0");

			
			DBManager.getInstance(chatAdapter.context).insertLastestChat(values);
			chatAdapter.context.sendBroadcast(intent);
		}

		// Runs in every branch so the list view matches entities.
		chatAdapter.notifyDataSetChanged();
	}
}
