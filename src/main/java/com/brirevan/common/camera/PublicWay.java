package com.brirevan.common.camera;

/**
 * 相册选图的公共设置
 */
public class PublicWay {
	/**
	 * 最多可以选择的图片张数
	 */
	public static int num = 9;
}
