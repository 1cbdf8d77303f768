/*
 * Switches an album between open and not open on the server, but only when the adapter is
 * editable. The album itself is updated only by OpenToggleResponseListener, after the request
 * succeeds.
 */
package com.brirevan.parent.adapter;

import android.view.View;

import com.brirevan.common.Constant.QQ360AblumsProperty;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.Tb_Albums;

class OpenToggleClickListener implements View.OnClickListener {
	final AlbumsAdapter adapter;
	final Tb_Albums albums;

	OpenToggleClickListener(AlbumsAdapter adapter, Tb_Albums albums) {
		this.adapter = adapter;
		this.albums = albums;
	}

	@Override
	public void onClick(View v) {
		if (adapter.editable) {
			// Requests the opposite of the current value: open becomes unopen, and any other value
			// becomes open.
			QQ360AblumsProperty isOpen = QQ360AblumsProperty.valueOf(albums
					.getIsopen()) == QQ360AblumsProperty.QQ360AblumsPropertyOpen
					? QQ360AblumsProperty.QQ360AblumsPropertyUnOpen
					: QQ360AblumsProperty.QQ360AblumsPropertyOpen;

			AlbumsDataService.setAlbumsOpen(albums.getId() + "", isOpen, -1,
					new OpenToggleResponseListener(this));
		}
	}
}
