/*
 * One queued upload: the files to send, the album to publish afterwards, a status and a retry
 * counter. The file list and the album are fixed at construction and returned as the same objects,
 * so the upload code changes them in place.
 */
package com.brirevan.entity;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 后台上传队列中的一个任务：要上传的图片和上传完成后要发表的相册
 */
public class ForUploadEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 上传任务的状态
	 */
	public enum UploadStatus {
		UploadStatusSuccess, //上传成功
		UploadStatusFail, //上传失败
		UploadStatusUploading, //上传中
	}

	// 任务id的来源，从当前时间开始递增，保证每个任务的id不同
	private static final AtomicLong TASK_SEQUENCE = new AtomicLong(System.currentTimeMillis());

	private final long taskId;

	private final List<FileUploadInfo> fileList;

	private final Tb_Albums albums;

	// 任务的状态，加入队列后还没开始上传时为null
	private UploadStatus status;

	// 本次上传已经失败的次数
	private int tryCount;

	public ForUploadEntity(List<FileUploadInfo> fileList, Tb_Albums albums) {
		// Each instance in this process gets a distinct id: if the clock read T when the class
		// loaded, the first task gets T+1 and the next T+2.
		this.taskId = TASK_SEQUENCE.incrementAndGet();
		this.fileList = fileList;
		this.albums = albums;
	}

	public long getTaskId() {
		return taskId;
	}

	/**
	 * Returns the same list, so file ids set on its items are part of this task.
	 */
	public List<FileUploadInfo> getFileList() {
		return fileList;
	}

	public Tb_Albums getAlbums() {
		return albums;
	}

	public UploadStatus getStatus() {
		return status;
	}

	public void setStatus(UploadStatus status) {
		this.status = status;
	}

	public int getTryCount() {
		return tryCount;
	}

	public void setTryCount(int tryCount) {
		this.tryCount = tryCount;
	}
}
