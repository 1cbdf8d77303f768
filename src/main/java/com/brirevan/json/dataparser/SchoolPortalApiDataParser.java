/*
 * Parses the school portal's reply into a list of CMS items, by handing it with its list token to
 * ResponseEnvelope.
 */
package com.brirevan.json.dataparser;

import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 学校官网接口的返回数据解析(返回格式见AccountApiDataParser)
 */
public class SchoolPortalApiDataParser {

	/**
	 * 最新一条资讯 → List&lt;Tb_School_CMS&gt;
	 */
	public static void loadNewsLastOne(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new SchoolCmsListToken().getType(), listener);
	}
}
