package com.brirevan.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.common.activity.ImagePagerActivity;
import com.brirevan.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image pager from an article's picture grid. The list holds URLs, with empty strings as
 * gaps.
 */
class ArticleItemClickListener implements AdapterView.OnItemClickListener {


    final ArticleListAdatper adapter;
    final List list;

    ArticleItemClickListener(ArticleListAdatper adapter, List list) {
        this.adapter = adapter;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Every element must be a String, or the cast throws. Tapping an empty slot does nothing.
        if (!StringUtils.isEmpty((String)list.get(position))) {
            Intent intent = new Intent(adapter.context, ImagePagerActivity.class);
            ArrayList urls = new ArrayList();
            // Gaps are dropped, so the pager receives only non-empty URLs.
            for (String url : (List<String>)list) {

                if (url.length() > 0) {
                    urls.add(url);
                }
            }
            int pos = position;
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
