/*
 * Shows the "more" list through MoreListsAdapter. onCreateView finds the list, and
 * onActivityCreated sets the adapter, attaches item clicks and registers a receiver for user-info
 * updates; onDestroyView unregisters that receiver. Each onResume requests the user's score, and
 * the reply goes to MoreParseCompleteListener. A result for request 1024 calls
 * getChildSchooolid_current on the account service.
 */
package com.brirevan.parent.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brirevan.parent.R;
import com.brirevan.adapter.MoreListsAdapter;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.fragment.BaseFragment;

/**
 * Suppresses lint's newer-API warnings for the whole class.
 */
@SuppressLint("NewApi")
public class MoreFragment extends BaseFragment {

	private ListView listView;

	MoreListsAdapter adapter;
	
	private MoreRefreshReceiver userInfoReceiver;

	Long childSchoolId;

	/**
	 * 绑定点击事件
	 * */
	private void bindListeners() {
		listView.setOnItemClickListener(new MoreItemClickListener(this));
	}
    
	private void loadUserScore(){
		// Runs on every resume, so coming back from another screen fetches the score again.
		AccountDataService.getInstance().getUserScore(new MoreParseCompleteListener(this));
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The adapter is set here because listView is assigned in onCreateView, which runs
		// earlier.
		adapter = new MoreListsAdapter(getActivity());
		listView.setAdapter(adapter);
		bindListeners();
		
		userInfoReceiver = new MoreRefreshReceiver(this);
		
		// The receiver is kept in a field so onDestroyView can unregister the same instance.
		IntentFilter ui = new IntentFilter("com.brirevan.update.user.info");
		getActivity().registerReceiver(userInfoReceiver, ui);
		
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 1024 is handled, and the result code is not checked.
		if (requestCode == 1024) {
		   AccountDataService.getInstance().getChildSchooolid_current();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_child_more, container,
				false);
		listView = (ListView) view.findViewById(R.id.listView);
		return view;
	}

	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(userInfoReceiver!=null){
			getActivity().unregisterReceiver(userInfoReceiver);
		}
	}


	@Override
	public void onResume() {
		super.onResume();

		loadUserScore();
	}

}
