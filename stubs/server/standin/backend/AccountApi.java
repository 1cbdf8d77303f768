// Stand-in for the backend's account endpoints (AccountApiManager, UserInfoApiManager, AppApiManager,
// SmsApiManager): SMS codes, phone check, register, parent and teacher login, logout, passwords, user
// info, family and children, invitations, scores, feedback and the version check, each answered from the
// backend stand-in's state in the envelope the app's parsers read.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class AccountApi {

	private final Server srv;

	AccountApi(Server srv) {
		this.srv = srv;
		srv.sms.put("/v1/sms/get_authcode.do", this::getAuthcode);
		srv.api.put("/v1/user/validPhone.do", this::validPhone);
		srv.api.put("/v1/user/register_post.do", this::register);
		srv.api.put("/v1/user/login.do", this::login);
		srv.api.put("/v1/teacher/login.do", this::teacherLogin);
		srv.api.put("/v1/user/logout.do", this::logout);
		srv.api.put("/v1/user/update_password.do", this::updatePassword);
		srv.api.put("/v1/user/forget_password.do", this::forgetPassword);
		srv.api.put("/v1/user/update_userinfo.do", this::updateUserInfo);
		srv.api.put("/v1/user/update_username.do", this::updateUsername);
		srv.api.put("/v1/user/get_info.do", this::getInfo);
		srv.api.put("/v1/user/get_family.do", this::getFamily);
		srv.api.put("/v1/user/get_childlist.do", this::getChildList);
		srv.api.put("/v1/user/get_childinfo.do", this::getChildInfo);
		srv.api.put("/v1/user/update_childinfo.do", this::updateChildInfo);
		srv.api.put("/v1/user/update_childthemepic.do", this::updateChildThemePic);
		srv.api.put("/v1/user/createchildmore.do", this::createChildMore);
		srv.api.put("/v1/user/invite_post.do", this::invite);
		srv.api.put("/v1/user/getfamilyscore.do", this::familyScore);
		srv.api.put("/v1/teacher/getteacherscore.do", this::teacherScore);
		srv.api.put("/v1/common/version.do", this::version);
		srv.api.put("/v1/common/feedback_post.do", this::feedbackPost);
		srv.api.put("/v1/common/feedbacklist.do", this::feedbackList);
	}

	private State st() {
		return srv.state;
	}

	static boolean isPhone(String phone) {
		return phone != null && phone.matches("1\\d{10}");
	}

	private State.User user(Request r, String param) {
		Long id = r.l(param);
		return id == null ? null : st().users.get(id);
	}

	// ------------------------------------------------------------------ SMS and phone

	/** get_authcode(phone): sends (keeps) a new 6-digit code for the phone, valid 30 minutes. */
	JSONObject getAuthcode(Request r) {
		String phone = r.p("phone");
		if (!isPhone(phone)) {
			return Request.fail(1, "手机号码格式不正确");
		}
		st().newSmsCode(phone);
		return Request.ok("验证码已发送，30分钟内有效", null);
	}

	/** validPhone(phone): ret 1 = not registered, ret 0 = registered. */
	JSONObject validPhone(Request r) {
		String phone = r.p("phone");
		if (!isPhone(phone)) {
			return Request.fail(2, "手机号码格式不正确");
		}
		if (st().userByAccount(phone) != null) {
			return Request.envelope(0, "该手机号已注册", null);
		}
		return Request.envelope(1, "该手机号未注册", null);
	}

	// ------------------------------------------------------------------ register and login

	/**
	 * register_post(authcode, account, password, username, userType, inviteccount, sex, childBirthday,
	 * childName, childSex): a new parent with the SMS code sent to the phone. An invited phone joins the
	 * inviting family (its children); else a new family with the child named in the form.
	 */
	JSONObject register(Request r) throws JSONException {
		State s = st();
		String account = r.p("account");
		if (!isPhone(account)) {
			return Request.fail(1, "手机号码格式不正确");
		}
		if (s.userByAccount(account) != null) {
			return Request.fail(1, "该手机号已注册，请直接登录");
		}
		String password = r.p("password");
		if (password == null) {
			return Request.fail(1, "请输入密码");
		}
		String username = r.p("username");
		if (username == null) {
			return Request.fail(1, "请输入您的姓名");
		}
		Integer userType = r.i("userType");
		if (userType == null || userType < 1 || userType > 9 || userType == State.TEACHER) {
			return Request.fail(1, "请选择您的身份");
		}
		State.Invitation invitation = s.invitations.get(account);
		String childName = r.p("childName");
		Long birthday = State.day(r.p("childBirthday"));
		// a form naming no child at all registers the parent alone (the app then asks for the child)
		boolean noChild = childName == null && r.p("childBirthday") == null;
		if (invitation == null && !noChild) {
			if (childName == null) {
				return Request.fail(1, "请输入孩子的姓名");
			}
			if (birthday == null) {
				return Request.fail(1, "孩子的生日不正确");
			}
		}
		if (!s.takeSmsCode(account, r.p("authcode"))) {
			return Request.fail(1, "验证码错误或已过期");
		}
		State.User u = new State.User();
		u.id = s.nextUser++;
		u.account = account;
		u.password = password;
		u.username = username;
		u.usertype = userType;
		u.sex = r.i("sex", userType == 2 ? 0 : 1);
		u.createtime = s.now();
		if (invitation != null) {
			u.familycode = invitation.familycode;
			s.invitations.remove(account);
		} else if (noChild) {
			u.familycode = s.nextFamily++;
		} else {
			u.familycode = s.nextFamily++;
			State.Child c = new State.Child();
			c.id = s.nextChild++;
			c.childname = childName;
			c.birthday = birthday;
			c.sex = r.i("childSex", 1);
			c.familycode = u.familycode;
			c.createtime = u.createtime;
			s.children.put(c.id, c);
		}
		s.users.put(u.id, u);
		srv.chat("setUserName", String.valueOf(u.id), u.username);
		JSONObject data = new JSONObject();
		data.put("uid", u.id);
		data.put("familycode", u.familycode);
		return Request.ok("注册成功", data);
	}

	/** Records the device of a login: its UUID is the app's JPush alias. */
	private void loggedIn(State.User u, Request r) {
		String token = r.p("token");
		if (token != null) {
			// one device, one user: a device that logs in as someone else stops getting the other's pushes
			for (State.User other : st().users.values()) {
				if (other != u && token.equals(other.token)) {
					other.token = null;
					other.online = false;
				}
			}
			u.token = token;
		}
		u.version = r.p("version");
		u.identify = r.p("identify");
		u.online = true;
	}

	/** login(account, password (md5-16), deviceType, token, version, identify) → LoginUserEntity. */
	JSONObject login(Request r) throws JSONException {
		State.User u = st().userByAccount(r.p("account"));
		if (u == null) {
			return Request.fail(1, "该手机号未注册");
		}
		if (u.usertype == State.TEACHER) {
			return Request.fail(1, "该手机号是老师账号，请使用老师端登录");
		}
		if (!u.password.equals(r.p("password"))) {
			return Request.fail(3, "密码错误，请重新输入");
		}
		loggedIn(u, r);
		return Request.ok("登录成功", st().loginJson(u));
	}

	/** teacher login(account, password, ...) → LoginTeacherEntity. */
	JSONObject teacherLogin(Request r) throws JSONException {
		State.User u = st().userByAccount(r.p("account"));
		if (u == null || u.usertype != State.TEACHER) {
			return Request.fail(1, "该手机号不是老师账号");
		}
		if (!u.password.equals(r.p("password"))) {
			return Request.fail(3, "密码错误，请重新输入");
		}
		loggedIn(u, r);
		return Request.ok("登录成功", st().teacherLoginJson(u));
	}

	/** logout(uid): the device no longer gets this user's pushes. */
	JSONObject logout(Request r) {
		State.User u = user(r, "uid");
		if (u == null) {
			return Request.fail(1, "用户不存在");
		}
		u.online = false;
		u.token = null;
		return Request.ok("已退出登录", null);
	}

	// ------------------------------------------------------------------ passwords and user info

	/** update_password(uid, password, newpassword, newpassword2), all md5-16. */
	JSONObject updatePassword(Request r) {
		State.User u = user(r, "uid");
		if (u == null) {
			return Request.fail(1, "用户不存在");
		}
		if (!u.password.equals(r.p("password"))) {
			return Request.fail(3, "原密码错误");
		}
		String n1 = r.p("newpassword");
		if (n1 == null || !n1.equals(r.p("newpassword2"))) {
			return Request.fail(1, "两次输入的新密码不一致");
		}
		u.password = n1;
		return Request.ok("密码修改成功", null);
	}

	/** forget_password(authcode, account, newpassword, newpassword2) with the SMS code sent to the phone. */
	JSONObject forgetPassword(Request r) {
		String account = r.p("account");
		State.User u = st().userByAccount(account);
		if (u == null) {
			return Request.fail(1, "该手机号未注册");
		}
		String n1 = r.p("newpassword");
		if (n1 == null || !n1.equals(r.p("newpassword2"))) {
			return Request.fail(1, "两次输入的新密码不一致");
		}
		if (!st().takeSmsCode(account, r.p("authcode"))) {
			return Request.fail(1, "验证码错误或已过期");
		}
		u.password = n1;
		return Request.ok("密码已重置，请用新密码登录", null);
	}

	/**
	 * update_userinfo(uid, usertype, account, authcode): a new login phone (with the SMS code sent to it)
	 * when account is given, the role when usertype is not -1.
	 */
	JSONObject updateUserInfo(Request r) {
		State.User u = user(r, "uid");
		if (u == null) {
			return Request.fail(1, "用户不存在");
		}
		String account = r.p("account");
		int usertype = r.i("usertype", -1);
		if (account == null && usertype == -1) {
			return Request.fail(1, "没有要修改的内容");
		}
		if (usertype != -1 && (usertype < 1 || usertype > 9 || usertype == State.TEACHER || u.usertype == State.TEACHER)) {
			return Request.fail(1, "身份不正确");
		}
		if (account != null) {
			if (!isPhone(account)) {
				return Request.fail(1, "手机号码格式不正确");
			}
			State.User holder = st().userByAccount(account);
			if (holder != null && holder != u) {
				return Request.fail(1, "该手机号已注册");
			}
			if (!st().takeSmsCode(account, r.p("authcode"))) {
				return Request.fail(1, "验证码错误或已过期");
			}
			u.account = account;
		}
		if (usertype != -1) {
			u.usertype = usertype;
		}
		return Request.ok(account != null ? "手机号修改成功，请重新登录" : "身份修改成功", null);
	}

	/** update_username(uid, username). */
	JSONObject updateUsername(Request r) {
		State.User u = user(r, "uid");
		if (u == null) {
			return Request.fail(1, "用户不存在");
		}
		String name = r.p("username");
		if (name == null) {
			return Request.fail(1, "请输入姓名");
		}
		u.username = name.trim();
		srv.chat("setUserName", String.valueOf(u.id), u.username);
		return Request.ok("姓名修改成功", null);
	}

	/** get_info(uid) → Tb_User. */
	JSONObject getInfo(Request r) throws JSONException {
		State.User u = user(r, "uid");
		if (u == null) {
			return Request.fail(1, "用户不存在");
		}
		return Request.ok("获取成功", st().userJson(u));
	}

	/**
	 * get_family.do serves two calls: with familycode (UserInfoApiManager.get_family) every member of that
	 * family as List&lt;Tb_User&gt;; with uid only (AccountApiManager.familyInfo) one object, the other parent
	 * (else another member) of the user's family, which the app reads as LoginUserEntity (ret 1 when alone).
	 */
	JSONObject getFamily(Request r) throws JSONException {
		State s = st();
		State.User u = user(r, "uid");
		Long familycode = r.l("familycode");
		JSONArray list = new JSONArray();
		if (r.raw("familycode") != null) {
			if (familycode == null || s.family(familycode).isEmpty()) {
				return Request.fail(1, "家庭不存在");
			}
			if (u == null || !familycode.equals(u.familycode)) {
				return Request.fail(1, "不是该家庭的成员");
			}
			for (State.User m : s.family(familycode)) {
				list.put(s.userJson(m));
			}
			return Request.ok("获取成功", list);
		}
		if (u == null || u.familycode == null) {
			return Request.fail(1, "用户不存在");
		}
		List<State.User> others = new ArrayList<State.User>();
		for (State.User m : s.family(u.familycode)) {
			if (m != u) {
				others.add(m);
			}
		}
		// the other parent (father or mother) first
		others.sort((a, b) -> Boolean.compare(!(a.usertype == 1 || a.usertype == 2), !(b.usertype == 1 || b.usertype == 2)));
		if (others.isEmpty()) {
			return Request.fail(1, "还没有其他家人");
		}
		return Request.ok("获取成功", s.userJson(others.get(0)));
	}

	// ------------------------------------------------------------------ children

	/** get_childlist(uid, familycode) → List&lt;Tb_Children&gt;. */
	JSONObject getChildList(Request r) throws JSONException {
		State s = st();
		State.User u = user(r, "uid");
		Long familycode = r.l("familycode");
		if (familycode == null && u != null) {
			familycode = u.familycode;
		}
		if (familycode == null || s.family(familycode).isEmpty()) {
			return Request.fail(1, "家庭不存在");
		}
		JSONArray list = new JSONArray();
		for (State.Child c : s.familyChildren(familycode)) {
			list.put(s.childJson(c));
		}
		return Request.ok("获取成功", list);
	}

	/** get_childinfo(childid) → Tb_Children. */
	JSONObject getChildInfo(Request r) throws JSONException {
		Long id = r.l("childid");
		State.Child c = id == null ? null : st().children.get(id);
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		return Request.ok("获取成功", st().childJson(c));
	}

	/** update_childinfo(childid, childBirthday, childName, childSex). */
	JSONObject updateChildInfo(Request r) {
		Long id = r.l("childid");
		State.Child c = id == null ? null : st().children.get(id);
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		String name = r.p("childName");
		Long birthday = r.p("childBirthday") == null ? null : State.day(r.p("childBirthday"));
		if (r.p("childBirthday") != null && birthday == null) {
			return Request.fail(1, "生日格式不正确");
		}
		Integer sex = r.i("childSex");
		if (sex != null && sex != 0 && sex != 1) {
			return Request.fail(1, "性别不正确");
		}
		if (name != null) {
			c.childname = name.trim();
		}
		if (birthday != null) {
			c.birthday = birthday;
		}
		if (sex != null) {
			c.sex = sex;
		}
		return Request.ok("孩子资料修改成功", null);
	}

	/** update_childthemepic(childid, themepic): the album cover, an uploaded image's id. */
	JSONObject updateChildThemePic(Request r) {
		Long id = r.l("childid");
		State.Child c = id == null ? null : st().children.get(id);
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		String pic = r.p("themepic");
		if (pic == null || !st().uploads.containsKey(pic)) {
			return Request.fail(1, "封面图片不存在");
		}
		c.themepic = pic;
		return Request.ok("封面设置成功", null);
	}

	/** createchildmore(userid, familycode, childBirthday, childName, childSex): ret 0 = created. */
	JSONObject createChildMore(Request r) throws JSONException {
		State s = st();
		State.User u = user(r, "userid");
		Long familycode = r.l("familycode");
		if (u == null || familycode == null || !familycode.equals(u.familycode)) {
			return Request.fail(1, "不是该家庭的成员");
		}
		String name = r.p("childName");
		if (name == null) {
			return Request.fail(1, "请输入孩子的姓名");
		}
		Long birthday = State.day(r.p("childBirthday"));
		if (birthday == null) {
			return Request.fail(1, "孩子的生日不正确");
		}
		State.Child c = new State.Child();
		c.id = s.nextChild++;
		c.childname = name.trim();
		c.birthday = birthday;
		c.sex = r.i("childSex", 1);
		c.familycode = familycode;
		c.createtime = s.now();
		s.children.put(c.id, c);
		JSONObject data = new JSONObject();
		data.put("id", c.id);
		return Request.ok("创建成功", data);
	}

	// ------------------------------------------------------------------ invitations and scores

	/**
	 * invite_post(account, userType, childid, userid): the phone is invited into the user's family (it
	 * joins when it registers). Answers the invitation text the app sends by SMS.
	 */
	JSONObject invite(Request r) {
		State s = st();
		State.User u = user(r, "userid");
		Long childid = r.l("childid");
		State.Child c = childid == null ? null : s.children.get(childid);
		if (u == null || c == null || !s.isParentOf(u, c)) {
			return Request.fail(1, "只能邀请自己孩子的家人");
		}
		String account = r.p("account");
		if (!isPhone(account)) {
			return Request.fail(1, "手机号码格式不正确");
		}
		int usertype = r.i("userType", 0);
		if (usertype < 1 || usertype > 9 || usertype == State.TEACHER) {
			return Request.fail(1, "家人身份不正确");
		}
		State.User holder = s.userByAccount(account);
		if (holder != null) {
			return Request.fail(1, u.familycode.equals(holder.familycode) ? "已经是家庭成员" : "该手机号已注册");
		}
		State.Invitation inv = new State.Invitation();
		inv.account = account;
		inv.usertype = usertype;
		inv.childid = c.id;
		inv.fromUserId = u.id;
		inv.familycode = u.familycode;
		inv.createtime = s.now();
		s.invitations.put(account, inv);
		String text = u.username + "(" + s.roleName(u.usertype) + ")邀请您作为" + s.roleName(usertype) + "加入" + c.childname
				+ "的家庭，一起记录孩子的成长。下载家长端：" + State.APP_SITE + "/app ，用本手机号" + account + "注册即可。";
		return Request.ok("邀请成功", text);
	}

	/** getfamilyscore(familycode) → the score as text. */
	JSONObject familyScore(Request r) {
		Long familycode = r.l("familycode");
		if (familycode == null || st().family(familycode).isEmpty()) {
			return Request.fail(1, "家庭不存在");
		}
		return Request.ok("获取成功", String.valueOf(st().familyScore(familycode)));
	}

	/** getteacherscore(uid) → the score as text. */
	JSONObject teacherScore(Request r) {
		State.User u = user(r, "uid");
		if (u == null || u.usertype != State.TEACHER) {
			return Request.fail(1, "老师不存在");
		}
		return Request.ok("获取成功", String.valueOf(st().teacherScore(u.id)));
	}

	// ------------------------------------------------------------------ app: version and feedback

	/** version(uid, type, versionno) → Tb_Version of the newest version, newVersion=1 if versionno is lower. */
	JSONObject version(Request r) throws JSONException {
		int type = r.i("type", 0);
		State.Version v = st().newest(type);
		if (v == null) {
			return Request.fail(1, "没有版本信息");
		}
		int mine = r.i("versionno", 0);
		return Request.ok(mine < v.versionNo ? "发现新版本" : "已是最新版本", st().versionJson(v, mine));
	}

	/** feedback_post(uid, content, username, phone). */
	JSONObject feedbackPost(Request r) {
		String content = r.p("content");
		if (content == null) {
			return Request.fail(1, "请输入反馈内容");
		}
		State s = st();
		State.Feedback f = new State.Feedback();
		f.id = s.nextFeedback++;
		f.uid = r.l("uid");
		f.username = r.p("username");
		f.phone = r.p("phone");
		f.content = content;
		f.createtime = s.now();
		s.feedback.add(f);
		return Request.ok("感谢您的反馈，我们会尽快处理", null);
	}

	/** feedbacklist() → List&lt;Tb_Feedback&gt;, newest first. */
	JSONObject feedbackList(Request r) throws JSONException {
		JSONArray list = new JSONArray();
		List<State.Feedback> all = st().feedback;
		for (int i = all.size() - 1; i >= 0; i--) {
			list.put(st().feedbackJson(all.get(i)));
		}
		return Request.ok("获取成功", list);
	}
}
