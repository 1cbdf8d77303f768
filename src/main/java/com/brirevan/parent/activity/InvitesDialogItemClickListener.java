/*
 * Item click listener for the invites dialog fragment: it passes the tapped item's label and
 * position to the static InvitesActivity.setData.
 */
package com.brirevan.parent.activity;

import android.view.View;
import android.widget.AdapterView;

class InvitesDialogItemClickListener implements AdapterView.OnItemClickListener {
    final InvitesActivity.DialogFrag dialogFragment;
    final String[] items;

    InvitesDialogItemClickListener(InvitesActivity.DialogFrag paramDialogFrag, String[] paramArrayOfString) {
        this.dialogFragment = paramDialogFrag;
        this.items = paramArrayOfString;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int position, long id) {
        // position indexes items directly, so the array must match the list rows one to one.
        InvitesActivity.setData(this.items[position], position);
    }
}
