/*
 * Handler keeping its application; the implicit super() binds it to the creating thread's looper.
 */
package com.brirevan.common;

import android.os.Handler;

class GlobalContextHandler extends Handler {

	final GlobalContext context;
	GlobalContextHandler(GlobalContext context) {
		this.context = context;
	}
}
