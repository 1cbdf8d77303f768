/*
 * Forwards a click on an album grid cell's ToggleButton to the adapter's item listener, together
 * with the cell's position and the toggle's new checked state.
 */
package com.brirevan.common.camera;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

class AlbumGridClickListener implements View.OnClickListener {
	final AlbumGridViewAdapter adapter;
	Button button;

	public AlbumGridClickListener(AlbumGridViewAdapter albumGridViewAdapter, Button chooseBt)
	{
		this.adapter = albumGridViewAdapter;
		this.button = chooseBt;
	}

	public void onClick(View v) {
		if (v instanceof ToggleButton) {
			ToggleButton toggleButton = (ToggleButton) v;
			int position = (Integer) toggleButton.getTag();
			// Forwards only when data and a listener exist and the position is inside dataList, so
			// a click on a stale position is dropped.
			if (adapter.dataList != null && adapter.onItemClickListener != null
					&& position < adapter.dataList.size()) {
				adapter.onItemClickListener.onItemClick(toggleButton, position,
						toggleButton.isChecked(), button);
			}
		}
	}
}
