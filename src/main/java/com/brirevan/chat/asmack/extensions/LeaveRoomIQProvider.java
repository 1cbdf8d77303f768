/*
 * Parses the response to a room management request and broadcasts its outcome through the
 * Application given to the constructor. The result text "fail", "success" or "waiting" maps to
 * LEAVE_ROOM_HANDLER_ERROR, LEAVE_ROOM_HANDLER_DONE or LEAVE_ROOM_HANDLER_WAITING. Any other text
 * is logged but broadcasts nothing. Parsing ends at the closing manager tag, and null is always
 * returned.
 */
package com.brirevan.chat.asmack.extensions;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.brirevan.im.Constant.Broadcast;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LeaveRoomIQProvider implements IQProvider {
	
	/**
	 * 扩展的元素名与命名空间
	 */
	public static final String ELEMENT = "manager";
	public static final String NAMESPACE = "custom:room:manager";
	private Application application;
	
	public LeaveRoomIQProvider(Application application) {
		this.application = application;
	}

	@Override
	public IQ parseIQ(XmlPullParser pullParser) throws IOException, XmlPullParserException {
		Intent deleteChatRoom = null;
		int eventType = pullParser.getEventType();
		// Stops only at an END_TAG named "manager"; other tags are stepped over.
		while (true) {
			if (eventType == XmlPullParser.START_TAG) {
				if ("result".equals(pullParser.getName())) {
					String deleting = pullParser.nextText();
					// Logs at error level for every result element, before its value is checked.
					Log.e("CustomCreateRoomIQ", "1、经跑到这里面来了");
					if (deleting.equals("fail")) {
						deleteChatRoom = new Intent(Broadcast.LEAVE_ROOM_HANDLER_ERROR);
						application.sendBroadcast(deleteChatRoom);
					} else if (deleting.equals("success")) {
						deleteChatRoom = new Intent(Broadcast.LEAVE_ROOM_HANDLER_DONE);
						application.sendBroadcast(deleteChatRoom);
					} else if (deleting.equals("waiting")) {
						deleteChatRoom = new Intent(Broadcast.LEAVE_ROOM_HANDLER_WAITING);
						application.sendBroadcast(deleteChatRoom);
					}
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				if (ELEMENT.equals(pullParser.getName()))
					break;
			}
			eventType = pullParser.next();
		}
		return null;
	}
}
