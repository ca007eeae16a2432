package com.privomex.bean;

/**
 * 一天的交易统计; Gson fills it from result.list (JsonUtils.getDayTradeCount), so the field names are
 * the JSON keys.
 */
public class DayCountEntity {

	private String payDate;
	private String num;
	private String payamount;

	public String getPayDate() {
		return payDate;
	}

	public String getNum() {
		return num;
	}

	public String getPayamount() {
		return payamount;
	}

}
