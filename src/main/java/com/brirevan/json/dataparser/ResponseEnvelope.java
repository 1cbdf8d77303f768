/*
 * Shared reader for the ret/msg/data reply used by every *ApiDataParser. Each deliver method
 * builds an HttpResponseEntity from ret and msg, and reads data only when ret is the success code.
 * Any exception turns into a fixed parse-error entity with null data. readList and readObject
 * convert data through one shared Gson instance, with missing data becoming an empty list or an
 * empty entity.
 */
package com.brirevan.json.dataparser;

import com.google.gson.Gson;
import com.brirevan.common.Constant;
import com.brirevan.common.utils.QQ360Log;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.listener.JSONParserCompleteListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 读取服务器返回的统一格式(格式说明见AccountApiDataParser顶部的注释)，
 * 转成HttpResponseEntity和数据后回调listener。
 * 数据先在try中解析完，listener在try之外调用，所以listener自己抛出的异常不会变成第二次回调。
 */
final class ResponseEnvelope {

	private static final String TAG = "ResponseEnvelope";

	/**
	 * This one instance is reused for every parse instead of a new Gson being built per response.
	 */
	static final Gson GSON = new Gson();

	private ResponseEnvelope() {
	}

	/**
	 * ret为0表示成功
	 */
	static boolean isSuccess(JSONObject response) {
		// A missing ret defaults to -1 and a null response returns false, so both count as
		// failure.
		return response != null && response.optInt("ret", -1) == Constant.ResponseCode.ResponseCodeSuccess.value();
	}

	/**
	 * 由ret和msg生成结果；ret缺失时按失败处理(ResponseCode为null)
	 */
	static HttpResponseEntity entity(JSONObject response) {
		// optInt also reads a numeric string such as "0" as 0. A null response throws here, and
		// every deliver method catches that.
		int ret = response.optInt("ret", -1);
		// isNull is true for both a missing key and JSON null, so msg stays null instead of
		// becoming the text "null" from optString.
		String msg = response.isNull("msg") ? null : response.optString("msg");
		return new HttpResponseEntity(Constant.ResponseCode.valueOf(ret), msg);
	}

	/**
	 * 返回的内容不是约定的格式
	 */
	static HttpResponseEntity parseError(JSONObject response, Exception e) {
		// The log line concatenates the raw response, which prints "null" for a null response
		// rather than failing.
		QQ360Log.e(TAG, "返回数据解析失败：" + response + " " + e);
		return new HttpResponseEntity(Constant.ResponseCode.ResponseCodeNetworkError, "数据解析错误");
	}

	/**
	 * data为数组，成功时回调List(没有data时为空列表)，失败时回调null
	 */
	static void deliverList(JSONObject response, Type listType, JSONParserCompleteListener listener) {
		HttpResponseEntity entity;
		Object result = null;
		try {
			entity = entity(response);
			// Success is checked after the entity is built, so a failed ret still passes the
			// server's ret and msg with null data.
			if (isSuccess(response)) {
				result = readList(response.opt("data"), listType);
			}
		} catch (Exception e) {
			entity = parseError(response, e);
			result = null;
		}
		listener.ParserCompleteListener(entity, result);
	}

	/**
	 * data为一个对象(也接受数组，取第一个元素)，成功时回调该实体(没有data时为各字段为空的实体)，失败时回调null
	 */
	static <T> void deliverObject(JSONObject response, Class<T> type, Type listType, JSONParserCompleteListener listener) {
		HttpResponseEntity entity;
		Object result = null;
		try {
			entity = entity(response);
			if (isSuccess(response)) {
				result = readObject(response.opt("data"), type, listType);
			}
		} catch (Exception e) {
			entity = parseError(response, e);
			result = null;
		}
		listener.ParserCompleteListener(entity, result);
	}

	/**
	 * data为文字(或数字)，成功时回调String，失败时回调null
	 */
	static void deliverText(JSONObject response, JSONParserCompleteListener listener) {
		HttpResponseEntity entity;
		Object result = null;
		try {
			entity = entity(response);
			// isNull covers both absent data and JSON null, so neither becomes the string "null".
			if (isSuccess(response) && !response.isNull("data")) {
				result = String.valueOf(response.get("data"));
			}
		} catch (Exception e) {
			entity = parseError(response, e);
			result = null;
		}
		listener.ParserCompleteListener(entity, result);
	}

	/**
	 * 只关心ret和msg的接口；data原样回调(没有时为null)
	 */
	static void deliverMessage(JSONObject response, JSONParserCompleteListener listener) {
		HttpResponseEntity entity;
		Object result = null;
		try {
			entity = entity(response);
			if (isSuccess(response) && !response.isNull("data")) {
				result = response.get("data");
			}
		} catch (Exception e) {
			entity = parseError(response, e);
			result = null;
		}
		listener.ParserCompleteListener(entity, result);
	}

	/**
	 * listener自己读取ret和msg的接口：整个返回对象原样回调
	 */
	static void deliverWhole(JSONObject response, JSONParserCompleteListener listener) {
		HttpResponseEntity entity;
		try {
			entity = entity(response);
		} catch (Exception e) {
			entity = parseError(response, e);
		}
		// The response is passed even when building the entity failed, so a null response reaches
		// the listener as null data with the parse-error entity.
		listener.ParserCompleteListener(entity, response);
	}

	static <T> List<T> readList(Object data, Type listType) {
		// Missing data and JSON null both give a new empty list, which deliverList hands on
		// instead of null.
		if (data == null || data == JSONObject.NULL) {
			return new ArrayList<T>();
		}
		List<T> list = GSON.fromJson(data.toString(), listType);
		// Gson can return null, for example for empty text, and that case also becomes an empty
		// list.
		return list == null ? new ArrayList<T>() : list;
	}

	static <T> T readObject(Object data, Class<T> type, Type listType) {
		// An array yields its first element, so [{"a":1},{"a":2}] gives the object for {"a":1}. An
		// empty array gives an instance parsed from {}, with every field left at Gson's default.
		if (data instanceof JSONArray) {
			List<T> list = readList(data, listType);
			return list.isEmpty() ? GSON.fromJson("{}", type) : list.get(0);
		}
		if (data == null || data == JSONObject.NULL) {
			return GSON.fromJson("{}", type);
		}
		// Any other value is parsed from its text. An object fills type, while a bare string or
		// number makes Gson throw, which the caller turns into the parse-error entity.
		return GSON.fromJson(data.toString(), type);
	}
}
