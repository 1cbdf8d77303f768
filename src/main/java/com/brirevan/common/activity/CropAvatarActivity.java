/*
 * Lets the user crop an image given as the "path" extra, either as an avatar or as a picture of a
 * given size, and passes the results to upload helpers. onCreate picks the mode: a missing or zero
 * "height" means avatar. It decodes the image at 600 by 600, rotates it by the degree read from
 * the file, and gives it to ClipImageLayout, whose crop box follows any non-zero width and height
 * extras. The "完成" text runs CropAvatarSaveListener. uploadAvatar, uploadImage and updateThemePic
 * each start a request whose listener receives this activity together with the path or URL
 * involved.
 */
package com.brirevan.common.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brirevan.api.manager.PhotoFileApiManager;
import com.brirevan.common.library.R;
import com.brirevan.common.utils.BitmapUtils;
import com.brirevan.common.utils.ImageTools;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.common.view.ClipImageLayout;
import com.brirevan.data.service.AccountDataService;

import java.io.File;

/**
 * 头像裁剪页面
 */
public class CropAvatarActivity extends BaseActivity {

	/** 裁剪视图 */
	ClipImageLayout clipLayout;
	/** 图片路径 */
	private String imagePath;
	/** 是否是用户头像 */
	boolean isAvatar = false;
	/** 用户id */
	String userId;

	/**
	 * 初始化标题
	 */
	private void initActionButtons() {
		// The title shows avatar cropping or picture cropping, depending on the mode set in
		// onCreate.
		backText.setText(isAvatar ? "头像裁剪" : "图片裁剪");
		backText.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("完成");
		rightText.setOnClickListener(new CropAvatarSaveListener(this));
	}

	/**
	 * 上传到服务器
	 * @param path
	 */
	final void uploadAvatar(String path) {
		// The upload is sent for userId, which onCreate has already resolved to the logged-in user
		// if the extra was blank.
		PhotoFileApiManager.avatarupload(path, userId,
				new AvatarUploadListener(this, path));
	}

	final void updateThemePic(String path, String newUrl) {
		AccountDataService.getInstance().updateChildThemePic(newUrl,
				new BackgroundUploadListener(this, newUrl, path));
	}
	/**
	 * 上传到服务器
	 * @param imagePath
	 */
	final void uploadImage(String imagePath) {
		PhotoFileApiManager.imageuploadWithImagePath(
				imagePath, new ImageUploadListener(this, imagePath));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_corp_avatar);
		imagePath = getIntent().getStringExtra("path");
		userId = getIntent().getStringExtra("userid");
		int height = getIntent().getIntExtra("height", 0);
		int width = getIntent().getIntExtra("width", 0);
		// For example, with height 300 and width 0 the picture mode is used and only the crop
		// height is set. With height 0 the avatar mode is used.
		if (height == 0) {
			isAvatar = true;
		}
		// A missing or blank "userid" extra falls back to the logged-in user.
		if (userId == null || userId.trim().equals("")) {
			userId = AccountDataService.getInstance().getLoginUserid();
		}
		initActionButtons();

		// 产生源Bitmap
		if (!TextUtils.isEmpty(imagePath)
				&& new File(imagePath).exists()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);
			Bitmap bmpTmp = ImageTools.convertToBitmap(imagePath, 600, 600);

			bmpTmp = BitmapUtils.rotateBitmapByDegree(bmpTmp,
					BitmapUtils.readPictureDegree(imagePath));
			// If decoding or rotation gives null, only a prompt is shown. The activity stays open,
			// and clipLayout is left unset.
			if (bmpTmp == null) {
				if (isAvatar) {
					AlertPromptManager.getInstance().showAutoDismiss(
							"头像处理异常，请重新选取");
					
				} else {
					AlertPromptManager.getInstance().showAutoDismiss(
							"图片处理异常，请重新选取");
				}

			} else {
				// 设置资源
				clipLayout = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
				// The crop box gets no horizontal padding, and a non-zero height or width then
				// overrides its size.
				clipLayout.setHorizontalPadding(0);
				if (height != 0) {
					clipLayout.setCropHeight(height);
				}
				if (width != 0) {
					clipLayout.setCropWidth(width);
				}
				clipLayout.setBitmap(bmpTmp);
			}
		} else {
			// 显示提示信息
			AlertPromptManager.getInstance().showAutoDismiss("图片获取错误，请重新选取");
			// A missing path or a missing file ends the activity right after the prompt.
			finish();
		}
	}
}
