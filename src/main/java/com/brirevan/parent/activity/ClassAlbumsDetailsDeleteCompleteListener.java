/*
 * Handles the delete reply by first hiding the progress prompt. On success it broadcasts the
 * deleted album's id as a string extra, shows a confirmation and closes the detail screen. On
 * failure it shows and logs the error, and the screen stays open.
 */
package com.brirevan.parent.activity;

import android.content.Intent;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

class ClassAlbumsDetailsDeleteCompleteListener implements JSONParserCompleteListener{

	final ClassAlbumsDetialsActivity activity;
	
	ClassAlbumsDetailsDeleteCompleteListener(final ClassAlbumsDetialsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse, Object obj) {
		AlertPromptManager.getInstance().hide();
		if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess){
			//删除界面上的相册
			Intent intent = new Intent("com.brirevan.del.albums.success");
			intent.putExtra("albumsid", "" + activity.albums.getId());
			// ClassAlbumsDeleteReceiver reads the "albumsid" extra to remove the matching album
			// from its list.
			activity.app.sendBroadcast(intent);
			AlertPromptManager.getInstance().showAutoDismiss("相册删除成功。");
			activity.finish();
		}else{
			AlertPromptManager.getInstance().showAutoDismiss("相册删除失败，请重试,错误原因:" + httpResponse.getErrorMsg());
			QQ360Log.e("AlbumsDetailActivity.java"," 相册删除失败，请重试,错误原: " + httpResponse.getErrorMsg());
		}		
	}
	

}
