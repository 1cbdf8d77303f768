/*
 * Holds one album grid cell's image view, selection toggle and button, together with the owning
 * adapter, so they can be reused across bindings.
 */
package com.brirevan.common.camera;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ToggleButton;

class GridViewHolder {
	public ImageView imageView;
	public ToggleButton toggleButton;
	public Button button;
	final AlbumGridViewAdapter adapter;

	GridViewHolder(AlbumGridViewAdapter albumGridViewAdapter)
	{
		this.adapter = albumGridViewAdapter;
	}
}
