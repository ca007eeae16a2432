/*
 * Keeps a version's number, content text, state and download address, all fixed once by the
 * constructor with no setters afterwards; the number, content and address are read back through
 * getters.
 */
package com.privomex.bean;

/**
 * 版本信息 (JsonUtils.parseparseVersonMsg).
 */
public class SysVersion {

	private String versionnumber;
	private String content;
	private int state;
	private String downloadurl;

	public SysVersion(String versionnumber, String content, int state, String downloadurl) {
		super();
		this.versionnumber = versionnumber;
		this.content = content;
		this.state = state;
		this.downloadurl = downloadurl;
	}

	public String getVersionnumber() {
		return versionnumber;
	}

	public String getContent() {
		return content;
	}

	public String getDownloadurl() {
		return downloadurl;
	}
}
