/*
 * Holds one home-screen banner. Only photo, domain and L_Pic have getters; the other fields can be
 * set but are not read through this class.
 */
package com.privomex.bean;

/**
 * 首页轮播图 (JsonUtils.parseBannerList); L_Pic is the image URL that the home screen builds from
 * photo and domain.
 */
public class Banner {

	private String L_Title;
	private String photo;
	private String L_Link;
	private String title;
	private String url;
	private String domain;
	/**
	 * Filled separately from photo and domain, so it stays null until setL_Pic is called.
	 */
	private String L_Pic;

	public void setL_Title(String L_Title) {
		this.L_Title = L_Title;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setL_Link(String L_Link) {
		this.L_Link = L_Link;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getL_Pic() {
		return L_Pic;
	}

	public void setL_Pic(String L_Pic) {
		this.L_Pic = L_Pic;
	}

}
