/*
 * Parses a room-creation response and turns its result text into broadcasts sent through the
 * Application given to the constructor. The text "fail", "success" or "waiting" sends
 * NOTIFY_MUC_NONE_ROOM, NOTIFY_MUC_CREATE_ROOM_DONE or NOTIFY_MUC_WAITING_CREATE_ROOM, and any
 * other text sends nothing. It always returns null, so the outcome reaches the rest of the app
 * only through the broadcast.
 */
package com.brirevan.chat.asmack.extensions;

import android.app.Application;
import android.content.Intent;

import com.brirevan.im.Constant.Broadcast;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class CreateRoomIQProvider implements IQProvider {
	/**
	 * 扩展的命名空间与元素名
	 */
	public static final String NAMESPACE = "muc:manager:process";
	public static final String ELEMENT = "manager";
	private Application application;
	
	public CreateRoomIQProvider(Application application) {
		this.application = application;
	}
	
	@Override
	public IQ parseIQ(XmlPullParser pullParser) throws IOException, XmlPullParserException {
		Intent createRoom = null;
		int eventType = pullParser.getEventType();
		// The loop ends only at an END_TAG named "manager"; elements with other names are stepped
		// over.
		while (true) {
			if (eventType == XmlPullParser.START_TAG) {
				if ("result".equals(pullParser.getName())) {
					// nextText returns the element's text and leaves the parser on the result end
					// tag, so the next call to next() continues after it.
					String creating = pullParser.nextText();
					if (creating.equals("fail")) {
						createRoom = new Intent(Broadcast.NOTIFY_MUC_NONE_ROOM);
						application.sendBroadcast(createRoom);
					} else if (creating.equals("success")) {
						createRoom = new Intent(Broadcast.NOTIFY_MUC_CREATE_ROOM_DONE);
						application.sendBroadcast(createRoom);
					} else if (creating.equals("waiting")) {
						createRoom = new Intent(Broadcast.NOTIFY_MUC_WAITING_CREATE_ROOM);
						application.sendBroadcast(createRoom);
					}
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				if (ELEMENT.equals(pullParser.getName()))
					break;
			}
			eventType = pullParser.next();
		}
		// No IQ object is built; null is returned.
		return null;
	}
}
