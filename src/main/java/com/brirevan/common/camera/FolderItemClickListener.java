/*
 * Opens ShowAllPhoto for one album folder. It publishes that folder's image list through the
 * static ShowAllPhoto.dataList and passes the bucket name as the "folderName" extra. It then
 * starts the activity from the adapter's context and makes the badge view visible.
 */
package com.brirevan.common.camera;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;

class FolderItemClickListener implements View.OnClickListener {
	final FolderAdapter adapter;
	private Intent intent;
	private int folderIndex;
	private ImageView imageView;

	public FolderItemClickListener(FolderAdapter folderAdapter, int folderIndex, Intent intent, ImageView badgeView)
	{
		this.adapter = folderAdapter;
		this.folderIndex = folderIndex;
		this.intent = intent;
		this.imageView = badgeView;
	}

	public void onClick(View v) {
		// This reads the static AlbumActivity.contentList at click time, so folderIndex must still
		// be a valid index into it.
		ShowAllPhoto.dataList = (ArrayList<ImageItem>) AlbumActivity.contentList
				.get(folderIndex).imageList;
		Intent intent = new Intent();
		intent.putExtra("folderName",
				AlbumActivity.contentList.get(folderIndex).bucketName);

		intent.setClass(adapter.context, ShowAllPhoto.class);
		adapter.context.startActivity(intent);
		imageView.setVisibility(View.VISIBLE);
	}
}
