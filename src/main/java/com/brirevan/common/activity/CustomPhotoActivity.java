/*
 * A photo picker with several selections. It shows a folder list fragment in R.id.body and, when a
 * folder is picked, stacks a photo grid fragment over it. selectedPhotos is the caller's list
 * taken from the intent's PhotoSerializable, and onPhotoSelectClickListener updates it in place.
 * The back text shows the count as selected/maximum. stackDepth records whether the grid is
 * showing, so the back key either returns to the folders or closes the picker.
 */
package com.brirevan.common.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.brirevan.common.library.R;
import com.brirevan.entity.PhotoInfo;
import com.brirevan.entity.PhotoSerializable;
import com.brirevan.fragment.PhotoFolderFragment;
import com.brirevan.fragment.PhotoFolderFragment.OnPageLodingClickListener;
import com.brirevan.fragment.PhotoFragment;
import com.brirevan.fragment.PhotoFragment.OnPhotoSelectClickListener;

import java.util.List;

/**
 * 自定义照片选择画面
 */
public class CustomPhotoActivity extends BaseActivity implements
		OnPageLodingClickListener, OnPhotoSelectClickListener {

	/** fragment布局管理器 */
	FragmentManager fragmentManager;
	/** 布局深度 */
	int stackDepth = 0;
	/** 最大选择数量 */
	int maxSelectCount = 9;
	/** 照片文件夹fragment */
	PhotoFolderFragment folderFragment;

	/** 已选择照片 */
	List<PhotoInfo> selectedPhotos;

	/**
	 * 初始化标题
	 */
	private void initActionBar() {
		titleText.setVisibility(View.GONE);
		backText.setVisibility(View.VISIBLE);
		// With 2 photos selected and a maximum of 9 this reads "已选择2/9张".
		backText.setText("已选择" + selectedPhotos.size() + "/" + (maxSelectCount)
				+ "张");
		backText.setOnClickListener(new CustomPhotoBackListener(this));
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("完成");
		rightText.setOnClickListener(new CustomPhotoDoneListener(this));
	}

	public int getMaxSelectImageCount() {
		return maxSelectCount;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectphoto);
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);

		Bundle bundle = this.getIntent().getExtras();
		PhotoSerializable sel = (PhotoSerializable) bundle
				.getSerializable("photoSerializable");
		int max = this.getIntent().getIntExtra("max", 9);
		maxSelectCount = max;
		selectedPhotos = sel.getList();
		initActionBar();

		fragmentManager = getSupportFragmentManager();
		folderFragment = new PhotoFolderFragment();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.body, folderFragment);
		// As the first entry on the back stack, the folder fragment is entry 0, which is where
		// popBackStack(0, 0) returns to.
		transaction.addToBackStack(null);
		transaction.commit();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back on the folder list closes the picker. Back on a grid lowers the depth, refreshes
		// the count, shows the folders again and pops every entry above entry 0.
		if (keyCode == KeyEvent.KEYCODE_BACK && stackDepth == 0) {
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_BACK && stackDepth == 1) {
			stackDepth--;
			backText.setText("已选择" + selectedPhotos.size() + "/"
					+ maxSelectCount + "张");
			fragmentManager.beginTransaction().show(folderFragment).commit();
			fragmentManager.popBackStack(0, 0);
		}
		return false;
	}

	@Override
	public void onPageLodingClickListener(List<PhotoInfo> photoInfos) {
		FragmentTransaction transaction = fragmentManager
				.beginTransaction();
		PhotoFragment fragment = new PhotoFragment();
		Bundle bundle = new Bundle();
		PhotoSerializable sel = new PhotoSerializable();
		for (PhotoInfo pi : photoInfos) {
			// Photos in this folder are marked to match the current selection, so a folder opened
			// again shows the earlier picks as chosen.
			if (selectedPhotos.contains(pi)) {
				pi.setChoose(true);
			} else {
				pi.setChoose(false);
			}
		}
		sel.setList(photoInfos);
		bundle.putSerializable("list", sel);
		// The grid gets the current selection count.
		bundle.putInt("selectcount", selectedPhotos.size());
		fragment.setArguments(bundle);
		// The folder fragment is hidden in its own transaction, and the grid is then added on top
		// with a back-stack entry.
		fragmentManager.beginTransaction().hide(folderFragment).commit();
		FragmentTransaction trans = fragmentManager.beginTransaction();
		trans.add(R.id.body, fragment);
		trans.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		trans.addToBackStack(null);
		trans.commit();
		stackDepth++;
	}

	@Override
	public void onPhotoSelectClickListener(List<PhotoInfo> photoInfos) {
		// 排除未选中的
		for (PhotoInfo pi : photoInfos) {
			// Chosen photos are added once and unchosen ones are removed, while photos from other
			// folders are left alone. Given selected [A], and a report of A unchosen and B chosen,
			// the selection becomes [B].
			if (pi.isChoose()) {
				if (!selectedPhotos.contains(pi)) {
					selectedPhotos.add(pi);
				}
			} else {
				if (selectedPhotos.contains(pi)) {
					selectedPhotos.remove(pi);
				}
			}
		}
		backText.setText("已选择" + selectedPhotos.size() + "/"
				+ maxSelectCount + "张");
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
}
