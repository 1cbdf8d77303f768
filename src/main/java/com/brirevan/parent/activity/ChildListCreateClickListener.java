package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens child creation with "type" 3 (an int, as CreateChildActivity reads it).
 */
class ChildListCreateClickListener implements View.OnClickListener{
	
	final ChildListActivity activity;
	
	ChildListCreateClickListener(final ChildListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, CreateChildActivity.class);
		intent.putExtra("type", 3);
		activity.startActivity(intent);
	}

}
