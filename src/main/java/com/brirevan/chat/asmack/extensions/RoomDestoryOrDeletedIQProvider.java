/*
 * Parses a server notice listing destroyed or deleted rooms and turns each listed room into an
 * application-wide broadcast instead of an IQ object. parseIQ walks the parser forward from its
 * current event and handles every <room> start tag until the closing </notice> tag, then returns
 * null, so no packet object is produced.
 */
package com.brirevan.chat.asmack.extensions;

import android.app.Application;
import android.content.Intent;

import com.brirevan.im.Constant;

import java.io.IOException;
import java.util.HashMap;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class RoomDestoryOrDeletedIQProvider implements IQProvider {

	public static final String ELEMENT = "notice";
	public static final String NAMESPACE = "delete:room:info";
	/**
	 * Used only to send broadcasts, so it must be set before parseIQ reaches a <room> tag.
	 */
	private Application application;

	public RoomDestoryOrDeletedIQProvider(Application application) {
		this.application = application;
	}

	@Override
	public IQ parseIQ(XmlPullParser parser) throws IOException,
			XmlPullParserException {
		int eventType = parser.getEventType();
		do {
			if (eventType == XmlPullParser.START_TAG && "room".equals(parser.getName())) {
				// each <room> element describes a destroyed or deleted room
				String name = parser.getAttributeValue("", "name");
				String room = parser.getAttributeValue("", "roomid");
				String type = parser.getAttributeValue("", "type");
				// Any attribute missing from the tag is stored as a null value, and the whole map
				// travels under the extra key info.
				HashMap<String, String> info = new HashMap<String, String>();
				info.put("room", room);
				info.put("name", name);
				info.put("type", type);
				Intent intent = new Intent(
						Constant.Broadcast.ROOM_DESTORY_OR_DELETED);
				intent.putExtra("info", info);
				application.sendBroadcast(intent);
			} else if (eventType == XmlPullParser.END_TAG
					&& ELEMENT.equals(parser.getName())) {
				// This return is the loop's only normal exit, and it leaves the parser on the
				// </notice> end tag.
				return null;
			}
			eventType = parser.next();
		} while (true);
	}

}
