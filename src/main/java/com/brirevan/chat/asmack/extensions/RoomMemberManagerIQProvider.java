/*
 * Reads the server's reply to a room-membership request and reports its outcome by broadcast.
 * parseIQ scans forward until the closing </manager> tag. Along the way, the text of a <result>
 * element selects one of three broadcast actions. The method's only return yields null, so the
 * reply never becomes an IQ object for Smack to deliver.
 */
package com.brirevan.chat.asmack.extensions;

import android.app.Application;
import android.content.Intent;

import com.brirevan.im.Constant;

import java.io.IOException;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RoomMemberManagerIQProvider implements IQProvider{

	public static final String ELEMENT = "manager";
	public static final String NAMESPACE = "room:member:manager";

	private Application application;
	public RoomMemberManagerIQProvider(Application application){
		this.application = application;
	}
	
	@Override
	public IQ parseIQ(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		int eventType = parser.getEventType();
		Intent intent = null;
		do {
			if (eventType == XmlPullParser.START_TAG
					&& "result".equals(parser.getName())) {
				// nextText leaves the parser on </result>, so the next() at the bottom of the loop
				// continues after it. Any text other than fail, success or waiting sends no
				// broadcast at all.
				String result = parser.nextText();
				if(result.equals("fail")){
					intent = new Intent(Constant.Broadcast.CUSTOM_ROOM_MEMBER_HANDLER_ERROR);
					application.sendBroadcast(intent);
				}else if(result.equals("success")){
					intent = new Intent(Constant.Broadcast.CUSTOM_ROOM_MEMBER_HANDLER_DONE);
					application.sendBroadcast(intent);
				}else if(result.equals("waiting")){
					intent = new Intent(Constant.Broadcast.CUSTOM_ROOM_MEMBER_HANDLER_WAITING);
					application.sendBroadcast(intent);
				}
			} else if (eventType == XmlPullParser.END_TAG
					&& ELEMENT.equals(parser.getName())) {
				return null;
			}
			eventType = parser.next();
		} while (true);
	}

}
