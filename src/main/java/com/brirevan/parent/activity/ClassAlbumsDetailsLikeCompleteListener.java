/*
 * Handles the like reply. On success it shows the server's message, adds one to the album's like
 * count and redraws the like label. On failure it shows the message only if it is non-empty.
 */
package com.brirevan.parent.activity;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class ClassAlbumsDetailsLikeCompleteListener implements JSONParserCompleteListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsLikeCompleteListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse, Object obj) {
		if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess){
			AlertPromptManager.getInstance().showAutoDismiss(httpResponse.getErrorMsg());
			// A null count is treated as 0, so null gives 1 and the label 喜欢(1), while 4 gives 5.
			activity.albums.setLikecount((activity.albums.getLikecount() == null ? 0 : activity.albums.getLikecount()) + 1);
			String likeCountStr = "喜欢(" + activity.albums.getLikecount() +")";
			activity.likeCountText.setText(likeCountStr);
		}else{
			if (!StringUtils.isEmpty(httpResponse.getErrorMsg())){
				AlertPromptManager.getInstance().showAutoDismiss(httpResponse.getErrorMsg());
			}
		}		
	}

}
