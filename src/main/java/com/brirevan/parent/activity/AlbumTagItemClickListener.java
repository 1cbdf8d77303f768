package com.brirevan.parent.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.Tb_Tag;

import java.util.List;

/**
 * Passes the tapped tag's id to setAlbumsOpen with true, logs it, then closes the dialog. The list
 * must hold Tb_Tag items in row order.
 */
class AlbumTagItemClickListener implements AdapterView.OnItemClickListener {
    final AlertDialog dialog;
    final List tags;
    final AlbumsDetailActivity activity;

    AlbumTagItemClickListener(AlbumsDetailActivity albumsDetailActivity, List list, AlertDialog alertDialog) {
        this.activity = albumsDetailActivity;
        this.tags = list;
        this.dialog = alertDialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.setAlbumsOpen(true, ((Tb_Tag) this.tags.get(position)).getId());
        QQ360Log.e("", "id:" + ((Tb_Tag) this.tags.get(position)).getId() + "   name:  " + ((Tb_Tag) this.tags.get(position)).getTagname());
        this.dialog.dismiss();
    }
}
