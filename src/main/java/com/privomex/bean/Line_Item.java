package com.privomex.bean;

/**
 * 预订时的一位游客: the same traveller as Person. JsonUtils.converToJson/converToJsons send it, and
 * the remark that the screens set goes out as its "detail".
 */
public class Line_Item extends Person {

	private static final long serialVersionUID = 1L;

	public String getRemark() {
		return getDetail();
	}

	public void setRemark(String remark) {
		setDetail(remark);
	}

}
