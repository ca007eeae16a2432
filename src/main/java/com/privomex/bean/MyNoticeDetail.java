/*
 * Notice detail whose id, title, HTML body and photo are fixed by the constructor.
 */
package com.privomex.bean;

/**
 * 系统消息详情 (ParseUtils.getNoticeDetail); detail is HTML.
 */
public class MyNoticeDetail {

	private int id;
	private String title;
	private String detail;
	/**
	 * Stored as given; this class adds no host or path prefix.
	 */
	private String photo;

	public MyNoticeDetail(int id, String title, String detail, String photo) {
		super();
		this.id = id;
		this.title = title;
		this.detail = detail;
		this.photo = photo;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDetail() {
		return detail;
	}

	public String getPhoto() {
		return photo;
	}

}
