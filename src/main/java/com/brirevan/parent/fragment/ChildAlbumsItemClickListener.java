/*
 * Opens the album detail screen for a tapped row, logging an analytics event first and passing the
 * chosen album as an extra.
 */
package com.brirevan.parent.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.entity.Tb_Albums;
import com.brirevan.parent.activity.AlbumsDetailActivity;
import com.umeng.analytics.MobclickAgent;

class ChildAlbumsItemClickListener implements AdapterView.OnItemClickListener {

    final ChildAlbumsFragment childAlbumsFragment;

    ChildAlbumsItemClickListener(ChildAlbumsFragment childAlbumsFragment) {
        this.childAlbumsFragment = childAlbumsFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(childAlbumsFragment.getActivity(), "albums_detail");

        Intent intent = new Intent(childAlbumsFragment.getActivity(), AlbumsDetailActivity.class);
        // Row positions are two ahead of the album list, so position 2 maps to index 0; the list
        // is fetched fresh from the data service, not from the fragment's albumList field.
        Tb_Albums tb_Albums = childAlbumsFragment.albumsDataService.getAlbumsArrays().get(position - 2);
        intent.putExtra("albums", tb_Albums);
        childAlbumsFragment.startActivity(intent);
        childAlbumsFragment.getActivity().overridePendingTransition(2130968593, 2130968594);
    }

}
