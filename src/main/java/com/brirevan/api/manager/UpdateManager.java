/*
 * Downloads and installs a newer app version. showDownloadDialog resets the cancel flag, shows a
 * progress dialog and creates the apk's folder, then starts an ApkDownloadTask thread that shares
 * this object's fields. Cancelling the dialog sets downloadCancelled through
 * UpdateDownloadCancelListener. installApk opens the file saved at the fixed apkFilePath with the
 * system installer.
 */
package com.brirevan.api.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.brirevan.entity.Tb_Version;
import com.brirevan.parent.R;

import java.io.File;

/**
 * 新版本的下载和安装：显示下载进度对话框，在后台线程下载apk(ApkDownloadTask)，
 * 进度和结果经由UpdateProgressHandler更新界面，下载完成后安装。
 */
public class UpdateManager {

	// apk保存的位置
	static String apkFilePath = Environment.getExternalStorageDirectory().getPath() + "/QQ360/apk/QQ360.apk";

	final Activity activity;

	// 要下载的版本信息
	final Tb_Version updateInfo;

	Dialog downloadDialog;

	ProgressBar progressBar;

	/**
	 * Created together with the manager and handed this instance, so UpdateProgressHandler can
	 * reach the dialog, the progress bar and the progress value.
	 */
	Handler handler = new UpdateProgressHandler(this);

	// 下载进度 0-100
	int progress;

	// 点击取消后停止下载
	volatile boolean downloadCancelled;

	public UpdateManager(Activity activity, Tb_Version updateInfo) {
		this.activity = activity;
		this.updateInfo = updateInfo;
	}

	/**
	 * 显示下载进度对话框并开始下载；强制更新时不能取消
	 */
	void showDownloadDialog() {
		// Cleared at each start, so a cancel from an earlier download does not stop this one.
		downloadCancelled = false;
		downloadDialog = new Dialog(activity, R.style.iOSDialog);
		View view = activity.getLayoutInflater().inflate(R.layout.dialog_download, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		downloadDialog.addContentView(view, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		// Only update type 1 makes the dialog non-cancelable. A null type counts as not forced, so
		// the dialog can be dismissed.
		boolean forced = updateInfo.getUpdateType() != null && updateInfo.getUpdateType() == 1;
		downloadDialog.setCancelable(!forced);
		downloadDialog.setOnCancelListener(new UpdateDownloadCancelListener(this));
		downloadDialog.show();
		// The folder is created before the thread starts, so it exists at the fixed path by the
		// time the download runs. The result of mkdirs is not checked.
		new File(apkFilePath).getParentFile().mkdirs();
		new Thread(new ApkDownloadTask(this)).start();
	}

	/**
	 * 安装下载好的apk
	 */
	void installApk() {
		File apkFile = new File(apkFilePath);
		// With no file at the path, nothing happens and the caller is not told.
		if (!apkFile.exists()) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// NEW_TASK lets the installer run as its own task, outside this activity's stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		activity.startActivity(intent);
	}
}
