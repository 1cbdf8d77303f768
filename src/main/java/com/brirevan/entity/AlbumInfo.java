/*
 * A plain Serializable holder for one local photo folder: its cover photo's ids and paths plus the
 * folder's PhotoInfo list. It has getters and setters and no logic.
 */
package com.brirevan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 本地相册的一个文件夹：封面照片和其中的照片列表
 */
public class AlbumInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	// 封面照片的媒体库id
	private int image_id;
	// 封面照片的绝对路径
	private String path_absolute;
	// 封面照片的file://路径
	private String path_file;
	// 文件夹名称
	private String name_album;
	// 文件夹中的照片
	private List<PhotoInfo> list;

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

	public String getName_album() {
		return name_album;
	}

	public void setName_album(String name_album) {
		this.name_album = name_album;
	}

	/**
	 * Returns the stored list itself, not a copy; it is null until setList is called.
	 */
	public List<PhotoInfo> getList() {
		return list;
	}

	public void setList(List<PhotoInfo> list) {
		this.list = list;
	}
}
