/*
 * Routes the reply to the apply-revocation request back to a JSONParserCompleteListener. A
 * successful JSON body is parsed by SchoolClassApiDataParser.applyrevocation, which receives the
 * listener. Both failure overloads report the throwable to Umeng analytics and then call the
 * listener themselves with a network-error entity and no data object.
 */
package com.brirevan.api.manager;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.brirevan.common.Constant;
import com.brirevan.common.GlobalContext;
import com.brirevan.entity.HttpResponseEntity;
import com.brirevan.json.dataparser.SchoolClassApiDataParser;
import com.brirevan.listener.JSONParserCompleteListener;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

final class ApplyRevocationResponseHandler extends JsonHttpResponseHandler {
	/**
	 * The callback target on every path; this handler keeps no other state.
	 */
	final JSONParserCompleteListener listener;

	ApplyRevocationResponseHandler(JSONParserCompleteListener listener) {
		this.listener = listener;
	}

	public void onFinish() {
	}

	/**
	 * 当http请求成功会调用该方法
	 * @int statusCode 了解http通信的开发者可以参考http协议，通信成功后的返回码
	 * @Headers[] headers http响应头
	 * @JSONObject response json格式返回值
	 */
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		// The listener is handed over rather than called here, so what it gets on success depends
		// on the parser.
		SchoolClassApiDataParser.applyrevocation(response, listener);
	}

	/**
	 * 当http请求失败会调用该方法
	 * @int statusCode 了解http通信的开发者可以参考http协议，通信失败后的返回码
	 * @Headers[] headers http响应头
	 * @Throwable throwable 捕获异常定位错误信息
	 * @JSONObject errorResponse json格式返回值
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		MobclickAgent.reportError(GlobalContext.getInstance(), throwable);
		// A 500 reply and a dropped connection both end here with ResponseCodeNetworkError,
		// because statusCode is not examined.
		HttpResponseEntity httpResponseEntity = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError,"网络异常");
		listener.ParserCompleteListener(httpResponseEntity, null);
	}

	/**
	 * 当http请求失败会调用该方法
	 * @int statusCode 了解http通信的开发者可以参考http协议，通信失败后的返回码
	 * @Headers[] headers http响应头
	 * @String responseString String格式返回值
	 * @Throwable throwable 捕获异常定位错误信息
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// The raw text body in responseString is ignored; only the throwable is reported.
		MobclickAgent.reportError(GlobalContext.getInstance(), throwable);
		HttpResponseEntity httpResponseEntity = new HttpResponseEntity(
				Constant.ResponseCode.ResponseCodeNetworkError,"网络异常");
		listener.ParserCompleteListener(httpResponseEntity, null);
	}

}
