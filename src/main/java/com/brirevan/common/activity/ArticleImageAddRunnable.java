/*
 * Runs on the UI thread after compression. It appends the compressed photos to the activity's
 * photo list, hides the progress prompt and redraws the image grid; the list is extended before
 * the adapter is notified, so the redraw sees the new cells.
 */
package com.brirevan.common.activity;

import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.PhotoInfo;

import java.util.List;

/**
 * 界面线程：把处理好的照片加入评论图片并刷新格子。
 */
class ArticleImageAddRunnable implements Runnable {

	final ArticleDetailActivity activity;
	final List<PhotoInfo> processed;

	ArticleImageAddRunnable(ArticleDetailActivity activity, List<PhotoInfo> processed) {
		this.activity = activity;
		this.processed = processed;
	}

	@Override
	public void run() {
		activity.photos.addAll(processed);
		AlertPromptManager.getInstance().hide();
		activity.imageAdapter.notifyDataSetChanged();
	}
}
