/*
 * Shows the activity_mytopic layout as a static screen that loads no data and sets no listeners.
 */
package com.brirevan.parent.activity;

import android.app.Activity;
import android.os.Bundle;

import com.brirevan.parent.R;

public class MyTopicActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mytopic);
	}
}
