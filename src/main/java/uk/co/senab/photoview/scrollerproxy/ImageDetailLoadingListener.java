/*
 * Keeps the detail fragment's loading UI in step with ImageLoader. It shows the progress bar when
 * a load starts. On success it hides the bar and refreshes the zoom. On failure it maps the reason
 * to a prompt.
 */
package uk.co.senab.photoview.scrollerproxy;

import android.graphics.Bitmap;
import android.view.View;

import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.view.AlertPromptManager;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * 图片加载过程：开始时显示进度条，结束后隐藏，并让缩放控制器按新图片重新计算。
 */
class ImageDetailLoadingListener extends SimpleImageLoadingListener {

	final ImageDetailFragment fragment;

	ImageDetailLoadingListener(ImageDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		fragment.progressBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		String message = null;
		// Each reason maps to one user-facing text. For example, OUT_OF_MEMORY gives "图片太大无法显示",
		// and UNKNOWN or any reason not listed falls to the default text.
		switch (failReason.getType()) {
		case IO_ERROR:
			message = "下载错误";
			break;
		case DECODING_ERROR:
			message = "图片无法显示";
			break;
		case NETWORK_DENIED:
			message = "网络有问题，无法下载";
			break;
		case OUT_OF_MEMORY:
			message = "图片太大无法显示";
			break;
		case UNKNOWN:
		default:
			message = "未知的错误";
			break;
		}
		QQ360Log.e("图片加载失败", imageUri + " " + message);
		AlertPromptManager.getInstance().showAutoDismiss(message);
		// Hides the spinner on failure too, so it never stays visible after an error.
		fragment.progressBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		fragment.progressBar.setVisibility(View.GONE);
		// The attacher must recalculate its scale and bounds for the newly loaded drawable, or
		// zooming would use the old image's size.
		fragment.attacher.update();
	}
}
