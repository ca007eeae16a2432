/*
 * Status reply that pairs an int code with its message text, both fixed by the constructor.
 */
package com.privomex.bean;

/**
 * 写操作的返回结果 (JsonUtils.parseIntegral_Exchangeinfoinfo).
 */
public class Main_Success {

	private int code;
	private String message;

	public Main_Success(int code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

}
