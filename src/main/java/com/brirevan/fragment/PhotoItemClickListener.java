/*
 * Toggles a photo's chosen flag on tap and keeps the fragment's selectCount in step, capping it at
 * the activity's maximum.
 */
package com.brirevan.fragment;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.common.GlobalContext;
import com.brirevan.common.activity.CustomPhotoActivity;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.PhotoInfo;
import com.umeng.analytics.MobclickAgent;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {
	final PhotoFragment photoFragment;

	PhotoItemClickListener(PhotoFragment photoFragment) {
		this.photoFragment = photoFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PhotoInfo info = this.photoFragment.photos.get(position);
		if (info.isChoose()) {
			info.setChoose(false);
			this.photoFragment.selectCount--;
		} else {
			// Selecting is allowed only while the count is below the maximum; for example, with a
			// maximum of 9 and 9 already chosen, the tenth tap shows the limit prompt and changes
			// nothing.
			if (this.photoFragment.selectCount < ((CustomPhotoActivity) this.photoFragment.getActivity()).getMaxSelectImageCount()) {
				// 判断图片是否能可以解析
				try {
					if (this.photoFragment.decodeOptions == null) {
						this.photoFragment.decodeOptions = new BitmapFactory.Options();
					}
					// Decoding bounds only reads the image size without allocating pixels; a
					// failed decode leaves outWidth or outHeight at -1, which is treated as a
					// damaged file.
					this.photoFragment.decodeOptions.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(info.getPath_absolute(), this.photoFragment.decodeOptions);
					if (this.photoFragment.decodeOptions.mCancel || this.photoFragment.decodeOptions.outWidth == -1 || this.photoFragment.decodeOptions.outHeight == -1) {
						AlertPromptManager.getInstance().showAutoDismiss("该图片已损坏，请重新选择");
						// Returning here skips the adapter refresh and listener call below, since
						// nothing changed.
						return;
					}
					info.setChoose(true);
					this.photoFragment.selectCount++;
				} catch (Exception e) {
					MobclickAgent.reportError(GlobalContext.getInstance(), e);
				}
			} else {
				AlertPromptManager.getInstance().showAutoDismiss("您最多只能选择" + ((CustomPhotoActivity) this.photoFragment.getActivity()).getMaxSelectImageCount() + "张图片！");
			}

		}
		this.photoFragment.adapter.refreshView(position);
		this.photoFragment.listener.onPhotoSelectClickListener(this.photoFragment.photos);
	}
}
