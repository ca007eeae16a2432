/*
 * Booking detail set entirely by one eleven-argument constructor, with no getters. Every value is
 * a String, including the count, the prices and the creation time, so any arithmetic or date
 * handling needs parsing first.
 */
package com.privomex.bean;

/**
 * 活动预订订单详情 (JsonUtils.parsePromotionOrderInfoList).
 */
public class PromotionOrder_Detail {

	private String totalnumber;
	private String contactname;
	private String tel;
	private String mobile;
	private String company;
	private String title;
	private String address;
	private String remark;
	private String price;
	private String pricemarket;
	private String createtime;

	/**
	 * All eleven arguments are Strings in field order. Swapping neighbours such as tel and mobile,
	 * or price and pricemarket, compiles silently.
	 */
	public PromotionOrder_Detail(String totalnumber, String contactname, String tel, String mobile, String company, String title, String address, String remark, String price, String pricemarket, String createtime) {
		super();
		this.totalnumber = totalnumber;
		this.contactname = contactname;
		this.tel = tel;
		this.mobile = mobile;
		this.company = company;
		this.title = title;
		this.address = address;
		this.remark = remark;
		this.price = price;
		this.pricemarket = pricemarket;
		this.createtime = createtime;
	}

}
