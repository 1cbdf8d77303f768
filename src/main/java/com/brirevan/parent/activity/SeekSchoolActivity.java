/*
 * Searches schools by keyword. The title bar shows a back label and a right-side entry for a
 * school opening request, each handled by its own listener. The search button checks the keyword,
 * shows a loading prompt and sends the keyword to the school search API with a response listener
 * given this activity. Results are shown through an adapter over the shared schools list, and row
 * taps go to a separate item listener.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirevan.api.manager.SchoolClassApiManger;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.common.utils.StringUtils;
import com.brirevan.common.view.AlertPromptManager;
import com.brirevan.entity.Tb_School;
import com.brirevan.parent.R;
import com.brirevan.parent.adapter.SchoolListAdapter;

import java.util.ArrayList;
import java.util.List;

public class SeekSchoolActivity extends BaseActivity {

	/**
	 * 学校列表
	 */
	ListView resultList;

	List<Tb_School> schools;

	SchoolListAdapter adapter;

	private EditText keywordInput;

    private Button searchButton;

	TextView tipTextView;

    TextView footerTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seek_school);

        // backText and rightText belong to BaseActivity and are configured here before this
        // screen's own views are looked up.
        backText.setVisibility(View.VISIBLE);
        backText.setText("查找学校");

        rightText.setVisibility(View.VISIBLE);
        rightText.setText("学校开通申请");

		// Injection only attaches the search button's click; every view field below is found by
		// hand.
		ButterKnife.inject(this);

		resultList = (ListView) findViewById(R.id.academics_list);
        keywordInput = (EditText) findViewById(R.id.search_keyword);
        searchButton = (Button) findViewById(R.id.search_btn);
        tipTextView = (TextView) findViewById(R.id.loading_prompt);
        footerTextView = (TextView) findViewById(R.id.load_more_prompt_text);

		QQ360Log.e("查找学校.：", " 1111111111111111");
		setupSchoolList();

		rightText.setOnClickListener(new SeekSchoolCreateClickListener(this));
	}

	/**
	 * 初始化学校列表
	 */
	private void setupSchoolList() {
        // The list is created empty and shared with the adapter before any search runs.
        schools = new ArrayList<Tb_School>();
		adapter = new SchoolListAdapter(this, schools);
		resultList.setAdapter(adapter);
        resultList.setOnItemClickListener(new SeekSchoolItemClickListener(this));
	}

	@OnClick(R.id.search_btn)
	public void searchBtnClicked() {
        String keyword = keywordInput.getText().toString();

        // A keyword the helper treats as empty shows a prompt and sends no request.
        if (StringUtils.isEmpty(keyword)) {
            AlertPromptManager.getInstance().showAutoDismiss("请输入关键词");
            return;
        }

        AlertPromptManager.getInstance().showLoadingWithMessage(this, "请求提交中...");
        SchoolClassApiManger.schoolsearch(keyword, new SeekSchoolSearchResponseListener(this));
	}

}
