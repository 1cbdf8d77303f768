/*
 * Lists the comments on one notice. The notice id comes from the "noticeId" extra, and the
 * comments are loaded through ClassCircleDataService, with the response going to
 * CommentListParserListener. The comments list is the one the FileCommentAdapter was built with.
 * When the logged-in user is a teacher, a long-press listener is added, and it leads to
 * deleteComment; the deleted row's position is passed on to CommentDeleteParserListener.
 */
package com.brirevan.common.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.brirevan.adapter.FileCommentAdapter;
import com.brirevan.api.manager.AlbumsApiManager;
import com.brirevan.common.Constant.QQ360UserRole;
import com.brirevan.common.library.R;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.entity.Tb_Notice_Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentsListActivity extends BaseActivity {

	private ListView commentListView;
	Long noticeId;

	List<Tb_Notice_Comment> comments;
	FileCommentAdapter commentAdapter;

	/** 线程管理对象 */
	Handler handler = new CommentsHandler(this);

	/**
	 * 显示评论列表
	 */
	private void initList() {
		Bundle bundle = this.getIntent().getExtras();
		// Bundle.getLong returns 0 when the key is missing, so a missing extra asks for the
		// comments of id "0".
		noticeId = (Long) bundle.getLong("noticeId");
		commentListView = (ListView) findViewById(R.id.reviewListView);
		comments = new ArrayList<Tb_Notice_Comment>();
		commentAdapter = new FileCommentAdapter(CommentsListActivity.this,
				comments);
		commentListView.setAdapter(commentAdapter);
		QQ360Log.e("", "-------------------------------------------------------文章ID：" + noticeId);
		loadComments(noticeId + "");
		int usertype = AccountDataService.getInstance().getLoginUserEntity()
				.getUserType();
		Log.e("", "用户类型：" + usertype);
		// Only the teacher role gets long-press deletion, and other users can only read.
		if (usertype == QQ360UserRole.QQ360UserRoleTeacher.value()) {
			commentListView
					.setOnItemLongClickListener(new CommentItemLongClickListener(this));
		}
	}

	/**
	 * 删除评论
	 * 
	 * @param position
	 */
	final void deleteComment(int position) {
		String uid = AccountDataService.getInstance().getLoginUserEntity()
				.getUid() + "";
		// position indexes the comments list as it stands at call time, so it must be within
		// range. The comment id and the current uid are both sent as strings.
		AlbumsApiManager.deleteComment("" + comments.get(position).getId(),
				uid, new CommentDeleteParserListener(this, position));
	}

	private void loadComments(String fildId) {
		ClassCircleDataService.getReviewList(fildId, new CommentListParserListener(this));
	}

	/**
	 * 初始化标题
	 */
	private void initTitleBar() {
		titleText.setText("评论列表");
		titleText.setVisibility(View.VISIBLE);
		backText.setVisibility(View.VISIBLE);
		backText.setText("详情");
		// Replaces BaseActivity's default back listener.
		backText.setOnClickListener(new CommentsBackClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comments_list);
		initTitleBar();
		initList();
	}
}
