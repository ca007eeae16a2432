/*
 * Reply holding code, message and result as Strings, set only by its constructors. The
 * two-argument constructor takes message first and then code, the reverse of the three-argument
 * one, so check which overload a call resolves to.
 */
package com.privomex.bean;

/**
 * 订单支付/修改的返回结果 (JsonUtils.getOrderPayinfo, getOrder_UpdateInfo).
 */
public class Order_PayinfoEntity {

	private String code;
	private String message;
	private String result;

	public Order_PayinfoEntity(String code) {
		super();
		this.code = code;
	}

	public Order_PayinfoEntity(String message, String code) {
		super();
		this.message = message;
		this.code = code;
	}

	public Order_PayinfoEntity(String code, String message, String result) {
		super();
		this.code = code;
		this.message = message;
		this.result = result;
	}

}
