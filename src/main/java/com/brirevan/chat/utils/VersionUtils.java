/*
 * Reads this app's versionCode and versionName from PackageManager, returning "" instead of null
 * when the lookup fails or the name is missing.
 */
package com.brirevan.chat.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {

	/**
	 * 获取版本号
	 * 
	 * @return 返回版本号
	 */
	public static String getVersionCode(Context context) {
		String versionCode = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			// The int code becomes text, e.g. 12 becomes "12", so this result is never null.
			versionCode = packInfo.versionCode + "";
			if (versionCode == null || versionCode.length() <= 0) {
				versionCode = "";
			}
		} catch (Exception e) {
		}
		return versionCode;

	}

	/**
	 * 获取版本号名
	 * 
	 * @return 返回版本号名
	 */
	public static String getVersionName(Context context) {
		String versionName = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			versionName = packInfo.versionName;
			if (versionName == null || versionName.length() <= 0) {
				versionName = "";
			}
		} catch (Exception e) {
		}
		return versionName;

	}

}
