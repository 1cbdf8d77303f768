/*
 * Static image helpers: pick an image from the gallery, write Base64 data to a file under
 * Constant.Cache_Path, encode a Bitmap as Base64 JPEG, and round a bitmap's corners.
 * base64ToBitmap uses isInsideCacheDir to refuse names that resolve outside the cache directory.
 */
package com.brirevan.chat.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Base64;

import com.brirevan.im.Constant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 打开系统图库选择一张图片，结果以请求码5002回到 activity 的 onActivityResult
     */
    public static void openLocalImage(android.app.Activity activity) {
	android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_PICK,
		android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	intent.setType("image/*");
	activity.startActivityForResult(intent, 5002);
    }

    /**
     * Writes the decoded bytes unchanged to Constant.Cache_Path + fileName and returns that path.
     * It returns null for null data, a name resolving outside the cache directory, or a failed
     * open or write. Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is
     * not caught.
     */
    public static String base64ToBitmap(String base64Data, String fileName) {
	if (base64Data != null) {
	    String filePath = Constant.Cache_Path + fileName;
	    byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
	    File file = new File(filePath);
	    // Checked before opening, so no file is created for a rejected name.
	    if (!isInsideCacheDir(file)) {
		return null;
	    }
	    FileOutputStream stream;
	    try {
		stream = new FileOutputStream(file);

		try {
		    stream.write(bytes);
		    stream.flush();
		    stream.close();
		    return filePath;
		} catch (IOException e) {
		    try {
			stream.close();
		    } catch (IOException ignored) {
		    }
		}
	    } catch (FileNotFoundException e) {

	    }

	    return null;
	}

	return null;

    }

    private static boolean isInsideCacheDir(File file) {
	try {
	    // Both paths are canonicalised so "..", "." and symlinks resolve before comparing. The
	    // trailing separator stops a sibling such as ".../cache2/x" matching base ".../cache".
	    // E.g. base "/d/cache/" with name "../x" gives "/d/x", which fails.
	    String base = new File(Constant.Cache_Path).getCanonicalPath();
	    if (!base.endsWith(File.separator)) {
		base = base + File.separator;
	    }
	    return file.getCanonicalPath().startsWith(base);
	} catch (IOException e) {
	    // A path that cannot be resolved counts as outside.
	    return false;
	}
    }

    /**
     * JPEG at quality 90, then Base64 with DEFAULT flags, which wrap lines; returns null on any
     * exception, including a null bitmap.
     */
    public static String imgToBase64(Bitmap bit) {
	ByteArrayOutputStream stream = null;
	try {
	    stream = new ByteArrayOutputStream();
	    bit.compress(Bitmap.CompressFormat.JPEG, 90, stream);
	    stream.flush();
	    stream.close();
	    byte[] bytes = stream.toByteArray();
	    return Base64.encodeToString(bytes, Base64.DEFAULT);

	} catch (Exception e) {
	    return null;

	} finally {
	    try {
		stream.flush();
		stream.close();
	    } catch (IOException e) {
	    }
	}

    }

    /**
     * 设置图片圆角
     */
    public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {

	// Output is the same size with an alpha channel, so the cut corners stay transparent; pixels
	// is the corner radius in pixels.
	Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	Canvas canvas = new Canvas(output);

	Paint paint = new Paint();

	Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

	RectF rectF = new RectF(rect);

	float roundPx = pixels;
	paint.setAntiAlias(true);
	canvas.drawARGB(0, 0, 0, 0);
	paint.setColor(0xff424242);
	// Draws the mask; under SRC_IN only its alpha matters, so any opaque colour works.
	canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

	// SRC_IN keeps the bitmap's pixels only where the rounded mask was drawn.
	paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

	final Rect src = rect;

	canvas.drawBitmap(bitmap, src, rect, paint);

	return output;
    }

}
