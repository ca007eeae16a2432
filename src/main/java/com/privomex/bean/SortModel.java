/*
 * Holds one site's city id, site id, name and two int flags; only the site id and the name are
 * read back here, and the int flags read 0 until their setters run.
 */
package com.privomex.bean;

/**
 * 站点 (JsonUtils.parseSitelist, parseAllSitelist).
 */
public class SortModel {

	private String cityId;
	private String siteId;
	private String siteName;
	private int isdefault;
	private int status;

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public void setIsdefault(int isdefault) {
		this.isdefault = isdefault;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
