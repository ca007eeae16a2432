/*
 * Holds a departure's id and title, both filled through setters after construction.
 */
package com.privomex.bean;

/**
 * 出发地 (JsonUtils.DepartureLineList).
 */
public class Departure {

	private String id;
	private String title;

	public void setId(String id) {
		this.id = id;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
