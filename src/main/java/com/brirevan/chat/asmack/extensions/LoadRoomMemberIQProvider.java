/*
 * Parses a room member list and broadcasts it through the Application context. Each jid element
 * becomes a GroupMember whose account is the element text, whose name and role come from
 * attributes, and whose group id and image are empty strings. After the closing load tag, the list
 * is sent as the "member" extra of LOAD_MEMBER_DONE; the list is empty if no jid appeared. The
 * method returns null.
 */
package com.brirevan.chat.asmack.extensions;

import android.app.Application;
import android.content.Intent;

import com.brirevan.chat.entity.GroupMember;
import com.brirevan.im.Constant.Broadcast;

import java.io.IOException;
import java.util.ArrayList;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LoadRoomMemberIQProvider implements IQProvider {
	private Application application;

	public LoadRoomMemberIQProvider(Application application) {
		this.application = application;
	}
	
	@Override
	public IQ parseIQ(XmlPullParser pullParser) throws IOException,
			XmlPullParserException {

		int eventType = pullParser.getEventType();

		ArrayList<GroupMember> members = new ArrayList<GroupMember>();
		GroupMember member;

		while (true) {
			if (eventType == XmlPullParser.START_TAG) {
				if ("jid".equals(pullParser.getName())) {
					
					if (members == null)
						members = new ArrayList<GroupMember>();
					String mName = pullParser.getAttributeValue("", "name");
					// A missing or non-numeric role attribute makes Integer.valueOf throw
					// NumberFormatException, which leaves parseIQ before any broadcast is sent.
					int mRole = Integer.valueOf(pullParser.getAttributeValue("", "role"));
					// Attributes are read first, because nextText moves the parser past the start
					// tag that holds them.
					String mAccount = pullParser.nextText();

					member = new GroupMember();
					member.setGroupID("");
					member.setMemberID(mAccount);
					member.setMemberName(mName);
					member.setMemberImage("");
					member.setRole(mRole);

					members.add(member);
				}
			} else if (eventType == XmlPullParser.END_TAG) {
				// Exits on the closing load tag; the broadcast below runs only after every member
				// has been added.
				if ("load".equals(pullParser.getName())) {
					break;
				}
			}
			eventType = pullParser.next();
		}
		//所有群成员信息加载成功后广播出去
		Intent notice = new Intent(Broadcast.LOAD_MEMBER_DONE);
		notice.putParcelableArrayListExtra("member", members);
		application.getApplicationContext().sendBroadcast(notice);
		
		return null;
	}
}
