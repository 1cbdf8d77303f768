/*
 * Carries the server's image id and the local path it belongs to, so ImageUploadResultListener can
 * match the result to a file.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 图片上传的结果
 */
public class ImageUploadResult implements Serializable {
	private static final long serialVersionUID = 1L;

	// 服务器保存的图片id
	private String oldImageFileId;
	// 上传的本地文件路径(由解析器填写)
	private String imagePath;

	public String getOldImageFileId() {
		return oldImageFileId;
	}

	public String getImagePath() {
		return imagePath;
	}

	/**
	 * This is the only setter; the path is used to find the file in the task's list.
	 */
	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
