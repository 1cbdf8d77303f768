/*
 * Writes the downloaded update to the given file and reports to the main activity's handler: -1 on
 * failure, 1 on each progress step after storing the percentage in downloadProgress, and 2 on
 * success.
 */
package com.brirevan.parent.activity;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.brirevan.common.utils.QQ360Log;

import java.io.File;

import org.apache.http.Header;

class MainDownloadResponseHandler extends FileAsyncHttpResponseHandler {
    final MainActivity activity;

    MainDownloadResponseHandler(MainActivity paramMainActivity, File paramFile) {
        super(paramFile);

        this.activity = paramMainActivity;
    }

    public void onFailure(int statusCode, Header[] paramArrayOfHeader, Throwable paramThrowable, File paramFile) {
        this.activity.handler.sendEmptyMessage(-1);
    }

    public void onProgress(int bytesWritten, int totalSize) {
        // Multiplying by 100L widens to long before the division, so large sizes do not overflow
        // int; 512000 of 1024000 bytes gives 50.
        this.activity.downloadProgress = (int) (bytesWritten * 100L / totalSize);
        this.activity.handler.sendEmptyMessage(1);
        QQ360Log.e("下载进度：", "下载进度:" + bytesWritten * 100L / totalSize + "%");
    }

    public void onSuccess(int statusCode, Header[] paramArrayOfHeader, File paramFile) {
        this.activity.handler.sendEmptyMessage(2);
    }
}
