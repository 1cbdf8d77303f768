package com.brirevan.common.activity;

import com.brirevan.chat.utils.FileExploer;
import com.brirevan.common.Constant;
import com.brirevan.common.utils.CompressImgerUtils;
import com.brirevan.common.utils.DateUtils;
import com.brirevan.entity.PhotoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 在后台线程压缩选中的照片到Image_Path，完成后回到界面线程加入评论图片。
 */
class ArticleImageProcessTask implements Runnable {

	final ArticleDetailActivity activity;
	final List<PhotoInfo> photoInfos;

	ArticleImageProcessTask(ArticleDetailActivity activity, List<PhotoInfo> photoInfos) {
		this.activity = activity;
		this.photoInfos = photoInfos;
	}

	@Override
	public void run() {
		FileExploer.createPath(Constant.Image_Path);
		String stamp = DateUtils.getDate();
		// The compressed copies are collected here; activity.photos is shared with the grid
		// adapter, so it is only changed on the UI thread.
		List<PhotoInfo> processed = new ArrayList<PhotoInfo>();
		for (int i = 0; i < photoInfos.size(); i++) {
			String targetPath = Constant.Image_Path + stamp + "_" + i + ".jpg";
			CompressImgerUtils.compressImageBySizeAndSaveToFile(photoInfos.get(i).getPath_absolute(), targetPath);
			PhotoInfo info = new PhotoInfo();
			info.setChoose(true);
			info.setPath_absolute(targetPath);
			// Like a camera photo, the compressed copy is not a gallery image, so it has no id.
			info.setImage_id(-1);
			info.setPath_file("file://" + targetPath);
			processed.add(info);
		}
		activity.runOnUiThread(new ArticleImageAddRunnable(activity, processed));
	}
}
