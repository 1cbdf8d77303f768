/*
 * Preview screen that, when created, builds one full-screen page per entry of
 * Bimp.tempSelectBitmap. Each page is a black ImageView holding the image decoded at most 1000
 * pixels a side and wired to a PhotoViewAttacher. The pages go to GalleryPagerAdapter.
 * GalleryDeleteListener later reads pager, adapter, views and sendButton directly, so these
 * package fields must stay in step with the selection.
 */
package com.brirevan.common.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.brirevan.parent.R;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 预览已选的图片（Bimp.tempSelectBitmap），左右翻页、双指缩放，可以删掉当前这张
 */
public class GalleryActivity extends Activity {
	/**
	 * 预览图的最大宽高
	 */
	private static final int PREVIEW_SIZE = 1000;
	Intent intent;
	Button sendButton;
	ViewPagerFixed pager;
	GalleryPagerAdapter adapter;
	/**
	 * 每张已选图片一页，顺序和 Bimp.tempSelectBitmap 相同
	 */
	ArrayList<View> views = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_gallery);
		intent = getIntent();

		Button back = (Button) findViewById(R.id.gallery_back);
		back.setOnClickListener(new GalleryImageFileListener(this));
		Button delete = (Button) findViewById(R.id.gallery_del);
		delete.setOnClickListener(new GalleryDeleteListener(this));
		sendButton = (Button) findViewById(R.id.send_button);
		sendButton.setOnClickListener(new GalleryCloseListener(this));
		// Shows the selected count against PublicWay.num, for example the finish text followed by
		// (3/9).
		sendButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size() + "/"
				+ PublicWay.num + ")");

		for (ImageItem item : Bimp.tempSelectBitmap) {
			views.add(createPhotoView(item));
		}
		pager = (ViewPagerFixed) findViewById(R.id.gallery01);
		adapter = new GalleryPagerAdapter(this, views);
		pager.setAdapter(adapter);
	}

	/**
	 * 一页：黑底上一张可缩放的图片
	 */
	private View createPhotoView(ImageItem item) {
		ImageView imageView = new ImageView(this);
		imageView.setBackgroundColor(Color.BLACK);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		try {
			// A failed read is reported and leaves the page without a drawable. The attacher then
			// ignores touches on it, since onTouch requires a drawable.
			imageView.setImageBitmap(Bimp.revitionImageSize(item.imagePath, PREVIEW_SIZE));
		} catch (IOException e) {
			MobclickAgent.reportError(this, e);
		}
		// The attacher registers itself as the view's touch and layout listener, so no reference
		// to it needs to be kept here.
		new PhotoViewAttacher(imageView);
		return imageView;
	}
}
