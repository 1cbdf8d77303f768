/*
 * Builds the multi-select photo album from MediaStore. loadImages joins the thumbnail table to the
 * image table and files every image into dataList and into per-folder buckets, which it stores in
 * the static contentList for the folder screens. The grid adapter shows dataList against the
 * shared selection list Bimp.tempSelectBitmap. A local broadcast receiver for selection changes
 * and onRestart keep the grid and buttons in step with picks made elsewhere, and isShowOkBt
 * refreshes the ok and preview buttons from the selection count.
 */
package com.brirevan.common.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.GridView;

import com.brirevan.parent.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 相册：手机里的全部图片（MediaStore），可多选；“相册”按钮进入文件夹列表，“预览”看已选的图片
 */
public class AlbumActivity extends Activity {
	/**
	 * 按文件夹分好的图片，文件夹列表和文件夹内图片界面共用
	 */
	static List<ImageBucket> contentList;
	Intent intent;
	Button okButton;
	/**
	 * Every image, in the newest-first order of the query; the grid adapter holds this same list.
	 */
	ArrayList<ImageItem> dataList;
	AlbumGridViewAdapter gridImageAdapter;
	private Button preview;
	private AlbumReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_album);
		intent = getIntent();
		// Images are loaded before the grid adapter is built, because the adapter is given
		// dataList.
		loadImages();

		Button back = (Button) findViewById(R.id.back);
		back.setOnClickListener(new AlbumImageFileListener(this));
		Button cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new AlbumClearListener(this));
		preview = (Button) findViewById(R.id.preview);
		preview.setOnClickListener(new AlbumGalleryListener(this));
		okButton = (Button) findViewById(R.id.ok_button);
		okButton.setOnClickListener(new AlbumCloseListener(this));

		GridView gridView = (GridView) findViewById(R.id.myGrid);
		// The selection list is passed as is, not copied, so checks made in the folder screens
		// show up here after a redraw.
		gridImageAdapter = new AlbumGridViewAdapter(this, dataList, Bimp.tempSelectBitmap);
		gridImageAdapter.onItemClickListener = new AlbumItemClickListener(this);
		gridView.setAdapter(gridImageAdapter);
		// 没有图片时显示“没有图片”
		gridView.setEmptyView(findViewById(R.id.myText));

		receiver = new AlbumReceiver(this);
		// Registered until onDestroy; the receiver hears each selection change.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
				new IntentFilter(Bimp.ACTION_SELECTION_CHANGED));
		isShowOkBt();
	}

	/**
	 * 从文件夹界面回来时，那里选的图片也要在格子和按钮上显示出来
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		gridImageAdapter.notifyDataSetChanged();
		isShowOkBt();
	}

	@Override
	protected void onDestroy() {
		// Unregistering here keeps the local broadcast manager from holding on to this finished
		// activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * 读 MediaStore 里的全部图片（新的在前），按文件夹分组到 contentList，全部图片放进 dataList
	 */
	private void loadImages() {
		// 缩略图表：图片编号 -> 缩略图文件
		Map<String, String> thumbnails = new HashMap<String, String>();
		Cursor cursor = getContentResolver().query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA },
				null, null, null);
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					// Column 0 is the image id and column 1 the thumbnail file; a later row for
					// the same image id replaces the earlier one.
					thumbnails.put(cursor.getString(0), cursor.getString(1));
				}
			} finally {
				cursor.close();
			}
		}

		// Insertion order is kept, so folders appear in the order of their newest image.
		Map<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
		dataList = new ArrayList<ImageItem>();
		cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					String path = cursor.getString(1);
					// Rows without a file path are skipped, so every item has an image file path.
					if (TextUtils.isEmpty(path)) {
						continue;
					}
					ImageItem item = new ImageItem();
					item.imageId = cursor.getString(0);
					item.imagePath = path;
					// Null when the image has no thumbnail row.
					item.thumbnailPath = thumbnails.get(item.imageId);

					String bucketId = cursor.getString(2);
					ImageBucket bucket = buckets.get(bucketId);
					// The first image of a folder creates its bucket with the folder's display
					// name.
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = cursor.getString(3);
						buckets.put(bucketId, bucket);
					}
					bucket.imageList.add(item);
					dataList.add(item);
				}
			} finally {
				cursor.close();
			}
		}
		// Replaced on each load; with no readable images it becomes an empty list.
		contentList = new ArrayList<ImageBucket>(buckets.values());
	}

	/**
	 * 取消选中一张已选的图片；不在已选里时返回 false
	 */
	boolean removeSelectedItem(ImageItem imageItem) {
		if (Bimp.tempSelectBitmap.contains(imageItem)) {
			Bimp.tempSelectBitmap.remove(imageItem);
			// Only the ok button's label is refreshed here; its clickability and colours stay as
			// they were until isShowOkBt runs.
			okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size() + "/"
					+ PublicWay.num + ")");
			return true;
		}
		return false;
	}

	/**
	 * 有已选图片时“完成”和“预览”可点，否则变灰
	 */
	void isShowOkBt() {
		// The label shows selected count over limit, e.g. 2 selected with a limit of 9 gives the
		// finish text followed by (2/9).
		okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size() + "/"
				+ PublicWay.num + ")");
		boolean hasSelected = Bimp.tempSelectBitmap.size() > 0;
		// setClickable(false) ignores taps without disabling the view; the grey colour shows the
		// state.
		okButton.setClickable(hasSelected);
		preview.setClickable(hasSelected);
		int textColor = hasSelected ? Color.WHITE : Color.parseColor("#E1E0DE");
		okButton.setTextColor(textColor);
		preview.setTextColor(textColor);
	}
}
