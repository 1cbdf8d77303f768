/*
 * Shows a paged, pull-to-refresh list of notices for the logged-in account's child, filtered by
 * the type passed in the launching intent. onCreate reads the type and title extras, builds the
 * adapter over the articles list and requests page 1 through loadArticles. Results come back
 * through listener and handler objects built with this activity. Tapping a row opens the detail
 * screen with that notice, the title and the numeric type.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.brirevan.adapter.ArticleListAdatper;
import com.brirevan.common.activity.ArticleDetailActivity;
import com.brirevan.common.activity.BaseActivity;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.data.service.ClassCircleDataService;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Notice;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 通知列表
 */
public class ArticleListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	
	ListView listView;
	PullToRefreshListView refreshListView;
	View footerView;
	
	List<Tb_Notice> articles;
	ArticleListAdatper adapter;
	int articleType;
	int page = 1;
	
	Handler handler = new ArticleListHandler(this);
	private String typeText;
	private String articleTitle;
	
	/**
	 * Requests one page for the current child. The page number goes both to the service and to the
	 * listener, so each reply can be matched to the page it answers.
	 */
	final void loadArticles(int page){
		
		Tb_Children userChildren = AccountDataService.getInstance().getUserChildren();
		ClassCircleDataService.getArticleListByStudent("" + userChildren.getId(), typeText, "" + page, new ArticleLoadListener(this, page));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903070);
		footerView = getLayoutInflater().inflate(2130903223, null);
		footerView.setOnClickListener(new ArticleClickListener(this));
		
		refreshListView = (PullToRefreshListView) findViewById(2131427425);
		// BOTH lets the list be pulled from either end.
		refreshListView.setMode(Mode.BOTH);
		refreshListView.setOnRefreshListener(new ArticlePullRefreshListener(this));
		listView = refreshListView.getRefreshableView();
		
		typeText = this.getIntent().getStringExtra("type");
		articleTitle = this.getIntent().getExtras().getString("title");
		// The type extra must be a decimal integer string; otherwise parseInt throws and the
		// activity fails to start.
		articleType = Integer.parseInt(typeText);
		articles = new ArrayList<Tb_Notice>();
		adapter = new ArticleListAdatper(articles,this,articleType);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		backText.setVisibility(View.VISIBLE);
		backText.setText(articleTitle);
		titleText.setVisibility(View.INVISIBLE);
		loadArticles(1);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Adapter positions run one ahead of the articles index, so position 1 maps to
		// articles.get(0).
		Tb_Notice article = articles.get(position - 1);
		Intent toDetail = new Intent(this, ArticleDetailActivity.class);
		Bundle data = new Bundle();
		data.putSerializable("article", article);
		data.putString("title", articleTitle);
		data.putInt("types", articleType);
		toDetail.putExtras(data);
		startActivity(toDetail);
		overridePendingTransition(2130968593, 2130968594);
	}

}
