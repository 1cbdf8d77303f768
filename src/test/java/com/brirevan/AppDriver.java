package com.brirevan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brirevan.common.utils.MD5PasswordEncoder;
import com.brirevan.data.service.AccountDataService;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;
import com.loopj.android.http.AsyncHttpClient;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import standin.backend.Backend;
import standin.chat.ChatServer;

/**
 * Drives the app in the job tests: fresh stand-ins and app state for each test, a parent account made on the
 * backend, the main looper run until the app's replies have come, and the screens the app starts.
 */
public final class AppDriver {

	public static ChatServer chat;

	/** The app's singletons, which outlive a test in Robolectric's class loader. */
	private static final String[] SINGLETONS = { "com.brirevan.data.service.AccountDataService",
			"com.brirevan.data.service.UploadImageManager", "com.brirevan.chat.network.utils.XMPPAPIManager",
			"com.brirevan.chat.network.utils.XMPPManager", "com.brirevan.database.DBManager",
			"com.brirevan.database.DataBaseHelper", "com.brirevan.common.utils.ActivityHelper",
			"com.brirevan.common.view.AlertPromptManager" };

	private AppDriver() {
	}

	/** Starts the backend and a new chat server, both empty, and forgets the app's state of an earlier test. */
	public static void freshStart() throws Exception {
		if (chat != null) {
			chat.stop();
		}
		chat = new ChatServer();
		for (int tries = 0; ; tries++) {
			try {
				chat.start();
				break;
			} catch (java.net.BindException e) {
				// the old server's socket is let go once its accepting thread has woken up
				if (tries == 50) {
					throw e;
				}
				Thread.sleep(20);
			}
		}
		Backend.start();
		Backend.reset();
		Backend.chat(chat);
		for (String name : SINGLETONS) {
			Field field = Class.forName(name).getDeclaredField("instance");
			field.setAccessible(true);
			Object old = field.get(null);
			if (old instanceof com.brirevan.chat.network.utils.XMPPAPIManager) {
				((com.brirevan.chat.network.utils.XMPPAPIManager) old).logout();
			}
			field.set(null, null);
		}
		// the event bus would still call the screens of an earlier test
		Field subscribers = EventBus.class.getDeclaredField("receivers");
		subscribers.setAccessible(true);
		((java.util.List<?>) subscribers.get(EventBus.getDefault())).clear();
		// The image loader outlives a test too, with the app folders of the test that made it: start the app again
		// so that it is made for this test's folders, as on a fresh start.
		ImageLoader.getInstance().destroy();
		RuntimeEnvironment.getApplication().onCreate();
		AccountDataService.context = RuntimeEnvironment.getApplication();
		// The threads of one android-async-http client share its HttpContext, where the HTTP client keeps the connection
		// of a request, so a request may take up the connection that another has just given back and fail with
		// "Connection has been shut down". The tests give each thread a context of its own over the client's.
		Field shared = AsyncHttpClient.class.getDeclaredField("httpContext");
		shared.setAccessible(true);
		for (String name : new String[] { "APPHttpClient", "AlbumsHttpClient", "AvatarHttpClient", "SMSHttpClient" }) {
			Field field = Class.forName("com.brirevan.httpclient." + name).getDeclaredField("asyncClient");
			field.setAccessible(true);
			Object client = field.get(null);
			if (!(shared.get(client) instanceof ContextPerThread)) {
				shared.set(client, new ContextPerThread((HttpContext) shared.get(client)));
			}
		}
	}

	private static final class ContextPerThread implements HttpContext {
		private final ThreadLocal<HttpContext> own;

		ContextPerThread(HttpContext shared) {
			own = ThreadLocal.withInitial(() -> new BasicHttpContext(shared));
		}

		public Object getAttribute(String id) {
			return own.get().getAttribute(id);
		}

		public void setAttribute(String id, Object value) {
			own.get().setAttribute(id, value);
		}

		public Object removeAttribute(String id) {
			return own.get().removeAttribute(id);
		}
	}

	/** Registers a parent (role 1 father, 2 mother) with one child on the backend, as the register screen does. */
	public static void registerParent(String phone, String password, String name, int role, String childName)
			throws IOException {
		call("http://sms.campus.example/v1/sms/get_authcode.do?", "phone", phone);
		call("http://api.campus.example/v1/user/register_post.do?", "authcode", Backend.smsCode(phone), "account", phone,
				"password", MD5PasswordEncoder.parseStrToMd5L16(password), "username", name, "userType", "" + role,
				"inviteccount", "", "sex", role == 2 ? "0" : "1", "childBirthday", "20200601", "childName", childName,
				"childSex", "1");
	}

	/** Logs the parent in through the app's own account service, as the login screen does. */
	public static void login(String phone, String password) {
		final HttpResponseEntity[] reply = new HttpResponseEntity[1];
		AccountDataService.login(phone, password, new JSONParserCompleteListener() {
			public void ParserCompleteListener(HttpResponseEntity response, Object data) {
				reply[0] = response;
			}
		});
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return reply[0] != null;
			}
		});
	}

	/** Runs the main looper (and lets the app's threads and the stand-ins work) until the condition holds. */
	public static void waitUntil(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					fail("timed out waiting for the app");
				}
				Thread.sleep(20);
				shadowOf(getMainLooper()).idle();
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Lets the app's pending work finish for a while. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	public static <T extends Activity> T open(Class<T> type, Intent intent) {
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(getMainLooper()).idle();
		return activity;
	}

	/** The screen the given one started, created as the system would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
			fail("expected " + expected.getSimpleName() + " to start, got " + intent);
		}
		return open(expected, intent);
	}

	public static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** A request to a stand-in as the app would make it; answers the body. */
	public static String call(String url, String... params) throws IOException {
		StringBuilder form = new StringBuilder();
		for (int i = 0; i < params.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = connection.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		InputStream in = connection.getInputStream();
		String body = new String(in.readAllBytes(), "UTF-8");
		in.close();
		return body;
	}
}
