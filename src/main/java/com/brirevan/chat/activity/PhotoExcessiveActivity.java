/*
 * Previews a chosen image before sending. onCreate works out the source and cache paths, shows a
 * loading dialog and starts CompressImageRunnable on a new thread. That job writes a compressed
 * copy to cachePath and messages PhotoExcessiveHandler, which shows the copy and dismisses the
 * dialog. Send builds a small rotated thumbnail, saves it, and returns the cache path and the
 * thumbnail's Base64; cancel and the back key delete the cached copy.
 */
package com.brirevan.chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.qq360.im.R;
import com.brirevan.common.utils.BitmapUtils;
import com.brirevan.common.utils.FileUtils;
import com.brirevan.chat.utils.ImageUtils;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.CompressImgerUtils;
import com.brirevan.common.view.ImageLoadingDialog;
import com.brirevan.common.view.ZoomImageView;
import com.brirevan.im.Constant;

import java.io.File;

public class PhotoExcessiveActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Source image path, package-visible for CompressImageRunnable; an empty extra falls back to
     * cachePath.
     */
    String filePath;
    private String imageName;
    ZoomImageView zoomImageView;
    private Button cancelButton;
    private Button sendButton;
    ImageLoadingDialog loadingDialog;
    /**
     * Constant.Image_Path plus imageName; used as the compression target and as the path returned
     * on send.
     */
    String cachePath;
    private final String TAG = "PhotoExcessiveActivity";

    private void initTitle() {
        titleText.setText("返回");
        backText.setOnClickListener(new PhotoExcessiveBackListener(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_excessive_layout);
        initTitle();
        zoomImageView = (ZoomImageView) findViewById(R.id.excessive_imager);
        imageName = getIntent().getStringExtra("imageName");
        filePath = getIntent().getStringExtra("filePath");
        cancelButton = (Button) findViewById(R.id.cancelBto);
        sendButton = (Button) findViewById(R.id.sendBto);
        cancelButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        // With no filePath given, the image is taken to be at cachePath already, so compression
        // reads and writes the same file.
        cachePath = Constant.Image_Path + imageName;
        if(filePath.equals("")){

            filePath = cachePath;
        }

        // Not cancelable by touching outside, so the user waits until the handler dismisses it.
        loadingDialog = new ImageLoadingDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // Compression runs off the UI thread; the handler field it posts to is assigned when the
        // activity is constructed, before onCreate, so it exists when the thread reports.
        new Thread(new CompressImageRunnable(this)).start();

    }
    /**
     * Created during construction on the main thread, so its messages are handled there.
     */
    Handler handler = new PhotoExcessiveHandler(this);
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key removes the compressed copy and closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            FileUtils.deleteCacheFile(cachePath,"");
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean bool;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.push_right_in,R.anim.push_right_out);
                bool = true;
                break;
            default:
                bool = super.onOptionsItemSelected(item);
        }
        return bool;
    }

    @Override
    public void onClick(View v) {
        // Deletes the compressed copy; when filePath was empty, that copy is also the source
        // image.
        if (v.getId() == R.id.cancelBto) {

            File file = new File(cachePath);

            if (file.exists()) {
                file.delete();
            }
            this.finish();

        } else if (v.getId() == R.id.sendBto) {

            // The thumbnail is built from the source file, not the compressed copy, and is rotated
            // by the degree read from the source before saving.
            Bitmap bitmapSmoll = CompressImgerUtils.compressMinImager(filePath);

            // The thumbnail path is Constant.Cache_Path plus imageName up to its first dot, e.g.
            // "a.b.jpg" gives "a"; a name with no dot makes substring throw.
            String cmpath = Constant.Cache_Path + imageName.substring(0,imageName.indexOf("."));
            int degree = BitmapUtils.readPictureDegree(filePath);
            bitmapSmoll = BitmapUtils.rotateBitmapByDegree(bitmapSmoll, degree);
            BitmapUtils.saveImg(bitmapSmoll, cmpath);

            String base64 = ImageUtils.imgToBase64(bitmapSmoll);

            Intent data = new Intent();
            // The result keys are spelled exactly as here; any reader of this result must use the
            // same strings.
            data.putExtra("cacehPath", cachePath);
            data.putExtra("base64", base64);
            setResult(Activity.RESULT_OK, data);
            finish();
        }

    }
}
