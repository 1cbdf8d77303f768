// Stand-in for the backend's front servers: the two JDK HttpServers of the backend stand-in (127.0.0.1
// port 80 for the api, sms, fupload, photo, logo and www hosts, told apart by the Host header; port 9090
// for the chat push plugin), the table of api endpoints, the control line behind Backend's static calls,
// and the pushes (JPush, through the sink Backend registered) and chat room changes the teacher's actions
// cause. The state is replaced by reset().
package standin.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.logging.Level;
import java.util.logging.Logger;

final class Server {

	static final Logger LOG = Logger.getLogger("standin.backend");

	static final String API_HOST = "api.campus.example";
	static final String SMS_HOST = "sms.campus.example";
	static final String UPLOAD_HOST = "fupload.campus.example";
	static final String PHOTO_HOSTNAME = "photo.campus.example";
	static final String LOGO_HOST = "logo.campus.example";

	/** An api endpoint: computes the reply from the state (the caller holds the state's lock). */
	interface Route {
		JSONObject handle(Request r) throws JSONException;
	}

	/** A push to send once the state's lock is released. */
	static final class Push {
		final String alias, title, alert, extras;

		Push(String alias, String title, String alert, String extras) {
			this.alias = alias;
			this.title = title;
			this.alert = alert;
			this.extras = extras;
		}
	}

	final File dir;
	/** Held while the state is read or changed (requests and control calls). */
	final Object lock = new Object();
	volatile State state;
	final Map<String, Route> api = new HashMap<String, Route>();
	final Map<String, Route> sms = new HashMap<String, Route>();
	final Web web;
	final PushPlugin plugin;
	/** The chat server stand-in's control calls (Backend.chat), or null. */
	volatile Consumer<String[]> chat;

	/** Work queued under the lock, done after it: pushes and chat calls. */
	private final List<Push> pendingPushes = new ArrayList<Push>();
	private final List<String[]> pendingChat = new ArrayList<String[]>();

	private HttpServer main;
	private HttpServer push;
	private ExecutorService executor;

	final AccountApi accounts;
	final AlbumApi albums;
	final SchoolApi school;

	Server(File dir) {
		this.dir = dir;
		this.state = State.load(dir);
		this.accounts = new AccountApi(this);
		this.albums = new AlbumApi(this);
		this.school = new SchoolApi(this);
		this.web = new Web(this);
		this.plugin = new PushPlugin(this);
	}

	void start() {
		try {
			InetAddress local = InetAddress.getByName("127.0.0.1");
			executor = Executors.newFixedThreadPool(8, r -> {
				Thread t = new Thread(r, "backend-standin");
				t.setDaemon(true);
				return t;
			});
			main = HttpServer.create(new InetSocketAddress(local, Backend.PORT), 50);
			main.createContext("/", this::serveMain);
			main.setExecutor(executor);
			push = HttpServer.create(new InetSocketAddress(local, Backend.PUSH_PORT), 50);
			push.createContext("/", this::servePush);
			push.setExecutor(executor);
			main.start();
			push.start();
		} catch (IOException e) {
			stop();
			throw new IllegalStateException("the backend stand-in cannot listen on 127.0.0.1:" + Backend.PORT + "/"
					+ Backend.PUSH_PORT + ": " + e, e);
		}
	}

	void stop() {
		if (main != null) {
			main.stop(0);
			main = null;
		}
		if (push != null) {
			push.stop(0);
			push = null;
		}
		if (executor != null) {
			executor.shutdownNow();
			executor = null;
		}
	}

	// ------------------------------------------------------------------ serving

	private void serveMain(HttpExchange exchange) {
		Request r = null;
		try {
			r = new Request(exchange);
			LOG.fine(r.toString());
			String path = r.path;
			if (r.host.equals(API_HOST) || r.host.equals(SMS_HOST)) {
				Route route = (r.host.equals(API_HOST) ? api : sms).get(path);
				if (route == null) {
					r.json(Request.fail(404, "没有这个接口：" + path));
					return;
				}
				JSONObject reply;
				synchronized (lock) {
					reply = route.handle(r);
				}
				flush();
				r.json(reply);
			} else if (r.host.equals(UPLOAD_HOST)) {
				web.upload(r);
			} else if (r.host.equals(PHOTO_HOSTNAME) || r.host.equals(LOGO_HOST)) {
				web.image(r);
			} else {
				web.page(r);
			}
		} catch (Throwable e) {
			LOG.log(Level.WARNING, "backend stand-in failed on " + (r != null ? r : exchange.getRequestURI()), e);
			try {
				if (r != null) {
					r.json(Request.fail(500, "服务器错误：" + e));
				} else {
					exchange.sendResponseHeaders(500, -1);
					exchange.close();
				}
			} catch (IOException ignored) {
				exchange.close();
			}
		}
	}

	private void servePush(HttpExchange exchange) {
		try {
			Request r = new Request(exchange);
			LOG.fine(r.toString());
			plugin.serve(r);
		} catch (Throwable e) {
			LOG.log(Level.WARNING, "push plugin stand-in failed on " + exchange.getRequestURI(), e);
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (IOException ignored) {
				// closing anyway
			}
			exchange.close();
		}
	}

	// ------------------------------------------------------------------ pushes and chat

	/**
	 * Queues a push (JPushBroadcastRecvier's extras: "type" and details) to the devices of these users.
	 * Called under the state's lock; sent by flush().
	 */
	void push(Iterable<State.User> users, String title, String alert, JSONObject extras) {
		Set<String> aliases = new LinkedHashSet<String>();
		for (State.User u : users) {
			if (u.token != null) {
				aliases.add(u.token);
			}
		}
		synchronized (pendingPushes) {
			for (String alias : aliases) {
				pendingPushes.add(new Push(alias, title, alert, extras.toString()));
			}
		}
	}

	/** Queues a chat server control call (see Backend.chat) if a chat server is attached. */
	void chat(String... call) {
		if (chat != null) {
			synchronized (pendingChat) {
				pendingChat.add(call);
			}
		}
	}

	/** Sends the queued pushes and chat calls (outside the state's lock). */
	void flush() {
		List<Push> pushes;
		List<String[]> calls;
		synchronized (pendingPushes) {
			pushes = new ArrayList<Push>(pendingPushes);
			pendingPushes.clear();
		}
		synchronized (pendingChat) {
			calls = new ArrayList<String[]>(pendingChat);
			pendingChat.clear();
		}
		Consumer<String[]> link = chat;
		if (link != null) {
			for (String[] call : calls) {
				link.accept(call);
			}
		}
		Function<String[], Object> sink = Backend.pushSink();
		for (Push p : pushes) {
			Object delivered = sink == null ? Boolean.FALSE : sink.apply(new String[] { p.alias, p.title, p.alert, p.extras });
			LOG.fine("push to " + p.alias + " " + p.extras + (Boolean.TRUE.equals(delivered) ? "" : " (not delivered)"));
		}
	}

	// ------------------------------------------------------------------ control line

	@SuppressWarnings("unchecked")
	Object control(Object[] a) {
		String op = (String) a[0];
		Object result;
		if (op.equals("stop")) {
			stop();
			return null;
		}
		if (op.equals("chat")) {
			chat = (Consumer<String[]>) a[1];
			return null;
		}
		synchronized (lock) {
			State s = state;
			try {
				switch (op) {
				case "reset":
					state = State.load(dir);
					result = null;
					break;
				case "smsCode": {
					State.SmsCode c = s.smsCodes.get((String) a[1]);
					result = c == null ? null : c.code;
					break;
				}
				case "accept":
					result = school.decide((Long) a[1], true);
					break;
				case "reject":
					result = school.decide((Long) a[1], false);
					break;
				case "removeFromClass":
					result = school.removeFromClasses((Long) a[1], (Long) a[2], null);
					break;
				case "publish":
					result = school.publish((Integer) a[1], (Long) a[2], null, (String) a[3], (String) a[4], null, null).id;
					break;
				case "publishAlbum":
					result = albums.publishClassAlbum((Long) a[1], (String) a[2], (String[]) a[3]);
					break;
				case "release": {
					State.Version v = s.addVersion(s.nextVersion++, (Integer) a[1], (String) a[2], (Integer) a[3], (String) a[4],
							(Integer) a[5], null);
					result = State.downloadUrl(v);
					break;
				}
				case "upload": {
					byte[] bytes = (byte[]) a[1];
					String type = a[2] != null ? (String) a[2] : State.imageType(bytes);
					result = s.addUpload(bytes, type != null ? type : "application/octet-stream", null, s.now()).id;
					break;
				}
				default:
					throw new IllegalArgumentException("no control call " + op);
				}
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		flush();
		return result;
	}
}
