/*
 * Launches ImagePagerActivity from a tap on the fixed-column album grid, using the adapter's
 * context. Empty cells are ignored; for any other cell the non-empty URLs are collected in order
 * as "image_urls".
 */
package com.brirevan.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.common.activity.ImagePagerActivity;
import com.brirevan.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class FixColumnItemClickListener implements AdapterView.OnItemClickListener {


    final FixColumnClassAlbumsAdapter adapter;
    final List list;

    FixColumnItemClickListener(FixColumnClassAlbumsAdapter adapter,List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (!StringUtils.isEmpty((String)list.get(position))) {
            Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
            ArrayList urls = new ArrayList();
            for (String url : (List<String>)list) {

                if (url.length() > 0) {
                    urls.add(url);
                }
            }
            int pos = position;
            // Only a six-entry list whose third entry is empty is adjusted, and positions 2 and
            // above drop by one. For example, position 4 in [a,b,"",c,d,e] becomes 3, which is the
            // index of d.
            if (list.size() == 6 && "".equals(list.get(2))) {
                if (pos > (2-1)) {
                    pos = pos - 1;
                }
            }
            intent.putExtra("image_urls", urls);
            // The start index is the grid position adjusted for the removed gap.
            intent.putExtra("image_index", pos);
            adapter.context.startActivity(intent);
        }
    }
}
