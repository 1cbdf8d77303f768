/*
 * Downloads the update package from the manager's update info URL into the file at
 * UpdateManager.apkFilePath and reports through the manager's handler. After each read it stores a
 * percentage in manager.progress and sends message 1. It sends 2 when the stream ends and -1 on
 * any exception. Setting manager.downloadCancelled stops the loop after the current chunk is
 * written.
 */
package com.brirevan.api.manager;

import com.brirevan.common.utils.QQ360Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ApkDownloadTask implements Runnable {
    final UpdateManager manager;

    ApkDownloadTask(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL url = new URL(manager.updateInfo.getDownloadurl());
            // 创建连接
            conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // 获取文件大小
            int length = conn.getContentLength();
            // 创建输入流
            is = conn.getInputStream();

            File apkFile = new File(UpdateManager.apkFilePath);
            fos = new FileOutputStream(apkFile);
            int count = 0;
            // 缓存
            byte buf[] = new byte[1024];
            // 写入到文件中
            do {
                int numread = is.read(buf);
                count += numread;
                // 计算进度条位置
                manager.progress = (int) (((float) count / length) * 100);
                // 更新进度
                manager.handler.sendEmptyMessage(1);
                // read returns -1 at end of stream, so message 2 is sent and the loop exits before
                // anything is written.
                if (numread <= 0) {
                    // 下载完成
                    manager.handler.sendEmptyMessage(2);
                    break;
                }
                // 写入文件
                fos.write(buf, 0, numread);
            } while (!manager.downloadCancelled);// 点击取消就停止下载.
            fos.close();
            is.close();
        } catch (Exception e) {
            QQ360Log.e("" , "" + e);
            manager.handler.sendEmptyMessage(-1);
            e.printStackTrace();
        } finally {
            // The finally block runs after the explicit closes too, and again after a failure that
            // left fos or is null. closeQuietly accepts both cases.
            closeQuietly(fos);
            closeQuietly(is);
            if (conn != null) {
                conn.disconnect();
            }
        }

    }

    /**
     * A null argument is ignored, and any IOException thrown by close is discarded.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
