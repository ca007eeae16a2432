/*
 * Describes one news item in two shapes. The no-argument constructor plus setters builds a list
 * entry. The fifteen-argument constructor builds a full record with body and attachment fields.
 * Only id, title and detail can be read back.
 */
package com.privomex.bean;

/**
 * 资讯 (JsonUtils.parseZiXunList sets the list fields, parseZiXunInfoList builds the detail).
 */
public class Information {

	private String category;
	/**
	 * A long, unlike readtime, which is kept as a String.
	 */
	private long createtime;
	private String creator;
	private String hits;
	private String id;
	private String isread;
	private String isshow;
	private String photo;
	private String readtime;
	private String siteid;
	private String summary;
	private String title;
	private String titlecolor;
	private String detail;
	private String annexfile;
	private String annexname;
	private String annexsize;

	/**
	 * Leaves every field null or zero. No setter assigns detail, annexfile, annexname or
	 * annexsize, so they stay null on this path.
	 */
	public Information() {
		super();
	}

	/**
	 * Sets every field except isread and readtime, which stay null here. The arguments follow the
	 * field order, and most of them are adjacent Strings, so two swapped arguments still compile
	 * but put values in the wrong fields.
	 */
	public Information(String category, long createtime, String creator, String hits, String id, String isshow, String photo, String siteid, String summary, String title, String titlecolor, String detail, String annexfile, String annexname, String annexsize) {
		super();
		this.category = category;
		this.createtime = createtime;
		this.creator = creator;
		this.hits = hits;
		this.id = id;
		this.isshow = isshow;
		this.photo = photo;
		this.siteid = siteid;
		this.summary = summary;
		this.title = title;
		this.titlecolor = titlecolor;
		this.detail = detail;
		this.annexfile = annexfile;
		this.annexname = annexname;
		this.annexsize = annexsize;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCreatetime(long createtime) {
		this.createtime = createtime;
	}

	public void setCreator(String creator) {
		this.creator = creator;
	}

	public void setHits(String hits) {
		this.hits = hits;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsread(String isread) {
		this.isread = isread;
	}

	public void setIsshow(String isshow) {
		this.isshow = isshow;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public void setReadtime(String readtime) {
		this.readtime = readtime;
	}

	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitlecolor(String titlecolor) {
		this.titlecolor = titlecolor;
	}

	/**
	 * Returns null for objects built through the no-argument constructor, since no setter writes
	 * detail.
	 */
	public String getDetail() {
		return detail;
	}

}
