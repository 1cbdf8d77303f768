/*
 * Message handler that shows a family album's images on the activity; every message must carry a
 * Tb_Albums in obj, because the cast ignores the what code.
 */
package com.brirevan.parent.activity;

import android.os.Handler;
import android.os.Message;

import com.brirevan.entity.Tb_Albums;

class ChildFamilyAlbumsHandler extends Handler{

	final ChildFamilyActivity activity;
	
	ChildFamilyAlbumsHandler(final ChildFamilyActivity activity) {
		this.activity = activity;
	}	

	
	@Override
	public void handleMessage(Message msg) {
		Tb_Albums album = (Tb_Albums) msg.obj;
		activity.showAlbumImages(album);
    	
	}

}
