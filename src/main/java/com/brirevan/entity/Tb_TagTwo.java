/*
 * Serializable, read-only second-level album tag with an id and tagname, delivered by getTagList.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 相册二级标签
 */
public class Tb_TagTwo implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String tagname;

	public Long getId() {
		return id;
	}

	public String getTagname() {
		return tagname;
	}
}
