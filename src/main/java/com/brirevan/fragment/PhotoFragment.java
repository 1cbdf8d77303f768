/*
 * Shows a grid of photos passed in its arguments, lets the user select them, and reports the
 * current list to the host after each tap. onActivityCreated reads the photos and the starting
 * selection count, builds a PhotoAdapter, and attaches PhotoItemClickListener and
 * PhotoScrollListener, which work on this fragment's package-private fields.
 */
package com.brirevan.fragment;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.brirevan.adapter.PhotoAdapter;
import com.brirevan.common.library.R;
import com.brirevan.entity.PhotoInfo;
import com.brirevan.entity.PhotoSerializable;

import java.util.ArrayList;
import java.util.List;

public class PhotoFragment extends Fragment {

	private GridView gridView;
	PhotoAdapter adapter;
	int selectCount;
	List<PhotoInfo> photos;
	PhotoFragment.OnPhotoSelectClickListener listener;
	BitmapFactory.Options decodeOptions;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if(listener == null){
			listener = (PhotoFragment.OnPhotoSelectClickListener)activity;	
		}
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		gridView = (GridView) this.getView().findViewById(R.id.gridview);
		Bundle bundle = getArguments();
		// The arguments must carry a PhotoSerializable under "list"; if there are no arguments,
		// bundle is null and this throws NullPointerException. A missing "selectcount" reads as 0.
		PhotoSerializable serializable = (PhotoSerializable)bundle.getSerializable("list");
		selectCount = bundle.getInt("selectcount");
		photos = new ArrayList<PhotoInfo>();
		// Copies the references into a new list, so adding or removing items here leaves the
		// serializable's list unchanged, while the PhotoInfo objects and their chosen flags are
		// shared.
		photos.addAll(serializable.getList());
		adapter = new PhotoAdapter(getActivity(), photos, gridView);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new PhotoItemClickListener(this));
		gridView.setOnScrollListener(new PhotoScrollListener(this));
	}

	public PhotoFragment() {
		super();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_photoselect, container, false);
		return view;
	}

	public interface OnPhotoSelectClickListener {
		public void onPhotoSelectClickListener(List<PhotoInfo> photoList);
	}
}
