/*
 * Takes a tourist's id and name as strings through setters, each null until set.
 */
package com.privomex.bean;

/**
 * 订单游客的 id 与姓名.
 */
public class Tourist {

	private String person_id;
	private String person_name;

	public void setPerson_id(String person_id) {
		this.person_id = person_id;
	}

	public void setPerson_name(String person_name) {
		this.person_name = person_name;
	}

}
