/*
 * Mutable holder for one customer's id, company name, real name, mobile and landline. There is no
 * constructor with arguments, so every field starts null and is filled only through its setter. No
 * setter checks or trims its value.
 */
package com.privomex.bean;

/**
 * 组团社或联系人 (JsonUtils.parseLineClientsInfoList, parseLineTransferInfoList).
 */
public class Customer {

	private String id;
	private String companyname;
	private String realname;
	private String mobile;
	private String tel;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

}
