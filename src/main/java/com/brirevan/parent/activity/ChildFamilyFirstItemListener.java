/*
 * Handles the album list returned for the family screen. On a success code with at least one
 * album, it posts the first album to the activity's handler, so showAlbumImages runs on the
 * handler's looper thread rather than inside this parser callback.
 */
package com.brirevan.parent.activity;

import android.os.Message;

import com.brirevan.common.Constant;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.List;

class ChildFamilyFirstItemListener implements JSONParserCompleteListener{

	final ChildFamilyActivity activity;
	
	ChildFamilyFirstItemListener(final ChildFamilyActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void ParserCompleteListener(HttpResponseEntity httpResponse,
			Object obj) {
		// 连接服务器成功
    	if (httpResponse.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
		{
			List<Tb_Albums> l = (List<Tb_Albums>)obj;
			// A null or empty list sends no message, so no album is shown.
			if(null != l && l.size() > 0){
				Message ms = new Message();
				ms.obj = l.get(0);
				ms.what = 0;		
				activity.handler.sendMessage(ms);
			}
		}
		else
		{
			if (null != httpResponse.getErrorMsg())
			{
			}
			
		}
	}

}
