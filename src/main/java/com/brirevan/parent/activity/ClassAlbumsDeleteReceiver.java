/*
 * Keeps the class album list in step with a deletion broadcast. It removes the album whose id
 * matches the "albumsid" string extra, writes the remaining list to the class's file cache and
 * refreshes the adapter.
 */
package com.brirevan.parent.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.entity.Tb_Albums;

class ClassAlbumsDeleteReceiver extends BroadcastReceiver{
	
	final ClassAlbumsAcitivity activity;
	
	ClassAlbumsDeleteReceiver(final ClassAlbumsAcitivity acitivity){
		this.activity = acitivity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String albumsid = intent.getStringExtra("albumsid");
		for(Tb_Albums album : activity.albumList){
			// Ids are compared as strings, so id 42 must arrive as "42".
			if(albumsid.equals(album.getId()+"")){
				activity.albumList.remove(album);
				// Stopping right after remove avoids advancing the for-each iterator over a
				// modified list, which would throw ConcurrentModificationException.
				break;
			}
		}
		ClassCircleDataService.saveClassAlbumsToFile(activity.classId, activity.albumList);
		activity.adapter.notifyDataSetChanged();
	}

}
