package com.brirevan.common;

import android.os.Environment;

/**
 * Shared storage paths and preference keys. Each path is built once, when the class is first
 * loaded, and ends with a slash so a file name can be appended directly.
 */
public class Constant {

    public final static boolean DEBUG = false;
    /**
     * Every app folder sits under the same app root on external storage, so moving that root means
     * changing every one of these lines.
     */
    public static final String Audio_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Audio/";
    public static final String Video_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Vedio/";
    public static final String Image_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Image/";
    public static final String System_camera_path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
    public static final String File_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/File/";
    public static final String Cache_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Cache/";
    public static final String User_HEAD_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Avatar/";
    /**
     * Preference key names. Renaming one makes values already saved under the old name unreadable.
     */
    public final static String KEY_OF_LOGOUT_FLAG = "key_of_logout_flag";
    public final static String KEY_OF_FIRST_TIME = "key_of_first_time";
}
