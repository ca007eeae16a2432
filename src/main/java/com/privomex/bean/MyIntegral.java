/*
 * Holds a user's points in four totals named freeze, notsettled, settled and used, all kept as
 * strings. The class is not Serializable and declares no no-argument constructor, so each instance
 * must be built with all four values at once.
 */
package com.privomex.bean;

/**
 * 用户积分列表bean
 *
 */
public class MyIntegral {
	private String freeze;
	private String notsettled;
	private String settled;
	private String used;
	
	public MyIntegral(String freeze, String notsettled, String settled,
			String used) {
		super();
		this.freeze = freeze;
		this.notsettled = notsettled;
		this.settled = settled;
		this.used = used;
	}
	public String getFreeze() {
		return freeze;
	}
	public void setFreeze(String freeze) {
		this.freeze = freeze;
	}
	public String getNotsettled() {
		return notsettled;
	}
	public void setNotsettled(String notsettled) {
		this.notsettled = notsettled;
	}
	public String getSettled() {
		return settled;
	}
	public void setSettled(String settled) {
		this.settled = settled;
	}
	public String getUsed() {
		return used;
	}
	public void setUsed(String used) {
		this.used = used;
	}
	
	
	
}
