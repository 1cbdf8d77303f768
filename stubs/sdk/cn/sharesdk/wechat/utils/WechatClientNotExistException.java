// Stand-in for ShareSDK: the error a share answers with when the platform's client app is not
// installed. Callers tell it apart by its simple class name.
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {

	public WechatClientNotExistException() {
		super("client not installed");
	}
}
