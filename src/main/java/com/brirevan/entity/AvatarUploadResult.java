/*
 * Holds the image id from an avatar upload. There is no setter, so only deserialization or
 * reflection can fill it.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 头像上传的结果
 */
public class AvatarUploadResult implements Serializable {
	private static final long serialVersionUID = 1L;

	private String oldImageFileId;

	public String getOldImageFileId() {
		return oldImageFileId;
	}
}
