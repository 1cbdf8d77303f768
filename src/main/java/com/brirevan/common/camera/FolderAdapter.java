/*
 * Adapter that builds one row per bucket in AlbumActivity.contentList, reading that static list
 * directly on every call, so the list must not change without notifyDataSetChanged. Each row
 * reuses a FolderViewHolder kept in the view's tag. It loads its cover through a private
 * BitmapCache with FolderImageCallback, and marks the row when any of its images is in
 * Bimp.tempSelectBitmap. It also installs a FolderItemClickListener carrying the position and the
 * activity's intent.
 */
package com.brirevan.common.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirevan.parent.R;

/**
 * 相册文件夹列表（AlbumActivity.contentList）：封面、文件夹名、图片张数；点一行打开该文件夹的图片
 */
public class FolderAdapter extends BaseAdapter {
	final String TAG = getClass().getSimpleName();
	Context context;
	private Intent intent;
	private BitmapCache cache = new BitmapCache();
	private BitmapCache.ImageCallback callback = new FolderImageCallback(this);

	public FolderAdapter(Activity activity) {
		this.context = activity;
		// The launching intent is kept so every row's click listener receives it.
		this.intent = activity.getIntent();
	}

	@Override
	public int getCount() {
		return AlbumActivity.contentList.size();
	}

	@Override
	public Object getItem(int position) {
		return AlbumActivity.contentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FolderViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_folder, parent, false);
			holder = new FolderViewHolder(this);
			holder.coverView = (ImageView) convertView.findViewById(R.id.file_image);
			holder.selectedView = (ImageView) convertView.findViewById(R.id.file_back);
			holder.badgeView = (ImageView) convertView.findViewById(R.id.choose_back);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.countText = (TextView) convertView.findViewById(R.id.filenum);
			convertView.setTag(holder);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}

		ImageBucket bucket = AlbumActivity.contentList.get(position);
		holder.nameText.setText(bucket.bucketName);
		holder.countText.setText(String.valueOf(bucket.imageList.size()));

		// 封面是文件夹里的第一张图片
		ImageItem cover = bucket.imageList.get(0);
		// The tag carries the source path, the same value displayBmp passes to the callback as its
		// parameter.
		holder.coverView.setTag(cover.imagePath);
		cache.displayBmp(holder.coverView, cover.thumbnailPath, cover.imagePath, callback);

		// 文件夹里有已选的图片时显示选中标记
		boolean hasSelected = false;
		for (ImageItem item : bucket.imageList) {
			// contains relies on ImageItem.equals, which compares imagePath only, so items read
			// afresh still match the selected ones.
			if (Bimp.tempSelectBitmap.contains(item)) {
				hasSelected = true;
				break;
			}
		}
		holder.selectedView.setVisibility(hasSelected ? View.VISIBLE : View.GONE);
		holder.badgeView.setVisibility(View.GONE);

		// A new listener is set on every bind so a recycled row opens the bucket at its current
		// position, not the one it first showed.
		convertView.setOnClickListener(new FolderItemClickListener(this, position, intent, holder.badgeView));
		return convertView;
	}
}
