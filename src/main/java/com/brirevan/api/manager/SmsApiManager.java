/*
 * Asks the SMS server, through SMSHttpClient, to text a verification code to a phone number. The
 * reply reaches the listener via SmsAuthCodeHandler.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.httpclient.SMSHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 短信相关的请求，发往短信服务器(SMSHttpClient只有GET)
 */
public class SmsApiManager {

	// get auth code：向手机发送短信验证码
	public static void get_authcode(String phone, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		params.put("phone", phone);
		// The number is sent under "phone" exactly as given, with no format check.
		SMSHttpClient.get(ConstantApiURL.get_authcode, params, new SmsAuthCodeHandler(listener));
	}
}
