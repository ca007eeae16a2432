/*
 * A plain holder for one promotion order: every value goes in through its setter and some are read
 * back through getters, with no checks or conversion in between, and every field stays null or 0
 * until it is set.
 */
package com.privomex.bean;

/**
 * 活动预订订单 (JsonUtils.parsePromtionOrderlist).
 */
public class Promtion_Order {

	/**
	 * Kept as the string it was set with, so a caller that adds or compares counts has to parse it
	 * first.
	 */
	private String totalnumber;
	/**
	 * The only numeric field, an int flag that reads 0 until setIsconfirm is called.
	 */
	private int isconfirm;
	private String title;
	private String price;
	private String createtime;
	private String id;
	private String contactname;
	private String company;
	private String tel;
	private String mobile;
	private String photo;

	public String getTotalnumber() {
		return totalnumber;
	}

	public void setTotalnumber(String totalnumber) {
		this.totalnumber = totalnumber;
	}

	public int getIsconfirm() {
		return isconfirm;
	}

	public void setIsconfirm(int isconfirm) {
		this.isconfirm = isconfirm;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContactname() {
		return contactname;
	}

	public void setContactname(String contactname) {
		this.contactname = contactname;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

}
