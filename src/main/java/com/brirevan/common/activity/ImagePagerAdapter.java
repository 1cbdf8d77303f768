package com.brirevan.common.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brirevan.common.Constant;
import com.brirevan.chat.utils.FileExploer;

import java.util.ArrayList;

import uk.co.senab.photoview.scrollerproxy.ImageDetailFragment;

class ImagePagerAdapter extends FragmentStatePagerAdapter {
	final ImagePagerActivity activity;
	public ArrayList<String> images;

	public ImagePagerAdapter(ImagePagerActivity activity,FragmentManager fm, ArrayList<String> images) {
		super(fm);
		this.activity = activity;
		this.images = images;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of failing.
		return images == null ? 0 : images.size();
	}

	@Override
	public Fragment getItem(int position) {
		String url = images.get(position);
		// The name is the text after the last slash, so pictures/cat.jpg gives cat.jpg. With no
		// slash, lastIndexOf returns -1, the start becomes 0 and the whole string is used.
		String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
		String newUrl = null;
		// Prefer a locally cached copy of the image if one exists
		if (FileExploer.isFileExist(Constant.File_Path, fileName)) {
			newUrl = "file://" + Constant.File_Path + fileName;
		} else {
			newUrl = url;
		}
		return ImageDetailFragment.newInstance(newUrl);
	}
}
