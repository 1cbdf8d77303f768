/*
 * Opens the image pager when a cell of a file comment's image grid is tapped. Taps on empty
 * entries are ignored. Otherwise every non-empty URL, in list order, goes to ImagePagerActivity as
 * "image_urls", with the tapped grid position as "image_index".
 */
package com.brirevan.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.common.activity.ImagePagerActivity;
import com.brirevan.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class FileCommentItemClickListener implements AdapterView.OnItemClickListener {


    final FileCommentAdapter adapter;
    final List list;

    FileCommentItemClickListener(FileCommentAdapter adapter,List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!StringUtils.isEmpty((String)list.get(position))) {
            Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
            ArrayList urls = new ArrayList();
            // The unchecked cast assumes every entry is a String, and a null entry would fail at
            // url.length().
            for (String url : (List<String>)list) {

                if (url.length() > 0) {
                    urls.add(url);
                }
            }
            intent.putExtra("image_urls", urls);
            intent.putExtra("image_index", position);
            adapter.context.startActivity(intent);
        }
    }
}
