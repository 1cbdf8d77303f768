// Stand-in for the app's backend servers: the api, sms, fupload (uploads), photo, logo and www hosts on
// 127.0.0.1 port 80 and the chat push plugin (PushHttpClient, http://im.example:9090/plugins/chat) on
// port 9090, all names mapped to 127.0.0.1 by stubs/hosts. One small JDK HttpServer pair keeps users,
// children, schools, classes, applications, albums, comments, likes, visits, notices, tags, uploads and
// push settings in memory (State) and computes every reply from that state in the envelope the app's
// parsers read ({"ret":int,"msg":String,"data":...}, see AccountApiDataParser). What only other programs
// create (schools, classes, teachers, notices, a class album, school news, tags, the app versions) comes
// from data.json beside this file; what a teacher does is done by the control calls below, which also
// send the push the app's JPushBroadcastRecvier reads, through the JPush stand-in's PushLink.
//
// Robolectric loads test-side classes once per sandbox, so one JVM may hold several copies of this class.
// The running server is therefore registered JVM-wide (in the system properties, typed with java.* types
// only): start() in any copy finds it and keeps it, and the control calls of every copy reach it. The
// copy that called start() last is the one whose PushLink (the app running now) gets the pushes.
package standin.backend;

import cn.jpush.android.api.PushLink;

import standin.chat.ChatServer;

import java.io.File;
import java.net.URISyntaxException;
import java.security.CodeSource;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public final class Backend {

	/** The api, sms, upload, photo, logo and www hosts. */
	public static final int PORT = 80;
	/** The chat push plugin (/plugins/chat/...). */
	public static final int PUSH_PORT = 9090;

	/** System property naming the directory of data.json and www/ (default: found from the working directory). */
	public static final String DIR_PROPERTY = "standin.backend.dir";

	/** JVM-wide: the running server's control line (op name and arguments in, result out). */
	static final String LINE_KEY = "standin.backend.line";
	/** JVM-wide: how a push reaches the app (alias, title, alert, extras JSON in, Boolean out). */
	static final String PUSH_KEY = "standin.backend.push";

	private Backend() {
	}

	// ------------------------------------------------------------------ life cycle

	/**
	 * Starts the server on 127.0.0.1:80 and :9090 with the state of data.json. If one is already running
	 * in this JVM (started by any copy of this class) it is kept with its state. Either way the pushes of
	 * later control calls go to the app of this sandbox.
	 */
	public static void start() {
		synchronized (System.getProperties()) {
			if (line() == null) {
				Server server = new Server(directory());
				server.start();
				Function<Object[], Object> control = server::control;
				System.getProperties().put(LINE_KEY, control);
			}
			Function<String[], Object> push = a -> PushLink.deliver(a[0], a[1], a[2], a[3]);
			System.getProperties().put(PUSH_KEY, push);
		}
	}

	/** Stops the server (its state is dropped; the next start() begins from data.json). */
	public static void stop() {
		synchronized (System.getProperties()) {
			Function<Object[], Object> line = line();
			if (line != null) {
				line.apply(new Object[] { "stop" });
				System.getProperties().remove(LINE_KEY);
			}
		}
	}

	/** Whether a server is running in this JVM. */
	public static boolean isRunning() {
		return line() != null;
	}

	/** Back to the state of data.json: every user, child, album, comment, upload and application is gone. */
	public static void reset() {
		call("reset");
	}

	// ------------------------------------------------------------------ control calls

	/** The last SMS code sent to that phone (get_authcode), or null if none was sent. */
	public static String smsCode(String phone) {
		return (String) call("smsCode", phone);
	}

	/**
	 * A teacher accepts a waiting class application: id is the application's id or the child's id (its
	 * waiting application). The child joins the class, its family gets push type 1 and, if a chat server
	 * is attached (chat(...)), the family's parents join the class's chat room. Returns the application id.
	 * Throws IllegalArgumentException if there is no such waiting application.
	 */
	public static long accept(long applicationOrChildId) {
		return (Long) call("accept", applicationOrChildId);
	}

	/** A teacher rejects a waiting application (application or child id); push type 3. Returns the application id. */
	public static long reject(long applicationOrChildId) {
		return (Long) call("reject", applicationOrChildId);
	}

	/**
	 * A teacher removes the child from every class it is in; push type 4, and the parents leave the class
	 * chat rooms. Returns the number of classes the child left.
	 */
	public static int removeFromClass(long childId) {
		return (Integer) call("removeFromClass", childId, null);
	}

	/** As removeFromClass(childId), for one class only. */
	public static int removeFromClass(long childId, long classId) {
		return (Integer) call("removeFromClass", childId, classId);
	}

	/**
	 * The class's first teacher publishes an article of that type (Constant.QQ360ArticleType value:
	 * 2 performance, 3 notice, 4 work, 5 timetable, 6 recipe). The families of the class get the push
	 * (type 6 for notices and performance, 9 work, 7 timetable, 8 recipe). Returns the notice id.
	 */
	public static long publish(int type, long classId, String title, String content) {
		return (Long) call("publish", type, classId, title, content);
	}

	/**
	 * The class's first teacher posts a class album with the given uploaded images (upload ids; with none,
	 * one generated picture). The families of the class get push type 5. Returns the album id.
	 */
	public static long publishAlbum(long classId, String content, String... uploadIds) {
		return (Long) call("publishAlbum", classId, content, uploadIds == null ? new String[0] : uploadIds);
	}

	/**
	 * Releases a new app version of that type (0: this Android parent app), as the download site would.
	 * version.do then answers it as the newest. Returns its download URL.
	 */
	public static String release(int type, String versionName, int versionNo, String updateDesc, int updateType) {
		return (String) call("release", type, versionName, versionNo, updateDesc, updateType);
	}

	/** Stores bytes as an upload (as the upload server would) and returns its id, e.g. for publishAlbum. */
	public static String upload(byte[] bytes, String contentType) {
		return (String) call("upload", bytes, contentType);
	}

	/**
	 * Attaches the chat server stand-in: accepting an application puts the child's parents (and the class's
	 * teachers) in the class's room, removing a child takes its parents out. null detaches it.
	 */
	public static void chat(ChatServer chat) {
		Consumer<String[]> link = null;
		if (chat != null) {
			link = a -> {
				switch (a[0]) {
				case "addRoom": {
					List<String> members = new ArrayList<String>(Arrays.asList(a).subList(4, a.length));
					chat.addRoom(a[1], a[2], a[3], members);
					break;
				}
				case "removeMember":
					chat.removeMember(a[1], a[2]);
					break;
				case "setUserName":
					chat.setUserName(a[1], a[2]);
					break;
				default:
					throw new IllegalArgumentException(a[0]);
				}
			};
		}
		call("chat", link);
	}

	// ------------------------------------------------------------------ wiring

	@SuppressWarnings("unchecked")
	static Function<Object[], Object> line() {
		return (Function<Object[], Object>) System.getProperties().get(LINE_KEY);
	}

	@SuppressWarnings("unchecked")
	static Function<String[], Object> pushSink() {
		return (Function<String[], Object>) System.getProperties().get(PUSH_KEY);
	}

	private static Object call(String op, Object... args) {
		Function<Object[], Object> line = line();
		if (line == null) {
			throw new IllegalStateException("the backend stand-in is not running: call Backend.start() first");
		}
		Object[] all = new Object[args.length + 1];
		all[0] = op;
		System.arraycopy(args, 0, all, 1, args.length);
		return line.apply(all);
	}

	/** The directory of data.json and www/. */
	static File directory() {
		String set = System.getProperty(DIR_PROPERTY);
		if (set != null) {
			return new File(set);
		}
		String relative = "stubs/server/standin/backend";
		File fromWorkingDir = new File(System.getProperty("user.dir"), relative);
		if (new File(fromWorkingDir, "data.json").isFile()) {
			return fromWorkingDir;
		}
		// else climb from where the classes were loaded (target/test-classes) to the project
		try {
			CodeSource source = Backend.class.getProtectionDomain().getCodeSource();
			if (source != null && source.getLocation() != null) {
				for (File dir = new File(source.getLocation().toURI()); dir != null; dir = dir.getParentFile()) {
					File candidate = new File(dir, relative);
					if (new File(candidate, "data.json").isFile()) {
						return candidate;
					}
				}
			}
		} catch (URISyntaxException | SecurityException e) {
			// fall through
		}
		throw new IllegalStateException("data.json not found under " + fromWorkingDir + "; set -D" + DIR_PROPERTY);
	}
}
