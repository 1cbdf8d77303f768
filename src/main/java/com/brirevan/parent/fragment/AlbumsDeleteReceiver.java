/*
 * Handles a successful album-deletion broadcast: it reloads the album list from the fragment's
 * data service, removes the album whose id matches the albumsid extra, and refreshes the adapter
 * and the empty-state view. It then writes the shortened list to the current child's file. It
 * replaces the fragment's albumList field, which other handlers of the same fragment also
 * reassign.
 */
package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.Tb_Albums;

class AlbumsDeleteReceiver extends BroadcastReceiver {

    final ChildAlbumsFragment childAlbumsFragment;

    AlbumsDeleteReceiver(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.brirevan.del.albums.success")) {
            // 更新相册列表
            final String albumsid = intent.getStringExtra("albumsid");
            // 查找相册列表
            childAlbumsFragment.albumList = childAlbumsFragment.albumsDataService.getAlbumsArrays();
            if (childAlbumsFragment.albumList != null) {
                // The empty-state view is hidden here and shown again below if the list ends up empty.
                childAlbumsFragment.emptyLayout.setVisibility(View.GONE);
                Tb_Albums albums = null;
                for (Tb_Albums tb_Albums : childAlbumsFragment.albumList) {
                    // Ids are compared as strings because the extra is a String; a null albumsid
                    // matches nothing, so the list stays as loaded.
                    if (tb_Albums.getId().toString().equals(albumsid)) {
                        albums = tb_Albums;
                        break;
                    }
                }
                if (albums != null) {
                    childAlbumsFragment.albumList.remove(albums);
                    QQ360Log.e("ChildAlbumsFragment ....", "被删除相册.*****" + albums);
                    childAlbumsFragment.albumsAdapter.notifyDataSetChanged();

                }
                // The empty view shows only for an empty list while isSelf is true; otherwise it
                // stays hidden.
                childAlbumsFragment.emptyLayout.setVisibility(childAlbumsFragment.albumList.isEmpty() && childAlbumsFragment.isSelf ? View.VISIBLE : View.GONE);

                // 更新本地数据
                AlbumsDataService.saveChildAlbumsToFile(childAlbumsFragment.currentChild.getId() + "", childAlbumsFragment.albumList);
            }
        }
    }

}
