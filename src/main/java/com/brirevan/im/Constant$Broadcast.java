package com.brirevan.im;

/**
 * Every action starts with Constant.packageName, so using this class initializes Constant first.
 * Because packageName is not final, these are not compile-time constants; they are built at
 * runtime, not inlined into callers, and differ between builds with different package names.
 */
public class Constant$Broadcast {
    public static final String NOTIFY_CONNECTION_FAIL = Constant.packageName + ".NOTIFY_CONNECTION_FAIL";
    public static final String NOTIFY_CONNECTION_SUCCESS = Constant.packageName + ".NOTIFY_CONNECTION_SUCCESS";
    public static final String NOTIFY_DIS_CONNECTION = Constant.packageName + ".NOTIFY_DIS_CONNECTION";
    /**
     * The suffix is not always the field name: this one drops "NOTIFY_", and
     * NOTIFY_UPDATE_BADGE_VIEW uses ".update.badge". Receivers match the string value, so check
     * suffixes, not field names, when adding an action, and keep each one unique.
     */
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
    /**
     * Room creation, member handling and leaving each report through a DONE, ERROR and WAITING set
     * of actions.
     */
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
