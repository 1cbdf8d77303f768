/*
 * Rebuilds SeekSchoolActivity's school list from a search answer. On success the old results are
 * cleared, the new schools are added and the footer is hidden, while an empty answer shows a
 * footer message instead. A failed response keeps the old list and shows the server's error
 * message if there is one.
 */
package com.brirevan.parent.activity;

import android.view.View;

import com.brirevan.common.Constant;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_School;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.Iterator;
import java.util.List;

/**
 * Lists the search results in the seek-school list.
 */
class SeekSchoolSearchResponseListener implements JSONParserCompleteListener {
    final SeekSchoolActivity activity;

    SeekSchoolSearchResponseListener(SeekSchoolActivity paramSeekSchoolActivity) {
        this.activity = paramSeekSchoolActivity;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity paramHttpResponseEntity, Object data) {
        // The loading prompt is hidden first, on success and on failure alike.
        AlertPromptManager.getInstance().hide();

        if (paramHttpResponseEntity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            // A new search starts from an empty list.
            activity.schools.clear();
            // Refreshing right after the clear means an empty answer also leaves the list visibly
            // empty.
            activity.adapter.notifyDataSetChanged();
            List localList = (List) data;
            // A null list takes the same path as an empty one. For example, an answer of A, B, A
            // adds A and B and shows two rows.
            if ((localList != null) && (localList.size() > 0)) {
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext()) {
                    Tb_School localTb_School = (Tb_School) localIterator.next();
                    // Skips schools already listed, as judged by Tb_School.equals, so an answer
                    // that repeats a school lists it once.
                    if (!activity.schools.contains(localTb_School)) {
                        activity.schools.add(localTb_School);
                    }
                }

                activity.tipTextView.setVisibility(View.INVISIBLE);
                activity.footerTextView.setVisibility(View.INVISIBLE);
                activity.adapter.notifyDataSetChanged();

            } else {
                // The tip text is hidden in both branches, and only this branch shows the footer
                // message.
                activity.tipTextView.setVisibility(View.INVISIBLE);
                activity.footerTextView.setVisibility(View.VISIBLE);
                activity.footerTextView.setText("搜索不到学校，请检查您搜索的关键词，或者联系我们开通该校。");
            }
        } else if (paramHttpResponseEntity.getErrorMsg() != null) {
            AlertPromptManager.getInstance().showAutoDismiss(paramHttpResponseEntity.getErrorMsg());
        }
    }
}
