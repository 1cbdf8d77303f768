package com.brirevan.common.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.entity.PhotoInfo;

import java.util.ArrayList;

/**
 * 评论图片格子的点击：最后的"添加"格子让用户选拍照或本地图片，其它格子打开大图浏览。
 */
class ArticleImageItemClickListener implements AdapterView.OnItemClickListener {

	final ArticleDetailActivity activity;

	ArticleImageItemClickListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With fewer than 5 photos, the cell after the last photo is the add button. The limit is
		// the one the grid adapter was built with.
		if (activity.photos.size() != 5 && position == activity.photos.size()) {
			new AlertDialog.Builder(activity)
					.setItems(new String[] { "拍照", "选择本地图片" },
							new ArticleImageSourceListener(activity))
					.show();
		} else {
			Intent intent = new Intent(activity, ImagePagerActivity.class);
			ArrayList<String> imageList = new ArrayList<String>();
			for (PhotoInfo photo : activity.photos) {
				imageList.add(photo.getPath_file());
			}
			intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, imageList);
			intent.putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, position);
			activity.startActivity(intent);
		}
	}
}
