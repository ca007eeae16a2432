/*
 * Groups the values describing orders. They include an order id and an orderids string, a kw text,
 * buyer, company, member and site ids, and state, payment and activity markers. There are also six
 * begin/end-looking pairs: createbe/createed, gobe/goed, besd/beed, paybe/payed, clearbe/cleared
 * and configrmbe/configrmed. Every field is a String except app and ordersite, which are ints, so
 * date-like bounds are carried unparsed. The class is Serializable and is built either empty with
 * setters or through a 27-argument constructor.
 */
package com.privomex.bean;

import java.io.Serializable;

public class Order implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * No constructor sets app, so it stays 0 unless setApp is called.
	 */
	private int app;
	private String orderid;//订单id
	private String kw;//线路名称
	private String createbe;
	private String createed;
	private String gobe;
	private String goed;
	private String besd;
	private String beed;
	/**
	 * orderids is stored independently of orderid; setting one never changes the other.
	 */
	private String orderids;
	private String buyercompanyid;
	private String buyerid;
	private String state;
	private String mg;
	private String ispay;
	private String paybe;
	private String payed;
	private String icl;
	private String clearbe;
	private String cleared;
	private String ltype;
	private String orderby;
	private String configrmbe;
	private String configrmed;
	private String memberid; //供应商门市部id
	/**
	 * ordersite is an int here, while Line_Create keeps its ordersite as a String, so moving the
	 * value between the two classes needs a conversion.
	 */
	private int ordersite;
	private String isActivity;//是否参加活动
	private String siteid;//供应商站点id
	
	public String getSiteid() {
		return siteid;
	}
	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}
	public int getApp() {
		return app;
	}
	public void setApp(int app) {
		this.app = app;
	}
	public String getIsActivity() {
		return isActivity;
	}
	public void setIsActivity(String isActivity) {
		this.isActivity = isActivity;
	}
	public int getOrdersite() {
		return ordersite;
	}
	public void setOrdersite(int ordersite) {
		this.ordersite = ordersite;
	}
	public String getMemberid() {
		return memberid;
	}
	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public String getKw() {
		return kw;
	}
	public void setKw(String kw) {
		this.kw = kw;
	}
	public String getCreatebe() {
		return createbe;
	}
	public void setCreatebe(String createbe) {
		this.createbe = createbe;
	}
	public String getCreateed() {
		return createed;
	}
	public void setCreateed(String createed) {
		this.createed = createed;
	}
	public String getGobe() {
		return gobe;
	}
	public void setGobe(String gobe) {
		this.gobe = gobe;
	}
	public String getGoed() {
		return goed;
	}
	public void setGoed(String goed) {
		this.goed = goed;
	}
	public String getBesd() {
		return besd;
	}
	public void setBesd(String besd) {
		this.besd = besd;
	}
	public String getBeed() {
		return beed;
	}
	public void setBeed(String beed) {
		this.beed = beed;
	}
	public String getOrderids() {
		return orderids;
	}
	public void setOrderids(String orderids) {
		this.orderids = orderids;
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
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getMg() {
		return mg;
	}
	public void setMg(String mg) {
		this.mg = mg;
	}
	public String getIspay() {
		return ispay;
	}
	public void setIspay(String ispay) {
		this.ispay = ispay;
	}
	public String getPaybe() {
		return paybe;
	}
	public void setPaybe(String paybe) {
		this.paybe = paybe;
	}
	public String getPayed() {
		return payed;
	}
	public void setPayed(String payed) {
		this.payed = payed;
	}
	public String getIcl() {
		return icl;
	}
	public void setIcl(String icl) {
		this.icl = icl;
	}
	public String getClearbe() {
		return clearbe;
	}
	public void setClearbe(String clearbe) {
		this.clearbe = clearbe;
	}
	public String getCleared() {
		return cleared;
	}
	public void setCleared(String cleared) {
		this.cleared = cleared;
	}
	public String getLtype() {
		return ltype;
	}
	public void setLtype(String ltype) {
		this.ltype = ltype;
	}
	public String getOrderby() {
		return orderby;
	}
	public void setOrderby(String orderby) {
		this.orderby = orderby;
	}
	public String getConfigrmbe() {
		return configrmbe;
	}
	public void setConfigrmbe(String configrmbe) {
		this.configrmbe = configrmbe;
	}
	public String getConfigrmed() {
		return configrmed;
	}
	public void setConfigrmed(String configrmed) {
		this.configrmed = configrmed;
	}
	

	/**
	 * Arguments follow field declaration order with app left out. Twenty-six of them are Strings,
	 * so a swapped pair such as gobe and goed compiles and silently exchanges the two bounds.
	 */
	public Order(String orderid, String kw, String createbe, String createed,
			String gobe, String goed, String besd, String beed,
			String orderids, String buyercompanyid, String buyerid,
			String state, String mg, String ispay, String paybe, String payed,
			String icl, String clearbe, String cleared, String ltype,
			String orderby, String configrmbe, String configrmed,
			String memberid, int ordersite,String isActivity,String siteid) {
		super();
		this.orderid = orderid;
		this.kw = kw;
		this.createbe = createbe;
		this.createed = createed;
		this.gobe = gobe;
		this.goed = goed;
		this.besd = besd;
		this.beed = beed;
		this.orderids = orderids;
		this.buyercompanyid = buyercompanyid;
		this.buyerid = buyerid;
		this.state = state;
		this.mg = mg;
		this.ispay = ispay;
		this.paybe = paybe;
		this.payed = payed;
		this.icl = icl;
		this.clearbe = clearbe;
		this.cleared = cleared;
		this.ltype = ltype;
		this.orderby = orderby;
		this.configrmbe = configrmbe;
		this.configrmed = configrmed;
		this.memberid = memberid;
		this.ordersite = ordersite;
		this.isActivity=isActivity;
		this.siteid=siteid;
	}
	
	/**
	 * Empty instance: every String field is null, and app and ordersite are 0.
	 */
	public Order(){
		
	}
	
}
