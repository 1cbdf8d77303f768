/*
 * Wraps a PhotoInfo list in one Serializable object so the whole list can be passed as a single
 * value.
 */
package com.brirevan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 在界面之间传递选中照片列表的包装
 */
public class PhotoSerializable implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<PhotoInfo> list;

	public List<PhotoInfo> getList() {
		return list;
	}

	public void setList(List<PhotoInfo> list) {
		this.list = list;
	}
}
