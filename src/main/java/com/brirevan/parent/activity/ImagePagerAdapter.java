/*
 * Fragment pager adapter for the full-screen image viewer. Each page is an ImageDetailFragment for
 * one URL in imageUrls. It points at the copy in the local file folder when a file of the same
 * name exists there, and at the original URL otherwise.
 */
package com.brirevan.parent.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brirevan.common.Constant;
import com.brirevan.chat.utils.FileExploer;

import java.util.ArrayList;

import uk.co.senab.photoview.scrollerproxy.ImageDetailFragment;

class ImagePagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<String> imageUrls;
    final ImagePagersActivity activity;

    public ImagePagerAdapter(ImagePagersActivity activity, FragmentManager paramFragmentManager, ArrayList paramArrayList) {
        super(paramFragmentManager);
        this.activity = activity;
        this.imageUrls = paramArrayList;
    }

    public int getCount() {
        // A null list gives an empty pager instead of a crash.
        if (this.imageUrls == null) {
            return 0;
        }
        return this.imageUrls.size();
    }

    public Fragment getItem(int position) {
        String imageUrl = this.imageUrls.get(position);
        String fileName = imageUrl.substring(1 + imageUrl.lastIndexOf("/"), imageUrl.length());
        boolean bool = FileExploer.isFileExist(Constant.File_Path, fileName);
        String displayUrl = null;

        // Prefer the locally cached copy when it exists
        if (bool) {
            displayUrl = "file://" + Constant.File_Path + fileName;
        } else {
            displayUrl = imageUrl;
        }
        return ImageDetailFragment.newInstance(displayUrl);
    }
}
