/*
 * Builds the share and invite dialogs from custom layouts. Each button is bound to a listener
 * object that holds the share arguments and the dialog. Every method creates an AlertDialog, shows
 * it, and only then sets the window's content view, because AlertDialog installs its own content
 * when first shown and would replace a layout set earlier. Buttons are then looked up by id in
 * that layout. What happens on each click is decided by those listener classes.
 */
package com.brirevan.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;

import com.brirevan.common.library.R;
import com.brirevan.listener.ShareDialogOnClickedListener;

/**
 * 分享、邀请对话框
 */
public class ShareManagerDialog {

	/**
	 * 分享对话框：微信好友、微信朋友圈、新浪微博
	 */
	public static void showShareDialog(Activity activity, String title, String content, String imageUrl, String url,
			Bitmap image) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		Window window = dialog.getWindow();
		// The layout must contain views with the ids weixin, weiwinCircle, weibo and cancel, since
		// each findViewById result is used without a null check.
		window.setContentView(R.layout.share_dialog_custom_layout);
		window.findViewById(R.id.weixin).setOnClickListener(
				new WeChatShareClickListener(activity, title, content, imageUrl, url, image, dialog));
		window.findViewById(R.id.weiwinCircle).setOnClickListener(
				new WeChatTimelineShareClickListener(activity, title, content, imageUrl, url, image, dialog));
		window.findViewById(R.id.weibo).setOnClickListener(
				new WeiboShareClickListener(activity, title, content, imageUrl, url, image, dialog));
		window.findViewById(R.id.cancel).setOnClickListener(new AlertCloseListener(dialog));
	}

	/**
	 * 亲亲记分享对话框：微信好友、微信朋友圈、新浪微博，孩子有班级时还可分享到班级相册
	 * 
	 * @param albumsId
	 *            亲亲记id，分享到班级相册时交给 listener
	 * @param classShareVisible
	 *            是否显示“分享到班级相册”
	 */
	public static void showFourShareDialog(Activity activity, String albumsId, String title, String content,
			String imageUrl, String url, Bitmap image, boolean classShareVisible,
			ShareDialogOnClickedListener listener) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		Window window = dialog.getWindow();
		// This layout must also contain shareClassAlbums, besides the three platform buttons and
		// cancel.
		window.setContentView(R.layout.share_dialog_four_layout);
		window.findViewById(R.id.weixin).setOnClickListener(
				new WeChatShareDialogListener(activity, title, content, imageUrl, url, image, dialog));
		window.findViewById(R.id.weiwinCircle).setOnClickListener(
				new WeChatTimelineDialogListener(activity, title, content, imageUrl, url, image, dialog));
		window.findViewById(R.id.weibo).setOnClickListener(
				new WeiboShareDialogListener(activity, title, content, imageUrl, url, image, dialog));
		View classView = window.findViewById(R.id.shareClassAlbums);
		// GONE rather than INVISIBLE, so the hidden class-album option takes no space. Its click
		// listener is still attached.
		classView.setVisibility(classShareVisible ? View.VISIBLE : View.GONE);
		// albumsId and the caller's listener travel together, so the click can report which album
		// to share to the class.
		classView.setOnClickListener(new ClassAlbumShareListener(listener, albumsId, dialog));
		window.findViewById(R.id.cancel).setOnClickListener(new AlertDismissListener(dialog));
	}

	/**
	 * 邀请家人对话框：微信邀请或短信邀请
	 * 
	 * @param phone
	 *            被邀请人的手机号，短信发给他
	 */
	public static void inviteParentDialog(Activity activity, String phone, String content) {
		AlertDialog dialog = new AlertDialog.Builder(activity).create();
		dialog.show();
		Window window = dialog.getWindow();
		// This layout needs weixin, sms and cancel views.
		window.setContentView(R.layout.invite_dialog_custom_layout);
		window.findViewById(R.id.weixin).setOnClickListener(new WeChatInviteListener(activity, content, dialog));
		// phone is handed on as the SMS recipient, alongside the message content.
		window.findViewById(R.id.sms).setOnClickListener(new SmsShareListener(activity, phone, content, dialog));
		window.findViewById(R.id.cancel).setOnClickListener(new DialogDismissListener(dialog));
	}
}
