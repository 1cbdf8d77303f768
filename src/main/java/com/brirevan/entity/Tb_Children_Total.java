/*
 * Serializable album statistics delivered by AlbumsApiDataParser.statistics. Only likecount has a
 * setter, so a caller can change it locally while the other two counts stay read-only.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 孩子相册的统计数据
 */
public class Tb_Children_Total implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer visitcount;
	private Integer likecount;
	private Integer comcount;

	public Integer getVisitcount() {
		return visitcount;
	}

	public Integer getLikecount() {
		return likecount;
	}

	public void setLikecount(Integer likecount) {
		this.likecount = likecount;
	}

	public Integer getComcount() {
		return comcount;
	}
}
