package com.privomex.bean;

/**
 * 目的地 (ParseUtils.getDestinations); the arguments run in alphabetical order of their JSON keys,
 * as in LineEntity.
 */
public class DestinationEntity {

	private String checkflg;
	private String destId;
	private String destName;
	private String destinationId;
	private String id;
	private String linecategory;
	private String title;

	public DestinationEntity(String checkflg, String destId, String destName, String destinationId, String id, String linecategory, String title) {
		super();
		this.checkflg = checkflg;
		this.destId = destId;
		this.destName = destName;
		this.destinationId = destinationId;
		this.id = id;
		this.linecategory = linecategory;
		this.title = title;
	}

	public String getDestName() {
		return destName;
	}

}
