/*
 * Collects app-wide constants: storage directories resolved under the external storage root,
 * preference key names, broadcast action strings, and enums that carry server integer codes. Most
 * enums pair a private int with a static valueOf(int), which turns a code back into a constant,
 * and a value() or getValue() getter, which returns the code, so data can travel as an int and be
 * restored on receipt. Each valueOf(int) overloads the enum's built-in valueOf(String). All of
 * them except ResponseCode fall back to a fixed constant for an unknown code instead of failing.
 */
package com.brirevan.common;

import android.os.Environment;

public class Constant {

    /**
     * Being a final boolean compile-time constant, code guarded by it is dropped at compile time
     * while it is false, and changing it requires recompiling the classes that use it.
     */
    public final static boolean DEBUG = false;
    /**
     * These paths are evaluated once, when Constant is first loaded, from the external storage
     * root at that moment; each ends with a slash so a file name can be appended directly.
     */
    public static final String Audio_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Audio/";
    public static final String Video_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Vedio/";
    public static final String Image_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Image/";
    public static final String System_camera_path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
    public static final String File_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/File/";
    public static final String Cache_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Cache/";
    public static final String User_HEAD_Path = Environment.getExternalStorageDirectory().getPath() + "/QQIN360/Avatar/";
    public final static String KEY_OF_LOGOUT_FLAG = "key_of_logout_flag";
    public final static String KEY_OF_FIRST_TIME = "key_of_first_time";

	/**
	 * Holds broadcast action strings; being static, they are read without an instance, and each
	 * value must differ from the others because an action is matched by its exact string.
	 */
	public static class BROADCAST {
	    public static final String NOTIFY_EXIT_FROM_CLASS = "com.brirevan.exit.class.success";
	    public static final String NOTIFY_DELETE_ARTICLE_SUCCESS = "com.brirevan.delete.article.success";
	    public static final String NOTIFY_changeIsOpen_ALBUMS_SUCCESS = "com.brirevan.changeisopen.albums.success";
	    public static final String NOTIFY_DEL_ALBUMS_SUCCESS = "com.brirevan.del.albums.success";

	    final Constant constant;


	    public static final String NOTIFY_POST_ARTICLE_SUCCESS = "com.brirevan.post_article.success";
	    public static final String NOTIFY_PUBLISH_ACTION = "com.brirevan.publish.action";//发表动态的特定广播；
	    public static final String NOTIFY_HANDLE_APPROVAL = "com.brirevan.handler.approval";
	    public static final String NOTIFY_PUBLISH_ALBUM = "com.brirevan.publish.album";//发表相册的特定广播；
	    public static final String NOTIFY_PUBLISH_EXERCISE = "com.brirevan.publish.exercise";//发表身边事情的特定广播；
	    public static final String NOTIFY_HAD_EXIT_FROM_CLASS = "com.brirevan.had.exit.class"; //被踢出班级通知
	    public static final String NOTIFY_PUBLISH_NOTIFIES = "com.brirevan.publish.notifies";//发表班级通知的特定广播；
	    public static final String NOTIFY_PUBLISH_RECIPE = "com.brirevan.publish.recepe";//发表食谱的特定广播；
	    public static final String NOTIFY_APPLY_JOIN_SUCCESS = "com.brirevan.apply.join.success";//需要接受到别人同意接受加入班级请求的成功广播
	    public static final String NOTIFY_APPLY_JOIN_ACCEPT = "com.brirevan.apply.join.accept";//需要接受别人同意接受加入班级请求的成功广播
	    public static final String NOTIFY_UPDATE_USER_INFO = "com.brirevan.update.user.info";//修改用户信息的广播
	    public static final String NOTIFY_UPDATE_CHILDALBUMN = "com.brirevan.update.child";

	    public static final String NOTIFY_UPDATE_CHILD_INFO = "com.brirevan.update.children.info";//修改小朋友信息的广播


	    /**
	     * Only instances need a Constant; none of the static action strings depend on it.
	     */
	    public BROADCAST(Constant constant) {
	        this.constant = constant;
	    }

	    public static final String NOTIFY_APPLY_FAILED_STRING = "com.brirevan.apply.failed";
	    public static final String NOTIFY_REMOVE_CLASS = "com.brirevan.remove.class";
	    public static final String NOTIFY_APPLY_CLAS = "com.brirevan.apply.class";
	    public static final String NOTIFY_LOGIN_SUCCESS_AT_MAIN = "com.brirevan.login.success.main";


	    public static final String NOTIFY_NETWORK_STATUS_UPDATE = "com.brirevan.update.network.status";//改变网络状态信息的广播
	    public static final String NOTIFY_UPLOAD_STATUS_CHANGE = "com.brirevan.upload.upload.statuschange";//状态改变

	}

	public enum QQ360AblumsLikeStatus {
		QQ360AblumsLikeStatusUnlike(0),//未喜欢
		QQ360AblumsLikeStatusliked(1),//已喜欢
	;
		private int value;
		private QQ360AblumsLikeStatus(int value){
			this.value = value;	
		}
	    /**
	     * Maps 0 and 1 to their constants; any other code, for example 7 or -1, yields the unliked
	     * state.
	     */
	    public static QQ360AblumsLikeStatus valueOf(int value){
	        switch(value){
	            case 0: return QQ360AblumsLikeStatusUnlike;
	            case 1: return QQ360AblumsLikeStatusliked;
	                default: return QQ360AblumsLikeStatusUnlike;                      
	        }
	    }
	    public int value(){
	        return this.value;
	    }
	}

	public enum QQ360AblumsProperty {
		QQ360AblumsPropertyOpen(0),//公开
		QQ360AblumsPropertyUnOpen(1),//不公开;

	;
		private int value;
		private QQ360AblumsProperty(int value){
			this.value = value;	
		}
	    /**
	     * Unlike most valueOf methods here, the fallback is the non-public constant: valueOf(2)
	     * returns QQ360AblumsPropertyUnOpen, not the code-0 constant.
	     */
	    public static QQ360AblumsProperty valueOf(int value){
	        switch(value){
	            case 0: return QQ360AblumsPropertyOpen;
	            case 1: return QQ360AblumsPropertyUnOpen;
	                default: return QQ360AblumsPropertyUnOpen;                      
	        }
	    }
	    public int value(){
	        return this.value;
	    }
	}

	/**
	 * Declaration order does not follow the codes: QQ360ArticleTypeNotice has ordinal 0 but value
	 * 3, so persist or send value(), not ordinal().
	 */
	public enum QQ360ArticleType {
		QQ360ArticleTypeNotice(3),//班级通知
		QQ360ArticleTypeTimetable(5),//课程表;
		QQ360ArticleTypePerformance(2),//宝贝表现
		QQ360ArticleTypeWork(4),//班级作业
		QQ360ArticleTypeRecipe(6),//食谱
	;
		private int value;
		private QQ360ArticleType(int value){
			this.value = value;	
		}
	    /**
	     * Codes 2 to 6 map one to one; anything else, such as 0, 1 or 7, becomes
	     * QQ360ArticleTypeNotice, so after conversion an unknown type cannot be told apart from a
	     * real notice.
	     */
	    public static QQ360ArticleType valueOf(int value){
	        switch(value){
	            case 2: return QQ360ArticleTypePerformance;
	            case 3: return QQ360ArticleTypeNotice;
	            case 4: return QQ360ArticleTypeWork;
	            case 5: return QQ360ArticleTypeTimetable;
	            case 6: return QQ360ArticleTypeRecipe;
	                default: return QQ360ArticleTypeNotice;                      
	        }
	    }
	    public int value(){
	        return this.value;
	    }
	}

	public enum QQ360JoinApplyStatus {
	  QQ360JoinApplyStatusUnknown(-1),
	  QQ360JoinApplyStatusWating(0), //等待
	  QQ360JoinApplyStatusAccept(1), //全部同意
	  QQ360JoinApplyStatusReject(2), //全部拒绝
	  QQ360JoinApplyStatusRevocation(3), //撤销
	  QQ360JoinApplyStatusFirstReject(4), //老教师拒绝
	  QQ360JoinApplyStatusFirstAccept(5); //老教师同意
  
	  /**
	   * The -1 initialiser is always overwritten by the constructor; -1 reaches a caller only
	   * through QQ360JoinApplyStatusUnknown.
	   */
	  private int value=-1;
	  private QQ360JoinApplyStatus(int value) {
	  	this.value=value;
	  }
	  /**
	   * Any code outside 0 to 5, e.g. 6, returns QQ360JoinApplyStatusUnknown, whose getValue() is
	   * -1, so an unknown status comes back as -1 rather than its original number.
	   */
	  public static QQ360JoinApplyStatus valueOf(int value){
	    switch(value){
	        case 0: return QQ360JoinApplyStatusWating;
	        case 1: return QQ360JoinApplyStatusAccept;
	        case 2: return QQ360JoinApplyStatusReject;
	        case 3: return QQ360JoinApplyStatusRevocation;
	        case 4: return QQ360JoinApplyStatusFirstReject;
	        case 5: return QQ360JoinApplyStatusFirstAccept;
	        default: return QQ360JoinApplyStatusUnknown;                      
	    }
	  }

	  /**
	   * Named getValue rather than value() as in the sibling enums.
	   */
	  public int getValue() {
	    return value;
	  }
	}

	/**
	 * Carries no codes, so the only identity is name() and ordinal(); inserting or reordering
	 * constants shifts the ordinals of later ones, which matters wherever ordinals are stored.
	 */
	public enum QQ360LocalCacheType {
	  QQ360LocalCacheTypeAlbums, //相册
	  QQ360LocalCacheTypeClassAlbums, //班级相册
	  QQ360LocalCacheTypeNotice, //通知
	  QQ360LocalCacheTypeTimetable, //课表
	  QQ360LocalCacheTypeWork, //作业
	  QQ360LocalCacheTypeRecipe, //食谱
	  QQ360LocalCacheTypeClassMember, //班级成员
	  QQ360LocalCacheTypeTeacher, //老师离线
	  QQ360LocalCacheTypeQQShow,//QQshow离线缓存
	}

	public enum QQ360SchoolType {
	  QQ360SchoolTypeKindergarten(0),
	  QQ360SchoolTypePrimarySchool(1);
  
	  private int value;
	  private QQ360SchoolType(int value) {
	  	this.value=value;
	  }
	  /**
	   * Codes other than 0 and 1 fall back to kindergarten, e.g. valueOf(2) returns
	   * QQ360SchoolTypeKindergarten.
	   */
	  public static QQ360SchoolType valueOf(int value){
	    switch(value){
	        case 0: return QQ360SchoolTypeKindergarten;
	        case 1: return QQ360SchoolTypePrimarySchool;
	        default: return QQ360SchoolTypeKindergarten;
	    }
	  }
	  public int value(){
	    return this.value;
	  }   
	}

	public enum QQ360UserRole {
	  QQ360UserRoleChildren(0),//小朋友                            
	  QQ360UserRoleFather(1),//爸爸
	  QQ360UserRoleMother(2),//妈妈
	  QQ360UserRoleTeacher(3),//老师                     
	  QQ360UserRoleYeye(4),//爷爷 
	  QQ360UserRoleNainai(5),//奶奶                      
	  QQ360UserRoleWaigong(6),//外公 
	  QQ360UserRoleWaipo(7),//外婆                   
	  QQ360UserRoleAyi(8),//阿姨 
	  QQ360UserRoleShushu(9),//叔叔
  
	  ;
	  private int value;
	  private QQ360UserRole(int value) {
  	
	  	this.value=value;
	  }
	  /**
	   * Codes 0 through 9 map directly; anything else falls back to QQ360UserRoleMother, e.g.
	   * valueOf(10) and valueOf(-1) both give a constant whose value() is 2.
	   */
	  public static QQ360UserRole valueOf(int value){
	    switch(value){
	        case 0: return QQ360UserRoleChildren;
	        case 1: return QQ360UserRoleFather;
	        case 2: return QQ360UserRoleMother;
	        case 3: return QQ360UserRoleTeacher;
	        case 4: return QQ360UserRoleYeye;
	        case 5: return QQ360UserRoleNainai;
	        case 6: return QQ360UserRoleWaigong;
	        case 7: return QQ360UserRoleWaipo;
	        case 8: return QQ360UserRoleAyi;
	        case 9: return QQ360UserRoleShushu;
	        default: return QQ360UserRoleMother;
	    }
	  }
	  public int value(){
	    return this.value;
	  }
	}

	public enum QQ360UserSex {
	  QQ360UserRoleFeMale(0), //0 女
	  QQ360UserRoleMale(1);   //1 男
	  private int value;
	  private QQ360UserSex(int value){
	  	this.value=value;
	  }
	    /**
	     * Any code except 1 yields QQ360UserRoleFeMale, e.g. valueOf(2) returns the code-0
	     * constant.
	     */
	    public static QQ360UserSex valueOf(int value){
	    switch(value){
	        case 0: return QQ360UserRoleFeMale;
	        case 1: return QQ360UserRoleMale;
	        default: return QQ360UserRoleFeMale;
	    }
	  }
	  public int value(){
	    return this.value;
	  }
	}

	public enum ResponseCode
	{
	  ResponseCodeSuccess(0), ResponseCodePasswordError(3), ResponseCodeNetworkError(101);

	  private int value = 0;

	  private ResponseCode(int value)
	  {
	    this.value = value;
	  }

	  /**
	   * Only 0, 3 and 101 are recognised; any other code, e.g. 1 or 500, returns null, so callers
	   * must check for null before calling value() or switching on the result, which would throw a
	   * NullPointerException.
	   */
	  public static ResponseCode valueOf(int value) {
	    switch (value) {
	    case 101:
	      return ResponseCodeNetworkError;
	    case 0:
	      return ResponseCodeSuccess;
	    case 3:
	      return ResponseCodePasswordError;
	    }
	    return null;
	  }

	  public int value()
	  {
	    return this.value;
	  }
	}
}
