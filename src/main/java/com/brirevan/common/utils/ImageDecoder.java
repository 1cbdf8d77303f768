/*
 * Universal Image Loader decoder that retries a decode once after an OutOfMemoryError, clearing
 * the loader's memory cache between the two attempts.
 */
package com.brirevan.common.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;

import java.io.IOException;

/**
 * 图片解码：内存不足时清空图片内存缓存后再解码一次
 */
public class ImageDecoder extends BaseImageDecoder {

	public ImageDecoder(boolean loggingEnabled) {
		super(loggingEnabled);
	}

	@Override
	public Bitmap decode(ImageDecodingInfo decodingInfo) throws IOException {
		try {
			return super.decode(decodingInfo);
		} catch (OutOfMemoryError e) {
			QQ360Log.e("ImageDecoder", "解码图片内存不足，清空缓存后重试：" + decodingInfo.getImageUri());
			ImageLoader.getInstance().clearMemoryCache();
			// A second OutOfMemoryError is not caught and propagates to the caller.
			return super.decode(decodingInfo);
		}
	}
}
