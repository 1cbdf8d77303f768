/*
 * Shows one child's albums: it reads the child id and name from the launching intent, puts the
 * name on the back text, and places a ChildAlbumsFragment built for that id into the content
 * container.
 */
package com.brirevan.parent.activity;

import android.os.Bundle;
import android.view.View;

import com.brirevan.common.activity.BaseActivity;
import com.brirevan.parent.R;
import com.brirevan.parent.fragment.ChildAlbumsFragment;

/**
 * 孩子相册详情
 * 
 */
public class AlbumsActivity extends BaseActivity {
	private String childId;
	private String childName;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_albums);
		// The intent must carry an extras bundle holding "childid" and "childname", as
		// openChildAlbums in AlbumsDetailActivity supplies; getExtras() is read directly.
		childId = getIntent().getExtras().getString("childid");
		childName = getIntent().getExtras().getString("childname");
		initBackButton();
		ChildAlbumsFragment albumsFragment=ChildAlbumsFragment.newInstance(childId);
		getSupportFragmentManager().beginTransaction().replace(R.id.content, albumsFragment).commit();
	}
	
	private void initBackButton() {
		backText.setVisibility(View.VISIBLE);
		backText.setText(childName);
		backText.setOnClickListener(new AlbumsCloseListener(this));
	}
}
