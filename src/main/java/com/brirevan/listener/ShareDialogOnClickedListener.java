package com.brirevan.listener;

/**
 * 分享对话框点击回调接口
 */
public interface ShareDialogOnClickedListener {

	/**
	 * 分享到班级相册
	 * @param elseStr 分享的附加信息
	 */
	void shareToClassAblums(String elseStr);

}
