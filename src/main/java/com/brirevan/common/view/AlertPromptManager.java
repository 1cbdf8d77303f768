/*
 * One shared instance shows toasts, a single tracked loading dialog, and confirmation dialogs. The
 * toast and loading methods check the calling thread; off the main looper they repost through
 * mainHandler, so those methods touch the UI and loadingDialog only on the main thread.
 * showLoadingWithMessage hides any current loading dialog before creating one, so at most one is
 * tracked. Confirmation dialogs route clicks to AlertCancelClickListener and AlertOkClickListener,
 * which close the dialog before calling the listener.
 */
package com.brirevan.common.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.brirevan.common.GlobalContext;
import com.brirevan.listener.DialogButtonOnClickedListener;

/**
 * 提示管理：自动消失的提示、加载中对话框、确认对话框
 */
public class AlertPromptManager {

	private static AlertPromptManager instance;

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	/** 正在显示的加载中对话框 */
	ProgressDialog loadingDialog;

	private AlertPromptManager() {
	}

	/**
	 * synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized AlertPromptManager getInstance() {
		if (instance == null) {
			instance = new AlertPromptManager();
		}
		return instance;
	}

	/**
	 * 显示一条自动消失的提示；可在任何线程调用
	 */
	public void showAutoDismiss(String text) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			// The toast appears later, after this call has returned.
			mainHandler.post(new ShowToastRunnable(this, text));
			return;
		}
		// The application context is used, so the toast does not depend on any Activity.
		Toast.makeText(GlobalContext.getInstance(), text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示加载中对话框（带文字，不能取消）；已有的先关掉
	 */
	public void showLoadingWithMessage(Context context, String message) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mainHandler.post(new ShowLoadingRunnable(this, context, message));
			return;
		}
		// Runs after the thread check, so the old dialog is dismissed on the main thread.
		hide();
		// No dialog is created for a finishing Activity, and loadingDialog stays null after the
		// hide() above.
		if (context instanceof Activity && ((Activity) context).isFinishing()) {
			return;
		}
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		// Neither back nor an outside touch closes it; only hide() does.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
		loadingDialog = dialog;
	}

	/**
	 * 关掉加载中对话框；没有显示时什么也不做；可在任何线程调用
	 */
	public void hide() {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			mainHandler.post(new HideLoadingRunnable(this));
			return;
		}
		// The field is cleared before dismissing, so a repeated hide() finds nothing to do.
		ProgressDialog dialog = loadingDialog;
		loadingDialog = null;
		if (dialog != null && dialog.isShowing()) {
			try {
				dialog.dismiss();
			} catch (IllegalArgumentException e) {
				// 所属的Activity已经销毁，对话框已不在窗口上
			}
		}
	}

	/**
	 * 确认对话框：“取消”、“确定”两个按钮
	 */
	public void showAlertDialog(Context context, String title, String message, DialogButtonOnClickedListener listener) {
		showAlertDialogWithText(context, title, message, "取消", "确定", listener);
	}

	/**
	 * 确认对话框，按钮文字自定
	 * 
	 * @param cancelText
	 *            取消按钮的文字，点了调用 listener.onCancelBtnClick()
	 * @param okText
	 *            确定按钮的文字，点了调用 listener.onOkBtnClick()
	 */
	public void showAlertDialogWithText(Context context, String title, String message, String cancelText,
			String okText, DialogButtonOnClickedListener listener) {
		// With back ignored, the dialog closes only through a button, and each button calls the
		// listener when one is present.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
				.setNegativeButton(cancelText, new AlertCancelClickListener(listener))
				.setPositiveButton(okText, new AlertOkClickListener(listener)).show();
	}

	/**
	 * 只有“确定”按钮的对话框
	 */
	public void showAlertOKDialog(Context context, String title, String message, DialogButtonOnClickedListener listener) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setCancelable(false)
				.setPositiveButton("确定", new AlertOkClickListener(listener)).show();
	}

	/**
	 * 只是告知的对话框：一个“确定”按钮，点了关闭
	 */
	public void showAlertDialogNoCallback(Context context, String title, String message) {
		// A null button listener means the button just closes the dialog.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
	}
}
