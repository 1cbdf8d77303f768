// Stand-in for the chat server's push plugin (PushHttpClient: http://im.example:9090/plugins/chat, port
// 9090 of the backend stand-in): /token registers a user's device for pushes, /setting keeps the
// offline-message alert, /logout drops the device, /groupchat keeps (POST) and answers (GET) a room's
// reminder setting. Each call is checked against PushKeyUtils' key for the user and answered as
// ApnsPushDataParser reads it: {"response":1 (success) | 0, "status":int}.
package standin.backend;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Locale;

final class PushPlugin {

	static final String BASE = "/plugins/chat";

	private final Server srv;

	PushPlugin(Server srv) {
		this.srv = srv;
	}

	/** PushKeyUtils.getPushKey: lower-case MD5 of four characters picked from the padded user id, plus "xd". */
	static String key(String user) {
		String padded = "00000000" + user;
		int n = padded.length();
		String picked = "" + padded.charAt(n - 2) + padded.charAt(n - 4) + padded.charAt(n - 5) + padded.charAt(n - 1);
		return State.md5(picked + "xd").toLowerCase(Locale.ROOT);
	}

	void serve(Request r) throws IOException, JSONException {
		String path = r.path;
		if (!path.startsWith(BASE + "/")) {
			r.notFound();
			return;
		}
		String call = path.substring(BASE.length() + 1);
		JSONObject reply = new JSONObject();
		String user = r.p("user");
		if (user == null || !key(user).equals(r.p("key"))) {
			reply.put("response", 0);
			reply.put("msg", "key error");
			r.json(reply);
			return;
		}
		synchronized (srv.lock) {
			State s = srv.state;
			switch (call) {
			case "token": {
				String token = r.p("token");
				if (token == null) {
					reply.put("response", 0);
					reply.put("msg", "no token");
					break;
				}
				s.pushTokens.put(user, token);
				State.User u = user.matches("\\d{1,18}") ? s.users.get(Long.valueOf(user)) : null;
				if (u != null) {
					u.token = token;
				}
				reply.put("response", 1);
				break;
			}
			case "setting": {
				Integer status = r.i("status");
				if (status == null) {
					reply.put("response", 0);
					reply.put("msg", "no status");
					break;
				}
				s.pushSettings.put(user, String.valueOf(status));
				reply.put("response", 1);
				reply.put("status", status);
				break;
			}
			case "logout":
				s.pushTokens.remove(user);
				reply.put("response", 1);
				break;
			case "groupchat": {
				String room = r.p("room");
				if (room == null) {
					reply.put("response", 0);
					reply.put("msg", "no room");
					break;
				}
				String k = user + " " + room;
				if (r.method.equals("POST")) {
					Integer status = r.i("status");
					if (status == null || (status != 0 && status != 1)) {
						reply.put("response", 0);
						reply.put("msg", "bad status");
						break;
					}
					s.groupchatSettings.put(k, status);
				}
				Integer status = s.groupchatSettings.get(k);
				reply.put("response", 1);
				reply.put("status", status == null ? 1 : status);
				break;
			}
			default:
				reply.put("response", 0);
				reply.put("msg", "no such call: " + call);
				break;
			}
		}
		r.json(reply);
	}
}
