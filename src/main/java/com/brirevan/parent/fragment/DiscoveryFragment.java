/*
 * Shows a fixed discovery menu. Matching titles and URLs go to DiscoveryListAdapter, and clicks go
 * to DiscoveryItemClickListener.
 */
package com.brirevan.parent.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brirevan.parent.R;
import com.brirevan.adapter.DiscoveryListAdapter;

public class DiscoveryFragment extends Fragment {
	
	private View rootView;
	private ListView listView;
	private DiscoveryListAdapter adapter;
	
	/**
	 * titles and urls are parallel: entry i of one pairs with entry i of the other, so both must
	 * keep the same length (seven) and order.
	 */
	private String[] titles = {"亲亲秀", "", "家长学校", "", "品格教育", "音乐儿歌", "故事百科"};
	private String[] urls = {"", "", "http://portal.example", "", "http://portal.example/sinology.html", "http://portal.example/music.html", "http://portal.example/story.html"};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With a null parent, the root element's layout_ attributes are not applied.
		rootView = inflater.inflate(R.layout.fragment_discovery, null, false);
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		// The list is found here, after onCreateView has set rootView.
		listView = (ListView)rootView.findViewById(R.id.listView);		
		adapter = new DiscoveryListAdapter(getActivity(), titles, urls, 2);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DiscoveryItemClickListener(this));
	}
}
