/*
 * Opens the album slideshow in a web-view activity, passing a fixed slider page address with the
 * album id added. For example, id 42 gives a URL ending in id=42.
 */
package com.brirevan.parent.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brirevan.common.activity.PhotoPlayWebViewActivity;
import com.brirevan.entity.Tb_Albums;

class SlideShowClickListener implements View.OnClickListener {
	final AlbumsAdapter adapter;
	final Tb_Albums albums;

	SlideShowClickListener(AlbumsAdapter adapter, Tb_Albums albums) {
		this.adapter = adapter;
		this.albums = albums;
	}

	@Override
	public void onClick(View v) {

		// adapter.context must be an Activity for this cast to work.
		Intent intent = new Intent((Activity) adapter.context,
				PhotoPlayWebViewActivity.class);
		String url = "http://www.photo-host.example/web/albums/slider.do?" + "id="
				+ albums.getId();
		intent.putExtra("url", url);
		adapter.context.startActivity(intent);
	}
}
