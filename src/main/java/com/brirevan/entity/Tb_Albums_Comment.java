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
}
