/*
 * Serializable pair of boxed Long times, gmt_time and ser_time, set together through the only
 * constructor and changeable later through setters; either may be null.
 */
package com.privomex.bean;

import java.io.Serializable;

public class TimeStampInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private Long gmt_time;
	private Long ser_time;

	public Long getGmt_time() {
		return gmt_time;
	}

	public void setGmt_time(Long gmt_time) {
		this.gmt_time = gmt_time;
	}

	public Long getSer_time() {
		return ser_time;
	}

	public void setSer_time(Long ser_time) {
		this.ser_time = ser_time;
	}

	public TimeStampInfo(Long gmt_time, Long ser_time) {
		this.gmt_time = gmt_time;
		this.ser_time = ser_time;
	}

}
