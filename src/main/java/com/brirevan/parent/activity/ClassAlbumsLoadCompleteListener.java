/*
 * Merges a loaded page of class albums into activity.albumList, sorts the list with
 * AlbumsComparator and tells the handler how to end the refresh. page is the page number this load
 * was started for.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.AlbumsComparator;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.Collections;
import java.util.List;

class ClassAlbumsLoadCompleteListener implements JSONParserCompleteListener{
	
	final ClassAlbumsAcitivity activity;
	final int page;
	
	ClassAlbumsLoadCompleteListener(final ClassAlbumsAcitivity acitivity, final int page){
		this.activity = acitivity;
		this.page = page;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse, Object obj) {
		
		if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess){
			List<Tb_Albums> list = (List<Tb_Albums>) obj;
			for(Tb_Albums newAlbum:list){
				// contains relies on Tb_Albums equality, so an album already present is skipped.
				if(!activity.albumList.contains(newAlbum)){
					activity.albumList.add(newAlbum);
				}
			}
     		Collections.sort(activity.albumList, new AlbumsComparator());
     		// Fewer than 10 albums marks the last page, so message 1 after a second ends pull-up
     		// paging. A full first page finishes at once with message 0, and a full later page
     		// finishes after a second; for example, 10 albums on page 3 send a delayed 0.
     		if(list.size() < 10){
     			activity.handler.sendEmptyMessageDelayed(1, 1000);
     		}else if(page == 1){
     			activity.handler.sendEmptyMessage(0);
     		}else {
     			activity.handler.sendEmptyMessageDelayed(0, 1000);
     		}
		}else{
			if (null != httpResponse.getErrorMsg()){
				AlertPromptManager.getInstance().showAutoDismiss(httpResponse.getErrorMsg());
			}
			// Failure also sends 0, so the refresh indicator stops.
			activity.handler.sendEmptyMessage(0);
		}
	}

}
