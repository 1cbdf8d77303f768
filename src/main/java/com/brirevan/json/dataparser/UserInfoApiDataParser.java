/*
 * Parses replies about the user and their children, all by static one-line calls into
 * ResponseEnvelope. Single entities pass their class along with a list token, and lists pass only
 * the token. Updates use deliverMessage. createChildMore and validPhone use deliverWhole, which
 * hands over the entire reply object.
 */
package com.brirevan.json.dataparser;

import com.brirevan.entity.Tb_Children;
import com.brirevan.entity.Tb_User;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONObject;

/**
 * 用户和孩子信息接口的返回数据解析(返回格式见AccountApiDataParser)
 */
public class UserInfoApiDataParser {

	/**
	 * 用户信息 → Tb_User
	 */
	public static void get_info(JSONObject response, JSONParserCompleteListener listener) {
		// UserInfoListToken describes List<Tb_User>, matching the Tb_User class passed beside it.
		ResponseEnvelope.deliverObject(response, Tb_User.class, new UserInfoListToken().getType(), listener);
	}

	/**
	 * 家庭成员 → List&lt;Tb_User&gt;
	 */
	public static void get_family(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new UserListToken().getType(), listener);
	}

	/**
	 * 孩子列表 → List&lt;Tb_Children&gt;
	 */
	public static void get_childlist(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverList(response, new ChildrenListToken().getType(), listener);
	}

	/**
	 * 孩子信息 → Tb_Children
	 */
	public static void get_childinfo(JSONObject response, JSONParserCompleteListener listener) {
		// Reuses the ChildrenListToken from get_childlist as the list form that goes with the
		// single Tb_Children class.
		ResponseEnvelope.deliverObject(response, Tb_Children.class, new ChildrenListToken().getType(), listener);
	}

	public static void update_childinfo(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	public static void update_username(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 再创建一个孩子：回调整个返回对象
	 */
	public static void createChildMore(JSONObject response, JSONParserCompleteListener listener) {
		// deliverWhole is used here and in validPhone instead of a typed parse, so the listener
		// receives the whole reply object.
		ResponseEnvelope.deliverWhole(response, listener);
	}

	/**
	 * 手机号验证：回调整个返回对象
	 */
	public static void validPhone(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverWhole(response, listener);
	}
}
