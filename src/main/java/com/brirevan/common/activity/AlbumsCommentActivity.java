/*
 * Shows the comments of one album as a list. onCreate sets the layout, labels the title bar that
 * BaseActivity prepared, and then calls initList. initList reads the album from the intent, binds
 * an empty comment list to an AlbumsCommentAdapter, and asks AlbumsDataService for page 1. The
 * response goes to AlbumsCommentParserListener, which is given this activity, so it can reach the
 * package-visible comments, commentAdapter and handler.
 */
package com.brirevan.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.brirevan.common.library.R;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.Tb_Albums;
import com.brirevan.entity.Tb_Albums_Comment;
import com.brirevan.parent.adapter.AlbumsCommentAdapter;

import java.util.ArrayList;
import java.util.List;

public class AlbumsCommentActivity extends BaseActivity {

	private ListView commentListView;
	private Tb_Albums albums;
	List<Tb_Albums_Comment> comments;
	AlbumsCommentAdapter commentAdapter;
	
	/** 线程管理对象 */
	Handler handler = new AlbumsCommentHandler(this);

	/**
	 * 显示评论列表
	 */
	private void initList() {
		Bundle bundle = this.getIntent().getExtras();
		// The launching intent must carry a serialized Tb_Albums under "albums". Without extras,
		// or without that key, the calls that follow throw a NullPointerException.
		albums = (Tb_Albums) bundle.getSerializable("albums");
		commentListView = (ListView) findViewById(R.id.reviewListView);
		comments = new ArrayList<Tb_Albums_Comment>();
		commentAdapter = new AlbumsCommentAdapter(AlbumsCommentActivity.this,
				comments);
		commentListView.setAdapter(commentAdapter);
		// Paging starts at 1, and the numeric album id is sent as a string.
		loadComments(albums.getId() + "", 1);
	}

	private void loadComments(String fileid, int pageno) {
		AlbumsDataService.getAlbumCommentlist(fileid, pageno,
				new AlbumsCommentParserListener(this));
	}

	/**
	 * 初始化标题
	 */
	private void initTitleBar() {
		titleText.setText("评论列表");
		titleText.setVisibility(View.VISIBLE);
		backText.setVisibility(View.VISIBLE);
		backText.setText("详情");
		backText.setOnClickListener(new AlbumsCommentCloseClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate has to run first, because it fills titleText and backText, which
		// initTitleBar uses.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments_list);
		initTitleBar();
		initList();
	}
}
