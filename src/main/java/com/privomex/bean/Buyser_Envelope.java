package com.privomex.bean;

/**
 * 红包/调价的返回结果. The two-argument form keeps the answer's text as result: Buyser_ModifyPrice passes
 * "result" (read by Order_ModifyPriceActivity), the hongbao parsers pass "message".
 */
public class Buyser_Envelope {

	private int code;
	private String message;
	private String result;
	private String cid;
	private String hbid;
	private String title;
	private String detail;

	public Buyser_Envelope(int code, String result) {
		super();
		this.code = code;
		this.result = result;
	}

	public Buyser_Envelope(int code, String message, String result) {
		super();
		this.code = code;
		this.message = message;
		this.result = result;
	}

	public Buyser_Envelope(int code, String cid, String hbid, String title, String detail, String message) {
		super();
		this.code = code;
		this.cid = cid;
		this.hbid = hbid;
		this.title = title;
		this.detail = detail;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getResult() {
		return result;
	}

}
