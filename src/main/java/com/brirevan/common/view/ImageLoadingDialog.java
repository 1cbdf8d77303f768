/*
 * A Dialog styled with common_ImageLoadingDialog; its content view is inflated from
 * dialog_imageloading in onCreate, not in the constructor.
 */
package com.brirevan.common.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brirevan.common.library.R;

/**
 * 图片加载中对话框：透明背景上一个转圈和“加载中”文字
 */
public class ImageLoadingDialog extends Dialog {

	public ImageLoadingDialog(Context context) {
		super(context, R.style.common_ImageLoadingDialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_imageloading);
	}
}
