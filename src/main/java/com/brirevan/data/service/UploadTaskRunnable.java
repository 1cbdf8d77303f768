/*
 * Both the image uploads and the publish call are synchronous, so the listeners have filled in
 * file ids and the task status by the time each call returns, and the code reads those results
 * straight after. Any failure goes through fail(), which marks the task failed but leaves it in
 * UploadImageManager, so restartUploadTask can start it again. Files that already have an id are
 * skipped on the retry. Whatever the outcome, run reports back to the service so its running count
 * goes down.
 */
package com.brirevan.data.service;

import com.brirevan.api.manager.AlbumsApiManager;
import com.brirevan.api.manager.PhotoFileApiManager;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.FileUploadInfo;
import com.brirevan.entity.ForUploadEntity;
import com.brirevan.entity.Tb_Albums;
import com.umeng.analytics.MobclickAgent;

/**
 * 在上传服务的后台线程中执行一个任务：逐张上传还没有上传的图片(同步请求)，
 * 一张图片连续失败MAX_TRY次则整个任务失败；全部上传后把图片id用逗号连起来发表相册，
 * 发表的结果由ParentDiaryPublishListener或ClassAlbumPublishListener处理。
 */
final class UploadTaskRunnable implements Runnable {

	// 本次上传允许失败的次数
	static final int MAX_TRY = 3;

	final UploadImageService service;
	final ForUploadEntity entity;
	final int startId;

	UploadTaskRunnable(UploadImageService service, ForUploadEntity entity, int startId) {
		this.service = service;
		this.entity = entity;
		this.startId = startId;
	}

	@Override
	public void run() {
		try {
			if (uploadImages()) {
				publish();
			}
		} finally {
			// The finally block makes taskFinished run even if an upload or the publish throws;
			// without it runningCount would never reach zero and the service would not stop.
			service.taskFinished(startId);
		}
	}

	/**
	 * 上传任务中还没有上传的图片，全部成功时返回true
	 */
	private boolean uploadImages() {
		for (FileUploadInfo info : entity.getFileList()) {
			// tryCount is reset for each file, so the limit counts failures of one file, not of
			// the whole task. Example: if the first file fails twice and then succeeds, the second
			// file still gets three tries.
			entity.setTryCount(0);
			while (info.getFileId() == null) {
				// A fresh listener for each attempt keeps an earlier attempt's errorMsg from
				// showing up in this one.
				ImageUploadResultListener listener = new ImageUploadResultListener(entity);
				PhotoFileApiManager.imageupload(info.getPath_absolute(), listener);
				// The call is synchronous, so the listener has already set fileId if the upload
				// succeeded.
				if (info.getFileId() == null) {
					entity.setTryCount(entity.getTryCount() + 1);
					QQ360Log.e("上传图片失败", info.getPath_absolute() + " 第" + entity.getTryCount() + "次 " + listener.errorMsg);
					// With MAX_TRY 3, the third failure of a file makes tryCount 3 and the task
					// fails; files uploaded before it keep their ids.
					if (entity.getTryCount() >= MAX_TRY) {
						fail("图片上传失败，请稍后重试" + (listener.errorMsg == null ? "" : "：" + listener.errorMsg));
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * 发表相册：班级相册发到班级，其它发到孩子的亲亲记
	 */
	private void publish() {
		// Ids are joined in file-list order with commas and no spaces, so ids 11, 12 and 13 give
		// "11,12,13".
		StringBuilder picLists = new StringBuilder();
		for (FileUploadInfo info : entity.getFileList()) {
			if (picLists.length() > 0) {
				picLists.append(",");
			}
			picLists.append(info.getFileId());
		}
		Tb_Albums albums = entity.getAlbums();
		// Only albumstype 1 publishes to the class; null or any other value takes the child's
		// diary path.
		if (albums.getAlbumstype() != null && albums.getAlbumstype() == 1) {
			AlbumsApiManager.syncPostclass(text(albums.getClassid()), text(albums.getUserid()), albums.getUsername(),
					albums.getContent(), text(albums.getSchoolid()), picLists.toString(), text(albums.getTagid()),
					albums.getCreatetime(), new ClassAlbumPublishListener(service, entity));
		} else {
			AlbumsApiManager.syncPost(albums.getChildid(), albums.getUserid(), albums.getUsername(),
					albums.getFamilycode(), text(albums.getSchoolid()), text(albums.getClassid()), albums.getContent(),
					albums.getHeight(), albums.getWeight(), albums.getIsopen(), picLists.toString(), albums.getTagid(),
					albums.getTaglist(), albums.getCreatetime(), new ParentDiaryPublishListener(service, entity));
		}
		// 同步请求已经返回，状态仍是上传中说明没有收到服务器的结果
		if (entity.getStatus() == ForUploadEntity.UploadStatus.UploadStatusUploading) {
			fail("发表失败，请稍后重试");
		}
	}

	private static String text(Long value) {
		return value == null ? null : value.toString();
	}

	/**
	 * 任务失败：留在队列中等待重新上传，通知界面
	 */
	private void fail(String msg) {
		// tryCount is reset so the next run counts from zero. Status fail, not uploading, lets
		// restartUploadTask and onStartCommand accept the task again.
		entity.setTryCount(0);
		entity.setStatus(ForUploadEntity.UploadStatus.UploadStatusFail);
		UploadImageManager.shartInstance().setUploadStatus(ForUploadEntity.UploadStatus.UploadStatusFail);
		UploadImageService.broadcastStatus(false, false, msg);
		MobclickAgent.reportError(GlobalContext.getInstance(), "相册上传失败:" + msg);
	}
}
