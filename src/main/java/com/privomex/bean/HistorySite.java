/*
 * Holds a single site name behind a getter; there is no constructor or setter to assign it.
 */
package com.privomex.bean;

/**
 * 历史站点.
 */
public class HistorySite {

	private String siteName;

	public String getSiteName() {
		return siteName;
	}

}
