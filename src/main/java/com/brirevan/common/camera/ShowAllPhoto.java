/*
 * Grid of one folder's images for multi-select, backed by the static dataList and the shared
 * Bimp.tempSelectBitmap, both handed to AlbumGridViewAdapter. A local receiver for
 * ACTION_SELECTION_CHANGED is registered in onCreate and removed in onDestroy. isShowOkBt keeps
 * the count, clickability and color of the finish and preview buttons in step with the selection.
 */
package com.brirevan.common.camera;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.brirevan.parent.R;

import java.util.ArrayList;

/**
 * 一个文件夹里的图片，可多选。图片由 FolderItemClickListener 放进 dataList，文件夹名在 "folderName"
 */
public class ShowAllPhoto extends Activity {
	/**
	 * Static, so every instance of this screen shows the same list.
	 */
	static ArrayList<ImageItem> dataList = new ArrayList<ImageItem>();
	Intent intent;
	Button okButton;
	AlbumGridViewAdapter gridImageAdapter;
	private Button preview;
	private ShowAllPhotoReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.plugin_camera_show_all_photo);
		intent = getIntent();

		TextView headTitle = (TextView) findViewById(R.id.showallphoto_headtitle);
		headTitle.setText(intent.getStringExtra("folderName"));
		Button back = (Button) findViewById(R.id.showallphoto_back);
		back.setOnClickListener(new ShowAllPhotoImageFileListener(this, intent));
		Button cancel = (Button) findViewById(R.id.showallphoto_cancel);
		cancel.setOnClickListener(new ShowAllPhotoClearListener(this));
		preview = (Button) findViewById(R.id.showallphoto_preview);
		preview.setOnClickListener(new ShowAllPhotoGalleryListener(this));
		okButton = (Button) findViewById(R.id.showallphoto_ok_button);
		okButton.setOnClickListener(new ShowAllPhotoCloseListener(this));

		GridView gridView = (GridView) findViewById(R.id.showallphoto_myGrid);
		gridImageAdapter = new AlbumGridViewAdapter(this, dataList, Bimp.tempSelectBitmap);
		gridImageAdapter.onItemClickListener = new ShowAllPhotoItemClickListener(this);
		gridView.setAdapter(gridImageAdapter);

		receiver = new ShowAllPhotoReceiver(this);
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
				new IntentFilter(Bimp.ACTION_SELECTION_CHANGED));
		// Called once here so the buttons start in the right state before any selection changes.
		isShowOkBt();
	}

	/**
	 * 从预览回来时按钮上的张数跟着已选图片变
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		// The grid's selection marks may have changed in the preview, so the grid is redrawn along
		// with the buttons.
		gridImageAdapter.notifyDataSetChanged();
		isShowOkBt();
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate, so the local broadcast manager stops holding
		// this activity's receiver.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * 有已选图片时“完成”和“预览”可点，否则变灰
	 */
	void isShowOkBt() {
		okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size() + "/"
				+ PublicWay.num + ")");
		boolean hasSelected = Bimp.tempSelectBitmap.size() > 0;
		// Example: with nothing selected the text is the finish string plus (0/9), and both
		// buttons stop taking clicks and turn #E1E0DE.
		okButton.setClickable(hasSelected);
		preview.setClickable(hasSelected);
		int textColor = hasSelected ? Color.WHITE : Color.parseColor("#E1E0DE");
		okButton.setTextColor(textColor);
		preview.setTextColor(textColor);
	}
}
