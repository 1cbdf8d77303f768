/*
 * Builds the child element of an IQ that removes a user from a class room, carrying a class id, a
 * code and a user value. None of the three values is XML-escaped, so each is written exactly as
 * set.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.IQ;

public class LeaveClassRoomIQ extends IQ {
	/**
	 * 扩展的元素名与命名空间
	 */
	public static final String ELEMENT = "delete";
	public static final String NAMESPACE = "remove:member:room";
	private String classId;
	private String code;
	private String user;
	
	@Override
	public String getChildElementXML() {
		StringBuffer buf = new StringBuffer();
		
		// Produces <delete xmlns="remove:member:room"> with classid, code and user children in
		// that order.
		buf.append("<").append(ELEMENT).append(" xmlns=").append("\"").append(NAMESPACE).append("\"").append(">");
		buf.append("<classid>").append(classId).append("</classid>");
		buf.append("<code>").append(code).append("</code>");
		buf.append("<user>").append(user).append("</user>");
		buf.append("</").append(ELEMENT).append(">");
		
		return buf.toString();
	}
	
	public LeaveClassRoomIQ() {}

	public String getClassid() {
		return classId;
	}
	
	public String getUser() {
		return user;
	}
	
	/**
	 * getsCode and setsCode read and write the value sent as code.
	 */
	public String getsCode() {
		return code;
	}
	
	public void setClassid(String classid) {
		this.classId = classid;
	}
	
	public void setUser(String user) {
		this.user = user;
	}
	
	public void setsCode(String sCode) {
		this.code = sCode;
	}
}
