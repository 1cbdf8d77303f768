/*
 * One image load for ImageLoadManager: target view, url, cache path, placeholder id and an
 * optional thumbnail size. queueImage matches requests by view reference, and LoaderHandler reads
 * the url and size.
 */
package com.brirevan.chat.utils;

import android.widget.ImageView;

class LoadRequest {

	final ImageLoadManager manager;
	ImageView view;
	String url;
	String filePath;
	int placeholder;
	/**
	 * Width and height stay 0 unless given; LoaderHandler resizes only when both are non-zero.
	 */
	int width = 0;
	int height = 0;

	LoadRequest(ImageLoadManager manager, ImageView target, String url, String filePath, int placeholder) {
		this.manager = manager;
		view = target;
		this.url = url;
		this.filePath = filePath;
		this.placeholder = placeholder;
	}

	LoadRequest(ImageLoadManager manager, ImageView target, String url, String filePath, int placeholder, int width,
			int height) {
		this.manager = manager;
		view = target;
		this.url = url;
		this.filePath = filePath;
		this.placeholder = placeholder;
		this.width = width;
		this.height = height;
	}
}
