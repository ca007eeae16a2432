/*
 * Holds one region's id and title as strings, both read back exactly as they were set.
 */
package com.privomex.bean;

/**
 * 区域 (JsonUtils.parseRegionlineList).
 */
public class Region {

	private String id;
	private String title;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
