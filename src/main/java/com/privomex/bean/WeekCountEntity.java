package com.privomex.bean;

/**
 * 一周的交易统计; Gson fills it from result.list (JsonUtils.getWeekTradeCount), so the field names are
 * the JSON keys.
 */
public class WeekCountEntity {

	private String monday;
	private String sunday;
	private String num;
	private String payamount;

	public String getMonday() {
		return monday;
	}

	public String getSunday() {
		return sunday;
	}

	public String getNum() {
		return num;
	}

	public String getPayamount() {
		return payamount;
	}

}
