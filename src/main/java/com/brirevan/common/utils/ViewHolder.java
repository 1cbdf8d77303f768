/*
 * Caches a row's CheckBox reference; it has no behavior of its own.
 */
package com.brirevan.common.utils;

import android.widget.CheckBox;

/**
 * 标签列表行的视图
 */
public class ViewHolder {
	public CheckBox checkBox;
}
