/*
 * Serializable class notice or article record, read-only apart from comcount, which a caller can
 * overwrite locally. Identity is the id alone, so equals and hashCode let pages of notices be
 * merged through a set or a contains check without duplicates.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 班级通知/文章
 */
public class Tb_Notice implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long userid;
	private String username;
	private Long classid;
	// QQ360ArticleType
	private Integer type;
	private String title;
	private String content;
	private String viewUrl;
	private Integer likecount;
	private Integer comcount;
	private Long createtime;

	public Long getId() {
		return id;
	}

	public Long getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public Long getClassid() {
		return classid;
	}

	public Integer getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public String getViewUrl() {
		return viewUrl;
	}

	public Integer getLikecount() {
		return likecount;
	}

	public Integer getComcount() {
		return comcount;
	}

	/**
	 * This is the only setter, so comcount is the one counter code can change after parsing;
	 * likecount stays as received.
	 */
	public void setComcount(Integer comcount) {
		this.comcount = comcount;
	}

	public Long getCreatetime() {
		return createtime;
	}

	/** 附带图片：图片id，多个以逗号隔开（发布时的imageurls） */
	private String imageurls;

	public String getImageurls() {
		return imageurls;
	}

	/**
	 * 同一条记录以id判断，分页合并时用于去重
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Tb_Notice)) {
			return false;
		}
		Tb_Notice other = (Tb_Notice) o;
		// A null id equals only another null id. Counters and text are ignored, so a refreshed
		// copy with new counts still matches the old one.
		return id == null ? other.id == null : id.equals(other.id);
	}

	@Override
	public int hashCode() {
		// Returning 0 for a null id keeps hashCode consistent with equals.
		return id == null ? 0 : id.hashCode();
	}
}
