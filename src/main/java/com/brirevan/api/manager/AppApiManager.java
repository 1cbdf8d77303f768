/*
 * Sends app-level requests through APPHttpClient for posting feedback, listing feedback and
 * looking up the app version, each wrapping the caller's listener in its own handler. No state is
 * kept between calls.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.httpclient.APPHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

public class AppApiManager {

	// ##提交反馈 feedback_post.do
	public static void feedback_posts(String uid, String content, String username, String phone,
			JSONParserCompleteListener jsonParserCompleteListener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		params.put("content", content);
		params.put("username", username);
		params.put("phone", phone);
		APPHttpClient.post(ConstantApiURL.feedback_post, params, new FeedbackPostHandler(jsonParserCompleteListener));
	}

	// ##反馈列表 feedbacklist.do
	public static void feedbacklist(JSONParserCompleteListener jsonParserCompleteListener) {
		// The feedback list takes no arguments, so an empty RequestParams is sent with the GET.
		APPHttpClient.get(ConstantApiURL.feedbacklist, new RequestParams(), new FeedbackListHandler(jsonParserCompleteListener));
	}
	
	public static void version(String uid, String versionno, Integer type, JSONParserCompleteListener jsonLoadListener) {
		RequestParams params = new RequestParams();
		params.put("uid", uid);
		// type is a boxed Integer and is sent as given, along with uid and versionno.
		params.put("type", type);
		params.put("versionno", versionno);
		APPHttpClient.get(ConstantApiURL.version, params, new AppVersionHandler(jsonLoadListener));
	} 
}
