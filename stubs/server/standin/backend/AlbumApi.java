// Stand-in for the backend's album endpoints (AlbumsApiManager, DiscoveryApiManager): a child's albums
// (owner or visitor, visits recorded), the public (lastopen) list, class albums, posting (child and
// class), likes once per user, comments, privacy and tag, delete, sharing into the class album,
// statistics, visitors and the tag lists, each answered from the backend stand-in's state.
package standin.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AlbumApi {

	private final Server srv;

	AlbumApi(Server srv) {
		this.srv = srv;
		srv.api.put("/v1/albums/childalbumlist.do", this::childAlbumList);
		srv.api.put("/v1/albums/childalbumlast.do", this::childLatestAlbums);
		srv.api.put("/v1/albums/lastopenlist.do", this::lastOpenList);
		srv.api.put("/v1/albums/classalbumlist.do", this::classAlbumList);
		srv.api.put("/v1/albums/post.do", this::post);
		srv.api.put("/v1/albums/postclass.do", this::postClass);
		srv.api.put("/v1/albums/copytoclassfromchild.do", this::shareToClass);
		srv.api.put("/v1/albums/like.do", this::like);
		srv.api.put("/v1/albums/commentpost.do", this::commentPost);
		srv.api.put("/v1/albums/commentlist.do", this::commentList);
		srv.api.put("/v1/albums/setalbumsopen.do", this::setOpen);
		srv.api.put("/v1/albums/delete.do", this::delete);
		srv.api.put("/v1/albums/statistics.do", this::statistics);
		srv.api.put("/v1/albums/lastvisitorlist.do", this::albumVisitors);
		srv.api.put("/v1/albums/totallastvisitorlist.do", this::childVisitors);
		srv.api.put("/v1/albums/tag.do", this::tags);
		srv.api.put("/v1/tagtwo/list.do", this::tagTwo);
	}

	private State st() {
		return srv.state;
	}

	private State.Album album(Request r, String param) {
		Long id = r.l(param);
		return id == null ? null : st().albums.get(id);
	}

	private JSONArray json(List<State.Album> list) throws JSONException {
		JSONArray a = new JSONArray();
		for (State.Album al : list) {
			a.put(st().albumJson(al));
		}
		return a;
	}

	/** The child's albums the viewer may see: all for its family, the public ones for others. */
	private List<State.Album> childAlbums(State.Child c, State.User viewer) {
		boolean family = st().isParentOf(viewer, c);
		List<State.Album> list = new ArrayList<State.Album>();
		for (State.Album a : st().albums.values()) {
			if (a.albumstype == 0 && a.childid != null && a.childid == c.id && (family || a.isopen == 0)) {
				list.add(a);
			}
		}
		list.sort(State.NEWEST_ALBUM_FIRST);
		return list;
	}

	private void visit(State.Child owner, State.Album album, State.User viewer, Long vchildid) {
		State.Visit v = new State.Visit();
		v.childid = owner.id;
		v.albumid = album == null ? null : album.id;
		v.vuserid = viewer.id;
		v.vchildid = vchildid != null && st().children.containsKey(vchildid) ? vchildid : null;
		v.vusertype = viewer.usertype;
		v.username = viewer.username;
		v.createtime = st().now();
		st().visits.add(v);
	}

	// ------------------------------------------------------------------ lists

	/**
	 * childalbumlist(childid, isOwer, page, schoolid, uid, vchildid, type): one page of the child's albums,
	 * newest first (type 1, 综合素养: only those whose taglist holds a second-level tag of category 3). The
	 * family sees all, others the public ones; a look at page 1 by another family is a visit.
	 */
	JSONObject childAlbumList(Request r) throws JSONException {
		Long childid = r.l("childid");
		State.Child c = childid == null ? null : st().children.get(childid);
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		Long uid = r.l("uid");
		State.User viewer = uid == null ? null : st().users.get(uid);
		List<State.Album> list = childAlbums(c, viewer);
		if (r.i("type", -1) == 1) {
			list.removeIf(a -> !hasQualityTag(a));
		}
		int page = r.page();
		if (viewer != null && !st().isParentOf(viewer, c) && page == 1) {
			visit(c, null, viewer, r.l("vchildid"));
		}
		return Request.ok("获取成功", json(State.page(list, page)));
	}

	private boolean hasQualityTag(State.Album a) {
		for (String id : a.taglist == null ? new String[0] : a.taglist.split(",")) {
			State.Tag tag = id.matches("\\d+") ? st().tagtwo.get(Long.valueOf(id)) : null;
			if (tag != null && tag.cgid == 3) {
				return true;
			}
		}
		return false;
	}

	/** childalbumlast(childid): the child's newest public albums. */
	JSONObject childLatestAlbums(Request r) throws JSONException {
		Long childid = r.l("childid");
		State.Child c = childid == null ? null : st().children.get(childid);
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		return Request.ok("获取成功", json(State.page(childAlbums(c, null), 1)));
	}

	/** lastopenlist(page[, schooltype]): the public child albums, newest first (of schools of that type when given). */
	JSONObject lastOpenList(Request r) throws JSONException {
		Integer schooltype = r.i("schooltype");
		List<State.Album> list = new ArrayList<State.Album>();
		for (State.Album a : st().albums.values()) {
			if (a.albumstype != 0 || a.isopen != 0) {
				continue;
			}
			if (schooltype != null && a.schoolid != null) {
				State.School s = st().schools.get(a.schoolid);
				if (s != null && s.schooltype != schooltype) {
					continue;
				}
			}
			list.add(a);
		}
		list.sort(State.NEWEST_ALBUM_FIRST);
		return Request.ok("获取成功", json(State.page(list, r.page())));
	}

	/** classalbumlist(classid, page, schoolid, uid): the class's albums, newest first, for its members. */
	JSONObject classAlbumList(Request r) throws JSONException {
		Long classid = r.l("classid");
		State.SchoolClass c = classid == null ? null : st().classes.get(classid);
		if (c == null) {
			return Request.fail(1, "班级不存在");
		}
		Long uid = r.l("uid");
		if (uid != null && !st().isClassMember(st().users.get(uid), c)) {
			return Request.fail(1, "您还不是该班级的成员");
		}
		List<State.Album> list = new ArrayList<State.Album>();
		for (State.Album a : st().albums.values()) {
			if (a.albumstype == 1 && a.classid != null && a.classid == c.id) {
				list.add(a);
			}
		}
		list.sort(State.NEWEST_ALBUM_FIRST);
		return Request.ok("获取成功", json(State.page(list, r.page())));
	}

	// ------------------------------------------------------------------ posting

	/** The upload ids of picLists ("a,b,c"), or null if one is not an upload. */
	private List<String> pictures(String picLists) {
		List<String> ids = new ArrayList<String>();
		if (picLists != null) {
			for (String id : picLists.split(",")) {
				String t = id.trim();
				if (t.isEmpty()) {
					continue;
				}
				if (!st().uploads.containsKey(t)) {
					return null;
				}
				ids.add(t);
			}
		}
		return ids;
	}

	/**
	 * post(childid, uid, cgid | schoolid + classid, username, familycode, content, height, weight, isopen,
	 * picLists, tagId, taglist, createtime): a child's album by one of its family.
	 */
	JSONObject post(Request r) throws JSONException {
		State s = st();
		Long childid = r.l("childid");
		State.Child c = childid == null ? null : s.children.get(childid);
		Long uid = r.l("uid");
		State.User u = uid == null ? null : s.users.get(uid);
		if (c == null || u == null) {
			return Request.fail(1, "孩子或用户不存在");
		}
		if (!s.isParentOf(u, c)) {
			return Request.fail(1, "只能给自己的孩子发布相册");
		}
		List<String> pics = pictures(r.p("picLists"));
		if (pics == null) {
			return Request.fail(1, "图片不存在，请重新上传");
		}
		String content = r.p("content");
		if (pics.isEmpty() && content == null) {
			return Request.fail(1, "请添加照片或文字");
		}
		int isopen = r.i("isopen", 1);
		if (isopen != 0 && isopen != 1) {
			return Request.fail(1, "公开设置不正确");
		}
		State.Album a = new State.Album();
		a.id = s.nextAlbum++;
		a.childid = c.id;
		a.familycode = c.familycode;
		a.userid = u.id;
		a.username = r.p("username") != null ? r.p("username") : u.username;
		a.content = content;
		List<State.SchoolClass> classes = s.classesOf(c.id);
		a.schoolid = r.l("schoolid") != null ? r.l("schoolid") : classes.isEmpty() ? null : classes.get(0).schoolid;
		a.classid = r.l("classid") != null ? r.l("classid") : classes.isEmpty() ? null : classes.get(0).id;
		a.height = r.i("height", 0);
		a.weight = r.i("weight", 0);
		a.isopen = isopen;
		Long tag = r.l("tagId");
		a.tagid = tag != null && s.tags.containsKey(tag) ? tag : null;
		a.taglist = r.p("taglist");
		a.cgid = r.l("cgid");
		Long time = r.l("createtime");
		a.createtime = time != null && time > 0 ? time : s.now();
		a.updateTime = s.now();
		a.files.addAll(pics);
		s.albums.put(a.id, a);
		JSONObject data = new JSONObject();
		data.put("id", a.id);
		return Request.ok("发布成功", data);
	}

	/** postclass(classid, uid, username, content, schoolid, picLists, tagId, createtime): a class album by a member. */
	JSONObject postClass(Request r) throws JSONException {
		State s = st();
		Long classid = r.l("classid");
		State.SchoolClass c = classid == null ? null : s.classes.get(classid);
		Long uid = r.l("uid");
		State.User u = uid == null ? null : s.users.get(uid);
		if (c == null || u == null) {
			return Request.fail(1, "班级或用户不存在");
		}
		if (!s.isClassMember(u, c)) {
			return Request.fail(1, "您还不是该班级的成员");
		}
		List<String> pics = pictures(r.p("picLists"));
		if (pics == null) {
			return Request.fail(1, "图片不存在，请重新上传");
		}
		if (pics.isEmpty() && r.p("content") == null) {
			return Request.fail(1, "请添加照片或文字");
		}
		Long time = r.l("createtime");
		State.Album a = classAlbum(c, u, r.p("content"), pics, time != null && time > 0 ? time : s.now());
		a.username = r.p("username") != null ? r.p("username") : u.username;
		Long tag = r.l("tagId");
		a.tagid = tag != null && s.tags.containsKey(tag) ? tag : null;
		if (u.usertype == State.TEACHER) {
			pushClassAlbum(c, u, a);
		}
		JSONObject data = new JSONObject();
		data.put("id", a.id);
		return Request.ok("发布成功", data);
	}

	private State.Album classAlbum(State.SchoolClass c, State.User u, String content, List<String> pics, long time) {
		State s = st();
		State.Album a = new State.Album();
		a.id = s.nextAlbum++;
		a.albumstype = 1;
		a.classid = c.id;
		a.schoolid = c.schoolid;
		a.userid = u.id;
		a.username = u.username;
		a.content = content;
		a.createtime = time;
		a.updateTime = s.now();
		a.files.addAll(pics);
		s.albums.put(a.id, a);
		return a;
	}

	private void pushClassAlbum(State.SchoolClass c, State.User teacher, State.Album a) {
		try {
			JSONObject extras = new JSONObject();
			extras.put("type", "5");
			extras.put("classid", String.valueOf(c.id));
			extras.put("albumid", String.valueOf(a.id));
			srv.push(st().classParents(c), "班级相册", teacher.username + "在" + c.classname + "发布了新的班级相册", extras);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Control call: the class's first teacher posts a class album (push type 5). Returns its id. */
	long publishClassAlbum(long classId, String content, String[] uploadIds) {
		State s = st();
		State.SchoolClass c = s.classes.get(classId);
		if (c == null || c.teachers.isEmpty()) {
			throw new IllegalArgumentException("no class " + classId + " with a teacher");
		}
		State.User teacher = s.users.get(c.teachers.get(0));
		List<String> pics = new ArrayList<String>();
		for (String id : uploadIds) {
			if (!s.uploads.containsKey(id)) {
				throw new IllegalArgumentException("no upload " + id);
			}
			pics.add(id);
		}
		if (pics.isEmpty()) {
			pics.add(s.addUpload(State.png("#8ecae6"), "image/png", "class" + classId + ".png", s.now()).id);
		}
		State.Album a = classAlbum(c, teacher, content, pics, s.now());
		pushClassAlbum(c, teacher, a);
		return a.id;
	}

	/** copytoclassfromchild(albumsid, classid, familycode): the family shares a child's album into the child's class. */
	JSONObject shareToClass(Request r) throws JSONException {
		State s = st();
		State.Album a = album(r, "albumsid");
		if (a == null || a.albumstype != 0) {
			return Request.fail(1, "相册不存在");
		}
		Long familycode = r.l("familycode");
		if (familycode == null || !familycode.equals(a.familycode)) {
			return Request.fail(1, "只能分享自己家的相册");
		}
		Long classid = r.l("classid");
		State.SchoolClass c = classid == null ? null : s.classes.get(classid);
		if (c == null || !c.students.containsKey(a.childid)) {
			return Request.fail(1, "孩子还没有加入该班级");
		}
		for (State.Album other : s.albums.values()) {
			if (other.source != null && other.source == a.id && other.classid != null && other.classid == c.id) {
				return Request.fail(1, "已经分享到班级相册了");
			}
		}
		State.User poster = s.users.get(a.userid);
		State.Album copy = classAlbum(c, poster, a.content, a.files, s.now());
		copy.username = a.username;
		copy.childid = a.childid;
		copy.familycode = a.familycode;
		copy.height = a.height;
		copy.weight = a.weight;
		copy.tagid = a.tagid;
		copy.source = a.id;
		JSONObject data = new JSONObject();
		data.put("id", copy.id);
		return Request.ok("已分享到班级相册", data);
	}

	// ------------------------------------------------------------------ likes, comments, privacy, delete

	/** like(albumid, uid, role, familycode): once per user. */
	JSONObject like(Request r) {
		State.Album a = album(r, "albumid");
		if (a == null) {
			return Request.fail(1, "相册不存在");
		}
		Long uid = r.l("uid");
		if (uid == null || !st().users.containsKey(uid)) {
			return Request.fail(1, "用户不存在");
		}
		if (!a.likers.add(uid)) {
			return Request.fail(1, "您已经喜欢过了");
		}
		return Request.ok("喜欢成功", null);
	}

	/** commentpost(albumid, content, [reciverid, recivername], role, userid, username, usertype, schoolid, familycode). */
	JSONObject commentPost(Request r) throws JSONException {
		State s = st();
		State.Album a = album(r, "albumid");
		if (a == null) {
			return Request.fail(1, "相册不存在");
		}
		Long uid = r.l("userid");
		State.User u = uid == null ? null : s.users.get(uid);
		if (u == null) {
			return Request.fail(1, "用户不存在");
		}
		String content = r.p("content");
		if (content == null) {
			return Request.fail(1, "请输入评论内容");
		}
		State.Comment c = new State.Comment();
		c.id = s.nextComment++;
		c.albumid = a.id;
		c.userid = u.id;
		c.username = r.p("username") != null ? r.p("username") : u.username;
		c.usertype = r.i("usertype", u.usertype);
		c.role = r.i("role", u.usertype == State.TEACHER ? 1 : 0);
		c.content = content;
		c.reciverid = r.p("reciverid");
		c.recivername = r.p("recivername");
		c.createtime = s.now();
		s.comments.put(c.id, c);
		JSONObject data = new JSONObject();
		data.put("id", c.id);
		return Request.ok("评论成功", data);
	}

	/** commentlist(albumid, page) → List&lt;Tb_Albums_Comment&gt;, newest first. */
	JSONObject commentList(Request r) throws JSONException {
		State.Album a = album(r, "albumid");
		if (a == null) {
			return Request.fail(1, "相册不存在");
		}
		List<State.Comment> list = new ArrayList<State.Comment>();
		for (State.Comment c : st().comments.values()) {
			if (c.albumid == a.id) {
				list.add(c);
			}
		}
		list.sort((x, y) -> Long.compare(y.id, x.id));
		JSONArray out = new JSONArray();
		for (State.Comment c : State.page(list, r.page())) {
			out.put(st().commentJson(c));
		}
		return Request.ok("获取成功", out);
	}

	/** setalbumsopen(albumid, isopen, tagId): 0 public, 1 private; a known tag id sets the tag, -1/null keeps it. */
	JSONObject setOpen(Request r) {
		State.Album a = album(r, "albumid");
		if (a == null || a.albumstype != 0) {
			return Request.fail(1, "相册不存在");
		}
		Integer isopen = r.i("isopen");
		if (isopen == null || (isopen != 0 && isopen != 1)) {
			return Request.fail(1, "公开设置不正确");
		}
		Long tag = r.l("tagId");
		if (tag != null && tag != -1 && !st().tags.containsKey(tag)) {
			return Request.fail(1, "标签不存在");
		}
		a.isopen = isopen;
		if (tag != null && tag != -1) {
			a.tagid = tag;
		}
		a.updateTime = st().now();
		return Request.ok(isopen == 0 ? "相册已公开" : "相册已设为私密", null);
	}

	/** delete(albumid, uid): by the poster, the child's family or (class album) a teacher of the class. */
	JSONObject delete(Request r) {
		State s = st();
		State.Album a = album(r, "albumid");
		if (a == null) {
			return Request.fail(1, "相册不存在");
		}
		Long uid = r.l("uid");
		State.User u = uid == null ? null : s.users.get(uid);
		boolean allowed = u != null && (a.userid == u.id
				|| (a.familycode != null && a.familycode.equals(u.familycode) && a.albumstype == 0)
				|| (a.albumstype == 1 && a.classid != null && s.classes.containsKey(a.classid)
						&& s.classes.get(a.classid).teachers.contains(u.id)));
		if (!allowed) {
			return Request.fail(1, "没有删除该相册的权限");
		}
		s.albums.remove(a.id);
		s.comments.values().removeIf(c -> c.albumid == a.id);
		s.visits.removeIf(v -> v.albumid != null && v.albumid == a.id);
		return Request.ok("删除成功", null);
	}

	// ------------------------------------------------------------------ statistics and visitors

	/** statistics(childid) → Tb_Children_Total: visits, likes and comments of the child's albums. */
	JSONObject statistics(Request r) throws JSONException {
		State s = st();
		Long childid = r.l("childid");
		State.Child c = childid == null ? null : s.children.get(childid);
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		int visits = 0, likes = 0, comments = 0;
		for (State.Visit v : s.visits) {
			if (v.childid == c.id) {
				visits++;
			}
		}
		for (State.Album a : s.albums.values()) {
			if (a.albumstype == 0 && a.childid != null && a.childid == c.id) {
				likes += a.likers.size();
				comments += s.commentCount(a);
			}
		}
		JSONObject o = new JSONObject();
		o.put("visitcount", visits);
		o.put("likecount", likes);
		o.put("comcount", comments);
		return Request.ok("获取成功", o);
	}

	/** The latest visit of each visitor among these, newest first. */
	private List<State.Visit> latestPerVisitor(List<State.Visit> visits) {
		Map<Long, State.Visit> latest = new LinkedHashMap<Long, State.Visit>();
		for (State.Visit v : visits) {
			State.Visit seen = latest.get(v.vuserid);
			if (seen == null || v.createtime >= seen.createtime) {
				latest.put(v.vuserid, v);
			}
		}
		List<State.Visit> list = new ArrayList<State.Visit>(latest.values());
		list.sort((x, y) -> Long.compare(y.createtime, x.createtime));
		return list;
	}

	/**
	 * lastvisitorlist(albumid, childid, uid, vchildid, page): opening a child's album; by another family
	 * it is a visit. Answers the album's recent visitors (one entry a visitor).
	 */
	JSONObject albumVisitors(Request r) throws JSONException {
		State s = st();
		State.Album a = album(r, "albumid");
		if (a == null) {
			return Request.fail(1, "相册不存在");
		}
		Long uid = r.l("uid");
		State.User viewer = uid == null ? null : s.users.get(uid);
		State.Child owner = a.childid == null ? null : s.children.get(a.childid);
		int page = r.page();
		if (a.albumstype == 0 && owner != null && viewer != null && !s.isParentOf(viewer, owner) && page == 1) {
			visit(owner, a, viewer, r.l("vchildid"));
			a.clickcount++;
		}
		List<State.Visit> ofAlbum = new ArrayList<State.Visit>();
		for (State.Visit v : s.visits) {
			if (v.albumid != null && v.albumid == a.id) {
				ofAlbum.add(v);
			}
		}
		JSONArray out = new JSONArray();
		for (State.Visit v : State.page(latestPerVisitor(ofAlbum), page)) {
			out.put(s.visitorJson(v));
		}
		return Request.ok("获取成功", out);
	}

	/** totallastvisitorlist(childid): the recent visitors of the child's albums (one entry a visitor). */
	JSONObject childVisitors(Request r) throws JSONException {
		State s = st();
		Long childid = r.l("childid");
		State.Child c = childid == null ? null : s.children.get(childid);
		if (c == null) {
			return Request.fail(1, "孩子不存在");
		}
		List<State.Visit> ofChild = new ArrayList<State.Visit>();
		for (State.Visit v : s.visits) {
			if (v.childid == c.id) {
				ofChild.add(v);
			}
		}
		JSONArray out = new JSONArray();
		for (State.Visit v : latestPerVisitor(ofChild)) {
			out.put(s.visitorJson(v));
		}
		return Request.ok("获取成功", out);
	}

	// ------------------------------------------------------------------ tags

	/** tag.do → List&lt;Tb_Tag&gt;. */
	JSONObject tags(Request r) throws JSONException {
		JSONArray out = new JSONArray();
		for (State.Tag t : st().tags.values()) {
			out.put(st().tagJson(t));
		}
		return Request.ok("获取成功", out);
	}

	/** tagtwo/list.do(cgid, schooltype) → List&lt;Tb_TagTwo&gt; of that category (and school type). */
	JSONObject tagTwo(Request r) throws JSONException {
		Long cgid = r.l("cgid");
		Integer schooltype = r.i("schooltype");
		JSONArray out = new JSONArray();
		for (State.Tag t : st().tagtwo.values()) {
			if ((cgid == null || t.cgid == cgid) && (schooltype == null || t.schooltype == schooltype)) {
				out.put(st().tagJson(t));
			}
		}
		return Request.ok("获取成功", out);
	}
}
