/*
 * Applies a broadcast change to one album's open status. It parses the isopen extra to an int,
 * reloads the fragment's album list, finds the album whose id equals the albumsid extra, sets that
 * album's isopen value and refreshes the adapter. Unlike the delete receiver, it writes nothing to
 * a file.
 */
package com.brirevan.parent.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.Tb_Albums;

class AlbumsOpenStatusReceiver extends BroadcastReceiver {

    final ChildAlbumsFragment childAlbumsFragment;

    AlbumsOpenStatusReceiver(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.brirevan.changeisopen.albums.success")) {
            final String albumsid = intent.getStringExtra("albumsid");
            String isopen = intent.getStringExtra("isopen");
            // -1 marks a missing or unparsable value; e.g. "1" parses to 1, while null or "abc"
            // throw inside the try and leave -1.
            int isopenInt = -1;
            try {
                isopenInt = Integer.parseInt(isopen);
            } catch (Exception e) {
            }

            childAlbumsFragment.albumList = childAlbumsFragment.albumsDataService.getAlbumsArrays();

            QQ360Log.e("ChildAlbumsFragment ....", "改变公开状态 相册.*****albumsList " + childAlbumsFragment.albumList.size());
            // An unparsable status returns before any lookup, so no album changes.
            if (-1 == isopenInt || childAlbumsFragment.albumList == null)
                return;

            Tb_Albums albums = null;
            for (Tb_Albums tb_Albums : childAlbumsFragment.albumList) {
                if (tb_Albums.getId().toString().equals(albumsid)) {
                    albums = tb_Albums;
                    break;
                }
            }

            // An id that matches no album ends the call without refreshing the adapter.
            if (albums == null)
                return;

            albums.setIsopen(isopenInt);

            QQ360Log.e("ChildAlbumsFragment ....", "改变公开状态 相册.888888888888888 " + albumsid + "  最终状态 isopen:" + isopenInt);
            childAlbumsFragment.albumsAdapter.notifyDataSetChanged();
        }
    }

}
