/*
 * Serializable holder of one album image's fileUrl, readable only through its getter.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 相册中的一张图片
 */
public class Tb_Albums_File implements Serializable {
	private static final long serialVersionUID = 1L;

	// 图片id或地址
	private String fileUrl;

	public String getFileUrl() {
		return fileUrl;
	}
}
