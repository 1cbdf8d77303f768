/*
 * Serializable, read-only album visitor record, delivered in lists by the two visitor parsers.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 相册的访客
 */
public class Tb_Children_Visitor implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long vuserid;
	private Long vchildid;
	private Integer vusertype;
	private String username;
	/**
	 * This is a primitive long, unlike the other Long fields, so it reads 0 instead of null when
	 * never set.
	 */
	private long createtime;

	public Long getVuserid() {
		return vuserid;
	}

	public Long getVchildid() {
		return vchildid;
	}

	public Integer getVusertype() {
		return vusertype;
	}

	public String getUsername() {
		return username;
	}

	public long getCreatetime() {
		return createtime;
	}
}
