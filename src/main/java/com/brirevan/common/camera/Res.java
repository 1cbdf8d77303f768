/*
 * Looks up an app string resource by name through the GlobalContext application context, resolving
 * the id in the app's own package on every call.
 */
package com.brirevan.common.camera;

import android.content.Context;

import com.brirevan.common.GlobalContext;

/**
 * 按名字取资源
 */
public class Res {

	/**
	 * 按名字取应用的字符串，如 "finish"、"only_choose_num"
	 */
	public static String getString(String resName) {
		Context context = GlobalContext.getInstance();
		int id = context.getResources().getIdentifier(resName, "string", context.getPackageName());
		return context.getString(id);
	}
}
