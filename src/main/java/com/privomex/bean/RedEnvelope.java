/*
 * Holds one red envelope offered on an order page: an id, a whole-number price, an iscash int, a
 * title and an ischoose string. It is Serializable and is built empty or through a four-argument
 * constructor.
 */
package com.privomex.bean;

import java.io.Serializable;

/**
 * 优质供应下单页  红包bean
 *
 */
public class RedEnvelope implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * The four-argument constructor does not take ischoose, so it stays null until setIschoose is
	 * called.
	 */
	private String ischoose;//0:不可选  1:可选
	private String id;//ID
	/**
	 * Because price is an int, only whole amounts can be stored; a fractional amount cannot be
	 * represented.
	 */
	private int price;//红包金额
	private int iscash;//是否使用体现
	private String title;//活动名称
	public String getIschoose() {
		return ischoose;
	}
	public void setIschoose(String ischoose) {
		this.ischoose = ischoose;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public int getIscash() {
		return iscash;
	}
	public void setIscash(int iscash) {
		this.iscash = iscash;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public RedEnvelope(String id, int price, int iscash, String title) {
		super();
		this.id = id;
		this.price = price;
		this.iscash = iscash;
		this.title = title;
	}
	public RedEnvelope() {
		super();
	}
	
	
	
	
}
