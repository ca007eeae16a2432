/*
 * Mutable serializable data holder for one line listing: identifiers, titles, city and province
 * names, prices, int codes, boxed go and end times and string lists, each with a getter and
 * setter. Three constructors fill it differently: one sets only city, one sets nothing, and the
 * 34-argument one sets every other field but leaves city null. Market prices differ in type, with
 * adult and baby as int and child as String, so callers must convert before comparing them.
 */
package com.privomex.bean;

import java.io.Serializable;

public class Seller_line implements Serializable  {

	/**
	 * A fixed UID of 1 keeps streams written before a field was added readable, with the new field
	 * taking its default.
	 */
	private static final long serialVersionUID = 1L;
	private String city;
	
	/**
	 * Sets only city; every other field stays at its default, null for objects and 0 for ints, so
	 * a caller reading gotime must expect null.
	 */
	public Seller_line(String city) {
		super();
		this.city = city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getCity() {
		return city;
	}
	private String dateid;
	public String getDateid() {
		return dateid;
	}
	public void setDateid(String dateid) {
		this.dateid = dateid;
	}
	private String lineid;
	/**
	 * gotime and endtime are boxed Long, so they can be null after the two short constructors or
	 * when the full constructor is passed null; unboxing a null one into a long throws a
	 * NullPointerException.
	 */
	private Long gotime;
	private int grade;
	private String title;
	private int hongbaoprice;
	private String gocity;
	private String destination;
	/**
	 * days, person and integral are kept as String, not numbers; the class parses nothing, so any
	 * text is stored as given.
	 */
	private String days;
	private int surplus;
	private String person;
	private int adultpricemarket;
	/**
	 * childpricemarket is a String while adultpricemarket and babypricemarket are int, so
	 * comparing or summing the three needs a conversion by the caller.
	 */
	private String childpricemarket;
	private String gotraffic;
	private String backtraffic;
	private int isstop;
	private Long endtime;
	private int traffictool;
	private String integral;
	/**
	 * takeids and datelist are single strings; the class does not split them, so any separator
	 * inside is left to callers.
	 */
	private String takeids;
	private int website;
	private String companyid;
	private String photo;
	/**
	 * istake, isstop and the other is-prefixed ints are not booleans, so any integer is kept, and
	 * nothing checks them against each other.
	 */
	private int istake;
	private int category;
	private String datelist;
	private String province;
	private String brandtitle;
	private String subtitle;
	private String takeinfo;
	public String getTakeinfo() {
		return takeinfo;
	}
	public void setTakeinfo(String takeinfo) {
		this.takeinfo = takeinfo;
	}
	public String getBrandtitle() {
		return brandtitle;
	}
	public void setBrandtitle(String brandtitle) {
		this.brandtitle = brandtitle;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public String getDatelist() {
		return datelist;
	}
	public void setDatelist(String datelist) {
		this.datelist = datelist;
	}
	public int getCategory() {
		return category;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public int getIstake() {
		return istake;
	}
	public void setIstake(int istake) {
		this.istake = istake;
	}
	public String getLineid() {
		return lineid;
	}
	public void setLineid(String lineid) {
		this.lineid = lineid;
	}
	/**
	 * Returns null when no go time was set; callers comparing times need a null check first.
	 */
	public Long getGotime() {
		return gotime;
	}
	public void setGotime(Long gotime) {
		this.gotime = gotime;
	}
	public int getGrade() {
		return grade;
	}
	public void setGrade(int grade) {
		this.grade = grade;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getGocity() {
		return gocity;
	}
	public void setGocity(String gocity) {
		this.gocity = gocity;
	}
	public String getDestination() {
		return destination;
	}
	public void setDestination(String destination) {
		this.destination = destination;
	}
	public String getDays() {
		return days;
	}
	public void setDays(String days) {
		this.days = days;
	}
	public int getSurplus() {
		return surplus;
	}
	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}
	public String getPerson() {
		return person;
	}
	public void setPerson(String person) {
		this.person = person;
	}
	public int getAdultpricemarket() {
		return adultpricemarket;
	}
	public void setAdultpricemarket(int adultpricemarket) {
		this.adultpricemarket = adultpricemarket;
	}
	public String getChildpricemarket() {
		return childpricemarket;
	}
	public void setChildpricemarket(String childpricemarket) {
		this.childpricemarket = childpricemarket;
	}
	public String getGotraffic() {
		return gotraffic;
	}
	public void setGotraffic(String gotraffic) {
		this.gotraffic = gotraffic;
	}
	public String getBacktraffic() {
		return backtraffic;
	}
	public void setBacktraffic(String backtraffic) {
		this.backtraffic = backtraffic;
	}
	public int getIsstop() {
		return isstop;
	}
	public void setIsstop(int isstop) {
		this.isstop = isstop;
	}
	public Long getEndtime() {
		return endtime;
	}
	public void setEndtime(Long endtime) {
		this.endtime = endtime;
	}
	public int getTraffictool() {
		return traffictool;
	}
	public void setTraffictool(int traffictool) {
		this.traffictool = traffictool;
	}
	public String getIntegral() {
		return integral;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public String getTakeids() {
		return takeids;
	}
	public void setTakeids(String takeids) {
		this.takeids = takeids;
	}
	public int getWebsite() {
		return website;
	}
	public void setWebsite(int website) {
		this.website = website;
	}
	public String getCompanyid() {
		return companyid;
	}


	public int getHongbaoprice() {
		return hongbaoprice;
	}
	public void setHongbaoprice(int hongbaoprice) {
		this.hongbaoprice = hongbaoprice;
	}
	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	/**
	 * The 34 arguments are positional with many repeated types, so swapping two ints such as grade
	 * and surplus still compiles and stores each in the wrong field; city is not among them and
	 * stays null.
	 */
	public Seller_line(String lineid, Long gotime, int grade, String title,
			int hongbaoprice, String gocity, String destination, String days, int surplus,
			String person, int adultpricemarket, String childpricemarket,
			String gotraffic, String backtraffic, int isstop, Long endtime,
			int traffictool, String integral, String takeids, int website,
			String companyid, String photo, int istake, int category, String datelist,
			String dateid,String province,String brandtitle,String subtitle,String takeinfo,int istakeadult,
			int istakebaby,int istakechild,int babypricemarket) {
		super();
		this.lineid = lineid;
		this.gotime = gotime;
		this.grade = grade;
		this.title = title;
		this.hongbaoprice = hongbaoprice;
		this.gocity = gocity;
		this.destination = destination;
		this.days = days;
		this.surplus = surplus;
		this.person = person;
		this.adultpricemarket = adultpricemarket;
		this.childpricemarket = childpricemarket;
		this.gotraffic = gotraffic;
		this.backtraffic = backtraffic;
		this.isstop = isstop;
		this.endtime = endtime;
		this.traffictool = traffictool;
		this.integral = integral;
		this.takeids = takeids;
		this.website = website;
		this.companyid = companyid;
		this.photo = photo;
		this.istake = istake;
		this.category = category;
		this.datelist = datelist;
		this.dateid = dateid;
		this.province = province;
		this.brandtitle = brandtitle;
		this.subtitle = subtitle;
		this.takeinfo = takeinfo;
		this.istakeadult = istakeadult;
		this.istakebaby =istakebaby;
		this.istakechild = istakechild;
		this.babypricemarket = babypricemarket;
	}
	public int getIstakeadult() {
		return istakeadult;
	}
	public void setIstakeadult(int istakeadult) {
		this.istakeadult = istakeadult;
	}
	public int getIstakebaby() {
		return istakebaby;
	}
	public void setIstakebaby(int istakebaby) {
		this.istakebaby = istakebaby;
	}
	public int getIstakechild() {
		return istakechild;
	}
	public void setIstakechild(int istakechild) {
		this.istakechild = istakechild;
	}
	/**
	 * Declared late in the class, but as fields they are visible to the constructor above that
	 * assigns them.
	 */
	private int istakeadult;
	private int istakebaby;
	private int istakechild;
	private int babypricemarket;
	public int getBabypricemarket() {
		return babypricemarket;
	}
	public void setBabypricemarket(int babypricemarket) {
		this.babypricemarket = babypricemarket;
	}
	/**
	 * Leaves all fields at their defaults, for callers that fill the listing through setters.
	 */
	public Seller_line() {
		super();
	}
}
