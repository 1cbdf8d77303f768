/*
 * Image file helpers for photos. They cover a power-of-two sampled decode sized to a target box, a
 * full-quality JPEG save that creates missing directories, and writing a Location into EXIF GPS
 * tags. toRational converts decimal degrees into EXIF's degree/minute/second rational text for
 * those tags.
 */
package com.brirevan.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：按大小解码、保存到SD卡、把位置写进照片的EXIF
 */
public class ImageTools {

	/**
	 * 按目标宽高缩小采样解码图片文件
	 * 
	 * @return 图片；解码不了时为 null
	 */
	public static Bitmap convertToBitmap(String path, int width, int height) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, opts);
		int sample = 1;
		// Both sides must stay at or above the target, so the decode is never smaller than
		// requested. For 3264x2448 into 800x600: 2 gives 1632x1224, 4 gives 816x612, and 8 would
		// give 408 < 800, so 4 is used. For an unreadable file the bounds are not positive, the
		// sample stays 1, and the decode returns null.
		while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		opts.inJustDecodeBounds = false;
		opts.inSampleSize = sample;
		try {
			return BitmapFactory.decodeFile(path, opts);
		} catch (OutOfMemoryError e) {
			QQ360Log.e("ImageTools", "解码图片内存不足：" + path);
			return null;
		}
	}

	/**
	 * 把图片以JPEG格式保存到指定路径（目录不存在时创建）
	 */
	public static void savePhotoToSDCard(Bitmap bitmap, String path) {
		File file = new File(path);
		File dir = file.getParentFile();
		if (dir != null && !dir.exists()) {
			dir.mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Quality 100, higher than the 90 used by BitmapUtils.saveImg.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
		} catch (IOException e) {
			QQ360Log.e("ImageTools", "保存图片失败：" + path + " " + e.toString());
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * 把经纬度写进照片的EXIF；还没有定位结果时不写
	 */
	public static void loc2Exif(String path, Location location) {
		if (location == null) {
			QQ360Log.e("ImageTools", "没有定位信息，不写入照片：" + path);
			return;
		}
		try {
			ExifInterface exif = new ExifInterface(path);
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			// Coordinates are stored unsigned, with the hemisphere carried by the separate N/S and
			// E/W reference tags.
			exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, toRational(latitude));
			exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latitude >= 0 ? "N" : "S");
			exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, toRational(longitude));
			exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longitude >= 0 ? "E" : "W");
			// saveAttributes rewrites the file; none of the tags set above are written until this
			// call.
			exif.saveAttributes();
		} catch (IOException e) {
			QQ360Log.e("ImageTools", "写入照片位置失败：" + path + " " + e.toString());
		}
	}

	/**
	 * 度数转为EXIF的“度/1,分/1,秒*1000/1000”形式
	 */
	private static String toRational(double value) {
		// The sign is dropped here. Example: 31.2304 gives 31 degrees, then 0.2304*60 = 13.824
		// gives 13 minutes, then 0.824*60 = 49.44 gives 49440/1000 seconds, so the result is
		// 31/1,13/1,49440/1000.
		value = Math.abs(value);
		int degrees = (int) value;
		value = (value - degrees) * 60;
		int minutes = (int) value;
		value = (value - minutes) * 60;
		int seconds = (int) Math.round(value * 1000);
		return degrees + "/1," + minutes + "/1," + seconds + "/1000";
	}
}
