package com.brirevan.common;

/**
 * Intent action strings for the app's local broadcasts. A sender and its receivers match only if
 * they use exactly the same string, so never change one side alone.
 */
public class Constant$BROADCAST {
    public static final String NOTIFY_EXIT_FROM_CLASS = "com.brirevan.exit.class.success";
    public static final String NOTIFY_DELETE_ARTICLE_SUCCESS = "com.brirevan.delete.article.success";
    public static final String NOTIFY_changeIsOpen_ALBUMS_SUCCESS = "com.brirevan.changeisopen.albums.success";
    public static final String NOTIFY_DEL_ALBUMS_SUCCESS = "com.brirevan.del.albums.success";

    /**
     * The action strings are static, so no instance of this class or of Constant is needed to read
     * them.
     */
    final Constant constant;


    public static final String NOTIFY_POST_ARTICLE_SUCCESS = "com.brirevan.post_article.success";
    public static final String NOTIFY_PUBLISH_ACTION = "com.brirevan.publish.action";//发表动态的特定广播；
    public static final String NOTIFY_HANDLE_APPROVAL = "com.brirevan.handler.approval";
    public static final String NOTIFY_PUBLISH_ALBUM = "com.brirevan.publish.album";//发表相册的特定广播；
    public static final String NOTIFY_PUBLISH_EXERCISE = "com.brirevan.publish.exercise";//发表身边事情的特定广播；
    public static final String NOTIFY_HAD_EXIT_FROM_CLASS = "com.brirevan.had.exit.class"; //被踢出班级通知
    public static final String NOTIFY_PUBLISH_NOTIFIES = "com.brirevan.publish.notifies";//发表班级通知的特定广播；
    /**
     * Receivers match this exact literal, including its spelling, so keep it as it is.
     */
    public static final String NOTIFY_PUBLISH_RECIPE = "com.brirevan.publish.recepe";//发表食谱的特定广播；
    public static final String NOTIFY_APPLY_JOIN_SUCCESS = "com.brirevan.apply.join.success";//需要接受到别人同意接受加入班级请求的成功广播
    public static final String NOTIFY_APPLY_JOIN_ACCEPT = "com.brirevan.apply.join.accept";//需要接受别人同意接受加入班级请求的成功广播
    public static final String NOTIFY_UPDATE_USER_INFO = "com.brirevan.update.user.info";//修改用户信息的广播
    public static final String NOTIFY_UPDATE_CHILDALBUMN = "com.brirevan.update.child";

    public static final String NOTIFY_UPDATE_CHILD_INFO = "com.brirevan.update.children.info";//修改小朋友信息的广播


    /**
     * Stores the given Constant. None of the static action strings depend on it.
     */
    public Constant$BROADCAST(Constant constant) {
        this.constant = constant;
    }

    public static final String NOTIFY_APPLY_FAILED_STRING = "com.brirevan.apply.failed";
    public static final String NOTIFY_REMOVE_CLASS = "com.brirevan.remove.class";
    public static final String NOTIFY_APPLY_CLAS = "com.brirevan.apply.class";
    public static final String NOTIFY_LOGIN_SUCCESS_AT_MAIN = "com.brirevan.login.success.main";


    /**
     * Each action must stay distinct from all the others. Two events sharing a string would
     * trigger each other's receivers.
     */
    public static final String NOTIFY_NETWORK_STATUS_UPDATE = "com.brirevan.update.network.status";//改变网络状态信息的广播
    public static final String NOTIFY_UPLOAD_STATUS_CHANGE = "com.brirevan.upload.upload.statuschange";//状态改变

}
