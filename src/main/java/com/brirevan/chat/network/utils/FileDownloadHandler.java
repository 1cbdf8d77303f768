/*
 * Writes an HTTP response body into the given file and reports through ResponseListener. Success
 * gives 1 and the file's absolute path; failure gives 0 and null. Progress updates are ignored.
 */
package com.brirevan.chat.network.utils;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.brirevan.chat.network.utils.XMPPAPIManager.ResponseListener;

import java.io.File;

import org.apache.http.Header;

final class FileDownloadHandler extends FileAsyncHttpResponseHandler {
	final ResponseListener listener;

	FileDownloadHandler(File file, ResponseListener listener) {
		super(file);
		this.listener = listener;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			File file) {
		listener.response(0, null);
	}

	@Override
	public void onProgress(int bytesWritten, int totalSize) {

	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, File file) {
		listener.response(1,
				file.getAbsolutePath());
	}
}
