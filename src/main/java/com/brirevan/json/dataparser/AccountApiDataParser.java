/*
 * Static entry points that turn account-related server responses into listener callbacks. Each one
 * picks a ResponseEnvelope method by the shape of data. deliverObject serves logged-in users and
 * family info, and deliverText serves the invite text and points. deliverWhole serves the calls
 * whose listener reads ret itself, and deliverMessage serves the rest. Nothing is stored between
 * calls, and each call reaches the listener once, with a null result whenever ret is not the
 * success code or parsing fails.
 */
package com.brirevan.json.dataparser;

import com.brirevan.entity.LoginTeacherEntity;
import com.brirevan.entity.LoginUserEntity;
import com.brirevan.listener.JSONParserCompleteListener;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.util.List;

/*
 * 服务器返回格式(所有接口共用，*ApiDataParser都按此解析，读取的代码在ResponseEnvelope)：
 *
 *   {"ret": <int>, "msg": <String>, "data": <对象、数组、文字或不存在>}
 *
 * - 必须是最外层的JSON对象(loopj的JsonHttpResponseHandler只在对象时回调onSuccess)，HTTP状态码用200。
 * - ret：0 成功(ResponseCodeSuccess)，3 密码错误(ResponseCodePasswordError)，其它值为失败
 *   (ResponseCode.valueOf返回null)。validPhone另有含义：1 号码未注册，0 已注册。
 * - msg：服务器的提示文字，成功时也会显示给用户，原样放进HttpResponseEntity(code, msg)。
 * - data：实体的字段名就是JSON的键名(Gson按字段名填充)。
 *     列表接口：数组，例如 "data":[{"id":1,"classname":"大一班"}]；没有data时回调空列表。
 *     单个实体(登录用户、孩子、学校详情、版本、统计、申请状态、上传结果)：对象，
 *       例如 "data":{"oldImageFileId":"abc"}；也接受数组，取第一个元素；没有data时回调各字段为空的实体。
 *     文字接口(邀请短信invite、积分getfamilyscore)：文字或数字，例如 "data":"120"。
 *     只看ret/msg的接口：data可有可无，原样回调。
 *   validPhone、createchildmore、register_post的listener自己读取ret/msg，回调的是整个返回对象。
 * - ret不为0时回调 HttpResponseEntity(ResponseCode.valueOf(ret), msg) 和 null 数据；
 *   内容不是这个格式时回调 ResponseCodeNetworkError 和 "数据解析错误"；
 *   网络失败由各个Handler回调 ResponseCodeNetworkError 和 "网络异常"。
 */

/**
 * 账号相关接口的返回数据解析
 */
public class AccountApiDataParser {

	/**
	 * 家长登录 → LoginUserEntity
	 */
	public static void loginDataparser(JSONObject response, JSONParserCompleteListener listener) {
		// The anonymous TypeToken keeps List<LoginUserEntity> at runtime, so deliverObject can
		// also accept data sent as an array and use its first element.
		ResponseEnvelope.deliverObject(response, LoginUserEntity.class, new TypeToken<List<LoginUserEntity>>() {}.getType(), listener);
	}

	/**
	 * 老师登录 → LoginTeacherEntity
	 */
	public static void loginTeacherDataparser(JSONObject response, JSONParserCompleteListener listener) {
		// This has the same shape as parent login but fills LoginTeacherEntity, so teacher JSON
		// keys must match that class's field names.
		ResponseEnvelope.deliverObject(response, LoginTeacherEntity.class, new TypeToken<List<LoginTeacherEntity>>() {}.getType(), listener);
	}

	public static void logout(JSONObject response, JSONParserCompleteListener listener) {
		// Only ret and msg matter here; data, if present, is passed on raw, and otherwise the
		// result is null.
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 注册：回调整个返回对象
	 */
	public static void register_post(JSONObject response, JSONParserCompleteListener listener) {
		// The listener gets the full JSONObject even when ret signals failure, together with the
		// entity built from ret and msg.
		ResponseEnvelope.deliverWhole(response, listener);
	}

	public static void update_password(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 修改相册封面和修改用户信息(update_userinfo)共用
	 */
	public static void updateChildTheme(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 邀请家人 → 邀请短信的文字
	 */
	public static void invite(JSONObject response, JSONParserCompleteListener listener) {
		// A numeric data value passes through String.valueOf, so 120 arrives as "120"; missing or
		// null data gives null.
		ResponseEnvelope.deliverText(response, listener);
	}

	public static void forget_password(JSONObject response, JSONParserCompleteListener listener) {
		ResponseEnvelope.deliverMessage(response, listener);
	}

	/**
	 * 家庭信息 → 另一位家长的LoginUserEntity
	 */
	public static void familyInfo(JSONObject response, JSONParserCompleteListener listener) {
		// This reuses the parent login mapping, so the other parent's data must use
		// LoginUserEntity field names.
		ResponseEnvelope.deliverObject(response, LoginUserEntity.class, new TypeToken<List<LoginUserEntity>>() {}.getType(), listener);
	}

	/**
	 * 手机号验证：回调整个返回对象，ret 1 未注册，0 已注册
	 */
	public static void validPhone(JSONObject response, JSONParserCompleteListener listener) {
		// Here ret 1 is an ordinary answer, yet entity() maps it like any non-zero ret, so the
		// listener must read ret from the raw object.
		ResponseEnvelope.deliverWhole(response, listener);
	}

	/**
	 * 家庭积分或老师积分 → 积分文字
	 */
	public static void getFamilyPointDataParser(JSONObject response, JSONParserCompleteListener listener) {
		// Points may arrive as a JSON number and are handed on as text, for example 35 becomes
		// "35".
		ResponseEnvelope.deliverText(response, listener);
	}
}
