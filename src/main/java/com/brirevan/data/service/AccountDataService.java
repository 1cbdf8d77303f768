/*
 * A process-wide singleton holding the signed-in user, the selected child, the login flag and the
 * class-join status. The static request methods call the api managers with wrapper listeners built
 * from their arguments. The constructor runs once, on the first getInstance. It restores the last
 * saved user and first child unless the logout flag is set. The static context is set in
 * getInstance and read by the saved phone and password lookups.
 */
package com.brirevan.data.service;

import android.content.Context;

import com.brirevan.api.manager.AccountApiManager;
import com.brirevan.api.manager.UserInfoApiManager;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.LocalConfigManager;
import com.brirevan.common.utils.MD5PasswordEncoder;
import com.brirevan.common.utils.ObjectPresistenerUtils;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_Class_student;
import com.brirevan.entity.UserEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 账号数据：保存当前登录的用户、当前的孩子和加入班级的状态，
 * 上次登录的手机号和密码存在本地配置(LocalConfigManager)里。
 * 登录、注销、修改用户信息等请求经由这里发给服务器，结果由本包中的包装listener记录后再回调调用者。
 */
public class AccountDataService {

	/**
	 * volatile makes the double-checked locking in getInstance publish a fully built instance to
	 * other threads.
	 */
	private static volatile AccountDataService instance;

	/**
	 * 本包的listener用来读写本地配置和缓存文件；每次getInstance时取应用的Context
	 */
	public static Context context;

	/**
	 * 积分要写入的用户(当前登录的用户)，由AccountScoreListener设置积分
	 */
	UserEntity scoreInfo;

	/**
	 * A LoginUserEntity takes the family-score path in getUserScore; any other UserEntity takes
	 * the teacher-score path.
	 */
	private UserEntity loginUserEntity;

	// 当前选中的孩子
	private Tb_Children userChildren;

	/**
	 * Starts false even when a user is restored; only setLogined changes it.
	 */
	private boolean logined;

	private Constant.QQ360JoinApplyStatus applyStatus = Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown;

	private AccountDataService() {
		// 进程重新启动时恢复上次登录保存的用户和默认的孩子(第一个)，供离线时显示；
		// 登录状态仍为未登录，由MainActivity用保存的手机号和密码重新登录。注销之后不恢复
		Context ctx = GlobalContext.getInstance();
		// If GlobalContext isn't ready at the first getInstance, nothing is restored, and the
		// constructor never runs again.
		if (ctx != null && !LocalConfigManager.readSecureBoolean(ctx, "key_of_logout_flag", false)) {
			loginUserEntity = ObjectPresistenerUtils.readLastLoginUser(ctx);
			if (loginUserEntity instanceof LoginUserEntity) {
				List<Tb_Children> children = ((LoginUserEntity) loginUserEntity).getChildList();
				// A null or empty child list leaves no child selected.
				userChildren = children == null || children.isEmpty() ? null : children.get(0);
			}
		}
	}

	public static AccountDataService getInstance() {
		if (instance == null) {
			synchronized (AccountDataService.class) {
				if (instance == null) {
					instance = new AccountDataService();
				}
			}
		}
		// The context keeps its last value when GlobalContext returns null.
		if (GlobalContext.getInstance() != null) {
			context = GlobalContext.getInstance();
		}
		return instance;
	}

	/**
	 * 家长登录。密码按服务器的要求加密后发送，本地保存的是用户输入的密码。
	 */
	public static void login(String phone, String password, JSONParserCompleteListener listener) {
		// Called first so context is set before the wrapper listener handles the response.
		getInstance();
		// The server gets the MD5-encoded password, and StudentLoginListener gets the raw one
		// along with the phone.
		AccountApiManager.login(phone, MD5PasswordEncoder.parseStrToMd5L16(password),
				new StudentLoginListener(phone, password, listener));
	}

	/**
	 * 用上次登录的手机号和密码重新登录
	 * @param isTeacher true 以老师身份登录，false 以家长身份登录
	 */
	public static void loginLastLoginuser(boolean isTeacher, JSONParserCompleteListener listener) {
		// Both are empty strings when nothing was saved, and they are still sent.
		String phone = getInstance().getLastLoginPhone();
		String password = getInstance().getLastLoginPassword();
		if (isTeacher) {
			AccountApiManager.loginteacher(phone, MD5PasswordEncoder.parseStrToMd5L16(password),
					new TeacherLoginListener(phone, password, listener));
		} else {
			login(phone, password, listener);
		}
	}

	/**
	 * 注销，服务器确认后清除本地的登录状态
	 */
	public static void logout(String uid, JSONParserCompleteListener listener) {
		getInstance();
		AccountApiManager.logout(uid, new LogoutListener(listener));
	}

	/**
	 * 修改登录手机号(phone不为空，需要验证码)或用户身份(userType不为-1)
	 */
	public static void updateUserInfo(int userType, String phone, String authcode, JSONParserCompleteListener listener) {
		// getLoginUserid returns null when no user is held; that value is passed through as is.
		AccountApiManager.updateUserInfo(getInstance().getLoginUserid(), userType, phone, authcode,
				new AccountUpdateListener(phone, userType, listener));
	}

	/**
	 * 家庭中另一位家长的信息
	 */
	public static void getFamilyInfo(String uid, JSONParserCompleteListener listener) {
		AccountApiManager.familyInfo(uid, listener);
	}

	/**
	 * 根据孩子id获取孩子信息
	 */
	public static void getChildrenByChilid(String childid, JSONParserCompleteListener listener) {
		UserInfoApiManager.get_childinfo(childid, listener);
	}

	/**
	 * 设置当前孩子的相册封面
	 * @param themepic 上传后的图片id
	 */
	public void updateChildThemePic(String themepic, JSONParserCompleteListener listener) {
		// A child must be selected. The same child object is handed to ChildThemePicListener along
		// with the picture id.
		AccountApiManager.updateChildThemePic(userChildren.getId() + "", themepic,
				new ChildThemePicListener(userChildren, themepic, listener));
	}

	/**
	 * 获取积分：家长取家庭积分，老师取老师积分
	 */
	public void getUserScore(JSONParserCompleteListener listener) {
		// Pointed at the current user before the request, so the score listener writes onto this
		// object.
		scoreInfo = loginUserEntity;
		if (loginUserEntity instanceof LoginUserEntity) {
			AccountApiManager.getFamilyPoint(((LoginUserEntity) loginUserEntity).getFamilycode(),
					new AccountScoreListener(this, listener));
		} else {
			// Every user that isn't a LoginUserEntity goes here, with AccountScoreUpdateListener
			// instead of AccountScoreListener.
			AccountApiManager.getTeacherScore(loginUserEntity.getUid(), new AccountScoreUpdateListener(this, listener));
		}
	}

	public UserEntity getLoginUserEntity() {
		return loginUserEntity;
	}

	public void setLoginUserEntity(UserEntity loginUserEntity) {
		this.loginUserEntity = loginUserEntity;
	}

	/**
	 * 当前登录用户的id，没有登录时为null
	 */
	public String getLoginUserid() {
		// A user with a null uid counts as not signed in.
		if (loginUserEntity == null || loginUserEntity.getUid() == null) {
			return null;
		}
		return loginUserEntity.getUid().toString();
	}

	public Tb_Children getUserChildren() {
		return userChildren;
	}

	public void setUserChildren(Tb_Children userChildren) {
		this.userChildren = userChildren;
	}

	public boolean isLogined() {
		return logined;
	}

	public void setLogined(boolean logined) {
		this.logined = logined;
	}

	public Constant.QQ360JoinApplyStatus getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(Constant.QQ360JoinApplyStatus applyStatus) {
		this.applyStatus = applyStatus;
	}

	/**
	 * 当前孩子所在的班级(班级列表的第一个)，没有班级时为null
	 */
	private Tb_Class_student currentClass() {
		if (userChildren == null) {
			return null;
		}
		List<Tb_Class_student> classes = userChildren.getClassStudentList();
		if (classes == null || classes.isEmpty()) {
			return null;
		}
		return classes.get(0);
	}

	/**
	 * 当前孩子的班级id，没有班级时为空字符串
	 */
	public String getChildCurrentClassId() {
		Tb_Class_student current = currentClass();
		if (current == null || current.getClassid() == null) {
			// Returns an empty string, not null, where the school getters below return null.
			return "";
		}
		return current.getClassid().toString();
	}

	/**
	 * 当前孩子所在学校的id，没有班级时为null
	 */
	public Long getChildSchooolid_current() {
		Tb_Class_student current = currentClass();
		return current == null ? null : current.getSchoolid();
	}

	/**
	 * 当前孩子所在学校的类型(QQ360SchoolType的值)，没有班级或没有类型时按幼儿园
	 */
	public Integer getChildSchooolidType_current() {
		Tb_Class_student current = currentClass();
		if (current == null || current.getSchooltype() == null) {
			// Falls back to the kindergarten value when there is no class or the type is unset.
			return Constant.QQ360SchoolType.QQ360SchoolTypeKindergarten.value();
		}
		return current.getSchooltype();
	}

	/**
	 * 当前孩子所在学校的名称，没有班级时为null
	 */
	public String getSchoolnameCurrent() {
		Tb_Class_student current = currentClass();
		return current == null ? null : current.getSchoolname();
	}

	/**
	 * 上次登录的手机号，没有时为空字符串
	 */
	public String getLastLoginPhone() {
		return LocalConfigManager.readSecureString(context, "phone", "");
	}

	/**
	 * 上次登录的密码，没有时为空字符串
	 */
	public String getLastLoginPassword() {
		return LocalConfigManager.readSecureString(context, "password", "");
	}

	/**
	 * 当前孩子退出了班级(被移出或自己退出)：清空孩子的班级信息和本地缓存，加入状态恢复为未知
	 */
	public void exitFromClass() {
		applyStatus = Constant.QQ360JoinApplyStatus.QQ360JoinApplyStatusUnknown;
		if (userChildren != null) {
			// The child and the cache entry under the child's id both get the same empty list, so
			// later reads find no class instead of the old one.
			List<Tb_Class_student> empty = new ArrayList<Tb_Class_student>();
			userChildren.setClassStudentList(empty);
			ObjectPresistenerUtils.saveLastChildClass(context, userChildren.getId() + "", empty);
		}
	}
}
