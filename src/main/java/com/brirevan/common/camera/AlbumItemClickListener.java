/*
 * Handles a toggle on an album grid item by adding it to or removing it from the shared
 * Bimp.tempSelectBitmap list. It keeps the cell's button visibility and the ok button's
 * "(selected/max)" label in step, and it enforces the limit PublicWay.num.
 */
package com.brirevan.common.camera;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

class AlbumItemClickListener implements AlbumGridViewAdapter.OnItemClickListener {
	final AlbumActivity activity;

	AlbumItemClickListener(AlbumActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onItemClick(final ToggleButton toggleButton, int position,
			boolean isChecked, Button chooseBt) {
		// At or past the limit the toggle is forced off and the item goes to removeSelectedItem;
		// the limit toast appears only when that call returns false.
		if (Bimp.tempSelectBitmap.size() >= PublicWay.num) {
			toggleButton.setChecked(false);
			chooseBt.setVisibility(View.GONE);
			if (!activity.removeSelectedItem(activity.dataList.get(position))) {
				Toast.makeText(activity,
						Res.getString("only_choose_num"), 200).show();
			}
		} else {
			if (isChecked) {
				chooseBt.setVisibility(View.VISIBLE);
				Bimp.tempSelectBitmap.add(activity.dataList.get(position));
				// With 3 selected and a limit of 9, the label is the "finish" string followed by
				// "(3/9)".
				activity.okButton.setText(Res.getString("finish")
						+ "(" + Bimp.tempSelectBitmap.size() + "/"
						+ PublicWay.num + ")");
			} else {
				Bimp.tempSelectBitmap.remove(activity.dataList.get(position));
				chooseBt.setVisibility(View.GONE);
				activity.okButton.setText(Res.getString("finish")
						+ "(" + Bimp.tempSelectBitmap.size() + "/"
						+ PublicWay.num + ")");
			}
			activity.isShowOkBt();
		}

	}

}
