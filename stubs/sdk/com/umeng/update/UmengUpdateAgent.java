// Stand-in for the Umeng auto-update SDK (UmengUpdateAgent). The update service is not rebuilt:
// the calls only write a line to the Android log; no update is ever found or offered.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	private static final String TAG = "UmengUpdateAgent";

	public static void setUpdateCheckConfig(boolean check) {
		Log.d(TAG, "setUpdateCheckConfig " + check);
	}

	public static void update(Context context) {
		Log.d(TAG, "update: no update service, nothing to do");
	}
}
