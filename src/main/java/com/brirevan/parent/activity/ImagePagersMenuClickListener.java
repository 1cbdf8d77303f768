/*
 * Builds a new popup menu on each tap, anchored to the activity's right button, shows it and sends
 * item taps to an album menu listener built from this object. The menu is stored on the activity,
 * replacing any earlier one.
 */
package com.brirevan.parent.activity;

import com.brirevan.parent.R;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.PopupMenu;

/**
 * 顶部菜单点击事件
 */
class ImagePagersMenuClickListener implements View.OnClickListener {

	final ImagePagersActivity activity;

	ImagePagersMenuClickListener(ImagePagersActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		activity.popupMenu = new PopupMenu(activity, activity.rightButton);
		activity.popupMenu.inflate(R.menu.image_pager_menu);
		activity.popupMenu.show();
		activity.popupMenu.setOnMenuItemClickListener(new AlbumMenuItemClickListener(this));
	}

}
