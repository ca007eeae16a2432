/*
 * Notice list entry with id, title, creation time and read flag, all fixed by the constructor.
 */
package com.privomex.bean;

/**
 * 系统消息列表项 (ParseUtils.getNotice); createtime is in seconds.
 */
public class MyNotice {

	private int id;
	private String title;
	/**
	 * Seconds; multiply by 1000L before passing it to java.util.Date.
	 */
	private long createtime;
	/**
	 * A String flag, not a boolean, so compare its text.
	 */
	private String isread;

	public MyNotice(int id, String title, long createtime, String isread) {
		super();
		this.id = id;
		this.title = title;
		this.createtime = createtime;
		this.isread = isread;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public long getCreatetime() {
		return createtime;
	}

	public String getIsread() {
		return isread;
	}

}
