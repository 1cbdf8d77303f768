/*
 * Serializable, read-only feedback record delivered in lists by AppApiDataParser.feedbacklist. It
 * holds the sender's id, name and phone alongside the content and createtime.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 意见反馈
 */
public class Tb_Feedback implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long uid;
	private String username;
	private String phone;
	private String content;
	private Long createtime;

	public Long getId() {
		return id;
	}

	public Long getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getPhone() {
		return phone;
	}

	public String getContent() {
		return content;
	}

	public Long getCreatetime() {
		return createtime;
	}
}
