/*
 * Shows a list of AlbumInfo records as cells inflated from item_photofolder, each with a cover,
 * the album name and the photo count. Each cell's views are looked up once when it is inflated,
 * then reused through the view tag. Covers are loaded through ImageLoadUtils from a thumbnail
 * path, or from the album's own file when no thumbnail file exists.
 */
package com.brirevan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirevan.common.library.R;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.utils.ThumbnailsUtil;
import com.brirevan.entity.AlbumInfo;

import java.util.List;

/**
 * 手机相册文件夹（三列）：封面、文件夹名和照片张数。
 */
public class PhotoFolderAdapter extends BaseAdapter {

	private Context context;
	private List<AlbumInfo> albums;
	/** 封面宽度：屏幕宽度的三分之一，加载的封面按它裁剪 */
	int itemWidth;

	public PhotoFolderAdapter(Context context, List<AlbumInfo> albums) {
		this.context = context;
		this.albums = albums;
		// Integer division of the screen width, so a 1080 px wide screen gives 360 px. It is
		// worked out only here, so it reflects the display when the adapter was built.
		itemWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
	}

	@Override
	public int getCount() {
		return albums.size();
	}

	@Override
	public Object getItem(int position) {
		return albums.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FolderViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_photofolder, parent, false);
			holder = new FolderViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageView);
			// Setting the cover height to one third of the screen width keeps it from depending on
			// the size of the loaded picture.
			holder.imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemWidth));
			holder.titleText = (TextView) convertView.findViewById(R.id.name);
			holder.countText = (TextView) convertView.findViewById(R.id.num);
			convertView.setTag(holder);
		} else {
			holder = (FolderViewHolder) convertView.getTag();
		}

		AlbumInfo info = albums.get(position);
		holder.titleText.setText(info.getName_album());
		// The count is the size of the album's photo list, so an album of 12 photos shows "(12)".
		holder.countText.setText("(" + info.getList().size() + ")");
		// The cover is the folder's first photo, preferring its gallery thumbnail.
		String localPath = ThumbnailsUtil.MapgetHashValue(info.getImage_id(), info.getPath_file());
		// If the thumbnail path does not name an existing file, the album's original file path is
		// loaded instead.
		if (!FileUtils.isFileExist(localPath)) {
			localPath = info.getPath_file();
		}
		ImageLoadUtils.getInstance().loadImage(localPath, holder.imageView, new FolderImageLoadingListener(this, info));
		return convertView;
	}
}
