/*
 * Holds the file id returned by an upload. There is no setter, so only deserialization or
 * reflection fills it.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 文件上传的结果
 */
public class FileUploadResult implements Serializable {
	private static final long serialVersionUID = 1L;

	// 服务器保存的文件id
	private String oldFileId;

	public String getOldFileId() {
		return oldFileId;
	}
}
