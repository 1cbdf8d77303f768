/*
 * Outgoing IQ that asks the server to change a room's membership. It carries a school code, a room
 * id, an operation type, a member list and the acting user's id and name. Callers fill it through
 * the setters, and Smack then calls getChildElementXML to build the payload. Replies that use the
 * same element and namespace are read by RoomMemberManagerIQProvider.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.IQ;

public class RoomMemberManagerIQ extends IQ {

	public static final String ELEMENT = "manager";
	public static final String NAMESPACE = "room:member:manager";
	private String schoolCode;
	private String roomId;
	private String type;
	private String members;
	private String userid;
	private String username;

	@Override
	public String getChildElementXML() {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(ELEMENT).append(" xmlns=\"").append(NAMESPACE)
				.append("\">");
		sb.append("<schoolcode>").append(schoolCode).append("</schoolcode>");
		sb.append("<roomid>").append(roomId).append("</roomid>");
		sb.append("<type>").append(type).append("</type>");
		sb.append("<members>").append(members).append("</members>");
		sb.append("<userid>").append(userid).append("</userid>");
		sb.append("<username>").append(username).append("</username>");
		sb.append("</").append(ELEMENT).append(">");
		return sb.toString();
	}

	/**
	 * The members string goes verbatim inside <members>, so the caller decides the list format.
	 */
	public String getMemebes() {
		return members;
	}

	public String getRoomId() {
		return roomId;
	}

	public String getSchoolCode() {
		return schoolCode;
	}
	public String getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getmType() {
		return type;
	}

	public void setMemebes(String members) {
		this.members = members;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setmType(String type) {
		this.type = type;
	}
}
