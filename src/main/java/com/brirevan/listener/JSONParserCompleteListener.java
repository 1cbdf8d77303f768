package com.brirevan.listener;

import com.brirevan.entity.HttpResponseEntity;

/**
 * 接口数据解析完成后的回调接口
 */
public interface JSONParserCompleteListener {

	/**
	 * 解析完成回调方法
	 * @param httpResponse 服务器返回的状态码和消息
	 * @param data 解析出的数据，失败时为null（或空列表）
	 */
	void ParserCompleteListener(HttpResponseEntity httpResponse, Object data);

}
