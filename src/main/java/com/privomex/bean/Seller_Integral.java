/*
 * Holds points data in three shapes, each built by its own constructor. The first is the summary
 * counts yxh, yjs and wjs. The second is an exchangeable item with id, integral, photo, title and
 * price. The third is one points record with action, four times, detail, id, integral and
 * linetitle. Fields outside the chosen shape keep their defaults: 0 for ints and null for the Long
 * and String fields. The class is Serializable and also has an empty constructor for setter use.
 */
package com.privomex.bean;

import java.io.Serializable;

/**
 * 我的积分
 *
 */
public class Seller_Integral implements Serializable{

	private static final long serialVersionUID = 1L;

	private int yxh;
	private int yjs;
	private int wjs;
	
	private String id;//商品ID
	private String integral;//所需积分
	private String photo;//图片
	private String title;//标题 
	private int price;//价格
	
	private int       action;//操作类型     1   7 21
	/**
	 * Times are boxed Longs, so an unset time is null rather than 0, and unboxing it into a long
	 * throws a NullPointerException.
	 */
	private Long      createtime; //交易时间
	private Long      createtimes; //下单时间
	private Long      gotime;//出发时间
	private Long      confirmtime;//结算时间
	private String    detail;//积分信息
	private String    linetitle;//线路标题
	public Long getConfirmtime() {
		return confirmtime;
	}
	public void setConfirmtime(Long confirmtime) {
		this.confirmtime = confirmtime;
	}
	
	public Long getCreatetimes() {
		return createtimes;
	}
	public void setCreatetimes(Long createtimes) {
		this.createtimes = createtimes;
	}
	public Long getGotime() {
		return gotime;
	}
	public void setGotime(Long gotime) {
		this.gotime = gotime;
	}
	public String getLinetitle() {
		return linetitle;
	}
	public void setLinetitle(String linetitle) {
		this.linetitle = linetitle;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public int getAction() {
		return action;
	}
	public void setAction(int action) {
		this.action = action;
	}
	public Long getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Long createtime) {
		this.createtime = createtime;
	}
	public int getYxh() {
		return yxh;
	}
	public void setYxh(int yxh) {
		this.yxh = yxh;
	}
	public int getYjs() {
		return yjs;
	}
	public void setYjs(int yjs) {
		this.yjs = yjs;
	}
	public int getWjs() {
		return wjs;
	}
	public void setWjs(int wjs) {
		this.wjs = wjs;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getIntegral() {
		return integral;
	}
	public void setIntegral(String integral) {
		this.integral = integral;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	
	
	/**
	 * Parameter order differs from field order, with confirmtime passed before createtimes. Since
	 * all four times are Long, a misplaced argument compiles and stores one time under another
	 * name. id and integral are shared with the item shape, so a record also answers getId and
	 * getIntegral.
	 */
	public Seller_Integral(int action, Long createtime, Long confirmtime,
			Long createtimes, Long gotime, String detail, String id,
			String integral, String linetitle) {
		super();
		this.action = action;
		this.createtime = createtime;
		this.confirmtime = confirmtime;
		this.createtimes = createtimes;
		this.gotime = gotime;
		this.detail = detail;
		this.id = id;
		this.integral = integral;
		this.linetitle = linetitle;
	}
	/**
	 * Sets only the three summary counts; every other field stays 0 or null.
	 */
	public Seller_Integral(int yxh, int yjs, int wjs) {
		super();
		this.yxh = yxh;
		this.yjs = yjs;
		this.wjs = wjs;
	}
	public Seller_Integral(){
		
	}
	/**
	 * In the item shape price is an int while integral is a String, so comparing the two needs a
	 * parse.
	 */
	public Seller_Integral(String id, String integral, String photo,
			String title, int price) {
		super();
		this.id = id;
		this.integral = integral;
		this.photo = photo;
		this.title = title;
		this.price = price;
	}
	
	
	
	
	
}
