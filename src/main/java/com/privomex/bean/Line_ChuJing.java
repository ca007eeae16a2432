/*
 * Holds one outbound sub-destination: checkflg, destinationId and name are written through
 * setters, and only destinationId can be read back.
 */
package com.privomex.bean;

/**
 * 出境子目的地 (JsonUtils.parseBuyers_ChuJinglineList).
 */
public class Line_ChuJing {

	private String checkflg;
	private String destinationId;
	private String name;

	public void setCheckflg(String checkflg) {
		this.checkflg = checkflg;
	}

	public String getDestinationId() {
		return destinationId;
	}

	public void setDestinationId(String destinationId) {
		this.destinationId = destinationId;
	}

	public void setName(String name) {
		this.name = name;
	}

}
