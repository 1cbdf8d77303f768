/*
 * Keeps a reference to the article list activity so click handling on its views can reach it.
 */
package com.brirevan.parent.activity;

import android.view.View;

class ArticleClickListener implements View.OnClickListener {
	final ArticleListActivity activity;
	
	ArticleClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
	}
}
