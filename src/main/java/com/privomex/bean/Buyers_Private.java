/*
 * Holds one destination for the line lists. It is Serializable with a fixed serialVersionUID, so
 * its serialized form keeps matching as long as the fields stay the same.
 */
package com.privomex.bean;

import java.io.Serializable;

/**
 * 包团/出境线路的目的地 (JsonUtils.parseBuyers_PrivatelineList, parseBuyers_ChujinglineList,
 * parseSeller_lineList).
 */
public class Buyers_Private implements Serializable {

	private static final long serialVersionUID = 1L;
	private String id;
	/**
	 * Has a setter but no getter, so it is written but never read through this class.
	 */
	private String linecategory;
	private String title;
	private String destId;
	private String destName;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLinecategory(String linecategory) {
		this.linecategory = linecategory;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDestId() {
		return destId;
	}

	public void setDestId(String destId) {
		this.destId = destId;
	}

	public String getDestName() {
		return destName;
	}

	public void setDestName(String destName) {
		this.destName = destName;
	}

}
