/*
 * Serializable, read-only teacher entry of a class that carries the teacher's user id, name and
 * phone together with the classid it belongs to.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 班级老师
 */
public class Tb_Class_Teacher implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long userid;
	private String username;
	private String phone;
	private Long classid;

	public Long getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getPhone() {
		return phone;
	}

	public Long getClassid() {
		return classid;
	}
}
