/*
 * Holds one points-shop gift, filled only through its constructor; with no setters, the fields
 * stay as constructed.
 */
package com.privomex.bean;

/**
 * 积分商品详情 (JsonUtils.parseIntegral_Detailinfo).
 */
public class Buyers_Integal {

	private String id;
	private String integral;
	private String detail;
	private String photo;
	/**
	 * The only int field; it has no getter, so the value cannot be read back.
	 */
	private int canuse;
	private String price;
	private String title;

	/**
	 * integral and price are Strings, so the caller must parse them before any arithmetic.
	 */
	public Buyers_Integal(String id, String integral, String detail, String photo, int canuse, String price, String title) {
		super();
		this.id = id;
		this.integral = integral;
		this.detail = detail;
		this.photo = photo;
		this.canuse = canuse;
		this.price = price;
		this.title = title;
	}

	public String getId() {
		return id;
	}

	public String getIntegral() {
		return integral;
	}

	public String getDetail() {
		return detail;
	}

	public String getPhoto() {
		return photo;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

}
