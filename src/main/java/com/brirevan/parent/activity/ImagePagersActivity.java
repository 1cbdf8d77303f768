/*
 * Full-screen pager over a list of image URLs passed in the intent, opening at a given index.
 * onCreate copies the URLs into selectedImages, feeds them to an ImagePagerAdapter, sets up the
 * title bar and restores the last page after recreation. returnSelection sends that list back to
 * the caller as the result. Helper methods also save a bitmap as a JPEG in external storage and
 * open an HTTP stream for an image URL.
 */
package com.brirevan.parent.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.parent.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import uk.co.senab.photoview.scrollerproxy.HackyViewPager;

public class ImagePagersActivity extends BaseActivity {

    private TextView hintText;
    private int currentIndex;
    private ImagePagerAdapter pagerAdapter;
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    ArrayList<String> selectedImages;
    /**
     * Keeps the index asked for in the intent; unlike currentIndex, saved state does not replace
     * it.
     */
    int startIndex;

    private void setupTitleBar() {
        // Needs the adapter already attached, since it reads its count. The first argument is
        // fixed at 1, so with five images the title is formatted with 1 and 5 whatever page opens
        // first.
        String goalSelectedString = getString(R.string.select_images_selected, 1, viewPager.getAdapter().getCount());
        titleText.setText(goalSelectedString);
        titleText.setVisibility(View.VISIBLE);
        leftButton.setVisibility(View.VISIBLE);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(R.drawable.icon_click);
        rightButton.setOnClickListener(new ImagePagersMenuClickListener(this));

        // filterEnabled only picks which back icon is shown; the close listener is the same either
        // way.
        if (filterEnabled) {
            leftButton.setImageResource(R.drawable.back_button_icon);
        } else {
            leftButton.setImageResource(R.drawable.icon_back);
        }
        leftButton.setOnClickListener(new ImagePagersCloseClickListener(this));
    }

    HackyViewPager viewPager;
    PopupMenu popupMenu;
    boolean filterEnabled;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pagers);
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        filterEnabled = getIntent().getBooleanExtra("filter", false);
        ArrayList<String> images = getIntent().getStringArrayListExtra(
                EXTRA_IMAGE_URLS);
        // Copying into a new list means a missing URL extra gives an empty list rather than null,
        // and later changes to selectedImages stay out of the intent's list.
        selectedImages = new ArrayList<>();
        if (images != null)
            selectedImages.addAll(images);
        startIndex = currentIndex;
        viewPager = (HackyViewPager) findViewById(R.id.pager);
        pagerAdapter = new ImagePagerAdapter(this, getSupportFragmentManager(), selectedImages);
        viewPager.setAdapter(pagerAdapter);
        hintText = (TextView) findViewById(R.id.image_detail_select_image_hint);
        hintText.setVisibility(View.GONE);
        setupTitleBar();
        viewPager.setOnPageChangeListener(new ImagePagersPageChangeListener(this));
        // After recreation the saved position wins over the intent index; the key matches the one
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt("STATE_POSITION");
        }
        viewPager.setCurrentItem(currentIndex);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_POSITION", viewPager.getCurrentItem());
    }

    final void returnSelection() {
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        // The caller reads the list under the key "select"; the result code is always RESULT_OK.
        bundle.putStringArrayList("select", selectedImages);
        i.putExtras(bundle);
        setResult(RESULT_OK, i);
        finish();
    }


    Bitmap bitmap;

    public static void saveImageToGallery(Context context, Bitmap bmp) {
        // Images go to one folder at the external storage root; mkdir creates only that last
        // level, and if the folder is not there the stream open below fails.
        File appDir = new File(Environment.getExternalStorageDirectory(), "QinQin360");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // The current time in milliseconds names the file.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // On a write failure the method returns early and sends no scan broadcast; finally
            // still closes the stream.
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
        // The media scan broadcast lets gallery apps pick up the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + file.getAbsolutePath())));
    }

    protected InputStream getImageStream(String url) throws IOException {
        URL imageUrl = new URL(url);
        HttpURLConnection conn =
                (HttpURLConnection) imageUrl.openConnection();
        // The connect timeout is 10 s (10 * 1000 ms); no read timeout is set here.
        conn.setConnectTimeout(10 * 1000);
        conn.setRequestMethod("GET");
        int code = conn.getResponseCode();
        // Only HTTP 200 yields a stream, left open for the caller to read and close. Any other
        // status disconnects and returns null, so callers must check for null.
        if (code == HttpURLConnection.HTTP_OK) {
            return conn.getInputStream();
        }
        conn.disconnect();
        return null;
    }


    Handler handler = new ImagePagersHandler(this);

    Runnable runnable = new ImageDecodeRunnable(this);
}
