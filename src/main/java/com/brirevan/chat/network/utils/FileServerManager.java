/*
 * Uploads files through PhotoFileApiManager and downloads images or files into a folder. Each
 * download joins the folder and name into a target path and refuses any target that resolves
 * outside the folder, reporting 0 at once. Otherwise it hands the body to a handler, which reports
 * 1 with the path or 0.
 */
package com.brirevan.chat.network.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.brirevan.api.manager.PhotoFileApiManager;
import com.brirevan.chat.network.utils.XMPPAPIManager.ResponseListener;
import com.brirevan.chat.utils.FileExploer;
import com.brirevan.listener.JSONParserCompleteListener;

import java.io.File;
import java.io.IOException;

public class FileServerManager {

	public static void uploadFile(String filePath,
			JSONParserCompleteListener parserCompleteListener) {
		PhotoFileApiManager.fileupload(filePath, parserCompleteListener);
	}

	public static void downloadImage(String url, String fileName, String path,
			ResponseListener responseListener) {
		AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
		if (fileName == null) {
			// With no name, the whole URL becomes the file name and is joined to path as is.
			fileName = url;
		}
		FileExploer.createPath(path);
		// Plain concatenation, so path needs a trailing separator: "dir" plus "a.png" gives
		// "dira.png".
		final String filePath = path + fileName;
		File file = new File(filePath);
		// Names such as "../x" can resolve outside path. These get a 0 response before any request
		// is sent.
		if (!isInsideFolder(path, file)) {
			responseListener.response(0, null);
			return;
		}
		mAsyncHttpClient.get(url, new ImageDownloadHandler(file,
					responseListener));
	}

	public static void downloadFile(String url, String fileName, String path,
			ResponseListener responseListener) {
		AsyncHttpClient mAsyncHttpClient = new AsyncHttpClient();
		if (fileName == null) {
			fileName = url;
		}
		FileExploer.createPath(path);
		final String filePath = path + fileName;
		File file = new File(filePath);
		if (!isInsideFolder(path, file)) {
			responseListener.response(0, null);
			return;
		}
		mAsyncHttpClient.get(url,
					new FileDownloadHandler(file, responseListener));
	}

	/**
	 * Finds the folder's canonical form by resolving path+"x" and taking its parent. When path
	 * ends with a separator this is path itself; otherwise it is path's parent. Example: path
	 * "/data/img/" gives base "/data/img/", so "/data/img/a.png" passes, while
	 * "/data/img/../a.png" (canonical "/data/a.png") fails.
	 */
	private static boolean isInsideFolder(String path, File file) {
		try {
			String base = new File(path + "x").getCanonicalFile()
					.getParentFile().getPath();
			// The trailing separator stops a sibling such as "/data/imgs/a.png" from matching the
			// base "/data/img".
			if (!base.endsWith(File.separator)) {
				base = base + File.separator;
			}
			return file.getCanonicalPath().startsWith(base);
		} catch (IOException e) {
			// A path that can't be resolved counts as outside, so the download is refused.
			return false;
		}
	}

}
