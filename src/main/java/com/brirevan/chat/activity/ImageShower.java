/*
 * Full-screen image viewer. With a non-empty imagerPath it loads that local file straight into the
 * zoomable view. Otherwise it decodes the file at base64Str into a small preview and hands
 * fileName to ImageLoadUtils for the zoom view. ImageShowerHandler's message 1 later hides the
 * preview and shows the file saved under Constant.File_Path.
 */
package com.brirevan.chat.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.qq360.im.R;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.ImageLoadUtils;
import com.brirevan.common.view.ZoomImageView;

public class ImageShower extends BaseActivity {

    String fileName;
    private String imagePath;
    private String base64Str;
    ZoomImageView zoomImageView;
    ImageView smallImageView;
    /**
     * fileName and both image views are package-visible so this handler can read them.
     */
    private Handler handler = new ImageShowerHandler(this);

    private void initTitle() {
        titleText.setText("图片查看");
        backText.setOnClickListener(new ImageShowerBackListener(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imageshower);
        initTitle();


        imagePath = getIntent().getStringExtra("imagerPath");
        fileName = getIntent().getStringExtra("filename");
        base64Str = getIntent().getStringExtra("base64Str");
        zoomImageView = (ZoomImageView) findViewById(R.id.chat_msg_imger);

        smallImageView = (ImageView) findViewById(R.id.smoll_imger);

        // imagerPath must be non-null; an empty string selects the preview path.
        if(!imagePath.equals("")) {

            smallImageView.setVisibility(View.GONE);
            ImageLoadUtils.getInstance().loadImage("file://" + imagePath, zoomImageView);
        }
        else{
            // base64Str goes to decodeFile, so it is read as a file path; decodeFile returns null
            // when the file can't be decoded, and a null bitmap leaves the preview blank.
            Bitmap bitmap = BitmapFactory.decodeFile(base64Str,null);
            smallImageView.setImageBitmap(bitmap);
            ImageLoadUtils.getInstance().loadImage(fileName, zoomImageView);
        }

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home or up item finishes with a slide-right animation; any other item goes to the base
     * class.
     */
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
}
