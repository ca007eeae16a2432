/*
 * Carries the inputs for creating a line order. It holds the buyer, the seller and their
 * companies, the line, the adult, baby and child head counts, the contact details, and a chosen
 * ticket with its total price. It also holds the red-envelope price and ids, and origin values
 * such as client and ordersite. Every value, including counts and prices, is a String, so whoever
 * receives the object must parse them. The object is Serializable and is either built empty and
 * filled by setters, or built in one call through the 22-argument constructor.
 */
package com.privomex.bean;

import java.io.Serializable;

public class Line_Create implements Serializable{

	private static final long serialVersionUID = 1L;
	private String buyerid;//采购商id
	private String sellerid;//供应商id
	private String buyercompanyid;//采购商公司id
	/**
	 * Only lineid starts as an empty string rather than null, so a fresh no-argument instance
	 * returns "" for it while every other field reads null until set.
	 */
	private String lineid="";//线路id
	/**
	 * Head counts are text, for example "2" adults and "1" child, and nothing here checks that
	 * they are numeric or non-negative.
	 */
	private String adult;//成人人数
	private String baby;//婴儿人数
	private String child;//儿童人数
	private String fax;
	private String mobile;//联系人手机
	private String detail;//备注
	private String contactname;//联系人姓名
	private String tel;//联系人电话
	private String takeid;//选中的机票id
	/**
	 * The total is passed through as text exactly as given; this class does no sum over passengers
	 * or tickets.
	 */
	private String takeprice;//选中的机票总价
	private String hongbaoprice;//红包价
	/**
	 * Several ids travel as one value, for example three envelopes as "12,15,20"; the string is
	 * never split or validated here.
	 */
	private String hongbaoids;//红包id（多个用逗号分隔）
	private String ordersite;//	原始管理后台id
	private String memberid;//预控门市部id
	private String companyid;//供应商公司id
	private String taketype;//机票类型
	private String client;//下单客户端
	private String selleropeartorid;
	
	
	/**
	 * Leaves every field at its default (lineid empty, the rest null) so that setters can fill it.
	 */
	public Line_Create(){
		
	}


	/**
	 * All 22 parameters are positional Strings in field order, so swapped arguments such as adult
	 * and baby compile without complaint. Passing null for lineid replaces its "" default with
	 * null.
	 */
	public Line_Create(String buyerid, String sellerid, String buyercompanyid,
			String lineid, String adult, String baby, String child,
			String fax, String mobile, String detail, String contactname,
			String tel, String takeid, String takeprice, String hongbaoprice,
			String hongbaoids, String ordersite, String memberid,
			String companyid, String taketype, String client,String selleropeartorid) {
		super();
		this.buyerid = buyerid;
		this.sellerid = sellerid;
		this.buyercompanyid = buyercompanyid;
		this.lineid = lineid;
		this.adult = adult;
		this.baby = baby;
		this.child = child;
		this.fax = fax;
		this.mobile = mobile;
		this.detail = detail;
		this.contactname = contactname;
		this.tel = tel;
		this.takeid = takeid;
		this.takeprice = takeprice;
		this.hongbaoprice = hongbaoprice;
		this.hongbaoids = hongbaoids;
		this.ordersite = ordersite;
		this.memberid = memberid;
		this.companyid = companyid;
		this.taketype = taketype;
		this.client = client;
		this.selleropeartorid=selleropeartorid;
	}
	

	public String getSelleropeartorid() {
		return selleropeartorid;
	}


	public void setSelleropeartorid(String selleropeartorid) {
		this.selleropeartorid = selleropeartorid;
	}


	public String getSellerid() {
		return sellerid;
	}


	public void setSellerid(String sellerid) {
		this.sellerid = sellerid;
	}


	public String getClient() {
		return client;
	}
	public void setClient(String client) {
		this.client = client;
	}
	public String getTaketype() {
		return taketype;
	}
	public void setTaketype(String taketype) {
		this.taketype = taketype;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getCompanyid() {
		return companyid;
	}
	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}
	public String getBuyerid() {
		return buyerid;
	}
	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}
	public String getBuyercompanyid() {
		return buyercompanyid;
	}
	public void setBuyercompanyid(String buyercompanyid) {
		this.buyercompanyid = buyercompanyid;
	}
	public String getLineid() {
		return lineid;
	}
	public void setLineid(String lineid) {
		this.lineid = lineid;
	}
	public String getAdult() {
		return adult;
	}
	public void setAdult(String adult) {
		this.adult = adult;
	}
	public String getBaby() {
		return baby;
	}
	public void setBaby(String baby) {
		this.baby = baby;
	}
	public String getChild() {
		return child;
	}
	public void setChild(String child) {
		this.child = child;
	}
	
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getContactname() {
		return contactname;
	}
	public void setContactname(String contactname) {
		this.contactname = contactname;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getTakeid() {
		return takeid;
	}
	public void setTakeid(String takeid) {
		this.takeid = takeid;
	}
	public String getTakeprice() {
		return takeprice;
	}
	public void setTakeprice(String takeprice) {
		this.takeprice = takeprice;
	}
	public String getHongbaoprice() {
		return hongbaoprice;
	}
	public void setHongbaoprice(String hongbaoprice) {
		this.hongbaoprice = hongbaoprice;
	}
	public String getHongbaoids() {
		return hongbaoids;
	}
	public void setHongbaoids(String hongbaoids) {
		this.hongbaoids = hongbaoids;
	}
	public String getOrdersite() {
		return ordersite;
	}
	public void setOrdersite(String ordersite) {
		this.ordersite = ordersite;
	} 
	
}
