/*
 * Value type for one album image whose equality and hash depend only on imagePath. List lookups
 * such as contains therefore match items built by different reads of the same file.
 */
package com.brirevan.common.camera;

/**
 * 相册里的一张图片：MediaStore 里的编号、缩略图路径和原图路径
 */
public class ImageItem {
	public String imageId;
	/**
	 * 没有缩略图时为 null
	 */
	public String thumbnailPath;
	public String imagePath;

	/**
	 * 同一个文件的两次读取算同一张图片，所以重新打开相册后已选的图片仍然显示为已选
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ImageItem)) {
			return false;
		}
		String otherPath = ((ImageItem) o).imagePath;
		return imagePath == null ? otherPath == null : imagePath.equals(otherPath);
	}

	@Override
	public int hashCode() {
		return imagePath == null ? 0 : imagePath.hashCode();
	}
}
