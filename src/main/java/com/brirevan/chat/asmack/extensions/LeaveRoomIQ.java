/*
 * Builds the child element of an IQ for a room management request, carrying a school code, room
 * id, user id and role. Its element name and namespace, manager and custom:room:manager, match the
 * constants in LeaveRoomIQProvider. No value is XML-escaped.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.IQ;

public class LeaveRoomIQ extends IQ {
	/**
	 * 扩展的元素名与命名空间
	 */
	public static final String ELEMENT = "manager";
	public static final String NAMESPACE = "custom:room:manager";
	
	private String schoolCode;//院校代码
	private String roomId;//群Id
	private String userId;//用户Id
	/**
	 * Written as given into the role element; the values this field takes are not defined here.
	 */
	private String role;//设置角色
	
	@Override
	public String getChildElementXML() {
		StringBuffer buf = new StringBuffer();
		
		// Produces <manager xmlns="custom:room:manager"> followed by schoolcode, roomid, userid
		// and role.
		buf.append("<").append(ELEMENT).append(" xmlns=").append("\"").append(NAMESPACE).append("\"").append(">");
		buf.append("<schoolcode>").append(schoolCode).append("</schoolcode>");
		buf.append("<roomid>").append(roomId).append("</roomid>");
		buf.append("<userid>").append(userId).append("</userid>");
		buf.append("<role>").append(role).append("</role>");
		buf.append("</").append(ELEMENT).append(">");
		
		return buf.toString();
	}
	
	public LeaveRoomIQ() {}

	public String getRole() {
		return role;
	}

	public String getRoomid() {
		return roomId;
	}

	public String getSchoolCode() {
		return schoolCode;
	}

	public String getUserid() {
		return userId;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public void setRoomid(String roomid) {
		this.roomId = roomid;
	}

	public void setSchoolCode(String schoolCode) {
		this.schoolCode = schoolCode;
	}

	public void setUserid(String userid) {
		this.userId = userid;
	}

}
