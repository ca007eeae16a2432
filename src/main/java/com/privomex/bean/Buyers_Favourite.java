/*
 * Holds one favourites entry. id, memberid, seller_lineid and dateid have setters only, so adult,
 * logo and gettitle are the only values it hands back.
 */
package com.privomex.bean;

/**
 * 我的收藏 (JsonUtils.parseBuyers_FavouriteList).
 */
public class Buyers_Favourite {

	private String adult;
	private String id;
	private String logo;
	private String memberid;
	private String seller_lineid;
	private String gettitle;
	private String dateid;

	public String getAdult() {
		return adult;
	}

	public void setAdult(String adult) {
		this.adult = adult;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public void setSeller_lineid(String seller_lineid) {
		this.seller_lineid = seller_lineid;
	}

	public String getGettitle() {
		return gettitle;
	}

	public void setGettitle(String gettitle) {
		this.gettitle = gettitle;
	}

	public void setDateid(String dateid) {
		this.dateid = dateid;
	}

}
