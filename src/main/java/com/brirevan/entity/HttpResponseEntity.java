/*
 * Holds the code and message from one API response for listeners to inspect; the fields are final,
 * so an instance cannot change after it is built.
 */
package com.brirevan.entity;

import com.brirevan.common.Constant;

/**
 * 一次接口请求的结果：服务器的状态码和消息。
 * 消息在成功时也会显示给用户，所以解析器总是原样带上服务器的msg。
 */
public class HttpResponseEntity {

	private final Constant.ResponseCode responseCode;

	private final String errorMsg;

	public HttpResponseEntity(Constant.ResponseCode responseCode, String errorMsg) {
		this.responseCode = responseCode;
		this.errorMsg = errorMsg;
	}

	/**
	 * 服务器返回的状态码；未知的状态码为null
	 */
	public Constant.ResponseCode getResponseCode() {
		return responseCode;
	}

	/**
	 * 服务器返回的消息
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	@Override
	public String toString() {
		// Prints the message field as errorMsg even when the code is success.
		return "HttpResponseEntity [responseCode=" + responseCode + ", errorMsg=" + errorMsg + "]";
	}
}
