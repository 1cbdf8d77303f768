/*
 * Supplies a stable identifier per install. It first checks a static field, then
 * SharedPreferences. Only when both are empty does it derive a name-based UUID from ANDROID_ID, or
 * a random UUID when that fails. The method is synchronized, so concurrent first calls produce and
 * save a single value.
 */
package com.brirevan.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.brirevan.common.GlobalContext;

import java.util.UUID;

/**
 * 设备唯一标识：由ANDROID_ID生成UUID；取不到（或是已知的重复值）时生成随机UUID，
 * 第一次生成后保存起来，以后一直用同一个
 */
public class IMEIUtils {

	private static final String PREFS_NAME = "device_id";
	private static final String KEY_UUID = "device_uuid";
	/** 部分设备共有的错误ANDROID_ID */
	private static final String BAD_ANDROID_ID = "9774d56d682e549c";

	private static String uuid;

	public static synchronized String getDeviceUUID() {
		if (uuid != null) {
			return uuid;
		}
		Context context = GlobalContext.getInstance();
		SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		String saved = prefs.getString(KEY_UUID, null);
		if (saved != null) {
			uuid = saved;
			return uuid;
		}
		String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidId != null && androidId.length() > 0 && !BAD_ANDROID_ID.equals(androidId)) {
			// nameUUIDFromBytes always maps the same ANDROID_ID to the same UUID. getBytes uses
			// the platform default charset.
			uuid = UUID.nameUUIDFromBytes(androidId.getBytes()).toString();
		} else {
			uuid = UUID.randomUUID().toString();
		}
		// commit writes synchronously, so the value is stored before returning and later process
		// starts read it back.
		prefs.edit().putString(KEY_UUID, uuid).commit();
		return uuid;
	}
}
