package com.brirevan.api.manager;

import com.brirevan.common.utils.QQ360Log;

import java.io.File;
import java.io.FileOutputStream;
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
        try {
            URL url = new URL(manager.updateInfo.getDownloadurl());
            // 创建连接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            // 获取文件大小
            int length = conn.getContentLength();
            // 创建输入流
            InputStream is = conn.getInputStream();

            File apkFile = new File(UpdateManager.apkFilePath);
            FileOutputStream fos = new FileOutputStream(apkFile);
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
        }

    }
}
