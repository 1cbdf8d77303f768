/*
 * Passes the SMS auth-code reply to ResponseEnvelope.deliverMessage, so the caller's listener
 * learns only the outcome.
 */
package com.brirevan.json.dataparser;

import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 短信接口的返回数据解析(返回格式见AccountApiDataParser)
 */
public class SmsApiDataParser {

	/**
	 * 发送短信验证码
	 */
	public static void get_authcode(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}
}
