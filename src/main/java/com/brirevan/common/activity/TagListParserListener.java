/*
 * Handles the tag-list response. On success it rebuilds the activity's tagList from the parsed
 * items, skipping duplicates, and sends message 1 so TagListHandler builds the adapter. On failure
 * it shows a non-empty error and leaves tagList unchanged.
 */
package com.brirevan.common.activity;

import android.os.Message;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_TagTwo;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


class TagListParserListener
    implements JSONParserCompleteListener
{

    TagListParserListener(TagListActivity tagListActivity) {
        super();
        activity = tagListActivity;
    }

    public void ParserCompleteListener(HttpResponseEntity hr, Object obj)
    {
        if(hr.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess)
        {
            List list = (List)obj;
            // A fresh list replaces the old one instead of being merged into it, so tags from an
            // earlier response are dropped.
            activity.tagList = new ArrayList();
            for(Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                Tb_TagTwo tag = (Tb_TagTwo)iterator.next();
                // contains uses Tb_TagTwo equality and scans the whole list on each call, so n
                // items can take up to n squared comparisons.
                if(!activity.tagList.contains(tag))
                    activity.tagList.add(tag);
            }

            Message msg = new Message();
            msg.what = 1;
            activity.handler.sendMessage(msg);
        } else
        if(!StringUtils.isEmpty(hr.getErrorMsg()))
            AlertPromptManager.getInstance().showAutoDismiss(hr.getErrorMsg());
    }

    final TagListActivity activity;
}
