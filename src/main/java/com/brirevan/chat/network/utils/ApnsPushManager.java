/*
 * Builds form parameters for the push server's token, setting, logout and group-chat endpoints and
 * sends them through PushHttpClient. Every request carries the user id and a key from
 * PushKeyUtils.getPushKey for that user. Replies go to the handler classes in this package, which
 * pass parsed results to the caller's listener when one is given.
 */
package com.brirevan.chat.network.utils;

import com.loopj.android.http.RequestParams;
import com.brirevan.chat.utils.PushKeyUtils;
import com.brirevan.listener.JSONParserCompleteListener;

public class ApnsPushManager {

	public static void token(String userId, String token, String version) {
		RequestParams params = new RequestParams();
		params.put("key", PushKeyUtils.getPushKey(userId));
		params.put("user", userId);
		params.put("type", "0");
		params.put("token", token);
		params.put("v", version);
		// The reply is only logged by LoggingJsonResponseHandler, so the caller gets no result.
		PushHttpClient.post("/token?", params, new LoggingJsonResponseHandler());
	}

	public static void setting(String userId, String status,
			JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("key", PushKeyUtils.getPushKey(userId));
		params.put("user", userId);
		params.put("status", status);
		PushHttpClient.post("/setting?", params, new SettingResponseHandler(
				listener));
	}

	public static void logout(String userId) {
		RequestParams params = new RequestParams();
		params.put("key", PushKeyUtils.getPushKey(userId));
		params.put("user", userId);
		// The caller gets no callback; the handler keeps only the library's default behavior.
		PushHttpClient.post("/logout?", params, new EmptyJsonResponseHandler());
	}

	public static void postGroupchatSetting(String userId, String status,
			String roomId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("key", PushKeyUtils.getPushKey(userId));
		params.put("user", userId);
		params.put("room", roomId);
		params.put("status", status);
		PushHttpClient.post("/groupchat?", params,
				new PostGroupchatResponseHandler(listener));
	}

	public static void getGroupchatSetting(String userId, String roomId,
			JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("key", PushKeyUtils.getPushKey(userId));
		params.put("user", userId);
		params.put("room", roomId);
		// Uses the same endpoint as postGroupchatSetting, but as a GET with no status. The reply's
		// "status" field reaches the listener as text.
		PushHttpClient.get("/groupchat?", params, new GetGroupchatResponseHandler(listener));
	}

}
