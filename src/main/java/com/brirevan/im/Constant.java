package com.brirevan.im;

import android.os.Environment;

import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;

public class Constant {
	public static int RESPONSE_STATUS_SUCESS = 1;
	public static int RESPONSE_STATUS_FAIL = 0;
	public static final String MESSAGE_OUTGOING_TYPE = "OUT";
	public static final String MESSAGE_INCOMING_TYPE = "IN";
	/**
	 * "1" marks a message unread and "0" marks it read.
	 */
	public static final String MSG_UNREAD = "1";
	public static final String MSG_READED = "0";
	public static final int NOTIFICATION_ID = 10234;
	public static final String USER_SUFFIX = "@127.0.0.1";
	public static final String FRIEND_APPLY_MEG_ID = "friend_apply_meg_id";

	/**
	 * Read once when Constant is first initialized; package-private so Constant$Broadcast can
	 * prefix its actions with it.
	 */
	static String packageName = GlobalContext.getInstance().getPackageName();

	static {
		QQ360Log.e("主程序的应用包名是：", packageName);
	}

	/**
	 * Each path is fixed at class load and ends with "/", so a file name appends directly; for
	 * example, Audio_Path + "a.amr" ends in "/BRIREVAN/Audio/a.amr". Video files use the "Vedio"
	 * folder name as written.
	 */
	public static final String Audio_Path = Environment
			.getExternalStorageDirectory().getPath() + "/QQIN360/Audio/";
	public static final String Video_Path = Environment
			.getExternalStorageDirectory().getPath() + "/QQIN360/Vedio/";
	public static final String Image_Path = Environment
			.getExternalStorageDirectory().getPath() + "/QQIN360/Image/";
	public static final String File_Path = Environment
			.getExternalStorageDirectory().getPath() + "/QQIN360/File/";
	public static final String Cache_Path = Environment
			.getExternalStorageDirectory().getPath() + "/QQIN360/Cache/";
	public static final String User_HEAD_Path = Environment
			.getExternalStorageDirectory().getPath() + "/QQIN360/Avatar/";
}
