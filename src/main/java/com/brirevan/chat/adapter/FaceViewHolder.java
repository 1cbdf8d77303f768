/*
 * Holds one face image view plus the FaceAdapter passed to its constructor.
 */
package com.brirevan.chat.adapter;

import android.widget.ImageView;

/**
 * 聊天表情列表项的控件缓存
 * 
 */
class FaceViewHolder{
	final FaceAdapter adapter;
	
	FaceViewHolder(FaceAdapter adapter) {
		this.adapter = adapter;
	}
	
	public ImageView faceImage;
}
