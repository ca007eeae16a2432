/*
 * Mutable data holder for one record: string identifiers, a string integral value, detail text and
 * four boxed Long times, each with a getter and setter, plus a toString that prints all fourteen
 * fields. The nine-argument constructor fills the record's own data and leaves companyid, lineid,
 * memberid, oid and orderid null until their setters run. The no-argument constructor leaves every
 * field null.
 */
package com.privomex.bean;

public class Seller_Integral1 {

	private static final long serialVersionUID = 1L;
	
	private String companyid;
	private String lineid;

	public String getLineid() {
		return lineid;
	}
	public void setLineid(String lineid) {
		this.lineid = lineid;
	}
	/**
	 * Returns the class constant 1; nothing else in the class reads it.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	public String getCompanyid() {
		return companyid;
	}
	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	/**
	 * String concatenation prints null for an unset field instead of throwing, so this is usable
	 * on a half-filled record; one built with the nine-argument constructor prints, for example,
	 * companyid=null.
	 */
	@Override
	public String toString() {
		return "Seller_Integral1 [action=" + action + ", createtime="
				+ createtime + ", confirmtime=" + confirmtime + ", createtimes="
				+ createtimes + ", gotime=" + gotime + ", detail=" + detail
				+ ", id=" + id + ", integral=" + integral + ", linetitle="
				+ linetitle + ", companyid=" + companyid + ", lineid=" + lineid
				+ ", memberid=" + memberid + ", oid=" + oid + ", orderid="
				+ orderid + "]";
	}
	public String getOid() {
		return oid;
	}
	public void setOid(String oid) {
		this.oid = oid;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	/**
	 * Fields are assigned directly from the arguments; integral arrives as a String, so no numeric
	 * parsing or checking happens here.
	 */
	public Seller_Integral1(String action, Long createtime, Long confirmtime,
			Long createtimes, Long gotime, String detail, String id,
			String integral, String linetitle) {
		super();
		this.action = action;
		this.createtime = createtime;
		this.confirmtime = confirmtime;
		this.createtimes = createtimes;
		this.gotime = gotime;
		this.detail = detail;
		this.id = id;
		this.integral = integral;
		this.linetitle = linetitle;
	}
	private String orderid;
	private String action;
	/**
	 * The times are boxed Long rather than long, so an unset time reads back as null, and unboxing
	 * it into a long throws a NullPointerException.
	 */
	private Long createtime;
	private Long confirmtime;
	private Long createtimes;
	private Long gotime;
	private String detail;
	private String id;
	private String integral;
	private String linetitle;
	private String memberid;
	private String oid;
	public Long getConfirmtime() {
		return confirmtime;
	}
	public void setConfirmtime(Long confirmtime) {
		this.confirmtime = confirmtime;
	}
	public Long getCreatetimes() {
		return createtimes;
	}
	public void setCreatetimes(Long createtimes) {
		this.createtimes = createtimes;
	}
	public Long getGotime() {
		return gotime;
	}
	public void setGotime(Long gotime) {
		this.gotime = gotime;
	}
	public String getLinetitle() {
		return linetitle;
	}
	public void setLinetitle(String linetitle) {
		this.linetitle = linetitle;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public String getAction() {
		return action;
	}
	public void setAction(String action) {
		this.action = action;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIntegral() {
		return integral;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public Seller_Integral1() {
		super();
	}
	

}
