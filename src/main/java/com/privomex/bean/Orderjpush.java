/*
 * Carries a single order id, fixed by the constructor.
 */
package com.privomex.bean;

/**
 * 推送消息里的订单.
 */
public class Orderjpush {

	private String orderid;

	public Orderjpush(String orderid) {
		super();
		this.orderid = orderid;
	}

	public String getOrderid() {
		return orderid;
	}

}
