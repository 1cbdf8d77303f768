/*
 * Builds the form parameters for account operations such as parent and teacher login, logout,
 * registration, password changes, user and family lookups, and hands each request to APPHttpClient
 * with a path from ConstantApiURL. Every method is static and returns nothing. Each call fills a
 * fresh RequestParams, wraps the caller's JSONParserCompleteListener in a handler made for that
 * request, and issues a GET or a POST. Any result can therefore reach the caller only through that
 * handler and listener. No state is kept between calls, so the methods can be called in any order.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.common.GlobalContext;
import com.brirevan.common.utils.IMEIUtils;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.chat.utils.VersionUtils;
import com.brirevan.httpclient.APPHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

public class AccountApiManager {
	// ##登陆 LoginHandler
	public static void login(String account, String password,
			JSONParserCompleteListener jsonParserCompleteListener) {
		// The device UUID is held in a variable named deviceType but is sent under the key token;
		// the deviceType key itself always carries the literal 0.
		String deviceType = IMEIUtils.getDeviceUUID();
		RequestParams params = new RequestParams();
		params.put("account", account);
		params.put("password", password);
		params.put("deviceType", 0);
		params.put("token", deviceType);
		// The version name gets a leading p, so a version name of 2.3 is sent as p2.3.
		// loginteacher sends the same value with a t instead, and apart from its log line, path
		// and handler that prefix is the only difference between the two logins.
		params.put("version",
				"p"+VersionUtils.getVersionName(GlobalContext.getInstance()));
		// identify is the device model and the OS release joined by a single space.
		params.put("identify", android.os.Build.MODEL + " "
				+ android.os.Build.VERSION.RELEASE);
		QQ360Log.e("准备向服务器发送登录信息....", " account " + account);
		// Posts to the parent login path, with a LoginHandler built around the caller's listener
		// to receive the reply.
		APPHttpClient.post(ConstantApiURL.LOGIN, params, new LoginHandler(
				jsonParserCompleteListener));
	}
    
	/**
	 * Teacher counterpart of login: it sends identical keys, but posts to LOGIN_TEACHER and uses a
	 * LoginTeacherHandler.
	 */
	public static void loginteacher(String account, String password,
			JSONParserCompleteListener jsonParserCompleteListener) {
		String deviceType = IMEIUtils.getDeviceUUID();
		RequestParams params = new RequestParams();
		params.put("account", account);
		params.put("password", password);
		params.put("deviceType", 0);
		params.put("token", deviceType);
		params.put("version",
				"t"+VersionUtils.getVersionName(GlobalContext.getInstance()));
		params.put("identify", android.os.Build.MODEL + " "
				+ android.os.Build.VERSION.RELEASE);
		QQ360Log.e("LoginTeacherEntity", " start to login 22 ....  ");
		APPHttpClient.post(ConstantApiURL.LOGIN_TEACHER, params, new LoginTeacherHandler(
				jsonParserCompleteListener));
	}


	
	// ##登出
	public static void logout(String uid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		// Logout is a GET carrying only uid, whereas both logins are POSTs.
		APPHttpClient.get(ConstantApiURL.LOGOUT, params, new LogoutHandler(
				jsonParserCompleteListener));
	}
	
	
	// ###注册
	public static void register_post(String authcode, String account,
			String password, String username, int userType, String inviteccount,
			int sex, String childBirthday, String childName, int childSex,
			JSONParserCompleteListener jsonParserCompleteListener) {
		// All ten values are sent exactly as given, with userType, sex and childSex as ints; no
		// value is checked or left out before sending.
		RequestParams params = new RequestParams();
		params.put("authcode", authcode);
		params.put("account", account);
		params.put("password", password);
		params.put("username", username);
		params.put("userType", userType);
		params.put("inviteccount", inviteccount);
		params.put("sex", sex);
		params.put("childBirthday", childBirthday);
		params.put("childName", childName);
		params.put("childSex", childSex);
		APPHttpClient.post(ConstantApiURL.REGISTER_ACCOUNT, params, new RegisterHandler(
				jsonParserCompleteListener));
	}

	// ##修改密码
	// update_password.do
	public static void update_password(String uid, String password,
			String newpassword, String newpassword2,
			JSONParserCompleteListener jsonParserCompleteListener) {
		// Both new-password fields are sent; this method does not compare newpassword with
		// newpassword2.
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("password", password);
		params.put("newpassword", newpassword);
		params.put("newpassword2", newpassword2);
		APPHttpClient.post(ConstantApiURL.update_password, params,
				new UpdatePasswordHandler(jsonParserCompleteListener));
	}

	// update_userinfo
	public static void updateUserInfo(String uid, int usertype, String account,
			String authcode,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("usertype", usertype);
		params.put("account", account);
		params.put("authcode", authcode);
		// The reply to this user-info update is routed to an UpdateChildThemeHandler.
		APPHttpClient.post(ConstantApiURL.update_userinfo, params, new UpdateChildThemeHandler(
				jsonParserCompleteListener));
	}

	public static void updateChildThemePic(String childid, String themepic,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("childid", childid);
		params.put("themepic", themepic);
		APPHttpClient.post(ConstantApiURL.child_theme_pic, params,
				new UpdateChildThemeResponseHandler(jsonParserCompleteListener));
	}

	public static void invite(String account, int userType, Long childid,
			Long userid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("account", account);
		params.put("userType", userType);
		params.put("childid", childid);
		params.put("userid", userid);
		APPHttpClient.post(ConstantApiURL.invite, params,
				new InviteHandler(jsonParserCompleteListener));
	}

	// 密码找回 forget_password.do
	public static void forget_password(String authcode, String account,
			String newpassword, String newpassword2,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("authcode", authcode);
		params.put("account", account);
		params.put("newpassword", newpassword);
		params.put("newpassword2", newpassword2);
		APPHttpClient.post(ConstantApiURL.forget_password, params,
				new ForgetPasswordHandler(jsonParserCompleteListener));
	}
	
	// ##家校互动（家庭信息)
	public static void familyInfo(String uid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		// family_info holds the same path as ConstantApiURL.get_family, so this GET reaches that
		// endpoint, with a FamilyInfoHandler for the reply.
		APPHttpClient.get(ConstantApiURL.family_info, params, new FamilyInfoHandler(jsonParserCompleteListener));
	}

	// ##手机号验证 validPhone.do
	public static void validPhone(String phone,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		APPHttpClient.post(ConstantApiURL.validPhone, params,
				new ValidPhoneHandler(jsonParserCompleteListener));
	}
	
	// ##家校互动（力值信息)
	public static void getFamilyPoint(Long familycode,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		// familycode is taken as a Long here, while AlbumsApiManager takes it as a Long in some
		// calls and as a String in others.
		params.put("familycode", familycode);
		APPHttpClient.get(ConstantApiURL.family_point, params, new FamilyPointHandler(
				jsonParserCompleteListener));
	}
	
	/**
	 * 获取老师评分信息
	 * 
	 * @param uid
	 * */
	public static void getTeacherScore(Long uid,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		// Teacher scores come back through a FamilyPointFallbackHandler, not the
		// FamilyPointHandler that getFamilyPoint uses.
		APPHttpClient.get(ConstantApiURL.teacher_score, params, new FamilyPointFallbackHandler(
				jsonParserCompleteListener));
	}
}
