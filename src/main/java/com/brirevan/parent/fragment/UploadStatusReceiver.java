package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.common.utils.QQ360Log;

/**
 * Reloads the first page of albums when an album upload has been published, so the new album
 * shows in the timeline. Failures and progress changes leave the list as it is.
 */
class UploadStatusReceiver extends BroadcastReceiver {

    final ChildAlbumsFragment childAlbumsFragment;

    UploadStatusReceiver(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.brirevan.upload.upload.statuschange")) {
            boolean success = intent.getBooleanExtra("success", false);
            // The albums can be loaded only once bindAlbums has made the service.
            if (success && childAlbumsFragment.albumsDataService != null) {
                QQ360Log.e("ChildAlbumsFragment ....", "相册上传成功，刷新相册列表");
                childAlbumsFragment.loadAlbums(1);
            }
        }
    }

}
