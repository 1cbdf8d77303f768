package com.brirevan.fragment;

import com.brirevan.entity.PhotoInfo;

import java.util.List;

/**
 * Implemented by the host activity. It receives the photo list of the tapped album.
 */
public interface PhotoFolderFragment$OnPageLodingClickListener{
	public void onPageLodingClickListener(List<PhotoInfo> list);
}
