/*
 * Choosing a child stores it as the current child on the shared AccountDataService, opens the main
 * screen and posts an event. The event is sticky, so a subscriber that registers after the post
 * still receives it.
 */
package com.brirevan.parent.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brirevan.data.service.AccountDataService;

import org.simple.eventbus.EventBus;

class ChildListItemClickListener implements AdapterView.OnItemClickListener{
	
	final ChildListActivity activity;
	
	ChildListItemClickListener(final ChildListActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,
			long id) {
		// The selection is stored before MainActivity is started, so it is already in place when
		// the new screen begins.
		AccountDataService.getInstance().setUserChildren(activity.childList.get(position));
		Intent intent = new Intent(activity, MainActivity.class);
		activity.startActivity(intent);
		// The main screen below reloads its timeline for the chosen child on the "refresh" tag.
		EventBus.getDefault().postSticky("","refresh");
		activity.overridePendingTransition(2130968593, 2130968594);
	}

}
