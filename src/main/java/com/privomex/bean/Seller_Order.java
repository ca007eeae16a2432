/*
 * Mutable serializable data holder for one order: buyer and seller ids and names, passenger counts
 * with per-head prices, amounts, int codes and several timestamps, each with a getter and setter.
 * The no-argument constructor leaves numbers at 0, strings null and backtime null; the 49-argument
 * constructor sets every field in one call. There is no toString, equals or hashCode, so two
 * orders with equal data are still distinct objects and print as the class name plus a hash.
 */
package com.privomex.bean;

import java.io.Serializable;

public class Seller_Order implements Serializable {

	
	/**
	 * With the UID fixed at 1, adding a field keeps older serialized orders readable, with the new
	 * field taking its default; changing a field's type makes those older streams fail to read.
	 */
	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * state and the other int codes, such as refundtype, ordersite, paystyle and refundstyle, are
	 * plain ints; the class accepts any value and checks no range.
	 */
	private int state;
	private int adult;
	private int adultprice;
	private int child;
	private int childprice;
	private int baby;
	/**
	 * backtime is the only boxed time: it is null after the no-argument constructor, but the full
	 * constructor takes a primitive long, so an order built that way never has a null backtime.
	 */
	private Long backtime;
	private String buyercompanyid;
	private String buyerid;
	/**
	 * createtime, gotime, hour and confirmtime are primitive long and default to 0 when never set,
	 * so 0 rather than null marks an unset value.
	 */
	private long createtime;
	private long gotime;
	private int hongbaoprice;
	private int countjsprice;
	private int singleroom;
	private String linetitle;
	private int takeprice;
	/**
	 * No getter derives a value: each returns exactly what was last stored, so totalprice is never
	 * recomputed from adult, adultprice, child and childprice; it alone is a double and can carry
	 * fractions.
	 */
	private double totalprice;
	private int totalsingleroom;
	/**
	 * isread, ispay and isinvoice are stored as int rather than boolean, so any integer is kept as
	 * given.
	 */
	private int isread;
	private int ispay;
	private String photo;
	private String takeid;
	private int week;
	private String departureid;
	private String gocity;
	private String orderid;
	private String buyercompanyname;
	private String buyermobile;
	private String mobile;
	private int website;
	private int totalintegral;
	private int couponamount;
	private int refundtype;
	private int ordersite;
	private String sellercompanyname;
	private String sellermobile;
	private int isinvoice;
	private String gotraffic;
	private String backtraffic;
	private String lineid;
	private String sellercompanyid;
	/**
	 * hour is stored as given; the class does not derive it from createtime or gotime.
	 */
	private long hour;
	private long confirmtime;
	private int paystyle;
	private int refundfinancetype;
	private int refundstyle;
	public int getRefundstyle() {
		return refundstyle;
	}
	public void setRefundstyle(int refundstyle) {
		this.refundstyle = refundstyle;
	}
	public long getConfirmtime() {
		return confirmtime;
	}
	public void setConfirmtime(long confirmtime) {
		this.confirmtime = confirmtime;
	}
	public long getHour() {
		return hour;
	}
	public void setHour(long hour) {
		this.hour = hour;
	}
	public String getSellercompanyid() {
		return sellercompanyid;
	}
	public void setSellercompanyid(String sellercompanyid) {
		this.sellercompanyid = sellercompanyid;
	}
	public String getLineid() {
		return lineid;
	}
	public void setLineid(String lineid) {
		this.lineid = lineid;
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

	public int getIsinvoice() {
		return isinvoice;
	}

	public void setIsinvoice(int isinvoice) {
		this.isinvoice = isinvoice;
	}

	public String getSellercompanyname() {
		return sellercompanyname;
	}

	public void setSellercompanyname(String sellercompanyname) {
		this.sellercompanyname = sellercompanyname;
	}

	public String getSellermobile() {
		return sellermobile;
	}

	public void setSellermobile(String sellermobile) {
		this.sellermobile = sellermobile;
	}

	public int getOrdersite() {
		return ordersite;
	}

	public void setOrdersite(int ordersite) {
		this.ordersite = ordersite;
	}

	public int getRefundtype() {
		return refundtype;
	}

	public void setRefundtype(int refundtype) {
		this.refundtype = refundtype;
	}

	public int getCouponamount() {
		return couponamount;
	}

	public void setCouponamount(int couponamount) {
		this.couponamount = couponamount;
	}

	public String getBuyercompanyname() {
		return buyercompanyname;
	}

	public void setBuyercompanyname(String buyercompanyname) {
		this.buyercompanyname = buyercompanyname;
	}

	public String getBuyermobile() {
		return buyermobile;
	}

	public void setBuyermobile(String buyermobile) {
		this.buyermobile = buyermobile;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getTotalintegral() {
		return totalintegral;
	}

	public void setTotalintegral(int totalintegral) {
		this.totalintegral = totalintegral;
	}

	public int getWebsite() {
		return website;
	}

	public void setWebsite(int website) {
		this.website = website;
	}

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getDepartureid() {
		return departureid;
	}

	public void setDepartureid(String departureid) {
		this.departureid = departureid;
	}

	public String getGocity() {
		return gocity;
	}

	public void setGocity(String gocity) {
		this.gocity = gocity;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public String getTakeid() {
		return takeid;
	}

	public void setTakeid(String takeid) {
		this.takeid = takeid;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * 0 is both the default after the no-argument constructor and a value a caller may set, so 0
	 * alone does not show whether state was ever assigned.
	 */
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getAdult() {
		return adult;
	}

	public void setAdult(int adult) {
		this.adult = adult;
	}

	public int getAdultprice() {
		return adultprice;
	}

	public void setAdultprice(int adultprice) {
		this.adultprice = adultprice;
	}

	public int getChild() {
		return child;
	}

	public void setChild(int child) {
		this.child = child;
	}

	public int getChildprice() {
		return childprice;
	}

	public void setChildprice(int childprice) {
		this.childprice = childprice;
	}

	/**
	 * May return null on an order made with the no-argument constructor; assigning the result to a
	 * long unboxes it and throws in that case.
	 */
	public Long getBacktime() {
		return backtime;
	}

	public void setBacktime(Long backtime) {
		this.backtime = backtime;
	}

	public String getBuyercompanyid() {
		return buyercompanyid;
	}

	public void setBuyercompanyid(String buyercompanyid) {
		this.buyercompanyid = buyercompanyid;
	}

	public String getBuyerid() {
		return buyerid;
	}

	public void setBuyerid(String buyerid) {
		this.buyerid = buyerid;
	}

	public long getCreatetime() {
		return createtime;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public long getGotime() {
		return gotime;
	}

	public void setGotime(long gotime) {
		this.gotime = gotime;
	}

	public int getHongbaoprice() {
		return hongbaoprice;
	}

	public void setHongbaoprice(int hongbaoprice) {
		this.hongbaoprice = hongbaoprice;
	}

	public int getCountjsprice() {
		return countjsprice;
	}

	public void setCountjsprice(int countjsprice) {
		this.countjsprice = countjsprice;
	}

	public int getSingleroom() {
		return singleroom;
	}

	public void setSingleroom(int singleroom) {
		this.singleroom = singleroom;
	}

	public String getLinetitle() {
		return linetitle;
	}

	public void setLinetitle(String linetitle) {
		this.linetitle = linetitle;
	}
	
	public int getTakeprice() {
		return takeprice;
	}

	public void setTakeprice(int takeprice) {
		this.takeprice = takeprice;
	}

	/**
	 * Returns the stored double as is; no rounding to whole units is applied.
	 */
	public double getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(double totalprice) {
		this.totalprice = totalprice;
	}

	public int getTotalsingleroom() {
		return totalsingleroom;
	}

	public void setTotalsingleroom(int totalsingleroom) {
		this.totalsingleroom = totalsingleroom;
	}

	public int getIsread() {
		return isread;
	}

	public void setIsread(int isread) {
		this.isread = isread;
	}

	public int getIspay() {
		return ispay;
	}

	public void setIspay(int ispay) {
		this.ispay = ispay;
	}

	/**
	 * Leaves every field at its Java default, for callers that fill the order through setters.
	 */
	public Seller_Order() {
		super();
	}
	
	public int getBaby() {
		return baby;
	}

	public void setBaby(int baby) {
		this.baby = baby;
	}

	
	
	/**
	 * All 49 arguments are positional and many share the type int or String, so swapping two of
	 * them, such as adultprice and childprice, still compiles and silently stores each in the
	 * other's field; linecategory and dateid come last, after refundstyle.
	 */
	public Seller_Order(String id, int state, int adult, int adultprice,
			int child, int childprice, int baby, long backtime, String buyercompanyid,
			String buyerid, long createtime, long gotime, int hongbaoprice, int countjsprice,
			int singleroom, String linetitle, int takeprice, double totalprice,
			int totalsingleroom, int isread, int ispay, String photo, String takeid,int week,String departureid,
			String gocity,String orderid,String buyercompanyname,String buyermobile,String mobile,int website,int totalintegral
			,int couponamount,int refundtype,int ordersite,String sellercompanyname,String sellermobile,int isinvoice,String gotraffic,
			String backtraffic,String lineid ,String sellercompanyid,long hour,long confirmtime,int paystyle,
			int refundfinancetype,int refundstyle,
			int linecategory,String dateid) {
		super();
		this.id = id;
		this.state = state;
		this.adult = adult;
		this.adultprice = adultprice;
		this.child = child;
		this.childprice = childprice;
		this.baby = baby;
		// The long argument is autoboxed here into the Long field.
		this.backtime = backtime;
		this.buyercompanyid = buyercompanyid;
		this.buyerid = buyerid;
		this.createtime = createtime;
		this.gotime = gotime;
		this.hongbaoprice = hongbaoprice;
		this.countjsprice = countjsprice;
		this.singleroom = singleroom;
		this.linetitle = linetitle;
		this.takeprice = takeprice;
		this.totalprice = totalprice;
		this.totalsingleroom = totalsingleroom;
		this.isread = isread;
		this.ispay = ispay;
		this.photo = photo;
		this.takeid = takeid;
		this.week = week;
		this.departureid = departureid;
		this.gocity = gocity;
		this.orderid = orderid;
		this.buyercompanyname = buyercompanyname;
		this.buyermobile = buyermobile;
		this.mobile = mobile;
		this.website = website;
		this.totalintegral = totalintegral;
		this.couponamount = couponamount;
		this.refundtype = refundtype;
		this.ordersite = ordersite;
		this.sellercompanyname = sellercompanyname;
		this.sellermobile = sellermobile;
		this.isinvoice = isinvoice;
		this.gotraffic = gotraffic;
		this.backtraffic = backtraffic;
		this.lineid = lineid;
		this.sellercompanyid = sellercompanyid;
		this.hour = hour;
		this.confirmtime = confirmtime;
		this.paystyle = paystyle;
		this.refundfinancetype = refundfinancetype;
		this.refundstyle = refundstyle;
		this.linecategory = linecategory;
		this.dateid = dateid;
	}
	public String getDateid() {
		return dateid;
	}
	public void setDateid(String dateid) {
		this.dateid = dateid;
	}
	public int getLinecategory() {
		return linecategory;
	}
	public void setLinecategory(int linecategory) {
		this.linecategory = linecategory;
	}
	/**
	 * Declared after the constructor that assigns them; Java fields are visible throughout the
	 * class, so their placement has no effect.
	 */
	private int linecategory;
	private String dateid;
	public int getPaystyle() {
		return paystyle;
	}
	public void setPaystyle(int paystyle) {
		this.paystyle = paystyle;
	}
	public int getRefundfinancetype() {
		return refundfinancetype;
	}
	public void setRefundfinancetype(int refundfinancetype) {
		this.refundfinancetype = refundfinancetype;
	}

}
