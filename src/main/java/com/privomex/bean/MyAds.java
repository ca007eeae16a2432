package com.privomex.bean;

/**
 * 站内信 (ParseUtils.getADS, getAdsDetail); createDate is in milliseconds.
 */
public class MyAds {

	private String content;
	private String operator;
	private long createDate;

	public MyAds(String content, String operator, long createDate) {
		super();
		this.content = content;
		this.operator = operator;
		this.createDate = createDate;
	}

	public String getContent() {
		return content;
	}

	public String getOperator() {
		return operator;
	}

	public long getCreateDate() {
		return createDate;
	}

}
