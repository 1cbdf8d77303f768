/*
 * Describes one local file in an upload task; a non-null fileId marks the file as already
 * uploaded.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 上传任务中的一个本地文件；上传成功后记下服务器返回的图片id，重试时不再重复上传
 */
public class FileUploadInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	// 文件名(媒体库中的图片id)
	private String fileName;
	// 本地文件的绝对路径
	private String path_absolute;
	// 上传成功后服务器返回的图片id，未上传时为null
	private String fileId;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getPath_absolute() {
		return path_absolute;
	}

	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}

	public String getFileId() {
		return fileId;
	}

	/**
	 * Once set, UploadTaskRunnable skips this file on later runs and uses the id when it
	 * publishes.
	 */
	public void setFileId(String fileId) {
		this.fileId = fileId;
	}
}
