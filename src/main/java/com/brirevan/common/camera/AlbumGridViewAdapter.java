/*
 * Grid adapter for the album. Each cell shows a cached thumbnail of one ImageItem, a toggle and a
 * chosen marker that reflect whether the item is in the selection list. Views are recycled through
 * GridViewHolder, and each bind attaches a new AlbumGridClickListener that holds the cell's chosen
 * marker. onItemClickListener is the callback the owning activity assigns.
 */
package com.brirevan.common.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.brirevan.parent.R;

import java.util.List;

/**
 * 相册图片格子：每格一张小图、一个选择开关和一个已选标记
 */
public class AlbumGridViewAdapter extends BaseAdapter {
	final String TAG = getClass().getSimpleName();
	private Context context;
	List<ImageItem> dataList;
	private List<ImageItem> selectedDataList;
	/**
	 * One cache per adapter; displayBmp loads images and delivers them through the callback.
	 */
	private BitmapCache cache = new BitmapCache();
	private BitmapCache.ImageCallback callback = new AlbumGridImageCallback(this);
	OnItemClickListener onItemClickListener;

	public AlbumGridViewAdapter(Context context, List<ImageItem> dataList, List<ImageItem> selectedDataList) {
		this.context = context;
		this.dataList = dataList;
		this.selectedDataList = selectedDataList;
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return dataList == null ? 0 : dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they are not stable across a data change.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridViewHolder holder;
		// A recycled cell keeps its holder in the view tag, so the child views are looked up only
		// once per cell.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.plugin_camera_select_imageview, parent, false);
			holder = new GridViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
			holder.toggleButton = (ToggleButton) convertView.findViewById(R.id.toggle_button);
			holder.button = (Button) convertView.findViewById(R.id.choosedbt);
			convertView.setTag(holder);
		} else {
			holder = (GridViewHolder) convertView.getTag();
		}

		ImageItem item = dataList.get(position);
		// AlbumGridImageCallback 只在格子的 tag 仍是这张图片时才显示读到的图
		holder.imageView.setTag(item.imagePath);
		// Both the thumbnail path and the full image path are passed; the thumbnail path is null
		// for images that have no thumbnail.
		cache.displayBmp(holder.imageView, item.thumbnailPath, item.imagePath, callback);

		// The toggle's tag carries the position so its click listener can find the item; it is
		// rewritten on every bind because the cell may have been recycled.
		holder.toggleButton.setTag(position);
		holder.toggleButton.setOnClickListener(new AlbumGridClickListener(this, holder.button));
		// Both branches are needed, because a recycled cell would otherwise keep the checked state
		// and marker of its previous image.
		if (selectedDataList.contains(item)) {
			holder.toggleButton.setChecked(true);
			holder.button.setVisibility(View.VISIBLE);
		} else {
			holder.toggleButton.setChecked(false);
			holder.button.setVisibility(View.GONE);
		}
		return convertView;
	}

	public interface OnItemClickListener {
		/**
		 * Hands the listener the toggle, the item position, the new checked state and the cell's
		 * chosen marker.
		 */
		void onItemClick(ToggleButton toggleButton, int position, boolean isChecked, Button chooseBt);
	}
}
