/*
 * Handles the server reply to publishing a class-album upload and keeps the upload queue and
 * listeners in step with it. On a success code the entity is marked successful and removed from
 * the UploadImageManager list. Otherwise its try count is reset to 0 and it is marked failed, but
 * it stays in the list. Either way the manager's last upload status is recorded. A status-change
 * broadcast then carries the success flag and the server message, so receivers can refresh the
 * class album or show the error.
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

class ClassAlbumPublishListener implements JSONParserCompleteListener {
	
	final UploadImageService service;
	final ForUploadEntity entity;
	
	ClassAlbumPublishListener(UploadImageService service,ForUploadEntity entity) {
		this.service = service;
		this.entity = entity;
	}

	@Override
	public void ParserCompleteListener(HttpResponseEntity responseEntity, Object object) {
		if(responseEntity.getResponseCode()==Constant.ResponseCode.ResponseCodeSuccess){
			//发表成功。
			entity.setStatus(ForUploadEntity.UploadStatus.UploadStatusSuccess);
			//发表成功之后移除文件信息
			UploadImageManager.shartInstance().removeFromUplpoadList(entity);
			//发表成功之后设置上一次的上传状态
			UploadImageManager.shartInstance().setUploadStatus(ForUploadEntity.UploadStatus.UploadStatusSuccess);
			//发送广播更新班级相册
			Intent intent = new Intent("com.brirevan.upload.upload.statuschange");
			intent.putExtra("success", true);
			intent.putExtra("msg", responseEntity.getErrorMsg());
			GlobalContext.getInstance().sendBroadcast(intent);
		}else{
			//发表失败
			entity.setTryCount(0);
			entity.setStatus(ForUploadEntity.UploadStatus.UploadStatusFail);
			//发表失败之后设置上一次的上传状态
			UploadImageManager.shartInstance().setUploadStatus(ForUploadEntity.UploadStatus.UploadStatusFail);
			Intent intent = new Intent("com.brirevan.upload.upload.statuschange");
			intent.putExtra("success", false);
			intent.putExtra("msg", responseEntity.getErrorMsg());
			GlobalContext.getInstance().sendBroadcast(intent);
			QQ360Log.e("网络连接失败", " 网络连接失败或者账号密码错误 ....  ");
			// Failures are also sent to the analytics service, with the whole response appended as
			// text.
			MobclickAgent.reportError(GlobalContext.getInstance(),"班级相册发布失败:"+responseEntity);
		}
	}

}
