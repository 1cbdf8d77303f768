/*
 * Handles the server reply to publishing a parent diary upload. On a success code the entity is
 * marked successful and removed from the UploadImageManager list. On failure its try count is
 * reset to 0 and it is marked failed, but it stays in the list. Both paths record the manager's
 * last status and send a status-change broadcast with the success flag and the server message, so
 * receivers can refresh or report.
 */
package com.brirevan.data.service;

import android.content.Intent;

import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.ForUploadEntity;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

class ParentDiaryPublishListener implements JSONParserCompleteListener {
	
	final UploadImageService service;
	final ForUploadEntity entity;
	
	ParentDiaryPublishListener(UploadImageService service,ForUploadEntity entity){
		this.service = service;
		this.entity = entity;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity ageParam, Object object) {
		if(ageParam.getResponseCode()==Constant.ResponseCode.ResponseCodeSuccess){
			//发表成功
			entity.setStatus(ForUploadEntity.UploadStatus.UploadStatusSuccess);
			//发表成功之后移除文件信息
			UploadImageManager.shartInstance().removeFromUplpoadList(entity);
			//发表成功之后设置上一次的上传状态
			UploadImageManager.shartInstance().setUploadStatus(ForUploadEntity.UploadStatus.UploadStatusSuccess);
			//发送广播更新数据
			Intent intent = new Intent("com.brirevan.upload.upload.statuschange");
			intent.putExtra("msg",ageParam.getErrorMsg());
			intent.putExtra("success", true);
			GlobalContext.getInstance().sendBroadcast(intent);
		}else{
			//发表失败
			entity.setTryCount(0);
			entity.setStatus(ForUploadEntity.UploadStatus.UploadStatusFail);
			//发表失败之后设置上一次的上传状态
			UploadImageManager.shartInstance().setUploadStatus(ForUploadEntity.UploadStatus.UploadStatusFail);
			Intent intent = new Intent("com.brirevan.upload.upload.statuschange");
			intent.putExtra("success", false);
			intent.putExtra("msg", ageParam.getErrorMsg());
			GlobalContext.getInstance().sendBroadcast(intent);
			QQ360Log.e("亲亲记发布失败", " 亲亲记发布失败 ....  ");
			// The response is appended to the report text, so its string form is what the
			// analytics entry shows.
			MobclickAgent.reportError(GlobalContext.getInstance(),"亲亲记发布失败:"+ageParam);
		}
	}
	
}
