/*
 * Holds a company's id, name and brand title as strings; the id and the name are read back through
 * getters, and each value stays null until it is set.
 */
package com.privomex.bean;

/**
 * 组团社 (JsonUtils.parsedoLineSearchOutInfoLineList).
 */
public class Seller_privateLine {

	private String companyid;
	private String companyname;
	private String brandtitle;

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public void setBrandtitle(String brandtitle) {
		this.brandtitle = brandtitle;
	}

}
