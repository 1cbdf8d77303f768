/*
 * Handles the choice in the photo-source dialog. Item 0 hands over to the activity's openCamera;
 * any other item opens CustomPhotoActivity with the photos already chosen and a cap, and that
 * result returns to the activity under request code 1001.
 */
package com.brirevan.common.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.brirevan.entity.PhotoSerializable;

/**
 * 图片来源：0 拍照（结果1004），其它打开本地图片选择（结果1001，最多5张）。
 */
class ArticleImageSourceListener implements DialogInterface.OnClickListener {

	final ArticleDetailActivity activity;

	ArticleImageSourceListener(ArticleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.openCamera();
		} else {
			Intent intent = new Intent(activity, CustomPhotoActivity.class);
			// The current photos go along so the picker shows them as chosen.
			PhotoSerializable dataList = new PhotoSerializable();
			dataList.setList(activity.photos);
			Bundle bundle = new Bundle();
			bundle.putSerializable("photoSerializable", dataList);
			intent.putExtras(bundle);
			// The cap of 5 counts all chosen photos, the same limit the grid's add cell checks.
			intent.putExtra("max", 5);
			activity.startActivityForResult(intent, 1001);
		}
	}
}
