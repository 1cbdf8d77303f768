/*
 * Shows gallery photos in square cells a third of the screen wide, and marks each cell whose
 * PhotoInfo is chosen. getView loads the image from the thumbnail or the original path and draws
 * the mark, while refreshView redraws only the mark of one visible cell. The adapter keeps the
 * GridView it serves so refreshView can reach that cell's view. Callers change a photo's chosen
 * state first and then call refreshView with its position.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.ThumbnailsUtil;
import com.brirevan.entity.PhotoInfo;

import java.util.List;

/**
 * 相册里的照片（三列），选中的照片右上角打勾。
 */
public class PhotoAdapter extends BaseAdapter {

	private Context context;
	private List<PhotoInfo> photos;
	private GridView gridView;
	/** 格子宽度：屏幕宽度的三分之一，加载的图片按它裁剪 */
	int itemWidth;

	public PhotoAdapter(Context context, List<PhotoInfo> photos, GridView gridView) {
		this.context = context;
		this.photos = photos;
		this.gridView = gridView;
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public Object getItem(int position) {
		return photos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_selectphoto, parent, false);
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemWidth));
			holder = new PhotoViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		PhotoInfo info = photos.get(position);
		// Prefer the gallery thumbnail, and fall back to the photo itself when it has none.
		String localPath = ThumbnailsUtil.MapgetHashValue(info.getImage_id(), info.getPath_file());
		if (!FileUtils.isFileExist(localPath)) {
			localPath = info.getPath_file();
		}
		// The loading listener is built per bind with this cell's PhotoInfo.
		ImageLoadUtils.getInstance().loadImage(localPath, holder.imageView, new PhotoImageLoadingListener(this, info));
		// The mark is drawn on every bind because a recycled cell still carries the previous
		// photo's mark.
		showChoose(convertView, info);
		return convertView;
	}

	/**
	 * 只刷新一个格子的选中标记，不重新加载整个列表的图片。
	 */
	public void refreshView(int position) {
		// Child indices count from the first visible cell: with cells 12 to 23 on screen, position
		// 15 is child 3, and getChildAt returns null for an index outside its children.
		View cell = gridView.getChildAt(position - gridView.getFirstVisiblePosition());
		// A cell scrolled out of sight has no view; it is drawn right when it comes back.
		if (cell != null) {
			showChoose(cell, photos.get(position));
		}
	}

	private void showChoose(View cell, PhotoInfo info) {
		// The selectImage view is looked up on each call rather than cached in the holder; GONE
		// hides the mark.
		cell.findViewById(R.id.selectImage).setVisibility(info.isChoose() ? View.VISIBLE : View.GONE);
	}
}
