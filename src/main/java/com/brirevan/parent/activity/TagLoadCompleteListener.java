/*
 * Handles the server's tag list for PostAlbumsActivity. On success it stores the tags on the
 * activity, preselects the first tag, refills the shared row list with name and tagid entries, and
 * builds a SimpleAdapter over those rows. On failure it only logs, and the previous tags and
 * adapter stay in place.
 */
package com.brirevan.parent.activity;

import android.widget.SimpleAdapter;

import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.entity.Tb_Tag;
import com.brirevan.listener.JSONParserCompleteListener;
import com.brirevan.parent.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TagLoadCompleteListener implements JSONParserCompleteListener {

    final PostAlbumsActivity activity;
    /**
     * Row list shared with the caller and refilled in place; the adapter built here reads from
     * this same list.
     */
    final List tags;

    TagLoadCompleteListener(PostAlbumsActivity activity, List tags) {
        this.activity = activity;
        this.tags = tags;
    }

    @Override
    public void ParserCompleteListener(HttpResponseEntity entity, Object result) {
        if (entity.getResponseCode() == Constant.ResponseCode.ResponseCodeSuccess) {
            activity.tabList = ((List<Tb_Tag>) result);
            //设置默认标签
            if (activity.tabList != null && activity.tabList.size() > 0) {
                // The first tag becomes the default; an empty list keeps the previous selection.
                activity.selectedTagId = activity.tabList.get(0).getId();
                activity.selectedTagName = activity.tabList.get(0).getTagname();
            }
            // The rows are cleared before refilling so a repeated load adds no duplicates. Row
            // order matches tabList, which TagSelectedListener relies on.
            tags.clear();
            //load data
            for (int i = 0; i < activity.tabList.size(); i++) {
                Map<String, String> map = new HashMap<String, String>();
                map.put("name", activity.tabList.get(i).getTagname());
                map.put("tagid", activity.tabList.get(i).getId() + "");
                tags.add(map);
            }
            // The two arrays pair by position, so tagid fills R.id.tag_id and name fills
            // R.id.tag_content.
            activity.tagAdapter = new SimpleAdapter(activity, tags, R.layout.layout_blog_and_album_tag_items,
                    new String[]{"tagid", "name"}, new int[]{R.id.tag_id,
                    R.id.tag_content});
        } else {
            QQ360Log.e("网络连接失败", " 读取系统标签 出错 *****888 " + entity.getErrorMsg());
        }
    }
}
