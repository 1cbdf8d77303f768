/*
 * Opens the full-screen image pager when a grid cell with a non-empty URL is tapped. It passes
 * only the non-empty URLs, together with the index of the tapped image within that list.
 */
package com.brirevan.parent.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.common.activity.ImagePagerActivity;
import com.brirevan.common.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

class ImageItemClickListener implements AdapterView.OnItemClickListener {
	final AlbumsAdapter adapter;
	final List imageUrls;

	ImageItemClickListener(AlbumsAdapter adapter, List imageUrls) {
		this.adapter = adapter;
		this.imageUrls = imageUrls;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String imageUrl = (String) imageUrls.get(position);
		if (!StringUtils.isEmpty(imageUrl)) {
			Intent intent = new Intent(adapter.context, ImagePagerActivity.class);

			ArrayList<String> temImageUrls = new ArrayList<String>();
			// Empty strings are the grid's padding cells, so they are dropped before the list is
			// handed to the pager.
			for (String s : (List<String>) imageUrls) {
				if (s.length() > 0) {
					temImageUrls.add(s);
				}
			}
			int pos = position;
			int imgCount = imageUrls.size();
			// Four photos are laid out as [a,b,"",c,d,""], so c and d sit one cell after their index.
			if (imgCount == 6 && "".equals(imageUrls.get(2)) && position > 2) {
				// Example: for [a,b,"",c,d,""], tapping position 4 (d) gives pos 3, which is d's
				// index in the filtered list [a,b,c,d].
				pos = position - 1;
			}

			intent.putExtra("image_urls", temImageUrls);
			intent.putExtra("image_index", pos);
			adapter.context.startActivity(intent);
		}
	}
}
