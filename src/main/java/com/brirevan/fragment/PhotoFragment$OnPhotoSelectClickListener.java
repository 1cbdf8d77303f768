package com.brirevan.fragment;

import com.brirevan.entity.PhotoInfo;

import java.util.List;

/**
 * Called after each tap with the whole photo list, not only the chosen items.
 */
public interface PhotoFragment$OnPhotoSelectClickListener {
	public void onPhotoSelectClickListener(List<PhotoInfo> photoList);
}
