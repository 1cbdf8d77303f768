// Stand-in for the backend's database: the in-memory state of the backend stand-in (users and families,
// children, schools, classes and members, applications, albums with likes, comments and visits, notices
// with likes and comments, school news, tags, app versions, uploads, SMS codes, invitations, feedback,
// school requests and the chat push plugin's settings), loaded from data.json, and the JSON forms of its
// records under the key names of the app's entity classes (com.brirevan.entity). Every access holds the
// server's lock (Server.lock).
package standin.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class State {

	static final int PAGE_SIZE = 10;
	static final int TEACHER = 3;
	static final long SMS_CODE_LIFETIME_MS = 30 * 60 * 1000L;

	static final String PHOTO_HOST = "http://photo.campus.example";
	static final String APP_SITE = "http://www.parentapp.example";
	static final String SCHOOL_SITE = "http://www.schoolportal.example";
	static final String SLIDER_PAGE = "http://www.photo-host.example/web/albums/slider.do?id=";

	// ------------------------------------------------------------------ records

	static final class User {
		long id;
		String account;
		/** The 16-character MD5 form the app sends (MD5PasswordEncoder.parseStrToMd5L16). */
		String password;
		String username;
		int usertype;
		int sex;
		String email;
		/** null for teachers. */
		Long familycode;
		/** Teachers only. */
		Long schoolid;
		int status;
		long createtime;
		/** The device UUID sent at login (the app's JPush alias); null when logged out. */
		String token;
		String version;
		String identify;
		boolean online;
	}

	static final class Child {
		long id;
		String childname;
		long birthday;
		int sex;
		String themepic;
		long familycode;
		long createtime;
	}

	static final class School {
		long id;
		String schoolname;
		int schooltype;
		String address, telphone, website, introduceurL, teacherurL, specoursesurl, zhaoshengurl, applyvisiteurL;
	}

	static final class SchoolClass {
		long id;
		String classname;
		long schoolid;
		List<Long> teachers = new ArrayList<Long>();
		/** Child id to the time it joined. */
		Map<Long, Long> students = new LinkedHashMap<Long, Long>();
	}

	static final class Apply {
		long id;
		long childid;
		long classid;
		long schoolid;
		String reason;
		/** 0 waiting, 1 accepted, 2 rejected (QQ360JoinApplyStatus). */
		int status;
		long createtime;
	}

	static final class Album {
		long id;
		Long childid;
		Long classid;
		Long schoolid;
		Long familycode;
		long userid;
		String username;
		String content;
		String title;
		long createtime;
		long updateTime;
		int height;
		int weight;
		/** 0 public, 1 private (QQ360AblumsProperty). */
		int isopen;
		/** 0 a child's album, 1 a class album. */
		int albumstype;
		Long tagid;
		String taglist;
		Long cgid;
		List<String> files = new ArrayList<String>();
		Set<Long> likers = new LinkedHashSet<Long>();
		int clickcount;
		/** A class album shared from a child's album: that album's id. */
		Long source;
	}

	static final class Comment {
		long id;
		long albumid;
		long userid;
		String username;
		int usertype;
		int role;
		String content;
		String reciverid;
		String recivername;
		long createtime;
	}

	/** A look at a child's albums (albumid null: the album list) by another family. */
	static final class Visit {
		long childid;
		Long albumid;
		long vuserid;
		Long vchildid;
		int vusertype;
		String username;
		long createtime;
	}

	static final class Notice {
		long id;
		long userid;
		String username;
		long classid;
		int type;
		String title;
		String content;
		String imageurls;
		String extra;
		long createtime;
		Set<Long> likers = new LinkedHashSet<Long>();
	}

	static final class NoticeComment {
		long id;
		long noticeid;
		long userid;
		String username;
		String content;
		String fileurlList;
		long createtime;
	}

	static final class News {
		long id;
		long schoolid;
		String title;
		String summary;
		long createtime;
	}

	static final class Tag {
		long id;
		String tagname;
		/** Second-level tags (tagtwo) only. */
		long cgid;
		int schooltype;
	}

	static final class Version {
		long id;
		int type;
		String versionName;
		int versionNo;
		String filename;
		String inputdate;
		String content;
		int isactive;
		int updateType;
		String updateDesc;
		int downcount;
		byte[] apk;
	}

	static final class Upload {
		String id;
		byte[] bytes;
		String contentType;
		String filename;
		long createtime;
	}

	static final class SmsCode {
		String code;
		long time;
		/** A code is good for one register, password reset or phone change. */
		boolean used;
	}

	static final class Invitation {
		String account;
		int usertype;
		long childid;
		long fromUserId;
		long familycode;
		long createtime;
	}

	static final class Feedback {
		long id;
		Long uid;
		String username;
		String phone;
		String content;
		long createtime;
	}

	static final class SchoolRequest {
		long id;
		Long uid;
		String schoolname;
		String username;
		String phone;
		long createtime;
	}

	// ------------------------------------------------------------------ state

	final Map<Long, User> users = new LinkedHashMap<Long, User>();
	final Map<Long, Child> children = new LinkedHashMap<Long, Child>();
	final Map<Long, School> schools = new LinkedHashMap<Long, School>();
	final Map<Long, SchoolClass> classes = new LinkedHashMap<Long, SchoolClass>();
	final Map<Long, Apply> applies = new LinkedHashMap<Long, Apply>();
	final Map<Long, Album> albums = new LinkedHashMap<Long, Album>();
	final Map<Long, Comment> comments = new LinkedHashMap<Long, Comment>();
	final List<Visit> visits = new ArrayList<Visit>();
	final Map<Long, Notice> notices = new LinkedHashMap<Long, Notice>();
	final Map<Long, NoticeComment> noticeComments = new LinkedHashMap<Long, NoticeComment>();
	final List<News> news = new ArrayList<News>();
	final Map<Long, Tag> tags = new LinkedHashMap<Long, Tag>();
	final Map<Long, Tag> tagtwo = new LinkedHashMap<Long, Tag>();
	final List<Version> versions = new ArrayList<Version>();
	final Map<String, Upload> uploads = new LinkedHashMap<String, Upload>();
	/** User or child id to the upload id of its avatar. */
	final Map<Long, String> avatars = new HashMap<Long, String>();
	final Map<String, SmsCode> smsCodes = new HashMap<String, SmsCode>();
	final Map<String, Invitation> invitations = new LinkedHashMap<String, Invitation>();
	final List<Feedback> feedback = new ArrayList<Feedback>();
	final List<SchoolRequest> schoolRequests = new ArrayList<SchoolRequest>();
	/** Push plugin: user to device token, offline alert setting, and user + " " + room to the reminder setting. */
	final Map<String, String> pushTokens = new HashMap<String, String>();
	final Map<String, String> pushSettings = new HashMap<String, String>();
	final Map<String, Integer> groupchatSettings = new HashMap<String, Integer>();

	/** Each kind has its own id range, so an id tells its kind (accept(id), the logo host). User ids have
	 *  8 digits: the app's chat password is made from uid.substring(2, 8) (LoginTask). */
	long nextUser = 10000001, nextFamily = 70001, nextChild = 20001, nextApply = 30001, nextAlbum = 40001,
			nextComment = 50001, nextNotice = 60001, nextNoticeComment = 65001, nextFeedback = 80001,
			nextSchoolRequest = 85001, nextVersion = 100, nextUpload = 90001;

	private final SecureRandom random = new SecureRandom();

	// ------------------------------------------------------------------ loading

	/** The state of data.json in dir. */
	static State load(File dir) {
		try {
			String text = new String(Files.readAllBytes(new File(dir, "data.json").toPath()), StandardCharsets.UTF_8);
			State s = new State();
			s.read(new JSONObject(text));
			return s;
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("cannot read " + new File(dir, "data.json") + ": " + e, e);
		}
	}

	private void read(JSONObject data) throws JSONException {
		JSONArray a = data.getJSONArray("schools");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			School s = new School();
			s.id = o.getLong("id");
			s.schoolname = o.getString("schoolname");
			s.schooltype = o.getInt("schooltype");
			s.address = o.optString("address", null);
			s.telphone = o.optString("telphone", null);
			String page = SCHOOL_SITE + "/web/school/";
			String q = ".do?schoolid=" + s.id;
			s.website = page + "index" + q;
			s.introduceurL = page + "introduce" + q;
			s.teacherurL = page + "teachers" + q;
			s.specoursesurl = page + "courses" + q;
			s.zhaoshengurl = page + "enrol" + q;
			s.applyvisiteurL = page + "visit" + q;
			schools.put(s.id, s);
		}
		a = data.getJSONArray("teachers");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			User t = new User();
			t.id = o.getLong("id");
			t.username = o.getString("username");
			t.account = o.getString("phone");
			t.password = md5L16(o.getString("password"));
			t.sex = o.optInt("sex", 0);
			t.usertype = TEACHER;
			t.schoolid = o.getLong("schoolid");
			t.createtime = time(o.optString("createtime", "2024-08-20 09:00"));
			users.put(t.id, t);
		}
		a = data.getJSONArray("classes");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			SchoolClass c = new SchoolClass();
			c.id = o.getLong("id");
			c.classname = o.getString("classname");
			c.schoolid = o.getLong("schoolid");
			JSONArray t = o.getJSONArray("teachers");
			for (int j = 0; j < t.length(); j++) {
				c.teachers.add(t.getLong(j));
			}
			classes.put(c.id, c);
		}
		a = data.getJSONArray("notices");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Notice n = new Notice();
			n.id = o.getLong("id");
			n.classid = o.getLong("classid");
			n.userid = o.getLong("userid");
			n.username = users.get(n.userid).username;
			n.type = o.getInt("type");
			n.title = o.getString("title");
			n.content = o.getString("content");
			n.createtime = time(o.getString("createtime"));
			JSONArray images = o.optJSONArray("images");
			if (images != null) {
				List<String> ids = new ArrayList<String>();
				for (int j = 0; j < images.length(); j++) {
					ids.add(addUpload(png(images.getString(j)), "image/png", "notice" + n.id + "-" + j + ".png", n.createtime).id);
				}
				n.imageurls = String.join(",", ids);
			}
			notices.put(n.id, n);
		}
		a = data.getJSONArray("classAlbums");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Album al = new Album();
			al.id = o.getLong("id");
			al.classid = o.getLong("classid");
			al.schoolid = classes.get(al.classid).schoolid;
			al.userid = o.getLong("userid");
			al.username = users.get(al.userid).username;
			al.content = o.getString("content");
			al.createtime = time(o.getString("createtime"));
			al.updateTime = al.createtime;
			al.albumstype = 1;
			JSONArray images = o.getJSONArray("images");
			for (int j = 0; j < images.length(); j++) {
				al.files.add(addUpload(png(images.getString(j)), "image/png", "album" + al.id + "-" + j + ".png", al.createtime).id);
			}
			albums.put(al.id, al);
		}
		a = data.getJSONArray("news");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			News n = new News();
			n.id = o.getLong("id");
			n.schoolid = o.getLong("schoolid");
			n.title = o.getString("title");
			n.summary = o.getString("summary");
			n.createtime = time(o.getString("createtime"));
			news.add(n);
		}
		a = data.getJSONArray("tags");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Tag t = new Tag();
			t.id = o.getLong("id");
			t.tagname = o.getString("tagname");
			tags.put(t.id, t);
		}
		a = data.getJSONArray("tagtwo");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			Tag t = new Tag();
			t.id = o.getLong("id");
			t.tagname = o.getString("tagname");
			t.cgid = o.getLong("cgid");
			t.schooltype = o.getInt("schooltype");
			tagtwo.put(t.id, t);
		}
		a = data.getJSONArray("versions");
		for (int i = 0; i < a.length(); i++) {
			JSONObject o = a.getJSONObject(i);
			addVersion(o.getLong("id"), o.getInt("type"), o.getString("versionName"), o.getInt("versionNo"),
					o.optString("updateDesc", ""), o.optInt("updateType", 0), o.optString("inputdate", null));
		}
	}

	// ------------------------------------------------------------------ ids, time, codes

	long now() {
		return System.currentTimeMillis();
	}

	static long time(String text) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(text).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException("bad time in data.json: " + text);
		}
	}

	/** A yyyyMMdd birthday as ms, or null if it does not parse. */
	static Long day(String text) {
		if (text == null || !text.matches("\\d{8}")) {
			return null;
		}
		try {
			SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
			f.setLenient(false);
			return f.parse(text).getTime();
		} catch (ParseException e) {
			return null;
		}
	}

	String newSmsCode(String phone) {
		SmsCode c = new SmsCode();
		c.code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
		c.time = now();
		smsCodes.put(phone, c);
		return c.code;
	}

	/** Whether code is the last one sent to phone, unused and not older than 30 minutes; it is used then. */
	boolean takeSmsCode(String phone, String code) {
		SmsCode c = phone == null ? null : smsCodes.get(phone);
		if (c == null || c.used || code == null || !c.code.equals(code.trim()) || now() - c.time > SMS_CODE_LIFETIME_MS) {
			return false;
		}
		c.used = true;
		return true;
	}

	/** The app's password form: characters 9 to 24 of the lower-case hex MD5 of the UTF-8 text. */
	static String md5L16(String text) {
		return md5(text).toLowerCase(Locale.ROOT).substring(8, 24);
	}

	static String md5(String text) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : d) {
				sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	// ------------------------------------------------------------------ lookups

	User userByAccount(String account) {
		if (account == null) {
			return null;
		}
		for (User u : users.values()) {
			if (account.equals(u.account)) {
				return u;
			}
		}
		return null;
	}

	List<User> family(Long familycode) {
		List<User> list = new ArrayList<User>();
		if (familycode != null) {
			for (User u : users.values()) {
				if (familycode.equals(u.familycode)) {
					list.add(u);
				}
			}
		}
		return list;
	}

	List<Child> familyChildren(Long familycode) {
		List<Child> list = new ArrayList<Child>();
		if (familycode != null) {
			for (Child c : children.values()) {
				if (familycode == c.familycode) {
					list.add(c);
				}
			}
		}
		return list;
	}

	List<SchoolClass> classesOf(long childId) {
		List<SchoolClass> list = new ArrayList<SchoolClass>();
		for (SchoolClass c : classes.values()) {
			if (c.students.containsKey(childId)) {
				list.add(c);
			}
		}
		return list;
	}

	List<SchoolClass> classesTaughtBy(long teacherId) {
		List<SchoolClass> list = new ArrayList<SchoolClass>();
		for (SchoolClass c : classes.values()) {
			if (c.teachers.contains(teacherId)) {
				list.add(c);
			}
		}
		return list;
	}

	/** The parents of the children in the class (each user once). */
	List<User> classParents(SchoolClass c) {
		Set<User> set = new LinkedHashSet<User>();
		for (Long childId : c.students.keySet()) {
			Child child = children.get(childId);
			if (child != null) {
				set.addAll(family(child.familycode));
			}
		}
		return new ArrayList<User>(set);
	}

	/** Whether the user teaches the class or is a parent of a child in it. */
	boolean isClassMember(User u, SchoolClass c) {
		if (u == null || c == null) {
			return false;
		}
		if (c.teachers.contains(u.id)) {
			return true;
		}
		for (Long childId : c.students.keySet()) {
			if (isParentOf(u, children.get(childId))) {
				return true;
			}
		}
		return false;
	}

	/** The child's newest application, or null. */
	Apply lastApply(long childId) {
		Apply last = null;
		for (Apply a : applies.values()) {
			if (a.childid == childId && (last == null || a.id > last.id)) {
				last = a;
			}
		}
		return last;
	}

	boolean isParentOf(User u, Child c) {
		return u != null && c != null && u.familycode != null && u.familycode == c.familycode;
	}

	String roleName(int usertype) {
		switch (usertype) {
		case 1: return "爸爸";
		case 2: return "妈妈";
		case 3: return "老师";
		case 4: return "爷爷";
		case 5: return "奶奶";
		case 6: return "外公";
		case 7: return "外婆";
		case 8: return "阿姨";
		case 9: return "叔叔";
		default: return "家人";
		}
	}

	// ------------------------------------------------------------------ scores

	/** A family's score: 10 a posted album, 2 a comment, 1 a like given by its members. */
	int familyScore(long familycode) {
		Set<Long> members = new LinkedHashSet<Long>();
		for (User u : family(familycode)) {
			members.add(u.id);
		}
		int score = 0;
		for (Album a : albums.values()) {
			if (a.albumstype == 0 && a.familycode != null && a.familycode == familycode) {
				score += 10;
			}
			for (Long liker : a.likers) {
				if (members.contains(liker)) {
					score += 1;
				}
			}
		}
		for (Comment c : comments.values()) {
			if (members.contains(c.userid)) {
				score += 2;
			}
		}
		return score;
	}

	/** A teacher's score: 10 a notice, 5 a class album, 2 a comment. */
	int teacherScore(long uid) {
		int score = 0;
		for (Notice n : notices.values()) {
			if (n.userid == uid) {
				score += 10;
			}
		}
		for (Album a : albums.values()) {
			if (a.albumstype == 1 && a.userid == uid) {
				score += 5;
			}
		}
		for (Comment c : comments.values()) {
			if (c.userid == uid) {
				score += 2;
			}
		}
		for (NoticeComment c : noticeComments.values()) {
			if (c.userid == uid) {
				score += 2;
			}
		}
		return score;
	}

	// ------------------------------------------------------------------ uploads and versions

	Upload addUpload(byte[] bytes, String contentType, String filename, long time) {
		Upload u = new Upload();
		u.id = "u" + nextUpload++;
		u.bytes = bytes;
		u.contentType = contentType;
		u.filename = filename;
		u.createtime = time;
		uploads.put(u.id, u);
		return u;
	}

	/** The photo host's URL of an upload, with the extension of its type (u90005.jpg). */
	String photoUrl(String id) {
		Upload u = uploads.get(id);
		String type = u == null || !u.contentType.startsWith("image/") ? null : u.contentType.substring(6);
		return PHOTO_HOST + "/" + id + (type == null ? "" : "." + type.replace("jpeg", "jpg"));
	}

	Version addVersion(long id, int type, String versionName, int versionNo, String updateDesc, int updateType, String inputdate) {
		Version v = new Version();
		v.id = id;
		v.type = type;
		v.versionName = versionName;
		v.versionNo = versionNo;
		v.updateDesc = updateDesc;
		v.updateType = updateType;
		v.isactive = 1;
		v.inputdate = inputdate != null ? inputdate : new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now());
		v.filename = "parent-" + versionName + ".apk";
		v.content = updateDesc;
		v.apk = apk(versionName, versionNo);
		versions.add(v);
		return v;
	}

	/** The newest active version of that type, or null. */
	Version newest(int type) {
		Version best = null;
		for (Version v : versions) {
			if (v.type == type && v.isactive == 1 && (best == null || v.versionNo > best.versionNo)) {
				best = v;
			}
		}
		return best;
	}

	static String downloadUrl(Version v) {
		return APP_SITE + "/app/" + v.filename;
	}

	/** A small stand-in package file: a zip holding a note of the version. */
	static byte[] apk(String versionName, int versionNo) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ZipOutputStream zip = new ZipOutputStream(out);
			zip.putNextEntry(new ZipEntry("VERSION.txt"));
			zip.write(("com.brirevan.parent " + versionName + " (" + versionNo + ")\n").getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
			zip.close();
			return out.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A 64x48 picture of one colour ("#rrggbb") as PNG bytes. */
	static byte[] png(String colour) {
		int rgb = Integer.parseInt(colour.replace("#", ""), 16);
		int w = 64, h = 48;
		byte[] raw = new byte[h * (1 + w * 3)];
		for (int y = 0, p = 0; y < h; y++) {
			raw[p++] = 0;
			for (int x = 0; x < w; x++) {
				raw[p++] = (byte) (rgb >> 16);
				raw[p++] = (byte) (rgb >> 8);
				raw[p++] = (byte) rgb;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		ByteArrayOutputStream z = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		while (!deflater.finished()) {
			z.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' }, 0, 8);
		byte[] ihdr = { 0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0 };
		chunk(png, "IHDR", ihdr);
		chunk(png, "IDAT", z.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
		byte[] t = type.getBytes(StandardCharsets.US_ASCII);
		int n = data.length;
		out.write(new byte[] { (byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n }, 0, 4);
		out.write(t, 0, 4);
		out.write(data, 0, n);
		CRC32 crc = new CRC32();
		crc.update(t);
		crc.update(data);
		long c = crc.getValue();
		out.write(new byte[] { (byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c }, 0, 4);
	}

	/** The image type of the bytes by their first bytes, or null. */
	static String imageType(byte[] b) {
		if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
			return "image/png";
		}
		if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) {
			return "image/jpeg";
		}
		if (b.length >= 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') {
			return "image/gif";
		}
		if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F' && b[8] == 'W' && b[9] == 'E'
				&& b[10] == 'B' && b[11] == 'P') {
			return "image/webp";
		}
		if (b.length >= 2 && b[0] == 'B' && b[1] == 'M') {
			return "image/bmp";
		}
		return null;
	}

	// ------------------------------------------------------------------ JSON forms (entity key names)

	/** UserEntity / LoginUserEntity / LoginTeacherEntity fields, and Tb_User's (id, role, status, ...). */
	JSONObject userJson(User u) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("uid", u.id);
		o.put("id", u.id);
		o.put("account", u.account);
		o.put("username", u.username);
		o.put("sex", u.sex);
		o.put("usertype", u.usertype);
		o.put("role", u.usertype);
		o.put("phone", u.account);
		o.put("status", u.status);
		o.put("createtime", u.createtime);
		if (u.email != null) {
			o.put("email", u.email);
		}
		if (u.schoolid != null) {
			o.put("schoolid", u.schoolid);
		}
		if (u.familycode != null) {
			o.put("familycode", u.familycode);
			o.put("score", String.valueOf(familyScore(u.familycode)));
		} else {
			o.put("score", String.valueOf(teacherScore(u.id)));
		}
		return o;
	}

	/** LoginUserEntity: the user with the family's children and their classes. */
	JSONObject loginJson(User u) throws JSONException {
		JSONObject o = userJson(u);
		JSONArray list = new JSONArray();
		for (Child c : familyChildren(u.familycode)) {
			list.put(childJson(c));
		}
		o.put("childList", list);
		return o;
	}

	/** LoginTeacherEntity: the teacher with its classes (Tb_Class_Teacher). */
	JSONObject teacherLoginJson(User u) throws JSONException {
		JSONObject o = userJson(u);
		JSONArray list = new JSONArray();
		for (SchoolClass c : classesTaughtBy(u.id)) {
			list.put(classTeacherJson(u, c));
		}
		o.put("classteacherList", list);
		return o;
	}

	/** Tb_Children with classStudentList. */
	JSONObject childJson(Child c) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", c.id);
		o.put("childname", c.childname);
		o.put("birthday", c.birthday);
		o.put("sex", c.sex);
		if (c.themepic != null) {
			o.put("themepic", c.themepic);
		}
		o.put("familycode", c.familycode);
		JSONArray list = new JSONArray();
		for (SchoolClass sc : classesOf(c.id)) {
			list.put(classStudentJson(c, sc));
		}
		o.put("classStudentList", list);
		return o;
	}

	/** Tb_Class_student with parentist (ParentVo). */
	JSONObject classStudentJson(Child c, SchoolClass sc) throws JSONException {
		School school = schools.get(sc.schoolid);
		JSONObject o = new JSONObject();
		o.put("childid", c.id);
		o.put("childname", c.childname);
		o.put("classid", sc.id);
		o.put("classname", sc.classname);
		o.put("schoolid", sc.schoolid);
		o.put("schoolname", school.schoolname);
		o.put("schooltype", school.schooltype);
		JSONArray parents = new JSONArray();
		for (User u : family(c.familycode)) {
			JSONObject p = new JSONObject();
			p.put("id", u.id);
			p.put("username", u.username);
			p.put("usertype", u.usertype);
			parents.put(p);
		}
		o.put("parentist", parents);
		return o;
	}

	/** Tb_Class_Teacher. */
	JSONObject classTeacherJson(User t, SchoolClass c) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("userid", t.id);
		o.put("username", t.username);
		o.put("phone", t.account);
		o.put("classid", c.id);
		return o;
	}

	/** Tb_School. */
	JSONObject schoolJson(School s) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", s.id);
		o.put("schoolname", s.schoolname);
		o.put("schooltype", s.schooltype);
		o.put("address", s.address);
		o.put("telphone", s.telphone);
		o.put("website", s.website);
		o.put("introduceurL", s.introduceurL);
		o.put("teacherurL", s.teacherurL);
		o.put("specoursesurl", s.specoursesurl);
		o.put("zhaoshengurl", s.zhaoshengurl);
		o.put("applyvisiteurL", s.applyvisiteurL);
		return o;
	}

	/** Tb_Class. */
	JSONObject classJson(SchoolClass c) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", c.id);
		o.put("classname", c.classname);
		o.put("schoolid", c.schoolid);
		return o;
	}

	/** Tb_Class_apply. */
	JSONObject applyJson(Apply a) throws JSONException {
		SchoolClass c = classes.get(a.classid);
		School s = schools.get(a.schoolid);
		JSONObject o = new JSONObject();
		o.put("id", a.id);
		o.put("childid", a.childid);
		o.put("classid", a.classid);
		o.put("classname", c == null ? null : c.classname);
		o.put("schoolid", a.schoolid);
		o.put("schoolName", s == null ? null : s.schoolname);
		o.put("reason", a.reason);
		o.put("status", a.status);
		o.put("createtime", a.createtime);
		return o;
	}

	int commentCount(Album a) {
		int n = 0;
		for (Comment c : comments.values()) {
			if (c.albumid == a.id) {
				n++;
			}
		}
		return n;
	}

	/** Tb_Albums with fileList (Tb_Albums_File: the photo host URL of each upload). */
	JSONObject albumJson(Album a) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", a.id);
		if (a.childid != null) {
			o.put("childid", a.childid);
			Child c = children.get(a.childid);
			if (c != null) {
				o.put("childname", c.childname);
			}
		}
		if (a.classid != null) {
			o.put("classid", a.classid);
		}
		if (a.schoolid != null) {
			o.put("schoolid", a.schoolid);
		}
		if (a.familycode != null) {
			o.put("familycode", a.familycode);
		}
		o.put("userid", a.userid);
		o.put("username", a.username);
		o.put("content", a.content == null ? "" : a.content);
		if (a.title != null) {
			o.put("title", a.title);
		}
		o.put("createtime", a.createtime);
		o.put("updateTime", a.updateTime);
		o.put("height", a.height);
		o.put("weight", a.weight);
		o.put("isopen", a.isopen);
		o.put("iscomment", commentCount(a) > 0 ? 1 : 0);
		o.put("likecount", a.likers.size());
		o.put("comcount", commentCount(a));
		o.put("clickcount", a.clickcount);
		o.put("albumstype", a.albumstype);
		if (a.tagid != null) {
			o.put("tagid", a.tagid);
			Tag t = tags.get(a.tagid);
			if (t != null) {
				o.put("tagName", t.tagname);
			}
		}
		if (a.taglist != null) {
			o.put("taglist", a.taglist);
		}
		if (a.cgid != null) {
			o.put("cgid", a.cgid);
		}
		o.put("shareURL", SLIDER_PAGE + a.id);
		JSONArray files = new JSONArray();
		for (String id : a.files) {
			JSONObject f = new JSONObject();
			f.put("fileUrl", photoUrl(id));
			files.put(f);
		}
		o.put("fileList", files);
		return o;
	}

	/** Tb_Albums_Comment. */
	JSONObject commentJson(Comment c) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", c.id);
		o.put("albumid", c.albumid);
		o.put("userid", c.userid);
		o.put("username", c.username);
		o.put("content", c.content);
		if (c.reciverid != null) {
			o.put("reciverid", c.reciverid);
		}
		if (c.recivername != null) {
			o.put("recivername", c.recivername);
		}
		o.put("createtime", c.createtime);
		return o;
	}

	/** Tb_Children_Visitor. */
	JSONObject visitorJson(Visit v) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("vuserid", v.vuserid);
		if (v.vchildid != null) {
			o.put("vchildid", v.vchildid);
		}
		o.put("vusertype", v.vusertype);
		o.put("username", v.username);
		o.put("createtime", v.createtime);
		return o;
	}

	int noticeCommentCount(Notice n) {
		int count = 0;
		for (NoticeComment c : noticeComments.values()) {
			if (c.noticeid == n.id) {
				count++;
			}
		}
		return count;
	}

	static String noticeUrl(Notice n) {
		return SCHOOL_SITE + "/web/school/notice.do?id=" + n.id;
	}

	/** Tb_Notice. */
	JSONObject noticeJson(Notice n) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", n.id);
		o.put("userid", n.userid);
		o.put("username", n.username);
		o.put("classid", n.classid);
		o.put("type", n.type);
		o.put("title", n.title);
		o.put("content", n.content);
		o.put("viewUrl", noticeUrl(n));
		o.put("likecount", n.likers.size());
		o.put("comcount", noticeCommentCount(n));
		o.put("createtime", n.createtime);
		o.put("imageurls", n.imageurls == null ? "" : n.imageurls);
		return o;
	}

	/** Tb_Notice_Comment. */
	JSONObject noticeCommentJson(NoticeComment c) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", c.id);
		o.put("noticeid", c.noticeid);
		o.put("userid", c.userid);
		o.put("username", c.username);
		o.put("content", c.content);
		o.put("fileurlList", c.fileurlList == null ? "" : c.fileurlList);
		o.put("createtime", c.createtime);
		return o;
	}

	/** Tb_School_CMS. */
	JSONObject newsJson(News n) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", n.id);
		o.put("title", n.title);
		o.put("summary", n.summary);
		o.put("createtime", n.createtime);
		return o;
	}

	/** Tb_Tag / Tb_TagTwo. */
	JSONObject tagJson(Tag t) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", t.id);
		o.put("tagname", t.tagname);
		return o;
	}

	/** Tb_Version with newVersion for a caller at versionNo. */
	JSONObject versionJson(Version v, int callerVersionNo) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", v.id);
		o.put("versionName", v.versionName);
		o.put("versionNo", v.versionNo);
		o.put("filename", v.filename);
		o.put("inputdate", v.inputdate);
		o.put("size", String.valueOf(v.apk.length));
		o.put("downcount", v.downcount);
		o.put("content", v.content);
		o.put("isactive", v.isactive);
		o.put("newVersion", callerVersionNo < v.versionNo ? 1 : 0);
		o.put("updateType", v.updateType);
		o.put("updateDesc", v.updateDesc);
		o.put("downloadurl", downloadUrl(v));
		return o;
	}

	/** Tb_Feedback. */
	JSONObject feedbackJson(Feedback f) throws JSONException {
		JSONObject o = new JSONObject();
		o.put("id", f.id);
		if (f.uid != null) {
			o.put("uid", f.uid);
		}
		o.put("username", f.username);
		o.put("phone", f.phone);
		o.put("content", f.content);
		o.put("createtime", f.createtime);
		return o;
	}

	/** One page (from 1) of the list. */
	static <T> List<T> page(List<T> all, int page) {
		int from = Math.max(0, (page - 1) * PAGE_SIZE);
		if (from >= all.size()) {
			return Collections.emptyList();
		}
		return all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
	}

	static final Comparator<Album> NEWEST_ALBUM_FIRST = (a, b) -> a.createtime != b.createtime
			? Long.compare(b.createtime, a.createtime) : Long.compare(b.id, a.id);
}
