/*
 * Customer row with contact details and two trade counters, all fixed by the constructor.
 */
package com.privomex.bean;

/**
 * 我的客户 (ParseUtils.getMyCustom).
 */
public class MySuportBussiness {

	private String realname;
	private String companyname;
	private String addr;
	private String mobile;
	/**
	 * tradeSuccess and refunded are Strings, so they display as received but must be parsed before
	 * they are summed or compared as numbers.
	 */
	private String tradeSuccess;
	private String refunded;

	/**
	 * All six arguments are Strings in field order, so swapping two of them compiles silently.
	 */
	public MySuportBussiness(String realname, String companyname, String addr, String mobile, String tradeSuccess, String refunded) {
		super();
		this.realname = realname;
		this.companyname = companyname;
		this.addr = addr;
		this.mobile = mobile;
		this.tradeSuccess = tradeSuccess;
		this.refunded = refunded;
	}

	public String getRealname() {
		return realname;
	}

	public String getCompanyname() {
		return companyname;
	}

	public String getAddr() {
		return addr;
	}

	public String getMobile() {
		return mobile;
	}

	public String getTradeSuccess() {
		return tradeSuccess;
	}

	public String getRefunded() {
		return refunded;
	}

}
