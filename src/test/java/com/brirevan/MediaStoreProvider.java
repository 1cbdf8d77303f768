package com.brirevan;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The device's media store in the tests, holding the pictures a test made: rows of id, path and folder. */
public class MediaStoreProvider extends ContentProvider {
	public static final List<String[]> rows = new ArrayList<String[]>();

	/** Puts a picture in the store, under a new id, and makes the store the device's. */
	public static void add(String path, String folder) {
		rows.add(new String[] { "" + (rows.size() + 1), path, folder });
		Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
	}

	public boolean onCreate() { return true; }

	public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(columns);
		for (int i = 0; uri.getPath().contains("images/media") && i < rows.size(); i++) {
			Object[] row = new Object[columns.length];
			for (int c = 0; c < columns.length; c++) {
				row[c] = rows.get(i)[columns[c].equals(MediaStore.Images.Media._ID) ? 0
						: columns[c].equals(MediaStore.Images.Media.DATA) ? 1 : 2];
			}
			cursor.addRow(row);
		}
		return cursor;
	}

	public String getType(Uri uri) { return null; }
	public Uri insert(Uri uri, ContentValues values) { return null; }
	public int delete(Uri uri, String selection, String[] args) { return 0; }
	public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
