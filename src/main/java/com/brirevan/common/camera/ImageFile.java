/*
 * Activity that lists the album folders in a grid from AlbumActivity.contentList. When that list
 * is null or empty, it shows a no-image layout whose only button is handled by
 * ImageFileClearListener.
 */
package com.brirevan.common.camera;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.brirevan.parent.R;

/**
 * 相册文件夹列表（AlbumActivity 读出的 contentList）；手机里没有图片时显示“没有图片”
 */
public class ImageFile extends Activity {
	private FolderAdapter folderAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (AlbumActivity.contentList == null || AlbumActivity.contentList.isEmpty()) {
			setContentView(R.layout.plugin_camera_no_image_file);
			Button confirm = (Button) findViewById(R.id.no_picture_confirm);
			confirm.setOnClickListener(new ImageFileClearListener(this));
			// Returning here leaves folderAdapter null, which is why onRestart checks it before
			// refreshing.
			return;
		}
		setContentView(R.layout.plugin_camera_image_file);
		TextView headerTitle = (TextView) findViewById(R.id.headerTitle);
		headerTitle.setText(Res.getString("photo"));
		Button cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new ImageFileClearListener(this));

		GridView fileGridView = (GridView) findViewById(R.id.fileGridView);
		// The adapter reads AlbumActivity.contentList itself on each call, so nothing is copied
		// here, and later changes to that list show up on the next refresh.
		folderAdapter = new FolderAdapter(this);
		fileGridView.setAdapter(folderAdapter);
	}

	/**
	 * 从文件夹里选完图片回来时刷新各文件夹的选中标记
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (folderAdapter != null) {
			folderAdapter.notifyDataSetChanged();
		}
	}
}
