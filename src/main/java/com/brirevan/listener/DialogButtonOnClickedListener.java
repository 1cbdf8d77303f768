package com.brirevan.listener;

/**
 * 对话框按钮点击回调接口
 */
public interface DialogButtonOnClickedListener {

	/**
	 * 点击确定按钮
	 */
	void onOkBtnClick();

	/**
	 * 点击取消按钮
	 */
	void onCancelBtnClick();

}
