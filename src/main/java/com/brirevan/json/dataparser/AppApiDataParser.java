/*
 * Passes feedback and version responses to ResponseEnvelope. Posting feedback uses deliverMessage,
 * the feedback list uses deliverList, and the version check uses deliverObject.
 */
package com.brirevan.json.dataparser;

import com.brirevan.entity.Tb_Version;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 反馈和版本接口的返回数据解析(返回格式见AccountApiDataParser)
 */
public class AppApiDataParser {

	public static void feedback_post(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 反馈列表 → List&lt;Tb_Feedback&gt;
	 */
	public static void feedbacklist(JSONObject response, JSONParserCompleteListener listener) {
		// No data on success gives an empty list; a failed ret gives null.
		ResponseEnvelope.deliverList(response, new FeedbackListToken().getType(), listener);
	}

	/**
	 * 版本检查 → Tb_Version
	 */
	public static void version(JSONObject response, JSONParserCompleteListener listener) {
		// Array data gives its first element, and missing data gives a Tb_Version with all fields
		// empty rather than null.
		ResponseEnvelope.deliverObject(response, Tb_Version.class, new VersionListToken().getType(), listener);
	}
}
