/*
 * Builds the child element of an IQ that asks for a class room to be created. It carries a class
 * id, school code, class name, user type and system time. Setters fill the fields, and
 * getChildElementXML reads them at serialization time. Only the class name is XML-escaped.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class CreateRoomIQ extends IQ {
	/**
	 * 扩展的元素名与命名空间
	 */
	public static final String ELEMENT = "create";
	public static final String NAMESPACE = "com:douwong:create:room";
	private String classId;
	private String schoolCode;
	private String className;
	private String userType;
	private String sysTime;
	
	@Override
	public String getChildElementXML() {
		StringBuffer buf = new StringBuffer();
		
		// Produces <create xmlns="com:douwong:create:room"> followed by the five child elements in
		// a fixed order.
		buf.append("<").append(ELEMENT).append(" xmlns=").append("\"").append(NAMESPACE).append("\"").append(">");
		buf.append("<classid>").append(classId).append("</classid>");
		buf.append("<schoolcode>").append(schoolCode).append("</schoolcode>");
		buf.append("<name>").append(StringUtils.escapeForXML(className)).append("</name>");
		buf.append("<usertype>").append(userType).append("</usertype>");
		buf.append("<systime>").append(sysTime).append("</systime>");
		buf.append("</").append(ELEMENT).append(">");
		
		return buf.toString();
	}
	
	public CreateRoomIQ() {}

	public String getClassName() {
		return className;
	}

	public String getClassid() {
		return classId;
	}

	public String getSysTime() {
		return sysTime;
	}

	public String getUsertype() {
		return userType;
	}

	/**
	 * getsCode and setsCode read and write the value sent as schoolcode.
	 */
	public String getsCode() {
		return schoolCode;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setClassid(String classid) {
		this.classId = classid;
	}

	public void setSysTime(String sysTime) {
		this.sysTime = sysTime;
	}

	public void setUsertype(String usertype) {
		this.userType = usertype;
	}

	public void setsCode(String sCode) {
		this.schoolCode = sCode;
	}

}
