/*
 * Holds one dated entry of a line calendar. It stores the departure and end dates, the adult,
 * child and baby market prices, the seat stock, the state and the surplus as text, plus three int
 * flags saying whether adults, babies and children may be booked. An instance is filled either
 * field by field through the setters or all at once through the twelve-argument constructor, and
 * it can be serialized.
 */
package com.privomex.bean;

import java.io.Serializable;

/**
 * 类型：线路日历
 *
 */

public class Line_Calendar implements Serializable {
	
	/**
	 * Fixed serialization version; if it changes, streams written under the old value fail to
	 * deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String gotime;//出发日期
	private String id;//日历表id
	/**
	 * Prices and stock are kept as strings, so callers must parse them before doing arithmetic; a
	 * null or non-numeric value is stored unchanged.
	 */
	private String adultpricemarket;//价格
	private String leaveseats;//库存
	private String state;//状态
	private String endtime;
	private String surplus;
	private String childpricemarket;
	private String babypricemarket;
	

	/**
	 * An instance made with the no-argument constructor has all three flags at 0, meaning not
	 * supported, until the setters run.
	 */
	private int istakeadult;//是否支持成人  1:支持   0:不支持
	private int istakebaby;//是否支持婴儿
	private int istakechild;//是否支持儿童
	
	public String getChildpricemarket() {
		return childpricemarket;
	}
	public void setChildpricemarket(String childpricemarket) {
		this.childpricemarket = childpricemarket;
	}
	public String getBabypricemarket() {
		return babypricemarket;
	}
	public void setBabypricemarket(String babypricemarket) {
		this.babypricemarket = babypricemarket;
	}
	/** 是否支持成人 //1:支持   0:不支持 */
	public int getIstakeadult() {
		return istakeadult;
	}
	/** 是否支持成人 //1:支持   0:不支持 */
	public void setIstakeadult(int istakeadult) {
		this.istakeadult = istakeadult;
	}
	/** 是否支持婴儿 //1:支持   0:不支持 */
	public int getIstakebaby() {
		return istakebaby;
	}
	/** 是否支持婴儿 //1:支持   0:不支持 */
	public void setIstakebaby(int istakebaby) {
		this.istakebaby = istakebaby;
	}
	/** 是否支持儿童 //1:支持   0:不支持 */
	public int getIstakechild() {
		return istakechild;
	}
	/** 是否支持儿童 //1:支持   0:不支持 */
	public void setIstakechild(int istakechild) {
		this.istakechild = istakechild;
	}

	public String getSurplus() {
		return surplus;
	}
	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getGotime() {
		return gotime;
	}
	public void setGotime(String gotime) {
		this.gotime = gotime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getAdultpricemarket() {
		return adultpricemarket;
	}
	public void setAdultpricemarket(String adultpricemarket) {
		this.adultpricemarket = adultpricemarket;
	}

	/**
	 * 无参构造方法
	 */
	public Line_Calendar(){
		
	}
	
	public String getLeaveseats() {
		return leaveseats;
	}
	public void setLeaveseats(String leaveseats) {
		this.leaveseats = leaveseats;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Arguments follow field declaration order with the three flags last as adult, baby, child.
	 * Swapping two of the int arguments still compiles, but it silently changes which age group is
	 * bookable.
	 */
	public Line_Calendar(String gotime, String id, String adultpricemarket,
			String leaveseats, String state,String endtime,String surplus,String childpricemarket,
			String babypricemarket,int istakeadult,int istakebaby,int istakechild) {
		super();
		this.gotime = gotime;
		this.id = id;
		this.adultpricemarket = adultpricemarket;
		this.leaveseats = leaveseats;
		this.state = state;
		this.endtime=endtime;
		this.surplus=surplus;
		this.childpricemarket=childpricemarket;
		this.babypricemarket=babypricemarket;
		this.istakeadult=istakeadult;
		this.istakebaby=istakebaby;
		this.istakechild=istakechild;
	}
	
	

}
