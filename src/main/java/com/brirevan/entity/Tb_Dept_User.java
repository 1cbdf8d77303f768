/*
 * Serializable, read-only teacher entry of a school department, holding only a user id and name.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 学校部门的老师
 */
public class Tb_Dept_User implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long userid;
	private String username;

	public Long getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}
}
