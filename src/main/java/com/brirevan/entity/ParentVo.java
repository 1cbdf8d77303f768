/*
 * A read-only holder for a parent's id, name and user type; it has no setters.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 孩子的家长
 */
public class ParentVo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String username;
	private Integer usertype;

	public Long getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public Integer getUsertype() {
		return usertype;
	}
}
