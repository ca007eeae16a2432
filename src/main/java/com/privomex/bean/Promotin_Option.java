/*
 * Read-only id and name pair; no constructor or setter assigns either value.
 */
package com.privomex.bean;

/**
 * 活动分类.
 */
public class Promotin_Option {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

}
