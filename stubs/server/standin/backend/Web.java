// Stand-in for the backend's file and web servers: the upload server (fupload host: /imageUpload,
// /filesUploadServlet, /userAvatarUpload, multipart "file"), the image hosts (photo host: an upload by id,
// with its extension or none, and its 150x150 thumbnail; logo host: the avatar of a user or child id, or an
// upload by id), and the web pages the app opens in its WebView (www.parentapp.example agreement, help, app
// download page and package; www.schoolportal.example school pages, news list and article pages;
// www.photo-host.example album slide show; portal.example discovery pages; www.campus.example as the first
// two), filled from the state into the small HTML files in www/ beside this file.
package standin.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

final class Web {

	private final Server srv;

	Web(Server srv) {
		this.srv = srv;
	}

	// ------------------------------------------------------------------ uploads

	/** The fupload host: keeps the "file" part under a new id and answers the id as the parser reads it. */
	void upload(Request r) throws IOException, JSONException {
		String path = r.path;
		boolean image = path.equals("/imageUpload");
		boolean file = path.equals("/filesUploadServlet");
		boolean avatar = path.equals("/userAvatarUpload");
		if (!image && !file && !avatar) {
			r.notFound();
			return;
		}
		if (!r.method.equals("POST")) {
			r.json(Request.fail(1, "请用POST上传"));
			return;
		}
		Request.Part part = r.files.get("file");
		if (part == null || part.bytes.length == 0) {
			r.json(Request.fail(1, "没有收到上传的文件"));
			return;
		}
		String sniffed = State.imageType(part.bytes);
		if ((image || avatar) && sniffed == null) {
			r.json(Request.fail(1, "上传的不是图片"));
			return;
		}
		String type = sniffed != null ? sniffed
				: part.contentType != null && !part.contentType.isEmpty() ? part.contentType : "application/octet-stream";
		JSONObject reply;
		synchronized (srv.lock) {
			State s = srv.state;
			Long owner = avatar ? r.l("userid") : null;
			if (avatar && (owner == null || (!s.users.containsKey(owner) && !s.children.containsKey(owner)))) {
				reply = Request.fail(1, "用户不存在");
			} else {
				reply = store(s, part, type, file, owner);
			}
		}
		r.json(reply);
	}

	/** Keeps the bytes under a new id; answers {"oldFileId": its photo host URL} or {"oldImageFileId": id}. */
	private static JSONObject store(State s, Request.Part part, String type, boolean file, Long owner) throws JSONException {
		State.Upload u = s.addUpload(part.bytes, type, part.filename, s.now());
		JSONObject data = new JSONObject();
		if (file) {
			// the chat puts it in the message as "url" and the peer loads it as it is
			data.put("oldFileId", s.photoUrl(u.id));
		} else {
			data.put("oldImageFileId", u.id);
		}
		if (owner != null) {
			s.avatars.put(owner, u.id);
		}
		return Request.ok("上传成功", data);
	}

	// ------------------------------------------------------------------ images

	/**
	 * The photo host serves an upload by id, with or without its extension, and as a 150x150 thumbnail under
	 * id_150x150.ext; the logo host the avatar of a user or child id, or an upload by id.
	 */
	void image(Request r) throws IOException {
		String id = r.path.startsWith("/") ? r.path.substring(1) : r.path;
		boolean thumbnail = false;
		if (r.host.equals(Server.PHOTO_HOSTNAME) && id.matches("u\\d+(_150x150)?\\.\\w+")) {
			thumbnail = id.contains("_150x150");
			id = id.replaceAll("(_150x150)?\\.\\w+$", "");
		}
		State.Upload u;
		synchronized (srv.lock) {
			State s = srv.state;
			u = null;
			if (r.host.equals(Server.LOGO_HOST) && id.matches("\\d{1,18}")) {
				String avatar = s.avatars.get(Long.valueOf(id));
				if (avatar != null) {
					u = s.uploads.get(avatar);
				}
			}
			if (u == null) {
				u = s.uploads.get(id);
			}
		}
		if (u == null) {
			r.notFound();
			return;
		}
		r.send(200, u.contentType, thumbnail ? thumbnail(u) : u.bytes);
	}

	/** The upload's picture scaled to 150x150, in its own format. */
	private static byte[] thumbnail(State.Upload u) throws IOException {
		BufferedImage picture = ImageIO.read(new ByteArrayInputStream(u.bytes));
		BufferedImage small = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = small.createGraphics();
		g.drawImage(picture, 0, 0, 150, 150, null);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(small, u.contentType.substring(6), out);
		return out.toByteArray();
	}

	// ------------------------------------------------------------------ pages

	void page(Request r) throws IOException {
		String host = r.host;
		String path = r.path;
		boolean app = host.equals("www.parentapp.example") || host.equals("www.campus.example");
		boolean portal = host.equals("www.schoolportal.example") || host.equals("www.campus.example");
		if (app && path.equals("/static/agreement.html")) {
			r.html(fill("agreement.html", new HashMap<String, String>()));
		} else if (app && path.equals("/web/app/help/index.do")) {
			r.html(fill("help.html", new HashMap<String, String>()));
		} else if (app && (path.equals("/app") || path.equals("/app/"))) {
			appPage(r);
		} else if (app && path.startsWith("/app/")) {
			apk(r, path.substring("/app/".length()));
		} else if (portal && path.equals("/web/school/newslist.do")) {
			newsList(r);
		} else if (portal && path.equals("/web/school/notice.do")) {
			notice(r);
		} else if (portal && path.matches("/web/school/(index|introduce|teachers|courses|enrol|visit)\\.do")) {
			school(r, path.substring("/web/school/".length(), path.length() - 3));
		} else if (host.equals("www.photo-host.example") && path.equals("/web/albums/slider.do")) {
			slider(r);
		} else if (host.equals("portal.example") && (path.equals("/") || path.isEmpty())) {
			r.html(fill("portal.html", new HashMap<String, String>()));
		} else if (host.equals("portal.example") && path.matches("/(sinology|music|story)\\.html")) {
			r.html(fill(path.substring(1), new HashMap<String, String>()));
		} else {
			r.notFound();
		}
	}

	private void appPage(Request r) throws IOException {
		Map<String, String> v = new HashMap<String, String>();
		synchronized (srv.lock) {
			State.Version newest = srv.state.newest(0);
			v.put("version", newest == null ? "" : esc(newest.versionName));
			v.put("downloadurl", newest == null ? "" : esc(State.downloadUrl(newest)));
			v.put("updateDesc", newest == null ? "" : esc(newest.updateDesc));
		}
		r.html(fill("app.html", v));
	}

	private void apk(Request r, String filename) throws IOException {
		byte[] bytes = null;
		synchronized (srv.lock) {
			for (State.Version v : srv.state.versions) {
				if (v.filename.equals(filename)) {
					v.downcount++;
					bytes = v.apk;
				}
			}
		}
		if (bytes == null) {
			r.notFound();
			return;
		}
		r.send(200, "application/vnd.android.package-archive", bytes);
	}

	private void newsList(Request r) throws IOException {
		Map<String, String> v = new HashMap<String, String>();
		synchronized (srv.lock) {
			State s = srv.state;
			Long id = r.l("schoolid");
			State.School school = id == null ? null : s.schools.get(id);
			if (school == null) {
				r.notFound();
				return;
			}
			List<State.News> list = new ArrayList<State.News>();
			for (State.News n : s.news) {
				if (n.schoolid == school.id) {
					list.add(n);
				}
			}
			list.sort((a, b) -> Long.compare(b.createtime, a.createtime));
			StringBuilder items = new StringBuilder();
			for (State.News n : list) {
				items.append("<li><b>").append(esc(n.title)).append("</b> <small>").append(date(n.createtime))
						.append("</small><br>").append(esc(n.summary)).append("</li>\n");
			}
			if (list.isEmpty()) {
				items.append("<li>暂无资讯</li>\n");
			}
			v.put("schoolname", esc(school.schoolname));
			v.put("items", items.toString());
		}
		r.html(fill("newslist.html", v));
	}

	private void school(Request r, String page) throws IOException {
		Map<String, String> v = new HashMap<String, String>();
		synchronized (srv.lock) {
			State s = srv.state;
			Long id = r.l("schoolid");
			State.School school = id == null ? null : s.schools.get(id);
			if (school == null) {
				r.notFound();
				return;
			}
			String title;
			switch (page) {
			case "introduce": title = "学校介绍"; break;
			case "teachers": title = "师资力量"; break;
			case "courses": title = "特色课程"; break;
			case "enrol": title = "招生信息"; break;
			case "visit": title = "预约参观"; break;
			default: title = "学校主页"; break;
			}
			StringBuilder classes = new StringBuilder();
			for (State.SchoolClass c : s.classes.values()) {
				if (c.schoolid == school.id) {
					classes.append(classes.length() == 0 ? "" : "、").append(esc(c.classname));
				}
			}
			v.put("schoolname", esc(school.schoolname));
			v.put("page", title);
			v.put("address", esc(school.address == null ? "" : school.address));
			v.put("telphone", esc(school.telphone == null ? "" : school.telphone));
			v.put("classes", classes.toString());
		}
		r.html(fill("school.html", v));
	}

	private void notice(Request r) throws IOException {
		Map<String, String> v = new HashMap<String, String>();
		synchronized (srv.lock) {
			State s = srv.state;
			Long id = r.l("id");
			State.Notice n = id == null ? null : s.notices.get(id);
			if (n == null) {
				r.notFound();
				return;
			}
			State.SchoolClass c = s.classes.get(n.classid);
			v.put("title", esc(n.title));
			v.put("typename", SchoolApi.typeName(n.type));
			v.put("classname", c == null ? "" : esc(c.classname));
			v.put("teacher", esc(n.username));
			v.put("time", date(n.createtime));
			v.put("content", esc(n.content == null ? "" : n.content).replace("\n", "<br>"));
			v.put("images", images(s, n.imageurls == null ? new String[0] : n.imageurls.split(",")));
		}
		r.html(fill("notice.html", v));
	}

	private void slider(Request r) throws IOException {
		Map<String, String> v = new HashMap<String, String>();
		synchronized (srv.lock) {
			State s = srv.state;
			Long id = r.l("id");
			State.Album a = id == null ? null : s.albums.get(id);
			if (a == null) {
				r.notFound();
				return;
			}
			State.Child c = a.childid == null ? null : s.children.get(a.childid);
			State.SchoolClass sc = a.classid == null ? null : s.classes.get(a.classid);
			String owner = a.albumstype == 1 && sc != null ? sc.classname : c != null ? c.childname : a.username;
			v.put("title", esc(owner) + "的相册");
			v.put("content", esc(a.content == null ? "" : a.content));
			v.put("time", date(a.createtime));
			v.put("count", String.valueOf(a.files.size()));
			v.put("images", images(s, a.files.toArray(new String[0])));
		}
		r.html(fill("slider.html", v));
	}

	private static String images(State s, String[] ids) {
		StringBuilder sb = new StringBuilder();
		for (String id : ids) {
			if (!id.trim().isEmpty()) {
				sb.append("<li><img src=\"").append(esc(s.photoUrl(id.trim()))).append("\" alt=\"\"></li>\n");
			}
		}
		return sb.toString();
	}

	private static String date(long time) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
	}

	static String esc(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	/** The page www/name with each {{key}} replaced by its (already escaped) value. */
	private String fill(String name, Map<String, String> values) throws IOException {
		String page = new String(Files.readAllBytes(new File(new File(srv.dir, "www"), name).toPath()), StandardCharsets.UTF_8);
		for (Map.Entry<String, String> e : values.entrySet()) {
			page = page.replace("{{" + e.getKey() + "}}", e.getValue());
		}
		return page;
	}
}
