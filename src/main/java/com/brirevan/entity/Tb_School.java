/*
 * Serializable, read-only school record with the school's name, type code and contact fields, plus
 * several page address strings.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 学校
 */
public class Tb_School implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String schoolname;
	private Integer schooltype;
	private String address;
	private String telphone;
	private String website;
	/**
	 * Some field names mix letter case, as in introduceurL. Because JSON keys map to field names,
	 * renaming one changes which key fills it.
	 */
	private String introduceurL;
	private String teacherurL;
	private String specoursesurl;
	private String zhaoshengurl;
	private String applyvisiteurL;

	public Long getId() {
		return id;
	}

	public String getSchoolname() {
		return schoolname;
	}

	public Integer getSchooltype() {
		return schooltype;
	}

	public String getAddress() {
		return address;
	}

	public String getTelphone() {
		return telphone;
	}

	public String getWebsite() {
		return website;
	}

	public String getIntroduceurL() {
		return introduceurL;
	}

	public String getTeacherurL() {
		return teacherurL;
	}

	public String getSpecoursesurl() {
		return specoursesurl;
	}

	public String getZhaoshengurl() {
		return zhaoshengurl;
	}

	public String getApplyvisiteurL() {
		return applyvisiteurL;
	}
}
