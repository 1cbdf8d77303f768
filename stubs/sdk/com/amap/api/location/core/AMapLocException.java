// Stand-in for the AMap (Gaode) location SDK, old v1 API: the error state of a fix. Error code 0
// means no error. Plain stand-in: no service behind it.
package com.amap.api.location.core;

public class AMapLocException extends Exception {

	private final int errorCode;

	public AMapLocException() {
		this(0, "success");
	}

	public AMapLocException(int errorCode, String errorMessage) {
		super(errorMessage);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
