/*
 * Receives the member-list broadcast and stamps each member with the activity's room. It stores
 * every member in the local database under the login uid, then makes the received list the
 * activity's whole member list. Finally it shows the count in the footer title, adds the control
 * tiles and hides the loading prompt.
 */
package com.brirevan.chat.activity;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.brirevan.chat.entity.GroupMember;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.database.DBManager;

import java.util.ArrayList;
import java.util.Iterator;

class MemberReceiver extends BroadcastReceiver {

    final GroupDetalisActivity activity;

    MemberReceiver(GroupDetalisActivity activity2) {
        super();
        activity = activity2;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        QQ360Log.e("这里有没有","有啊");
        // The "member" extra must be present, since the iterator is taken from it directly.
        ArrayList<GroupMember> m = intent
                .getParcelableArrayListExtra("member");
        Iterator<GroupMember> it = m.iterator();
        while (it.hasNext()) {
            GroupMember me = it.next();
            me.setGroupID(activity.room);
            if (!m.contains(me)) {
                activity.members.add(me);
            }

            ContentValues cv = new ContentValues();

            cv.put("groupID", me.getGroupID());
            cv.put("mname", me.getMemberName());
            cv.put("membeID", me.getMemberID());
            cv.put("mimage", me.getMemberImage());
            cv.put("role", me.getRole());
            // Each row is keyed by login uid, group ID and member ID.
            DBManager.getInstance(activity).insertGroupMember(
                    activity.uid,
                    me.getGroupID(), me.getMemberID(), cv);

        }
        // Clearing before adding all of m drops the cached entries and any earlier control tiles,
        // so addControlMembers always starts from the plain received list.
        activity.members.clear();
        activity.members.addAll(m);

        // Example: a group "Team" with 5 received members shows "Team(5)"; the count is taken
        // before the tiles are appended.
        activity.groupNameText.setText(activity.groupName+"("
                + activity.members.size() + ")");
        activity.addControlMembers();
        AlertPromptManager.getInstance().hide();
    }
}
