/*
 * Click handler for the preview's delete button. It removes the current page's image from the
 * shared selection and broadcasts the change. It then either closes the preview or rebuilds the
 * pager without that page and updates the count on the finish button.
 */
package com.brirevan.common.camera;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

/**
 * 从已选图片里删掉预览中的这一张；删完最后一张就关闭预览
 */
class GalleryDeleteListener implements View.OnClickListener {
	final GalleryActivity activity;

	GalleryDeleteListener(GalleryActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v) {
		// The pager index doubles as the selection index because views was built in the same order
		// as Bimp.tempSelectBitmap.
		int index = activity.pager.getCurrentItem();
		Bimp.tempSelectBitmap.remove(index);
		// 相册和文件夹界面收到后刷新格子的选中状态
		LocalBroadcastManager.getInstance(activity).sendBroadcast(
				new Intent(Bimp.ACTION_SELECTION_CHANGED));
		if (activity.views.size() == 1) {
			activity.finish();
			return;
		}
		activity.views.remove(index);
		// 先拿掉所有页，GalleryPagerAdapter 按新的列表重建
		activity.pager.removeAllViews();
		activity.adapter.setViews(activity.views);
		activity.adapter.notifyDataSetChanged();
		activity.sendButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size() + "/"
				+ PublicWay.num + ")");
	}
}
