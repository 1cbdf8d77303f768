/*
 * Fetches school portal news: the latest item for a school, by GET through APPHttpClient. The
 * reply reaches the listener via SchoolNewsLastOneHandler.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.RequestParams;
import com.brirevan.httpclient.APPHttpClient;
import com.brirevan.listener.JSONParserCompleteListener;

/**
 * 学校官网(资讯平台)相关的请求
 */
public class SchoolPortalApiManger {

	//##资讯平台的最新一条数据
	public static void loadNewsLastOne(Long schoolId, JSONParserCompleteListener listener) {
		RequestParams params = new RequestParams();
		// The school id is a Long, unlike the String ids in the other managers.
		params.put("schoolid", schoolId);
		APPHttpClient.get(ConstantApiURL.schoolportal_newslastone, params, new SchoolNewsLastOneHandler(listener));
	}
}
