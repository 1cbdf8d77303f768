/*
 * Serializable, read-only news item from a school's site with an id, title, summary and
 * createtime, and no setters.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 学校官网的资讯
 */
public class Tb_School_CMS implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private String title;
	private String summary;
	private Long createtime;

	public Long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public Long getCreatetime() {
		return createtime;
	}
}
