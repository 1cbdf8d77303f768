/*
 * Shows the photos picked for posting in square cells a quarter of the screen wide, plus a
 * trailing add cell while fewer than max are picked. Each photo loads from its gallery thumbnail
 * when that file exists, otherwise from the photo's own path. Loading goes through ImageLoadUtils
 * with an ImageGridImageLoadingListener tied to that PhotoInfo. The photo list is the caller's,
 * read on each count and each bind.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.ThumbnailsUtil;
import com.brirevan.entity.PhotoInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 待发布照片的格子（四列）。照片少于最大数量时，最后多一个"添加"格子。
 */
public class ImageGridViewAdapter extends BaseAdapter {

	private Context context;
	private List<PhotoInfo> photos;
	private LayoutInflater inflater;
	/** 最多照片数 */
	private int max;
	/** 格子宽度：屏幕宽度的四分之一，加载的图片按它裁剪 */
	int itemWidth;

	public ImageGridViewAdapter(Context context, List<PhotoInfo> photos, int max) {
		this.context = context;
		this.photos = photos;
		this.max = max;
		inflater = LayoutInflater.from(context);
		// Integer division: a 1080-pixel-wide screen gives 270-pixel cells.
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 4;
	}

	@Override
	public int getCount() {
		// The add cell follows the photos until the limit is reached.
		return photos.size() < max ? photos.size() + 1 : photos.size();
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item: with 2 photos and max 9, positions 0 and 1 return photos and
		// position 2 returns null.
		return position < photos.size() ? photos.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PhotoViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, itemWidth));
			holder = new PhotoViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.item_grida_image);
			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}

		// The add cell sits at index photos.size(), which exists only below max; with max 9 and 9
		// photos the count is 9 and this branch never runs.
		if (position == photos.size()) {
			// 添加按钮; a load still running for a recycled photo cell must not replace it.
			ImageLoader.getInstance().cancelDisplayTask(holder.imageView);
			holder.imageView.setImageResource(R.drawable.icon_addpic);
		} else {
			PhotoInfo info = photos.get(position);
			// Prefer the gallery thumbnail, and fall back to the photo itself when it has none.
			String localPath = ThumbnailsUtil.MapgetHashValue(info.getImage_id(), info.getPath_file());
			if (!FileUtils.isFileExist(localPath)) {
				localPath = info.getPath_file();
			}
			// The listener is built per bind with this cell's PhotoInfo, so its callbacks refer to
			// the photo now shown.
			ImageLoadUtils.getInstance().loadImage(localPath, holder.imageView,
					new ImageGridImageLoadingListener(this, info));
		}
		return convertView;
	}
}
