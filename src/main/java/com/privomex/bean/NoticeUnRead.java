/*
 * Count of unread notices, set once by the constructor and read through getTotal.
 */
package com.privomex.bean;

/**
 * 未读消息数 (ParseUtils.getNoticeUnread).
 */
public class NoticeUnRead {

	private int total;

	public NoticeUnRead(int total) {
		super();
		this.total = total;
	}

	public int getTotal() {
		return total;
	}

}
