/*
 * Builds the child element of an IQ that sends a user's id, name, school id, class info and school
 * name, under a teacher or student namespace chosen by isTeacher. Callers fill the fields through
 * the setters, and getChildElementXML reads them each time the packet is serialized. Only the name
 * and the school name are XML-escaped; the other values are appended as they are. A null field
 * among those is written as the text "null" by StringBuffer.
 */
package com.brirevan.chat.asmack.extensions;

import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.util.StringUtils;

public class ConfigureUserMucIQ extends IQ {
	/**
	 * 扩展的元素名
	 */
	public static final String ELEMENT = "manager";
	/**
	 * 老师身份的命名空间
	 */
	public static final String TNAMESPACE = "teacher:muc:manager";
	/**
	 * 学生身份的命名空间
	 */
	public static final String SNAMESPACE = "student:muc:manager";
	private String userId;
	private String userName;//用户昵称
	private String schoolId;//学校编码
	private String classInfo;//班级信息
	private String schoolName;//学校名称
	
	/**
	 * Defaults to false, so the student namespace is used unless setTeacher(true) is called.
	 */
	private boolean isTeacher;
	
	@Override
	public String getChildElementXML() {
		StringBuffer buf = new StringBuffer();
		
		// With isTeacher true the element opens as <manager xmlns="teacher:muc:manager">, and with
		// false as <manager xmlns="student:muc:manager">.
		buf.append("<").append(ELEMENT).append(" xmlns=").append("\"").append(isTeacher ? TNAMESPACE : SNAMESPACE).append("\"").append(">");
		buf.append("<userid>").append(userId).append("</userid>");
		// Escaped because a name can contain characters such as < or & that would break the
		// element.
		buf.append("<name>").append(StringUtils.escapeForXML(userName)).append("</name>");
		buf.append("<schoolid>").append(schoolId).append("</schoolid>");
		buf.append("<classInfo>").append(classInfo).append("</classInfo>");
		buf.append("<schoolname>").append(StringUtils.escapeForXML(schoolName)).append("</schoolname>");
		buf.append("</").append(ELEMENT).append(">");
		
		return buf.toString();
	}
	
	public ConfigureUserMucIQ() {}
	
	public String getClassInfo() {
		return classInfo;
	}
	
	public String getSchoolName() {
		return schoolName;
	}

	public String getSchoolid() {
		return schoolId;
	}

	public String getUserid() {
		return userId;
	}

	public String getUsername() {
		return userName;
	}

	public boolean isTeacher() {
		return isTeacher;
	}
	
	public void setClassInfo(String classInfo) {
		this.classInfo = classInfo;
	}

	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}
	
	public void setSchoolid(String schoolid) {
		this.schoolId = schoolid;
	}

	public void setTeacher(boolean isTeacher) {
		this.isTeacher = isTeacher;
	}

	public void setUserid(String userid) {
		this.userId = userid;
	}

	public void setUsername(String username) {
		this.userName = username;
	}

}
