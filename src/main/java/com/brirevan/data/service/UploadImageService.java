/*
 * onStartCommand looks up the named task, marks it uploading and queues an UploadTaskRunnable on a
 * single-thread executor, so tasks run one at a time in the order they arrive. runningCount counts
 * tasks that are queued or running. Each runnable calls taskFinished from a finally block, and the
 * service stops itself once the count reaches zero. Starts that name a missing task or a task
 * already uploading are dropped.
 */
package com.brirevan.data.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.ForUploadEntity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 相册后台上传服务。Intent的"taskid"指定UploadImageManager队列中的任务：
 * 在后台线程中逐张上传图片，全部成功后发表相册(亲亲记或班级相册)。
 * 状态变化以广播com.brirevan.upload.upload.statuschange通知界面，
 * 附带 success(boolean)、uploading(boolean)、msg(String)。
 */
public class UploadImageService extends Service {

	static final String ACTION_STATUS_CHANGE = "com.brirevan.upload.upload.statuschange";

	// 任务一个接一个地上传
	private ExecutorService executor;

	// 还没有结束的任务数，为0时停止服务
	final AtomicInteger runningCount = new AtomicInteger();

	// 最近一次onStartCommand的startId
	private volatile int lastStartId;

	@Override
	public void onCreate() {
		super.onCreate();
		executor = Executors.newSingleThreadExecutor();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Kept so that taskFinished can pass the newest startId to stopSelf. stopSelf(int) stops
		// only when the id matches the most recent start, so a newer start keeps the service
		// alive.
		lastStartId = startId;
		String taskId = intent == null ? null : intent.getStringExtra("taskid");
		ForUploadEntity entity = UploadImageManager.shartInstance().findTask(taskId);
		if (entity == null || entity.getStatus() == ForUploadEntity.UploadStatus.UploadStatusUploading) {
			// 任务已经发表完成(不在队列中)或正在上传
			QQ360Log.e("上传服务", "忽略任务 " + taskId);
			// The service stops only when no task is queued or running; stopping with work in
			// progress would end the service under a running upload.
			if (runningCount.get() == 0) {
				stopSelf(startId);
			}
			return START_NOT_STICKY;
		}
		// Marking the task uploading on this thread, before it is queued, makes a second start for
		// the same id that arrives before the worker begins hit the ignore branch above.
		entity.setStatus(ForUploadEntity.UploadStatus.UploadStatusUploading);
		UploadImageManager.shartInstance().setUploadStatus(ForUploadEntity.UploadStatus.UploadStatusUploading);
		broadcastStatus(false, true, "正在上传...");
		// Incremented before execute, so the worker's decrement in taskFinished can never run
		// first and reach zero too early.
		runningCount.incrementAndGet();
		executor.execute(new UploadTaskRunnable(this, entity, startId));
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		// shutdown lets tasks already queued finish but accepts no new ones.
		executor.shutdown();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 一个任务结束(成功或失败)，没有其它任务时停止服务
	 */
	void taskFinished(int startId) {
		int latestStartId = lastStartId;
		if (runningCount.decrementAndGet() == 0) {
			stopSelf(latestStartId);
		}
	}

	/**
	 * 通知界面上传状态的变化
	 */
	static void broadcastStatus(boolean success, boolean uploading, String msg) {
		Intent intent = new Intent(ACTION_STATUS_CHANGE);
		intent.putExtra("success", success);
		intent.putExtra("uploading", uploading);
		intent.putExtra("msg", msg);
		GlobalContext.getInstance().sendBroadcast(intent);
	}
}
