/*
 * Screen for picking tags. It reads a "types" string and a school type from the intent, asks
 * AlbumsDataService for the matching tag list, and shows the tags in a ListView. Loading results,
 * item taps, cancel and confirm are handled by separate listener and handler classes that share
 * this activity's package-private fields. tagList holds the loaded tags, selectedTags holds the
 * chosen ones, and handler is bound to the main thread.
 */
package com.brirevan.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.brirevan.adapter.TagListAdapter;
import com.brirevan.common.Constant.QQ360SchoolType;
import com.brirevan.common.library.R;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.data.service.AlbumsDataService;
import com.brirevan.entity.Tb_TagTwo;

import java.util.ArrayList;
import java.util.List;

public class TagListActivity extends BaseActivity {

	ListView listView;

	TagListAdapter adapter;

	List<Tb_TagTwo> tagList;

	List<String> selectedTags = new ArrayList<String>();// 选中标签

	List<String> tagNames = new ArrayList<String>();

	Handler handler = new TagListHandler(TagListActivity.this);

	private String types;

	private QQ360SchoolType schoolType;

	private void initTitleBar() {
		titleText.setText("添加标签");
		titleText.setVisibility(View.VISIBLE);
		backText.setVisibility(View.VISIBLE);
		rightText.setVisibility(View.VISIBLE);
		rightText.setText("完成");

		backText.setText("取消");
		backText.setOnClickListener(new TagListCloseClickListener(TagListActivity.this));
		rightText.setOnClickListener(new TagListConfirmClickListener(TagListActivity.this));
	}

	/**
	 * 加载标签
	 */
	private void loadTags(String types) {
		// Uses the schoolType field, so this must run after onCreate has read the intent.
		AlbumsDataService.getTablist(types, schoolType, new TagListParserListener(TagListActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tag_list);
		initTitleBar();

		Intent intent = getIntent();
		types = intent.getStringExtra("types");
		// A missing "schooltype" extra falls back to 0 before it is converted by
		// QQ360SchoolType.valueOf.
		schoolType = QQ360SchoolType.valueOf(intent.getIntExtra("schooltype", 0));

		// Concatenating with an empty string logs the text "null" when the "types" extra is
		// absent.
		QQ360Log.e("", ""+ types);

		listView = (ListView) findViewById(R.id.reviewListView);

		listView.setOnItemClickListener(new TagListItemClickListener(TagListActivity.this));

		// Loading starts last, once the list view and its item listener exist.
		loadTags(types);
	}
}
