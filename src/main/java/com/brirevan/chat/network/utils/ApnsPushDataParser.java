/*
 * Turns push-server JSON replies into listener callbacks. When the "response" field matches the
 * success status, the listener gets a success entity; any other value, or unreadable JSON, gives a
 * network-error entity with a null payload. The response handlers in this package call these
 * methods only after they receive a non-null JSON body.
 */
package com.brirevan.chat.network.utils;

import com.brirevan.common.Constant.ResponseCode;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.im.Constant;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ApnsPushDataParser {

	public static void settingOfflineMsgAlertDataParser(JSONObject json,
			JSONParserCompleteListener listener) {

		try {
			if (json.getInt("response") == Constant.RESPONSE_STATUS_SUCESS) {
				listener.ParserCompleteListener(new HttpResponseEntity(
						ResponseCode.ResponseCodeSuccess, ""), "success");
			} else {
				listener.ParserCompleteListener(new HttpResponseEntity(
						ResponseCode.ResponseCodeNetworkError, ""), null);
			}
		} catch (JSONException e) {
			// A missing or non-integer "response" field lands here, so the caller still gets
			// exactly one callback.
			listener.ParserCompleteListener(new HttpResponseEntity(
					ResponseCode.ResponseCodeNetworkError, ""), null);
		}

	}

	public static void groupchatMsgSetting(JSONObject json,
			JSONParserCompleteListener listener) {
		try {
			if (json.getInt("response") == Constant.RESPONSE_STATUS_SUCESS) {
				// This is read only on success. A missing "status" throws, so the catch reports an
				// error instead. On success the status is passed on as text, e.g. 1 becomes "1".
				int status = json.getInt("status");

				listener.ParserCompleteListener(new HttpResponseEntity(
						ResponseCode.ResponseCodeSuccess, ""), status + "");
			} else {
				listener.ParserCompleteListener(new HttpResponseEntity(
						ResponseCode.ResponseCodeNetworkError, ""), null);
			}
		} catch (JSONException e) {
			listener.ParserCompleteListener(new HttpResponseEntity(
					ResponseCode.ResponseCodeNetworkError, ""), null);
		}

	}
}
