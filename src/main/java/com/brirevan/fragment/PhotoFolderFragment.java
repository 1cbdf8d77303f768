/*
 * Shows a grid of photo albums and hands the chosen album's photos to the host activity. onAttach
 * stores the host as the listener. onActivityCreated finds the views, clears the album list,
 * starts an AlbumLoadTask on this fragment and installs PhotoFolderItemClickListener, which reads
 * albums and listener from this fragment.
 */
package com.brirevan.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brirevan.adapter.PhotoFolderAdapter;
import com.brirevan.common.library.R;
import com.brirevan.entity.AlbumInfo;

import java.util.ArrayList;
import java.util.List;
import com.brirevan.entity.PhotoInfo;

public class PhotoFolderFragment extends Fragment{
	
	GridView gridView;
	LinearLayout loadingLayout;
	PhotoFolderAdapter adapter;
	ContentResolver contentResolver;
	/**
	 * Package-private and shared with PhotoFolderItemClickListener, which indexes it by grid
	 * position, so its order must match the grid's items.
	 */
	List<AlbumInfo> albums =  new ArrayList<AlbumInfo>();
	
	PhotoFolderFragment.OnPageLodingClickListener listener;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(listener==null){
			// The host activity must implement OnPageLodingClickListener, or this cast throws
			// ClassCastException; a listener that is already set is kept.
			listener = (PhotoFolderFragment.OnPageLodingClickListener)activity;
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridView  = (GridView)this.getView().findViewById(R.id.gridview);
		loadingLayout = (LinearLayout)this.getView().findViewById(R.id.loadingLay);
		contentResolver = getActivity().getContentResolver();
		albums.clear();
		new AlbumLoadTask(this).execute();
		gridView.setOnItemClickListener(new PhotoFolderItemClickListener(this));
	}
	
	
	
	public PhotoFolderFragment() {
		super();
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_photofolder, container, false);
		return view;
	}

	public interface OnPageLodingClickListener{
		public void onPageLodingClickListener(List<PhotoInfo> list);
	}
}
