/*
 * Lists the children of the logged-in account and rebuilds that list when an event tagged
 * "childList" is posted. onCreate registers with the default EventBus before loading, and
 * onDestroy unregisters. As a result, reloadChildren runs only while the activity exists.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.common.view.DrawableTextView;
import com.brirevan.common.view.MyListView;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.Tb_Children;
import com.brirevan.parent.adapter.ChildListAdapter;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 孩子列表界面
 */
public class ChildListActivity extends BaseActivity{

	/**孩子列表集合*/
	List<Tb_Children> childList;
	
	/**孩子列表展示View*/
	private MyListView childListView;
	
	/**列表适配器*/
	private ChildListAdapter childAdapter;
	
	/**添加孩子按钮*/
	private DrawableTextView addButton;
	
	@SuppressWarnings("deprecation")
	private void initViews(){
		titleText.setVisibility(View.VISIBLE);
        titleText.setText("宝宝列表");
		backText.setVisibility(View.GONE);
        // backText gets text but stays hidden, so the right button is the only title-bar control
        // given a listener here.
        backText.setText("返回");
        
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(2130837882);
         
         childListView = (MyListView) findViewById(2131427498);
		 addButton =	(DrawableTextView) findViewById(2131427499);
		 
         addButton.setOnClickListener(new ChildListCreateClickListener(this));
         rightButton.setOnClickListener(new ChildListBackClickListener(this));
	}
	
	/**
	 * 加载家庭孩子列表
	 */
	private void loadChildren(){
		LoginUserEntity loginUser = (LoginUserEntity) AccountDataService.getInstance().getLoginUserEntity();
		childList = loginUser.getChildList();
		// The adapter is set only for a non-empty list. When the list is null or empty, the view
		// keeps whatever adapter it had, so a reload with no children does not clear the rows.
		if(childList != null && childList.size() >= 1){
			childAdapter = new ChildListAdapter(this, childList);
			childListView.setAdapter(childAdapter);
		}
	}

	/** 添加孩子后重新加载列表 */
	@Subscriber(tag = "childList")
	void reloadChildren(String event){
		loadChildren();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903078);
		EventBus.getDefault().register(this);
		initViews();
		loadChildren();
		
		childListView.setOnItemClickListener(new ChildListItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
	
}
