/*
 * Parses the server's list of the logged-in user's rooms and replaces that user's stored groups
 * with it. When a query start tag is seen, all of the user's groups are deleted. After that, each
 * room element inserts a group row, and a time element passes its text to XMPPManager as the
 * logout date. After the closing query tag, NOTIFY_LOAD_USER_ROOM_INFO_DONE is broadcast and null
 * is returned.
 */
package com.brirevan.chat.asmack.extensions;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;

import com.brirevan.chat.entity.MUCInfo;
import com.brirevan.chat.network.utils.XMPPManager;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.database.DBManager;
import com.brirevan.im.Constant.Broadcast;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 加载用户房间信息的包扩展
 * 
 * 
 */
public class MUCPacketExtensionProvider implements IQProvider {
	private Application application;

	public MUCPacketExtensionProvider(Application application) {
		this.application = application;
	}
	
	@Override
	public IQ parseIQ(XmlPullParser pullParser) throws IOException,
			XmlPullParserException {

		int eventType = pullParser.getEventType();
		
		MUCInfo info = null;
		// Read once, so every delete and insert in this reply uses the same user id.
		String usrId = AccountDataService.getInstance().getLoginUserid();
		while (true) {
			if (eventType == XmlPullParser.START_TAG) {
				if ("room".equals(pullParser.getName())) {
					// Attributes must be read before nextText, which moves the parser off the
					// start tag.
					String account = pullParser.getAttributeValue("", "account");
					String roomname = pullParser.getAttributeValue("", "roomname");
					String room = pullParser.nextText();

					info = new MUCInfo();
					info.setAccount(account);
					info.setRoom(room);
					// The nickname is set to the account attribute.
					info.setNickname(account);
					info.setRoomname(roomname);
					
					ContentValues values = new ContentValues();
					values.put("user", usrId);
					values.put("groupID", info.getRoom());
					values.put("gname", info.getRoomname());
					values.put("gimage", "");
					// New groups start with an empty image and a member count of 0.
					values.put("gnumber", 0);
					DBManager.getInstance(application).insertGroup(usrId,info.getRoom(),values);
				} else if ("time".equals(pullParser.getName())) {
					String time = pullParser.nextText();
					XMPPManager.getInstance().setLogoutDate(time);
				} else if ("query".equals(pullParser.getName())) {
					// Deletion happens on the query start tag, so the room inserts that follow
					// fill a cleared store.
					DBManager.getInstance(application).deleteAllGroups(usrId);
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				if ("query".equals(pullParser.getName())) {
					break;
				}
			}
			eventType = pullParser.next();
		}
		//所有用户房间信息加载之后广播出去
		Intent notice = new Intent(Broadcast.NOTIFY_LOAD_USER_ROOM_INFO_DONE);
		application.sendBroadcast(notice);
		return null;
	}
}
