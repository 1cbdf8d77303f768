/*
 * A single queue for the whole process, holding upload tasks and the status of the last upload.
 * All list access is synchronized on the instance. getUploadList returns a copy, so a caller can
 * loop over it while the service adds or removes tasks. restartUploadTask starts
 * UploadImageService once for each task that is not uploading and names the task by its id as
 * text.
 */
package com.brirevan.data.service;

import android.content.Intent;

import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.ForUploadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册后台上传队列：保存等待上传、正在上传和上传失败的任务，以及最近一次上传的状态。
 * 任务由UploadImageService按任务id取出上传，发表成功后从队列中移除。
 */
public class UploadImageManager {

	/**
	 * volatile lets the double-checked locking in shartInstance hand out only a fully built
	 * instance.
	 */
	private static volatile UploadImageManager instance;

	private final List<ForUploadEntity> uploadList = new ArrayList<ForUploadEntity>();

	// 最近一次上传的状态；还没有上传过时为成功(没有要提示的内容)
	private volatile ForUploadEntity.UploadStatus uploadStatus = ForUploadEntity.UploadStatus.UploadStatusSuccess;

	private UploadImageManager() {
	}

	public static UploadImageManager shartInstance() {
		if (instance == null) {
			synchronized (UploadImageManager.class) {
				if (instance == null) {
					instance = new UploadImageManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 加入上传队列(同一个任务只加一次)
	 */
	public synchronized void addToUpload(ForUploadEntity entity) {
		// ForUploadEntity does not override equals, so this check compares identity. The same
		// object is never added twice, but two separate tasks with the same files both get in.
		if (!uploadList.contains(entity)) {
			uploadList.add(entity);
		}
	}

	/**
	 * 队列中所有任务的快照
	 */
	public synchronized List<ForUploadEntity> getUploadList() {
		return new ArrayList<ForUploadEntity>(uploadList);
	}

	public synchronized void removeFromUplpoadList(ForUploadEntity entity) {
		uploadList.remove(entity);
	}

	/**
	 * 按任务id(Intent中的"taskid")找到队列中的任务，找不到时为null
	 */
	synchronized ForUploadEntity findTask(String taskId) {
		for (ForUploadEntity entity : uploadList) {
			// The long task id is compared as text, so task 1001 matches "1001". A null taskId
			// never matches and returns null.
			if (String.valueOf(entity.getTaskId()).equals(taskId)) {
				return entity;
			}
		}
		return null;
	}

	public ForUploadEntity.UploadStatus getUploadStatus() {
		return uploadStatus;
	}

	public void setUploadStatus(ForUploadEntity.UploadStatus uploadStatus) {
		this.uploadStatus = uploadStatus;
	}

	/**
	 * 重新上传队列中没有在上传的任务(例如连上WIFI时)
	 */
	public void restartUploadTask() {
		for (ForUploadEntity entity : getUploadList()) {
			// Tasks marked fail, and tasks whose status is still null because they never started,
			// are restarted; tasks already uploading are skipped.
			if (entity.getStatus() != ForUploadEntity.UploadStatus.UploadStatusUploading) {
				QQ360Log.e("上传队列", "重新上传任务 " + entity.getTaskId());
				Intent intent = new Intent(GlobalContext.getInstance(), UploadImageService.class);
				// Sent as a string because findTask compares ids as strings.
				intent.putExtra("taskid", entity.getTaskId() + "");
				GlobalContext.getInstance().startService(intent);
			}
		}
	}
}
