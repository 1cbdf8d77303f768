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

    public void onFailure(int paramInt, Header[] paramArrayOfHeader, Throwable paramThrowable, File paramFile) {
        this.activity.handler.sendEmptyMessage(-1);
    }

    public void onProgress(int paramInt1, int paramInt2) {
        this.activity.downloadProgress = (int) (paramInt1 * 100L / paramInt2);
        this.activity.handler.sendEmptyMessage(1);
        QQ360Log.e("下载进度：", "下载进度:" + paramInt1 * 100L / paramInt2 + "%");
    }

    public void onSuccess(int paramInt, Header[] paramArrayOfHeader, File paramFile) {
        this.activity.handler.sendEmptyMessage(2);
    }
}
