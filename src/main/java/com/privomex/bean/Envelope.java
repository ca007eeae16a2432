package com.privomex.bean;

/**
 * 红包记录 (JsonUtils.parseBuyers_Envelope_list); the times are seconds.
 */
public class Envelope {

	private int price;
	private int iscash;
	private String hongbaoid;
	private String title;
	private long createtime;
	private long hongbaotime;
	private int limitdays;
	private int state;
	private int client;
	private String companyname;
	private String companyid;
	private String amount;
	private long lowestprice;

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public void setIscash(int iscash) {
		this.iscash = iscash;
	}

	public void setHongbaoid(String hongbaoid) {
		this.hongbaoid = hongbaoid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public long getHongbaotime() {
		return hongbaotime;
	}

	public void setHongbaotime(long hongbaotime) {
		this.hongbaotime = hongbaotime;
	}

	public int getLimitdays() {
		return limitdays;
	}

	public void setLimitdays(int limitdays) {
		this.limitdays = limitdays;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setClient(int client) {
		this.client = client;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public long getLowestprice() {
		return lowestprice;
	}

	public void setLowestprice(long lowestprice) {
		this.lowestprice = lowestprice;
	}

}
