/*
 * Shows one zoomable image. newInstance stores the URL in the arguments, and onCreate reads it
 * back. onCreateView inflates the view and wraps the image in a PhotoViewAttacher.
 * onActivityCreated starts loading, with ImageDetailLoadingListener driving the fields it shares
 * with this fragment. onDestroyView cancels the load and releases the attacher.
 */
package uk.co.senab.photoview.scrollerproxy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.brirevan.common.library.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 单张图片显示的fragment：图片可以缩放，加载时显示进度条。
 * 地址可以是网络地址，也可以是file://开头的本地文件。
 */
public class ImageDetailFragment extends Fragment {

	private String imageUrl;
	/**
	 * These three fields are package-visible because ImageDetailLoadingListener updates them
	 * directly.
	 */
	ImageView imageView;
	ProgressBar progressBar;
	PhotoViewAttacher attacher;

	public static ImageDetailFragment newInstance(String imageUrl) {
		final ImageDetailFragment fragment = new ImageDetailFragment();

		final Bundle args = new Bundle();
		args.putString("url", imageUrl);
		// Keeping the URL in the arguments bundle, not in a field, lets it survive when Android
		// re-creates the fragment.
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, imageUrl stays null and is passed to ImageLoader as it is.
		imageUrl = getArguments() != null ? getArguments().getString("url") : null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.image_detail_fragment, container, false);
		imageView = (ImageView) view.findViewById(R.id.image);
		attacher = new PhotoViewAttacher(imageView);
		progressBar = (ProgressBar) view.findViewById(R.id.loading);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This runs after onCreateView, so the progress bar and the attacher the listener touches
		// already exist.
		ImageLoader.getInstance().displayImage(imageUrl, imageView, new ImageDetailLoadingListener(this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Cancels any pending load for this ImageView, so the listener does not act on a fragment
		// whose views are gone.
		ImageLoader.getInstance().cancelDisplayTask(imageView);
		// 释放缩放控制器持有的ImageView
		attacher.cleanup();
	}
}
