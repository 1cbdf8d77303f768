/*
 * Full-screen image viewer that pages through a list of image URLs in one of two modes. The
 * boolean "filter" extra turns on saveMode, where the title bar shows a confirm icon and a delete
 * icon. Without it, the title bar shows a back arrow and the "保存本地" text. Paging, clicks and
 * bitmap saving are handled by separate listener, handler and task classes, which read this
 * activity's package-private fields such as imageUrls, currentBitmap and handler.
 * finishWithSelection returns imageUrls to the caller, and the current page survives recreation
 * under "STATE_POSITION".
 */
package com.brirevan.common.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.brirevan.common.library.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import uk.co.senab.photoview.scrollerproxy.HackyViewPager;

public class ImagePagerActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    HackyViewPager pager;

    ImagePagerAdapter pagerAdapter;

    /**
     * Set from the "filter" extra; it decides which title-bar buttons and icons initTitleBar
     * shows.
     */
    boolean saveMode;
    /**
     * Keeps the index the caller asked for, while currentIndex may be replaced by the saved
     * position after recreation.
     */
    int startIndex;

    ArrayList<String> imageUrls;

    /**
     * Built while the activity is constructed on the main thread, so its messages are handled on
     * the main thread, even when they are sent from worker threads.
     */
    Handler handler = new ImagePagerHandler(ImagePagerActivity.this);

    /**
     * ImagePagerHandler saves this bitmap on message 1 and does nothing while it is null.
     */
    Bitmap currentBitmap;

    private int currentIndex;

    private TextView indicatorText;

    // 初始化titleBar
    private void initTitleBar() {

        // The indicator is filled with 1 and the adapter count, for example 1 and 5 for five URLs,
        // whatever page the pager starts on.
        String indicatorText = getString(R.string.viewpager_indicator,1, pager.getAdapter().getCount());
        titleText.setText(indicatorText);
        titleText.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);
        // In saveMode the text button is hidden and the left and right image buttons become
        // confirm and delete; in view mode the right image button is hidden instead.
        rightText.setVisibility(saveMode ? View.GONE : View.VISIBLE);
        rightText.setText("保存本地");
        if (saveMode) {
            leftButton.setImageResource(R.drawable.sure_btn_selector);
        }
        else {
            leftButton.setImageResource(R.drawable.arrow_back);
        }
        // Listeners are attached in both modes, but views set to GONE get no clicks, so only the
        // visible buttons act.
        rightText.setOnClickListener(new ImageLoadClickListener(ImagePagerActivity.this));
        leftButton.setOnClickListener(new ImagePagerBackClickListener(ImagePagerActivity.this));

        if (saveMode) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageResource(R.drawable.delete_btn_selector);
        }
        else {
            rightButton.setVisibility(View.GONE);
            rightButton.setImageResource(R.drawable.save_local);
        }
        rightButton.setOnClickListener(new DeleteImageClickListener(ImagePagerActivity.this));
    }

    // 完成选择
    final void finishWithSelection() {
        // imageUrls is this activity's own list, filled from the extra in onCreate, so the
        // returned "select" list holds whatever it contains at this moment.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("select", imageUrls);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    // 保存图片到sd卡
    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(),"QinQin360");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // Naming each file by the current millisecond time keeps successive saves as separate
        // files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // JPEG quality 100 is the highest setting compress accepts.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // A failed write returns before the media-scanner broadcast, so the gallery is only
            // told about files that were written; the finally block closes the stream in every
            // case.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
                file.getAbsolutePath())));
    }

    // 从服务器获取照片
    protected InputStream getImageStream(String path) throws IOException {
        // Opens a GET with a 10-second connect timeout (10*1000 ms). Only HTTP 200 returns the
        // response stream; any other status disconnects and returns null, so callers must check
        // for null.
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(10*1000);
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == 200) {
            return conn.getInputStream();
        }
        conn.disconnect();
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        // The caller's page index, or 0 when the extra is absent.
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        saveMode = getIntent().getBooleanExtra("filter", false);

        // The URLs are copied into a new list, and a missing extra leaves it empty rather than
        // null, so the adapter and title bar get a list in both cases.
        ArrayList<String> stringArrayListExtra = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        imageUrls = new ArrayList<String>();
        if(stringArrayListExtra != null) {
            imageUrls.addAll(stringArrayListExtra);
        }

        startIndex = currentIndex;

        pager = (HackyViewPager) findViewById(R.id.pager);
        pagerAdapter = new ImagePagerAdapter(ImagePagerActivity.this,getSupportFragmentManager(), imageUrls);
        pager.setAdapter(pagerAdapter);

        indicatorText = (TextView) findViewById(R.id.indicator);
        indicatorText.setVisibility(View.GONE);

        // initTitleBar reads the pager adapter's count, so it has to run after setAdapter.
        initTitleBar();

        pager.setOnPageChangeListener(new ImagePagerPageListener(ImagePagerActivity.this));

        // After recreation the saved position replaces the caller's index, so the user stays on
        // the page they were viewing.
        if(savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }

        pager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the pager's live position, which onCreate reads back under the same key.
        outState.putInt("STATE_POSITION", pager.getCurrentItem());
    }

    /**
     * 启动线程对图片进行保存的任务
     */
    Runnable delayedRunnable = new LoadBitmapTask(ImagePagerActivity.this);
}
