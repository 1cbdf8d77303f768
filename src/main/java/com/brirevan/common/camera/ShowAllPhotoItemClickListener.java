/*
 * Updates the shared selection when a photo in one folder is toggled. It reads items from the
 * static ShowAllPhoto.dataList and keeps the cell button and the ok label's "(selected/max)" count
 * in step.
 */
package com.brirevan.common.camera;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

class ShowAllPhotoItemClickListener implements AlbumGridViewAdapter.OnItemClickListener {
	final ShowAllPhoto activity;

	ShowAllPhotoItemClickListener(ShowAllPhoto activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(ToggleButton toggleButton, int position,
			boolean isChecked, Button button) {

		// Only a new check is refused at the limit, and it returns before isShowOkBt. An uncheck
		// still goes through, so with 9 of 9 selected, unchecking one drops the count to 8.
		if (Bimp.tempSelectBitmap.size() >= PublicWay.num && isChecked) {
			button.setVisibility(View.GONE);
			toggleButton.setChecked(false);
			Toast.makeText(activity, Res.getString("only_choose_num"),
					200).show();
			return;
		}

		if (isChecked) {
			button.setVisibility(View.VISIBLE);
			Bimp.tempSelectBitmap.add(ShowAllPhoto.dataList.get(position));
			activity.okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size()
					+ "/" + PublicWay.num + ")");
		} else {
			button.setVisibility(View.GONE);
			Bimp.tempSelectBitmap.remove(ShowAllPhoto.dataList.get(position));
			activity.okButton.setText(Res.getString("finish") + "(" + Bimp.tempSelectBitmap.size()
					+ "/" + PublicWay.num + ")");
		}
		activity.isShowOkBt();
	}
}
