package com.brirevan.listener;

import android.graphics.Bitmap;

/**
 * 图片读取完成回调接口
 */
public interface ReadCompleteListener {

	/**
	 * 图片读取完成
	 * @param bitmap 读取到的图片，读取失败时为null
	 */
	void readCompleteListener(Bitmap bitmap);

}
