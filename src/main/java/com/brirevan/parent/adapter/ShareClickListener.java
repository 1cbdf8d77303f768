/*
 * Opens the share dialog for the album tagged on the tapped view, then logs an analytics event.
 * The dialog gets a title built from the child's name, the album text or a default line, a
 * thumbnail URL and the album's share URL.
 */
package com.brirevan.parent.adapter;

import android.app.Activity;
import android.view.View;

import com.brirevan.common.utils.ShareManagerDialog;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.Tb_Albums;
import com.umeng.analytics.MobclickAgent;

class ShareClickListener implements View.OnClickListener {
	final AlbumsAdapter adapter;

	ShareClickListener(AlbumsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		Tb_Albums albums = (Tb_Albums) v.getTag();
		String childName = albums.getChildname() + "的小树苗记";
		String content;
		if (albums.getContent() == null) {
			content = albums.getChildname() + "在小树苗发布了照片";
		} else {
			content = albums.getContent();
		}

		String shareUrl = albums.getShareURL();
		String imgUrl = albums.getFileList().get(0).getFileUrl();
		String end = imgUrl.substring(imgUrl.lastIndexOf("."));
		String head = imgUrl.substring(0, imgUrl.lastIndexOf("."));

		// The thumbnail is the first file's URL with _150x150 inserted before the extension, so
		// p/abc.jpg becomes p/abc_150x150.jpg. The album needs at least one file, and that file's
		// URL needs a dot.
		String thumb = head + "_150x150" + end;
		// True when the current child has a non-empty class id.
		boolean isGrowLabel = !StringUtils.isEmpty(AccountDataService.getInstance().getChildCurrentClassId());
		ShareManagerDialog
				.showFourShareDialog((Activity) adapter.context, albums.getId() + "", childName, content, thumb,
						shareUrl, null, isGrowLabel, new ShareDialogListener(this));

		MobclickAgent.onEvent(adapter.context, "share_albums");
	}
}
