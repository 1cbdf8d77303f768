/*
 * Loads older chat history page by page when the user stops scrolling at the top of the chat list.
 * Each load raises the activity's page counter, queries that page from the database, appends the
 * rows, moves the selection and re-sorts the whole list with the chat comparator. The shared
 * hasPendingAction flag is set once a short or empty page arrives, and loads stop from then on.
 */
package com.brirevan.chat.activity;

import android.view.View;
import android.widget.AbsListView;

import com.brirevan.chat.entity.ChatEntity;
import com.brirevan.chat.utils.ChatEntityComparator;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.database.DBManager;

import java.util.Collections;
import java.util.List;

class HistoryScrollListener implements AbsListView.OnScrollListener {
    final ChatWindowActivity activity;

    HistoryScrollListener(ChatWindowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (firstVisibleItem == 0 && !activity.hasPendingAction) {
        }
        if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
            QQ360Log.e("log", "滑到底部");
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int mscrollState) {
        switch (mscrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                if (activity.chatListView.getLastVisiblePosition() == activity.chatListView
                        .getCount() - 1) {
                }
                if (activity.chatListView.getFirstVisiblePosition() == 0
                        && !activity.hasPendingAction) {

                    QQ360Log.e("log", "滑到顶部");

                    // Clears the unread count and hides its banner only when the count exceeds 20.
                    // Smaller counts are left alone.
                    if (activity.unreadCount > 20) {
                        activity.unreadCount = 0;
                        activity.unreadLayout.setVisibility(View.GONE);
                    }

                    // The page is raised before the query and rolled back if the page comes back
                    // empty or with fewer than 20 rows, so 20 is treated as a full page.
                    activity.queryPage++;
                    List<ChatEntity> chatEntities = DBManager.getInstance(activity)
                            .queryMessages(
                                    activity.loginUid,
                                    activity.peerUser,
                                    activity.queryPage);
                    // A short page both rolls back the counter and sets the flag, so no later
                    // top-of-list stop queries again.
                    if (chatEntities.isEmpty() || chatEntities.size() < 20) {
                        activity.queryPage--;
                        activity.hasPendingAction = true;
                    }
                    if (!chatEntities.isEmpty()) {
                        activity.chatEntities.addAll(chatEntities);
                        activity.chatAdapter.notifyDataSetChanged();

                        // The selection is the number of rows added, capped at 20. For example, 7
                        // new rows select position 7 and 20 rows select position 20.
                        if (chatEntities.size() >= 20) {
                            activity.chatListView.setSelection(20);
                        } else {
                            activity.chatListView.setSelection(chatEntities.size());
                        }
                    }
                    // Sorting runs on every qualifying top-of-list stop, even when nothing was
                    // added, because new rows are appended at the end of the list.
                    Collections.sort(activity.chatEntities,
                            new ChatEntityComparator());
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                break;
            default:
                break;
        }
    }
}
