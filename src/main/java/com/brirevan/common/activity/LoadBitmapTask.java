/*
 * Background task that decodes the image at startIndex from the activity's image stream into
 * currentBitmap, then sends message 1 to the activity's handler.
 */
package com.brirevan.common.activity;

import android.graphics.BitmapFactory;

import java.io.InputStream;

import com.brirevan.common.utils.QQ360Log;


class LoadBitmapTask
    implements Runnable
{

    LoadBitmapTask(ImagePagerActivity activity)
    {
        this.activity = activity;
    }

    public void run()
    {
        String imageUrl = this.activity.imageUrls.get(this.activity.startIndex);
        QQ360Log.e("", imageUrl + "");
        InputStream stream = null;
        try
        {
            stream = this.activity.getImageStream(imageUrl);
            // If opening or decoding throws, currentBitmap keeps its previous value; decodeStream
            // itself returns null for data it cannot decode.
            this.activity.currentBitmap = BitmapFactory.decodeStream(stream);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(stream != null)
            {
                try
                {
                    stream.close();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        // The message goes out after the stream is closed, whether loading succeeded or failed.
        this.activity.handler.sendEmptyMessage(1);
    }

    final ImagePagerActivity activity;
}
