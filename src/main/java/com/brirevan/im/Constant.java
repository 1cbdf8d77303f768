/*
 * Holds app-wide values for messaging: response status codes, direction and read flags, and the
 * address suffix. It also holds external-storage folders, broadcast action names, chat message
 * types and fixed push addresses. Class initialisation reads the package name from the
 * GlobalContext singleton, logs it, then builds the storage paths. The Broadcast actions are built
 * from that name when Broadcast is first used, which first initialises Constant. So the first read
 * of any non-constant member, such as a path, a status code or an action, depends on
 * GlobalContext.getInstance() succeeding.
 */
package com.brirevan.im;

import android.os.Environment;

import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.QQ360Log;

public class Constant {
	/**
	 * Plain mutable ints, 1 for success and 0 for failure; since they are not final, callers read
	 * the current value at runtime instead of an inlined copy.
	 */
	public static int RESPONSE_STATUS_SUCESS = 1;
	public static int RESPONSE_STATUS_FAIL = 0;
	/**
	 * Compile-time constants, so callers get them inlined and reading them does not trigger
	 * Constant's initialisation.
	 */
	public static final String MESSAGE_OUTGOING_TYPE = "OUT";
	public static final String MESSAGE_INCOMING_TYPE = "IN";
	/**
	 * Unread is "1" and read is "0"; both are strings, so compare them with equals, not as
	 * numbers.
	 */
	public static final String MSG_UNREAD = "1";
	public static final String MSG_READED = "0";
	/**
	 * Any notification posted with this one id replaces one already shown under it rather than
	 * adding another.
	 */
	public static final int NOTIFICATION_ID = 10234;
	public static final String USER_SUFFIX = "@127.0.0.1";
	public static final String FRIEND_APPLY_MEG_ID = "friend_apply_meg_id";

	/**
	 * Read once when Constant is first initialized; package-private so Constant.Broadcast can
	 * prefix its actions with it.
	 */
	static String packageName = GlobalContext.getInstance().getPackageName();

	static {
		// Static initialisers run in textual order, and this block reads packageName, so it must
		// stay below that field's declaration.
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

	/**
	 * Each action is the package name plus a suffix, e.g. for package "com.example.app"
	 * NOTIFY_RECIVER_MESSAGE is "com.example.app.RECIVER_MESSAGE", so the actions differ between
	 * installed packages. Several suffixes differ from their constant names, e.g.
	 * NOTIFY_UPDATE_BADGE_VIEW ends in ".update.badge". Senders and receivers should therefore
	 * both use the constant rather than a retyped string.
	 */
	public static class Broadcast {
	    public static final String NOTIFY_CONNECTION_FAIL = Constant.packageName + ".NOTIFY_CONNECTION_FAIL";
	    public static final String NOTIFY_CONNECTION_SUCCESS = Constant.packageName + ".NOTIFY_CONNECTION_SUCCESS";
	    public static final String NOTIFY_DIS_CONNECTION = Constant.packageName + ".NOTIFY_DIS_CONNECTION";
	    public static final String NOTIFY_CONNECT_OPENFIRE_START = Constant.packageName + ".CONNECT_OPENFIRE_START";
	    public static final String NOTIFY_RECIVER_MESSAGE = Constant.packageName + ".RECIVER_MESSAGE";
	    public static final String NOTIFY_RECONNECT_OPENFIRE = Constant.packageName + ".RECONNECT_OPENFIRE";
	    public static final String NOTIFY_AUTO_RECONNECTING = Constant.packageName + ".AUTO_RECONNECTING";
	    public static final String NOTIFY_CRUSH_DOWN_LINE = Constant.packageName + ".CRUSH_DOWN_LINE";
	    public static final String NOTIFY_LOAD_USER_ROOM_INFO_DONE = Constant.packageName + ".LOAD_USER_ROOM_INFO_DONE";
	    public static final String NOTIFY_MUC_NONE_ROOM = Constant.packageName + ".MUC_NONE_ROOM";
	    public static final String NOTIFY_MUC_WAITING_CREATE_ROOM = Constant.packageName + ".MUC_WAITING_CREATE_ROOM";
	    public static final String NOTIFY_MUC_CREATE_ROOM_DONE = Constant.packageName + ".MUC_CREATE_ROOM_DONE";
	    public static final String NOTIFY_UPDATE_BADGE_VIEW = Constant.packageName + ".update.badge";
	    public static final String FRIENDS_INFO_CHANGE = Constant.packageName + ".FRIENDS_INFO_CHANGE";
	    public static final String LASTMESSAGE_INFO_CHANGE = Constant.packageName + ".LASTMESSAGE_INFO_CHANGE";
	    public static final String LOAD_MEMBER_DONE = Constant.packageName + ".LOAD_MEMBER_DONE";
	    public static final String NOTIFY_RECVIER_ROSTER_REQUEST = Constant.packageName + ".RECVIER_ROSTER_REQUEST";
	    public static final String HAD_DEAL_ROSTER_REQUEST = Constant.packageName + ".HAD_DEAL_ROSTER_REQUEST";
	    public static final String MSG_SEND_STATUS = Constant.packageName + ".MSG_SEND_STATUS";
	    public static final String AUDIO_PLAY_STATUS_CHANGE = Constant.packageName + ".AUDIO_PLAY_STATUS_CHANGE";
	    public static final String IS_SHOW_EDITEVIEW = Constant.packageName + ".IS_SHOW_EDITEVIEW";
	    public static final String UPLOAD_HEADIMAGE_SUCCEED = Constant.packageName + ".UPLOAD_HEADIMAGE_SUCCEED";
	    public static final String CUSTOM_CREATE_ROOM_DONE = Constant.packageName + ".CUSTOM_CREATE_ROOM_DONE";
	    public static final String CUSTOM_CREATE_ROOM_ERROR = Constant.packageName + ".CUSTOM_CREATE_ROOM_ERROR";
	    public static final String CUSTOM_CREATE_ROOM_WAITING = Constant.packageName + ".CUSTOM_CREATE_ROOM_WAITING";
	    public static final String CUSTOM_ROOM_MEMBER_HANDLER_DONE = Constant.packageName + ".CUSTOM_ROOM_MEMBER_HANDLER_DONE";
	    public static final String CUSTOM_ROOM_MEMBER_HANDLER_ERROR = Constant.packageName + ".CUSTOM_ROOM_MEMBER_HANDLER_ERROR";
	    public static final String CUSTOM_ROOM_MEMBER_HANDLER_WAITING = Constant.packageName + ".CUSTOM_ROOM_MEMBER_HANDLER_WAITING";
	    public static final String LEAVE_ROOM_HANDLER_DONE = Constant.packageName + ".LEAVE_ROOM_HANDLER_DONE";
	    public static final String LEAVE_ROOM_HANDLER_ERROR = Constant.packageName + ".LEAVE_ROOM_HANDLER_ERROR";
	    public static final String LEAVE_ROOM_HANDLER_WAITING = Constant.packageName + ".LEAVE_ROOM_HANDLER_WAITING";
	    public static final String ROOM_DESTORY_OR_DELETED = Constant.packageName + ".ROOM_DESTORY_OR_DELETED";
	}

	/**
	 * Pairs each chat message kind with a fixed int code from 0 to 3; value() returns the code and
	 * valueOf(int) maps a code back to its kind.
	 */
	public enum IMChatMsgType {
	    IMChatMsgTypeText(0), IMChatMsgTypeImage(1), IMChatMsgTypeAudio(2), IMChatMsgTypeFile(
	            3);

	    private int code;

	    private IMChatMsgType(int code) {
	        this.code = code;
	    }

	    public int value() {
	        return code;
	    }

	    /**
	     * Sits beside the generated valueOf(String) as an overload. Unknown codes, e.g. 7 or -1,
	     * fall to the default branch and yield IMChatMsgTypeText instead of throwing, so a bad
	     * code is read as a text message.
	     */
	    public static IMChatMsgType valueOf(int code) {
	        IMChatMsgType imChatMsgType;

	        switch (code) {
	            case 0:
	                imChatMsgType = IMChatMsgTypeText;
	                break;
	            case 1:
	                imChatMsgType = IMChatMsgTypeImage;
	                break;
	            case 2:
	                imChatMsgType = IMChatMsgTypeAudio;
	                break;
	            case 3:
	                imChatMsgType = IMChatMsgTypeFile;
	                break;
	            default:
	                imChatMsgType = IMChatMsgTypeText;
	                break;
	        }
	        return imChatMsgType;
	    }
	}

	/**
	 * Fixed addresses, each an eight-digit id joined to USER_SUFFIX. The ids run from 40001001 to
	 * 40001008 in declaration order, and the last entry stands apart with 99999999.
	 */
	public static class PushId {
	    public static final String PUBLIC_ACCOUNT_NOTICE = "40001001" + Constant.USER_SUFFIX;// 通知公告
	    public static final String PUBLIC_ACCOUNT_CLASSALBUMS = "40001002" + Constant.USER_SUFFIX;// 班级圈
	    public static final String PUBLIC_ACCOUNT_TIMETABLE = "40001003" + Constant.USER_SUFFIX;// 课程表
	    public static final String PUBLIC_ACCOUNT_ATTANCE = "40001004" + Constant.USER_SUFFIX;// 考勤
	    public static final String PUBLIC_ACCOUNT_PERFOMANCE = "40001005" + Constant.USER_SUFFIX;// 成绩
	    public static final String PUBLIC_ACCOUNT_RECIPE = "40001006" + Constant.USER_SUFFIX;// 食谱
	    public static final String PUBLIC_ACCOUNT_JOIN_APPLY = "40001007" + Constant.USER_SUFFIX;// 入园申请
	    public static final String PUBLIC_ACCOUNT_WORK = "40001008" + Constant.USER_SUFFIX;// 作业
	    public static final String PUBLIC_ACCOUNT_CLASS_MEMBER = "99999999" + Constant.USER_SUFFIX;// 整个班级成员群的id
	}
}
