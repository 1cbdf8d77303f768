/*
 * Describes one local photo and whether it is currently chosen in a picker.
 */
package com.brirevan.entity;

import java.io.Serializable;

/**
 * 本地相册中的一张照片
 */
public class PhotoInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	// 媒体库中的图片id
	private int image_id;
	// 图片的绝对路径
	private String path_absolute;
	// 图片的file://路径
	private String path_file;
	// 是否被选中
	private boolean choose;

	public int getImage_id() {
		return image_id;
	}

	public void setImage_id(int image_id) {
		this.image_id = image_id;
	}

	public String getPath_absolute() {
		return path_absolute;
	}

	public void setPath_absolute(String path_absolute) {
		this.path_absolute = path_absolute;
	}

	public String getPath_file() {
		return path_file;
	}

	public void setPath_file(String path_file) {
		this.path_file = path_file;
	}

	public boolean isChoose() {
		return choose;
	}

	/**
	 * choose is a plain field, so each copy of a PhotoInfo keeps its own flag.
	 */
	public void setChoose(boolean choose) {
		this.choose = choose;
	}
}
