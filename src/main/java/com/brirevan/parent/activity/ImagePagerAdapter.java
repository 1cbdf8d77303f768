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
        if (this.imageUrls == null) {
            return 0;
        }
        return this.imageUrls.size();
    }

    public Fragment getItem(int paramInt) {
        String str1 = (String) this.imageUrls.get(paramInt);
        String str2 = str1.substring(1 + str1.lastIndexOf("/"), str1.length());
        boolean bool = FileExploer.isFileExist(Constant.File_Path, str2);
        String str3 = null;

        // Prefer the locally cached copy when it exists
        if (bool) {
            str3 = "file://" + Constant.File_Path + str2;
        } else {
            str3 = str1;
        }
        return ImageDetailFragment.newInstance(str3);
    }
}
