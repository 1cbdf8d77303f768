/*
 * Scans the device image store off the main thread and gives PhotoFolderFragment one AlbumInfo per
 * folder. doInBackground first records mini-thumbnail paths in ThumbnailsUtil, keyed by image id.
 * It then walks every image newest first, grouping photos by folder name and taking each folder's
 * first photo as its cover. onPostExecute runs on the main thread, appends the folders to the
 * fragment's albums and sets a new adapter on its grid. The task reads fragment fields directly,
 * so contentResolver, albums, loadingLayout and gridView must already exist when it starts.
 */
package com.brirevan.fragment;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.brirevan.adapter.PhotoFolderAdapter;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.ThumbnailsUtil;
import com.brirevan.entity.AlbumInfo;
import com.brirevan.entity.PhotoInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 扫描手机图库：先记下各照片的缩略图，再把照片按所在文件夹分组，
 * 完成后隐藏加载提示并显示文件夹列表。
 */
class AlbumLoadTask extends AsyncTask<Void, Void, List<AlbumInfo>> {

	final PhotoFolderFragment fragment;

	AlbumLoadTask(PhotoFolderFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected List<AlbumInfo> doInBackground(Void... params) {
		// This runs before the image query, so ThumbnailsUtil is filled before onPostExecute
		// builds the adapter that shows these photos.
		loadThumbnails();

		// Folders keep the order in which their newest photo appears.
		Map<String, AlbumInfo> folders = new LinkedHashMap<String, AlbumInfo>();
		// Sorting by DATE_MODIFIED DESC makes the first row seen for each folder its newest photo.
		// Folders are keyed by display name only, so two directories with the same name become one
		// album. A null cursor leaves the map empty.
		Cursor cursor = fragment.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME },
				null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		if (cursor != null) {
			try {
				while (cursor.moveToNext()) {
					int imageId = cursor.getInt(0);
					String path = cursor.getString(1);
					String folderName = cursor.getString(2);

					PhotoInfo photo = new PhotoInfo();
					photo.setImage_id(imageId);
					photo.setPath_absolute(path);
					photo.setPath_file("file://" + path);

					AlbumInfo album = folders.get(folderName);
					if (album == null) {
						// The first (newest) photo of a folder is its cover.
						album = new AlbumInfo();
						album.setName_album(folderName);
						album.setImage_id(imageId);
						album.setPath_absolute(path);
						album.setPath_file("file://" + path);
						album.setList(new ArrayList<PhotoInfo>());
						folders.put(folderName, album);
					}
					album.getList().add(photo);
				}
			} finally {
				cursor.close();
			}
		}
		// Copying the values keeps the map's insertion order; no rows give an empty list, which is
		// never null.
		return new ArrayList<AlbumInfo>(folders.values());
	}

	/**
	 * 记下每张照片的缩略图位置，显示照片时优先用缩略图。
	 */
	private void loadThumbnails() {
		// The selection keeps only MINI_KIND rows, and the kind constant is passed as a string
		// argument. An image with several mini rows keeps whichever row is put last.
		Cursor cursor = fragment.contentResolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA },
				MediaStore.Images.Thumbnails.KIND + "=?",
				new String[] { "" + MediaStore.Images.Thumbnails.MINI_KIND }, null);
		if (cursor == null) {
			return;
		}
		try {
			while (cursor.moveToNext()) {
				ThumbnailsUtil.put(cursor.getInt(0), cursor.getString(1));
			}
		} finally {
			cursor.close();
		}
	}

	@Override
	protected void onPostExecute(List<AlbumInfo> result) {
		QQ360Log.e("相册扫描", "文件夹数：" + result.size());
		// The picker may have been closed while the scan ran.
		if (fragment.getActivity() == null) {
			return;
		}
		// addAll appends, so if the task runs twice without albums being cleared, every folder
		// appears twice.
		fragment.albums.addAll(result);
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.adapter = new PhotoFolderAdapter(fragment.getActivity(), fragment.albums);
		fragment.gridView.setAdapter(fragment.adapter);
	}
}
