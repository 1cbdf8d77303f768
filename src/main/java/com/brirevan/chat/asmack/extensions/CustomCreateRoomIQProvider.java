/*
 * Parses the response to a custom room creation and broadcasts its outcome through the Application
 * given to the constructor. The result text "error", "done" or "waiting" maps to
 * CUSTOM_CREATE_ROOM_ERROR, CUSTOM_CREATE_ROOM_DONE or CUSTOM_CREATE_ROOM_WAITING, and any other
 * text broadcasts nothing. Parsing stops at the closing status tag, and null is always returned.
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

public class CustomCreateRoomIQProvider implements IQProvider {
	
	/**
	 * 扩展的元素名与命名空间
	 */
	public static final String ELEMENT = "status";
	public static final String NAMESPACE = "custom:create:proccess";
	private Application application;
	
	public CustomCreateRoomIQProvider(Application application) {
		this.application = application;
	}
	
	@Override
	public IQ parseIQ(XmlPullParser pullParser) throws IOException,
			XmlPullParserException {
		Intent createRoom = null;
		int eventType = pullParser.getEventType();
		// Exits only on an END_TAG named "status"; every other event just advances the parser.
		while (true) {
			if (eventType == XmlPullParser.START_TAG) {
				if ("result".equals(pullParser.getName())) {
					// nextText consumes the result element's text and end tag before the
					// comparisons.
					String creating = pullParser.nextText();
					if (creating.equals("error")) {
						createRoom = new Intent(Broadcast.CUSTOM_CREATE_ROOM_ERROR);
						application.sendBroadcast(createRoom);
					} else if (creating.equals("done")) {
						createRoom = new Intent(Broadcast.CUSTOM_CREATE_ROOM_DONE);
						application.sendBroadcast(createRoom);
					} else if (creating.equals("waiting")) {
						createRoom = new Intent(Broadcast.CUSTOM_CREATE_ROOM_WAITING);
						application.sendBroadcast(createRoom);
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
