/*
 * getInstance is the only way to build one, and it reads the clock once, so timestamp and myCode
 * always agree. Example: caller "x" at time 1000 hashes the string "x1000".
 */
package com.brirevan.common.utils;

import com.brirevan.common.GlobalContext;

/**
 * 接口请求的身份参数：caller（调用方，应用包名）、timestamp（请求时间毫秒）、
 * myCode（hashcode，caller与timestamp拼接后的MD5），每次请求取一份新的
 */
public class Parameter {

	public String myCode;
	public String timestamp;
	public String caller;

	private Parameter(String caller, long time) {
		this.caller = caller;
		this.timestamp = String.valueOf(time);
		this.myCode = MD5PasswordEncoder.parseStrToMd5L32(caller + this.timestamp);
	}

	public static Parameter getInstance() {
		GlobalContext context = GlobalContext.getInstance();
		String caller = context == null ? "" : context.getPackageName();
		return new Parameter(caller, System.currentTimeMillis());
	}
}
