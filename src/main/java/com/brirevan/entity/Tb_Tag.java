/*
 * Serializable album tag whose id and tagname are both settable, delivered in lists by
 * AlbumsApiDataParser.tag.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 相册标签
 */
public class Tb_Tag implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String tagname;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getTagname() {
		return tagname;
	}

	public void setTagname(String tagname) {
		this.tagname = tagname;
	}
}
