/*
 * Holds one folder row's views (cover, selection and badge images, name and count texts) together
 * with the owning adapter.
 */
package com.brirevan.common.camera;

import android.widget.ImageView;
import android.widget.TextView;

class FolderViewHolder {
	public ImageView coverView;
	public ImageView selectedView;
	public ImageView badgeView;
	public TextView nameText;
	public TextView countText;
	final FolderAdapter adapter;

	FolderViewHolder(FolderAdapter folderAdapter)
	{
		this.adapter = folderAdapter;
	}
}
