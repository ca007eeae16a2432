package com.privomex.bean;

/**
 * 区域 (JsonUtils.parseRegionlineList).
 */
public class Region {

	private String id;
	private String title;

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
