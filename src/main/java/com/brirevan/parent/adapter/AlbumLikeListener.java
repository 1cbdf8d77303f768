/*
 * Handles the server reply to an album like request. On success it shows the server's message,
 * adds one to the album's like count and asks the adapter to redraw. On failure it shows the error
 * message only when there is one.
 */
package com.brirevan.parent.adapter;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.listener.JSONParserCompleteListener;

class AlbumLikeListener implements JSONParserCompleteListener{
	
	final AlbumsAdapter adapter;
	
	final Tb_Albums albums;
	
	AlbumLikeListener(AlbumsAdapter adapter,Tb_Albums albums){
		this.adapter = adapter;
		this.albums  = albums;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity httpresponse,
			Object result) {
		
		if(httpresponse.getResponseCode()==Constant.ResponseCode.ResponseCodeSuccess){
			//成功
			AlertPromptManager.getInstance().showAutoDismiss(httpresponse.getErrorMsg());
			//修改数量+1，说明成功了
			albums.setLikecount((albums.getLikecount()==null?0:albums.getLikecount())+1);
			// Redraws the list so the row shows the new count; the album object is changed in
			// place, so the list must redraw to show it.
			adapter.notifyDataSetChanged();
		}else{
			if(!StringUtils.isEmpty(httpresponse.getErrorMsg())){
				AlertPromptManager.getInstance().showAutoDismiss(httpresponse.getErrorMsg());
			}
		}
		
	}

}
