/*
 * Opens a visitor's albums when a row in the recent-visitor list is tapped. The row position is
 * used as an index into activity.visitors, so the adapter must show visitors in the same order.
 * The visitor's child id is passed as the "childid" string, with an empty "childname".
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.parent.R;

class VisitorItemClickListener implements AdapterView.OnItemClickListener {
    final RecentlyVisitorActivity activity;

    VisitorItemClickListener(RecentlyVisitorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Concatenating with "" turns the numeric id into text. For example, id 42 is sent as
        // "42".
        String albumsId = "" + activity.visitors.get(position).getVchildid();
        Intent intent = new Intent(activity, AlbumsActivity.class);
        intent.putExtra("childid", albumsId);
        intent.putExtra("childname", "");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }
}
