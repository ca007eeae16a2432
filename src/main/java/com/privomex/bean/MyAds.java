/*
 * In-site message whose id, content, sender and creation time are all fixed by the constructor and
 * read through getters.
 */
package com.privomex.bean;

/**
 * 站内信 (ParseUtils.getADS, getAdsDetail); createDate is in milliseconds.
 */
public class MyAds {

	private int id;
	private String content;
	private String operator;
	/**
	 * Milliseconds, so it can go straight into new java.util.Date(createDate) without scaling.
	 */
	private long createDate;

	public MyAds(int id, String content, String operator, long createDate) {
		super();
		this.id = id;
		this.content = content;
		this.operator = operator;
		this.createDate = createDate;
	}

	public int getId() {
		return id;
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
