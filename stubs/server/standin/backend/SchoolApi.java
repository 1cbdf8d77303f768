// Stand-in for the backend's school, class and article endpoints (SchoolClassApiManger,
// SchoolPortalApiManger, the notice calls of AlbumsApiManager) and for what a teacher does: schools by
// type, search, detail, classes, a child's classes, class applications (waiting until accepted or
// rejected), revoking, class teachers and students, removing a member, notices/articles by type with
// likes and comments, the newest school news and school opening requests. The teacher's decisions
// (Backend.accept/reject/removeFromClass/publish, or the teacher endpoints) send the pushes the app's
// JPushBroadcastRecvier reads and keep the class chat rooms in step when a chat server is attached.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

final class SchoolApi {

	private final Server srv;

	SchoolApi(Server srv) {
		this.srv = srv;
		srv.api.put("/v1/school/schoollist.do", this::schoolList);
		srv.api.put("/v1/school/schoolsearch.do", this::schoolSearch);
		srv.api.put("/v1/school/schooldetail.do", this::schoolDetail);
		srv.api.put("/v1/school/classList.do", this::classList);
		srv.api.put("/v1/school/childclasslist.do", this::childClassList);
		srv.api.put("/v1/school/applystatus.do", this::applyStatus);
		srv.api.put("/v1/school/apply.do", this::apply);
		srv.api.put("/v1/school/applyrevocation.do", this::revoke);
		srv.api.put("/v1/school/applyschool.do", this::applySchool);
		srv.api.put("/v1/school/classteacherlist.do", this::classTeachers);
		srv.api.put("/v1/school/classstudentlist.do", this::classStudents);
		srv.api.put("/v1/school/noticeliststudent.do", this::noticesOfChild);
		srv.api.put("/v1/school/noticelistteacher.do", this::noticesOfTeacher);
		srv.api.put("/v1/school/noticelist.do", this::noticesOfClass);
		srv.api.put("/v1/school/noticelike.do", this::noticeLike);
		srv.api.put("/v1/school/noticecommentpost.do", this::noticeCommentPost);
		srv.api.put("/v1/school/noticecommentlist.do", this::noticeCommentList);
		srv.api.put("/v1/school/noticecommentdelete.do", this::noticeCommentDelete);
		srv.api.put("/v1/school/noticedelete.do", this::noticeDelete);
		srv.api.put("/v1/school/newslastone.do", this::newsLastOne);
		srv.api.put("/v1/teacher/teacherlist.do", this::schoolTeachers);
		srv.api.put("/v1/teacher/deletestudent.do", this::removeMember);
		srv.api.put("/v1/teacher/classapplyList.do", this::applyList);
		srv.api.put("/v1/teacher/classapplyroval.do", this::applyApproval);
		srv.api.put("/v1/teacher/postnotice.do", this::postNotice);
	}

	private State st() {
		return srv.state;
	}

	private State.SchoolClass schoolClass(Request r, String param) {
		Long id = r.l(param);
		return id == null ? null : st().classes.get(id);
	}

	private State.Child child(Request r, String param) {
		Long id = r.l(param);
		return id == null ? null : st().children.get(id);
	}

	private State.User user(Request r, String param) {
		Long id = r.l(param);
		return id == null ? null : st().users.get(id);
	}

	// ------------------------------------------------------------------ schools and classes

	/** schoollist(schooltype) → List&lt;Tb_School&gt; of that type. */
	JSONObject schoolList(Request r) throws JSONException {
		Integer type = r.i("schooltype");
		JSONArray out = new JSONArray();
		for (State.School s : st().schools.values()) {
			if (type == null || s.schooltype == type) {
				out.put(st().schoolJson(s));
			}
		}
		return Request.ok("获取成功", out);
	}

	/** schoolsearch(keyword) → the schools whose names hold the keyword. */
	JSONObject schoolSearch(Request r) throws JSONException {
		String keyword = r.p("keyword");
		String k = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
		JSONArray out = new JSONArray();
		for (State.School s : st().schools.values()) {
			if (s.schoolname.toLowerCase(Locale.ROOT).contains(k)) {
				out.put(st().schoolJson(s));
			}
		}
		return Request.ok(out.length() == 0 ? "没有找到相关的学校" : "获取成功", out);
	}

	/** schooldetail(schoolid) → Tb_School. */
	JSONObject schoolDetail(Request r) throws JSONException {
		Long id = r.l("schoolid");
		State.School s = id == null ? null : st().schools.get(id);
		if (s == null) {
			return Request.fail(1, "学校不存在");
		}
		return Request.ok("获取成功", st().schoolJson(s));
	}

	/** classList(schoolid) → List&lt;Tb_Class&gt;. */
	JSONObject classList(Request r) throws JSONException {
		Long id = r.l("schoolid");
		if (id == null || !st().schools.containsKey(id)) {
			return Request.fail(1, "学校不存在");
		}
		JSONArray out = new JSONArray();
		for (State.SchoolClass c : st().classes.values()) {
			if (c.schoolid == id) {
				out.put(st().classJson(c));
			}
		}
		return Request.ok("获取成功", out);
	}

	/** childclasslist(childid) → List&lt;Tb_Class_student&gt; (empty: in no class). */
	JSONObject childClassList(Request r) throws JSONException {
		State.Child c = child(r, "childid");
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		JSONArray out = new JSONArray();
		for (State.SchoolClass sc : st().classesOf(c.id)) {
			out.put(st().classStudentJson(c, sc));
		}
		return Request.ok("获取成功", out);
	}

	/** classteacherlist(classid) → List&lt;Tb_Class_Teacher&gt;. */
	JSONObject classTeachers(Request r) throws JSONException {
		State.SchoolClass c = schoolClass(r, "classid");
		if (c == null) {
			return Request.fail(1, "班级不存在");
		}
		JSONArray out = new JSONArray();
		for (Long id : c.teachers) {
			out.put(st().classTeacherJson(st().users.get(id), c));
		}
		return Request.ok("获取成功", out);
	}

	/** classstudentlist(classid) → List&lt;Tb_Class_student&gt; with each child's parents. */
	JSONObject classStudents(Request r) throws JSONException {
		State.SchoolClass c = schoolClass(r, "classid");
		if (c == null) {
			return Request.fail(1, "班级不存在");
		}
		JSONArray out = new JSONArray();
		for (Long id : c.students.keySet()) {
			out.put(st().classStudentJson(st().children.get(id), c));
		}
		return Request.ok("获取成功", out);
	}

	/** teacherlist(schoolid) → List&lt;Tb_Dept_User&gt;. */
	JSONObject schoolTeachers(Request r) throws JSONException {
		Long id = r.l("schoolid");
		if (id == null || !st().schools.containsKey(id)) {
			return Request.fail(1, "学校不存在");
		}
		JSONArray out = new JSONArray();
		for (State.User u : st().users.values()) {
			if (u.usertype == State.TEACHER && id.equals(u.schoolid)) {
				JSONObject o = new JSONObject();
				o.put("userid", u.id);
				o.put("username", u.username);
				out.put(o);
			}
		}
		return Request.ok("获取成功", out);
	}

	/** newslastone(schoolid) → List&lt;Tb_School_CMS&gt; holding the school's newest news (empty if none). */
	JSONObject newsLastOne(Request r) throws JSONException {
		Long id = r.l("schoolid");
		if (id == null || !st().schools.containsKey(id)) {
			return Request.fail(1, "学校不存在");
		}
		State.News newest = null;
		for (State.News n : st().news) {
			if (n.schoolid == id && (newest == null || n.createtime > newest.createtime)) {
				newest = n;
			}
		}
		JSONArray out = new JSONArray();
		if (newest != null) {
			out.put(st().newsJson(newest));
		}
		return Request.ok("获取成功", out);
	}

	/** applyschool(uid, schoolname, username, phone): a request to open the app for a school, recorded. */
	JSONObject applySchool(Request r) throws JSONException {
		State s = st();
		String name = r.p("schoolname");
		String phone = r.p("phone");
		if (name == null || phone == null) {
			return Request.fail(1, "请填写学校名称和联系电话");
		}
		State.SchoolRequest q = new State.SchoolRequest();
		q.id = s.nextSchoolRequest++;
		q.uid = r.l("uid");
		q.schoolname = name.trim();
		q.username = r.p("username");
		q.phone = phone.trim();
		q.createtime = s.now();
		s.schoolRequests.add(q);
		JSONObject data = new JSONObject();
		data.put("id", q.id);
		return Request.ok("申请已提交，我们会尽快与您联系", data);
	}

	// ------------------------------------------------------------------ applications

	/** apply(schoolid, classid, reason, childid): a waiting application until a teacher decides. */
	JSONObject apply(Request r) throws JSONException {
		State s = st();
		State.Child c = child(r, "childid");
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		State.SchoolClass sc = schoolClass(r, "classid");
		Long schoolid = r.l("schoolid");
		if (sc == null || (schoolid != null && sc.schoolid != schoolid)) {
			return Request.fail(1, "班级不存在");
		}
		if (sc.students.containsKey(c.id)) {
			return Request.fail(1, c.childname + "已经在" + sc.classname + "了");
		}
		if (!s.classesOf(c.id).isEmpty()) {
			return Request.fail(1, c.childname + "已经加入了班级，请先退出原来的班级");
		}
		State.Apply last = s.lastApply(c.id);
		if (last != null && last.status == 0) {
			return Request.fail(1, "已有申请正在等待审核");
		}
		State.Apply a = new State.Apply();
		a.id = s.nextApply++;
		a.childid = c.id;
		a.classid = sc.id;
		a.schoolid = sc.schoolid;
		a.reason = r.p("reason");
		a.status = 0;
		a.createtime = s.now();
		s.applies.put(a.id, a);
		JSONObject data = new JSONObject();
		data.put("id", a.id);
		return Request.ok("申请已提交，请等待老师审核", data);
	}

	/** applystatus(childid) → Tb_Class_apply of the child's newest application ({} when there is none). */
	JSONObject applyStatus(Request r) throws JSONException {
		State.Child c = child(r, "childid");
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		State.Apply a = st().lastApply(c.id);
		return Request.ok("获取成功", a == null ? new JSONObject() : st().applyJson(a));
	}

	/** applyrevocation(applyid, uid): the family withdraws a waiting application (uid: the child's or a parent's id); it is gone. */
	JSONObject revoke(Request r) {
		State s = st();
		Long id = r.l("applyid");
		State.Apply a = id == null ? null : s.applies.get(id);
		if (a == null) {
			return Request.fail(1, "申请不存在");
		}
		Long uid = r.l("uid");
		State.Child c = s.children.get(a.childid);
		boolean ownFamily = uid != null && (uid == a.childid || s.isParentOf(s.users.get(uid), c));
		if (!ownFamily) {
			return Request.fail(1, "只能撤销自己孩子的申请");
		}
		if (a.status != 0) {
			return Request.fail(1, "申请已经审核，不能撤销");
		}
		s.applies.remove(a.id);
		return Request.ok("已撤销申请", null);
	}

	/** classapplyList(uid, classid) → the class's waiting applications, for its teachers. */
	JSONObject applyList(Request r) throws JSONException {
		State.SchoolClass sc = schoolClass(r, "classid");
		State.User u = user(r, "uid");
		if (sc == null) {
			return Request.fail(1, "班级不存在");
		}
		if (u == null || !sc.teachers.contains(u.id)) {
			return Request.fail(1, "只有本班老师可以查看");
		}
		JSONArray out = new JSONArray();
		for (State.Apply a : st().applies.values()) {
			if (a.classid == sc.id && a.status == 0) {
				out.put(st().applyJson(a));
			}
		}
		return Request.ok("获取成功", out);
	}

	/** classapplyroval(uid, applyid, status 1 accept / 2 reject): a teacher of the class decides. */
	JSONObject applyApproval(Request r) throws JSONException {
		Long id = r.l("applyid") != null ? r.l("applyid") : r.l("id");
		State.Apply a = id == null ? null : st().applies.get(id);
		if (a == null || a.status != 0) {
			return Request.fail(1, "没有等待审核的申请");
		}
		State.User u = user(r, "uid");
		State.SchoolClass sc = st().classes.get(a.classid);
		if (u == null || !sc.teachers.contains(u.id)) {
			return Request.fail(1, "只有本班老师可以审核");
		}
		int status = r.i("status", 0);
		if (status != 1 && status != 2) {
			return Request.fail(1, "审核结果不正确");
		}
		decide(a.id, status == 1);
		return Request.ok(status == 1 ? "已同意" : "已拒绝", null);
	}

	/**
	 * A teacher accepts or rejects the waiting application with that id, or the waiting application of
	 * the child with that id. Pushes type 1 or 3 to the family; on accept the child joins the class and
	 * the parents its chat room. Returns the application id.
	 */
	long decide(long applicationOrChildId, boolean accept) throws JSONException {
		State s = st();
		State.Apply a = s.applies.get(applicationOrChildId);
		if (a == null && s.children.containsKey(applicationOrChildId)) {
			a = s.lastApply(applicationOrChildId);
		}
		if (a == null || a.status != 0) {
			throw new IllegalArgumentException("no waiting application for id " + applicationOrChildId);
		}
		State.Child c = s.children.get(a.childid);
		State.SchoolClass sc = s.classes.get(a.classid);
		State.School school = s.schools.get(sc.schoolid);
		a.status = accept ? 1 : 2;
		JSONObject extras = new JSONObject();
		extras.put("type", accept ? "1" : "3");
		extras.put("applyid", String.valueOf(a.id));
		extras.put("childid", String.valueOf(c.id));
		extras.put("classid", String.valueOf(sc.id));
		extras.put("classname", sc.classname);
		extras.put("schoolname", school.schoolname);
		if (accept) {
			sc.students.put(c.id, s.now());
			srv.push(s.family(c.familycode), "入班审核", c.childname + "已通过审核，加入了" + school.schoolname + sc.classname, extras);
			joinChat(sc, s.family(c.familycode));
		} else {
			srv.push(s.family(c.familycode), "入班审核", c.childname + "加入" + school.schoolname + sc.classname + "的申请未通过审核", extras);
		}
		return a.id;
	}

	private void joinChat(State.SchoolClass sc, List<State.User> parents) {
		List<String> call = new ArrayList<String>();
		call.add("addRoom");
		call.add(sc.id + "@" + sc.schoolid + ".127.0.0.1"); // the room JID the app's class circle names
		call.add(sc.classname);
		call.add(sc.teachers.isEmpty() ? null : String.valueOf(sc.teachers.get(0)));
		for (Long t : sc.teachers) {
			call.add(String.valueOf(t));
		}
		for (State.User p : parents) {
			call.add(String.valueOf(p.id));
		}
		for (Long t : sc.teachers) {
			srv.chat("setUserName", String.valueOf(t), st().users.get(t).username);
		}
		for (State.User p : parents) {
			srv.chat("setUserName", String.valueOf(p.id), p.username);
		}
		srv.chat(call.toArray(new String[0]));
	}

	// ------------------------------------------------------------------ removing a member

	/** deletestudent(classid, userid (the child), uid (who does it: a teacher of the class, or a parent leaving)). */
	JSONObject removeMember(Request r) throws JSONException {
		State s = st();
		State.SchoolClass sc = schoolClass(r, "classid");
		State.Child c = child(r, "userid");
		if (sc == null || c == null || !sc.students.containsKey(c.id)) {
			return Request.fail(1, "该孩子不在这个班级");
		}
		State.User actor = user(r, "uid");
		boolean teacher = actor != null && sc.teachers.contains(actor.id);
		if (!teacher && !s.isParentOf(actor, c)) {
			return Request.fail(1, "没有权限移除该成员");
		}
		removeFromClasses(c.id, sc.id, actor);
		return Request.ok(teacher ? "已将" + c.childname + "移出班级" : "已退出班级", null);
	}

	/**
	 * Takes the child out of the class (or, classId null, every class it is in); its accepted application
	 * there is gone. Done by a teacher (actor null or a teacher) it pushes type 4 to the family; the
	 * parents leave the class chat room unless another of their children stays. Returns the classes left.
	 */
	int removeFromClasses(long childId, Long classId, State.User actor) throws JSONException {
		State s = st();
		State.Child c = s.children.get(childId);
		if (c == null) {
			throw new IllegalArgumentException("no child " + childId);
		}
		List<State.SchoolClass> left = new ArrayList<State.SchoolClass>();
		for (State.SchoolClass sc : s.classesOf(c.id)) {
			if (classId == null || sc.id == classId) {
				left.add(sc);
			}
		}
		if (left.isEmpty()) {
			throw new IllegalArgumentException("child " + childId + " is not in " + (classId == null ? "a class" : "class " + classId));
		}
		boolean byTeacher = actor == null || actor.usertype == State.TEACHER;
		List<State.User> parents = s.family(c.familycode);
		for (State.SchoolClass sc : left) {
			sc.students.remove(c.id);
			s.applies.values().removeIf(a -> a.childid == c.id && a.classid == sc.id && a.status == 1);
			boolean siblingStays = false;
			for (Long other : sc.students.keySet()) {
				State.Child o = s.children.get(other);
				if (o != null && o.familycode == c.familycode) {
					siblingStays = true;
				}
			}
			if (!siblingStays) {
				for (State.User p : parents) {
					srv.chat("removeMember", String.valueOf(sc.id), String.valueOf(p.id));
				}
			}
			if (byTeacher) {
				State.School school = s.schools.get(sc.schoolid);
				JSONObject extras = new JSONObject();
				extras.put("type", "4");
				extras.put("childid", String.valueOf(c.id));
				extras.put("classid", String.valueOf(sc.id));
				extras.put("classname", sc.classname);
				extras.put("schoolname", school.schoolname);
				srv.push(parents, "班级通知", c.childname + "已被移出" + school.schoolname + sc.classname, extras);
			}
		}
		return left.size();
	}

	// ------------------------------------------------------------------ notices (articles)

	/** The push type JPushBroadcastRecvier gives an article type: notices 6, timetable 7, recipe 8, work 9, performance 6. */
	static int pushType(int articleType) {
		switch (articleType) {
		case 4: return 9;
		case 5: return 7;
		case 6: return 8;
		default: return 6;
		}
	}

	static String typeName(int articleType) {
		switch (articleType) {
		case 2: return "宝贝表现";
		case 3: return "班级通知";
		case 4: return "班级作业";
		case 5: return "课程表";
		case 6: return "营养食谱";
		default: return "文章";
		}
	}

	/**
	 * A teacher of the class (teacher null: its first teacher) publishes an article of that type; the
	 * class's families get the push. Returns the notice.
	 */
	State.Notice publish(int type, long classId, State.User teacher, String title, String content, String imageurls, String extra)
			throws JSONException {
		State s = st();
		if (type < 2 || type > 6) {
			throw new IllegalArgumentException("article type " + type + " is not 2..6");
		}
		State.SchoolClass sc = s.classes.get(classId);
		if (sc == null || sc.teachers.isEmpty()) {
			throw new IllegalArgumentException("no class " + classId + " with a teacher");
		}
		if (teacher == null) {
			teacher = s.users.get(sc.teachers.get(0));
		}
		State.Notice n = new State.Notice();
		n.id = s.nextNotice++;
		n.userid = teacher.id;
		n.username = teacher.username;
		n.classid = sc.id;
		n.type = type;
		n.title = title;
		n.content = content;
		n.imageurls = imageurls;
		n.extra = extra;
		n.createtime = s.now();
		s.notices.put(n.id, n);
		JSONObject extras = new JSONObject();
		extras.put("type", String.valueOf(pushType(type)));
		extras.put("noticeid", String.valueOf(n.id));
		extras.put("classid", String.valueOf(sc.id));
		extras.put("articletype", String.valueOf(type));
		srv.push(s.classParents(sc), typeName(type), teacher.username + "：" + title, extras);
		return n;
	}

	/** postnotice(uid, classid, noticeid, title, content, imageurls, type, extra): a teacher publishes (or edits its own). */
	JSONObject postNotice(Request r) throws JSONException {
		State s = st();
		State.User u = user(r, "uid");
		State.SchoolClass sc = schoolClass(r, "classid");
		if (sc == null) {
			return Request.fail(1, "班级不存在");
		}
		if (u == null || !sc.teachers.contains(u.id)) {
			return Request.fail(1, "只有本班老师可以发布");
		}
		String title = r.p("title");
		if (title == null) {
			return Request.fail(1, "请输入标题");
		}
		String images = r.p("imageurls");
		if (images != null) {
			for (String id : images.split(",")) {
				if (!id.trim().isEmpty() && !s.uploads.containsKey(id.trim())) {
					return Request.fail(1, "图片不存在，请重新上传");
				}
			}
		}
		Long noticeId = r.l("noticeid");
		if (noticeId != null) {
			State.Notice n = s.notices.get(noticeId);
			if (n == null || n.userid != u.id) {
				return Request.fail(1, "文章不存在");
			}
			n.title = title;
			n.content = r.p("content");
			n.imageurls = images;
			n.extra = r.p("extra");
			return Request.ok("修改成功", null);
		}
		int type = r.i("type", 0);
		if (type < 2 || type > 6) {
			return Request.fail(1, "文章类型不正确");
		}
		State.Notice n = publish(type, sc.id, u, title, r.p("content"), images, r.p("extra"));
		JSONObject data = new JSONObject();
		data.put("id", n.id);
		return Request.ok("发布成功", data);
	}

	private JSONObject noticePage(List<Long> classIds, Integer type, int page) throws JSONException {
		List<State.Notice> list = new ArrayList<State.Notice>();
		for (State.Notice n : st().notices.values()) {
			if (classIds.contains(n.classid) && (type == null || n.type == type)) {
				list.add(n);
			}
		}
		list.sort((a, b) -> a.createtime != b.createtime ? Long.compare(b.createtime, a.createtime) : Long.compare(b.id, a.id));
		JSONArray out = new JSONArray();
		for (State.Notice n : State.page(list, page)) {
			out.put(st().noticeJson(n));
		}
		return Request.ok("获取成功", out);
	}

	/** noticeliststudent(childid, type, page) → List&lt;Tb_Notice&gt; of the child's classes. */
	JSONObject noticesOfChild(Request r) throws JSONException {
		State.Child c = child(r, "childid");
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		List<Long> ids = new ArrayList<Long>();
		for (State.SchoolClass sc : st().classesOf(c.id)) {
			ids.add(sc.id);
		}
		return noticePage(ids, r.i("type"), r.page());
	}

	/** noticelistteacher(uid, type, page) → List&lt;Tb_Notice&gt; of the teacher's classes. */
	JSONObject noticesOfTeacher(Request r) throws JSONException {
		State.User u = user(r, "uid");
		if (u == null || u.usertype != State.TEACHER) {
			return Request.fail(1, "老师不存在");
		}
		List<Long> ids = new ArrayList<Long>();
		for (State.SchoolClass sc : st().classesTaughtBy(u.id)) {
			ids.add(sc.id);
		}
		return noticePage(ids, r.i("type"), r.page());
	}

	/** noticelist(classid | childid | uid, type, page) → List&lt;Tb_Notice&gt; (no caller in the app). */
	JSONObject noticesOfClass(Request r) throws JSONException {
		State.SchoolClass sc = schoolClass(r, "classid");
		if (sc != null) {
			return noticePage(Collections.singletonList(sc.id), r.i("type"), r.page());
		}
		if (r.l("childid") != null) {
			return noticesOfChild(r);
		}
		if (r.l("uid") != null) {
			return noticesOfTeacher(r);
		}
		return Request.fail(1, "班级不存在");
	}

	private State.Notice notice(Request r) {
		Long id = r.l("noticeid");
		return id == null ? null : st().notices.get(id);
	}

	/** noticelike(uid, noticeid): once per user. */
	JSONObject noticeLike(Request r) {
		State.Notice n = notice(r);
		if (n == null) {
			return Request.fail(1, "文章不存在");
		}
		State.User u = user(r, "uid");
		if (u == null) {
			return Request.fail(1, "用户不存在");
		}
		if (!n.likers.add(u.id)) {
			return Request.fail(1, "您已经喜欢过了");
		}
		return Request.ok("喜欢成功", null);
	}

	/** noticecommentpost(userid, noticeid, content, fileurlList ([{"url":"upload id"},...] or "")). */
	JSONObject noticeCommentPost(Request r) throws JSONException {
		State s = st();
		State.Notice n = notice(r);
		if (n == null) {
			return Request.fail(1, "文章不存在");
		}
		State.User u = user(r, "userid");
		if (u == null) {
			return Request.fail(1, "用户不存在");
		}
		String content = r.p("content");
		String files = r.p("fileurlList");
		if (files != null) {
			JSONArray a;
			try {
				a = new JSONArray(files);
			} catch (JSONException e) {
				return Request.fail(1, "图片列表格式不正确");
			}
			for (int i = 0; i < a.length(); i++) {
				JSONObject o = a.optJSONObject(i);
				if (o == null || !s.uploads.containsKey(o.optString("url"))) {
					return Request.fail(1, "图片不存在，请重新上传");
				}
			}
			if (a.length() == 0) {
				files = null;
			}
		}
		if (content == null && files == null) {
			return Request.fail(1, "请输入评论内容");
		}
		State.NoticeComment c = new State.NoticeComment();
		c.id = s.nextNoticeComment++;
		c.noticeid = n.id;
		c.userid = u.id;
		c.username = u.username;
		c.content = content == null ? "" : content;
		c.fileurlList = files;
		c.createtime = s.now();
		s.noticeComments.put(c.id, c);
		JSONObject data = new JSONObject();
		data.put("id", c.id);
		return Request.ok("评论成功", data);
	}

	/** noticecommentlist(noticeid[, page]) → List&lt;Tb_Notice_Comment&gt;, newest first (all without page). */
	JSONObject noticeCommentList(Request r) throws JSONException {
		State.Notice n = notice(r);
		if (n == null) {
			return Request.fail(1, "文章不存在");
		}
		List<State.NoticeComment> list = new ArrayList<State.NoticeComment>();
		for (State.NoticeComment c : st().noticeComments.values()) {
			if (c.noticeid == n.id) {
				list.add(c);
			}
		}
		list.sort((a, b) -> Long.compare(b.id, a.id));
		if (r.l("page") != null) {
			list = State.page(list, r.page());
		}
		JSONArray out = new JSONArray();
		for (State.NoticeComment c : list) {
			out.put(st().noticeCommentJson(c));
		}
		return Request.ok("获取成功", out);
	}

	/** noticecommentdelete(noticecommentid, uid): by its writer or the notice's teacher. */
	JSONObject noticeCommentDelete(Request r) {
		State s = st();
		Long id = r.l("noticecommentid");
		State.NoticeComment c = id == null ? null : s.noticeComments.get(id);
		if (c == null) {
			return Request.fail(1, "评论不存在");
		}
		State.User u = user(r, "uid");
		State.Notice n = s.notices.get(c.noticeid);
		if (u == null || (c.userid != u.id && (n == null || n.userid != u.id))) {
			return Request.fail(1, "只能删除自己的评论");
		}
		s.noticeComments.remove(c.id);
		return Request.ok("删除成功", null);
	}

	/** noticedelete(noticeid, uid): by the teacher who published it; its comments go too. */
	JSONObject noticeDelete(Request r) {
		State s = st();
		State.Notice n = notice(r);
		if (n == null) {
			return Request.fail(1, "文章不存在");
		}
		State.User u = user(r, "uid");
		if (u == null || n.userid != u.id) {
			return Request.fail(1, "只能删除自己发布的文章");
		}
		s.notices.remove(n.id);
		s.noticeComments.values().removeIf(c -> c.noticeid == n.id);
		return Request.ok("删除成功", null);
	}
}
