/*
 * Builds the child element of an IQ that asks for a user-defined group room. It carries the school
 * code, admin id and name, room name and member list. Callers fill the fields through the setters,
 * and getChildElementXML reads them at serialization time. Only the admin name and the room name
 * are XML-escaped.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class CustomCreateRoomIQ extends IQ {
	/**
	 * 扩展的元素名与命名空间
	 */
	public static final String ELEMENT = "create";
	public static final String NAMESPACE = "user:custom:create:room";
	
	private String schoolCode;//学校编码
	private String adminId;//管理员ID
	private String adminName;
	private String roomName;//群聊名称
	private String members;//群成员
	
	@Override
	public String getChildElementXML() {
		StringBuffer buf = new StringBuffer();
		
		// Opens as <create xmlns="user:custom:create:room">; the element name matches
		// CreateRoomIQ, but the namespace differs.
		buf.append("<").append(ELEMENT).append(" xmlns=").append("\"").append(NAMESPACE).append("\"").append(">");
		buf.append("<schoolcode>").append(schoolCode).append("</schoolcode>");
		buf.append("<adminid>").append(adminId).append("</adminid>");
		buf.append("<adminname>").append(StringUtils.escapeForXML(adminName)).append("</adminname>");
		buf.append("<roomname>").append(StringUtils.escapeForXML(roomName)).append("</roomname>");
		// The member string is appended verbatim, so any list format and any XML-unsafe characters
		// must be handled before setMembers.
		buf.append("<members>").append(members).append("</members>");
		buf.append("</").append(ELEMENT).append(">");
		
		return buf.toString();
	}
	
	public CustomCreateRoomIQ() {}

	public String getAdminid() {
		return adminId;
	}

	public String getAdminname() {
		return adminName;
	}

	public String getMembers() {
		return members;
	}

	public String getRoomname() {
		return roomName;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public void setAdminid(String adminid) {
		this.adminId = adminid;
	}

	public void setAdminname(String adminname) {
		this.adminName = adminname;
	}

	public void setMembers(String members) {
		this.members = members;
	}

	public void setRoomname(String roomname) {
		this.roomName = roomname;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

}
