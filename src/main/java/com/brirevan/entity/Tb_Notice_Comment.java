/*
 * Serializable, read-only comment on a notice, delivered in lists by
 * AlbumsApiDataParser.reviewList. Unlike Tb_Albums_Comment it defines no equals, so two instances
 * compare by reference.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 文章评论
 */
public class Tb_Notice_Comment implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long noticeid;
	private Long userid;
	private String username;
	private String content;
	/**
	 * This is a single String rather than a List, kept exactly as received, and nothing here
	 * splits it.
	 */
	private String fileurlList;
	private Long createtime;

	public Long getId() {
		return id;
	}

	public Long getNoticeid() {
		return noticeid;
	}

	public Long getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getContent() {
		return content;
	}

	public String getFileurlList() {
		return fileurlList;
	}

	public Long getCreatetime() {
		return createtime;
	}
}
