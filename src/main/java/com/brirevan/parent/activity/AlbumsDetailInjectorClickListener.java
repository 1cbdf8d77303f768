/*
 * Click listener that forwards a debounced click to the album detail activity's send action;
 * ButterKnife's DebouncingOnClickListener drops clicks that come too soon after the previous one,
 * then calls doClick.
 */
package com.brirevan.parent.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlbumsDetailInjectorClickListener extends DebouncingOnClickListener{

	final AlbumsDetailActivity$$ViewInjector injector;
	final AlbumsDetailActivity activity;
	
	AlbumsDetailInjectorClickListener(final AlbumsDetailActivity$$ViewInjector injector,final AlbumsDetailActivity activity){
		this.injector = injector;
		this.activity = activity;
	}
	
	@Override
	public void doClick(View view) {
		activity.btn_sendBtnClicked();
	}

}
