package com.brirevan.common.camera;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册文件夹：文件夹名和里面的图片
 */
public class ImageBucket {
	public String bucketName;
	/**
	 * 总是 ArrayList：FolderItemClickListener 把它当 ArrayList 交给 ShowAllPhoto
	 */
	public List<ImageItem> imageList = new ArrayList<ImageItem>();
}
