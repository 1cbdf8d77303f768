/*
 * Application subclass that stores itself in a static field during onCreate and owns a single
 * Handler.
 */
package com.brirevan.common;

import android.app.Application;
import android.os.Handler;

public class GlobalContext extends Application {

	private static GlobalContext instance;
	/**
	 * Null until onCreate has run.
	 */
	public static GlobalContext getInstance() {
		return instance;
	}

	Handler handler = new GlobalContextHandler(this);

	public Handler getHandler() {
		return handler;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.instance = this;
	}

}
