/*
 * Holds one supplier, filled either field by field through setters on the no-arg constructor or
 * all at once through the 18-argument constructor. Several fields, among them contact, description
 * and tel, have getters but no setters, so only that constructor can fill them. Others, such as
 * companytype, createtime and legalman, have no accessor at all.
 */
package com.privomex.bean;

/**
 * 供应商 (JsonUtils.parseBusunessList sets the list fields, parseBusinessinfo builds the detail).
 */
public class Business {

	private String companyname;
	private String companytype;
	private String contact;
	/**
	 * Kept as a long, unlike the String fields, and it has no getter.
	 */
	private long createtime;
	private String description;
	private String id;
	private String imgprefix;
	private String legalman;
	private String linecontact;
	private String logoid;
	private String logopath;
	private String registsource;
	private String responsibleemail;
	private String responsiblefax;
	private String responsiblemobile;
	private String responsiblename;
	private String responsibleqq;
	private String tel;
	/**
	 * Not among the constructor's parameters; only setCompanyid fills it, and it has no getter.
	 */
	private String companyid;

	public Business() {
		super();
	}

	/**
	 * Seventeen of the parameters are Strings, so swapping two of them compiles silently and
	 * stores values in the wrong fields; companyid is left null.
	 */
	public Business(String companyname, String companytype, String contact, long createtime, String description, String id, String imgprefix, String legalman, String linecontact, String logoid, String logopath, String registsource, String responsibleemail, String responsiblefax, String responsiblemobile, String responsiblename, String responsibleqq, String tel) {
		super();
		this.companyname = companyname;
		this.companytype = companytype;
		this.contact = contact;
		this.createtime = createtime;
		this.description = description;
		this.id = id;
		this.imgprefix = imgprefix;
		this.legalman = legalman;
		this.linecontact = linecontact;
		this.logoid = logoid;
		this.logopath = logopath;
		this.registsource = registsource;
		this.responsibleemail = responsibleemail;
		this.responsiblefax = responsiblefax;
		this.responsiblemobile = responsiblemobile;
		this.responsiblename = responsiblename;
		this.responsibleqq = responsibleqq;
		this.tel = tel;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getContact() {
		return contact;
	}

	public String getDescription() {
		return description;
	}

	public String getImgprefix() {
		return imgprefix;
	}

	public void setImgprefix(String imgprefix) {
		this.imgprefix = imgprefix;
	}

	public void setLogoid(String logoid) {
		this.logoid = logoid;
	}

	public String getLogopath() {
		return logopath;
	}

	public void setLogopath(String logopath) {
		this.logopath = logopath;
	}

	public String getResponsiblemobile() {
		return responsiblemobile;
	}

	public String getResponsiblename() {
		return responsiblename;
	}

	public String getTel() {
		return tel;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

}
