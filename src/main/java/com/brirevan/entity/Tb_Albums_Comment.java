/*
 * Serializable album comment with read-only getters, whose identity is its id alone. equals and
 * hashCode both use only the id, so two copies of the same comment count as one in a set or a
 * contains check. Two comments whose id is null are equal to each other.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 相册评论
 */
public class Tb_Albums_Comment implements Serializable {
	private static final long serialVersionUID = 1L;

	private Long id;
	private Long albumid;
	private Long userid;
	private String username;
	private String content;
	private String reciverid;
	private String recivername;
	private Long createtime;

	public Long getId() {
		return id;
	}

	public Long getAlbumid() {
		return albumid;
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

	public String getReciverid() {
		return reciverid;
	}

	public String getRecivername() {
		return recivername;
	}

	public Long getCreatetime() {
		return createtime;
	}

	/**
	 * 同一条评论以id判断，重新加载评论时用于去重
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Tb_Albums_Comment)) {
			return false;
		}
		Tb_Albums_Comment other = (Tb_Albums_Comment) o;
		// A null id matches only another null id, and content, names and createtime are not
		// compared.
		return id == null ? other.id == null : id.equals(other.id);
	}

	@Override
	public int hashCode() {
		// A null id hashes to 0, which agrees with equals treating all null-id comments as equal.
		return id == null ? 0 : id.hashCode();
	}
}
