/*
 * Holds the result data returned by registration real-name verification: an int id, an image
 * prefix and an upload path. Its toString prints all three values on one line.
 */
package com.privomex.bean;

/**
 * 注册 实名认证返回的数据
 *
 */
public class RegisterImgResult {
	
	/** id */
	private int id;
	/** 前缀 */
	private String imgprefix;
	/** 路径 */
	private String uploadpath;
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getImgprefix() {
		return imgprefix;
	}
	public void setImgprefix(String imgprefix) {
		this.imgprefix = imgprefix;
	}
	public String getUploadpath() {
		return uploadpath;
	}
	public void setUploadpath(String uploadpath) {
		this.uploadpath = uploadpath;
	}
	
	
	
	
	/**
	 * Produces text like "RegisterImgResult [id=7, imgprefix=..., uploadpath=...]"; a null string
	 * prints as the word null.
	 */
	@Override
	public String toString() {
		return "RegisterImgResult [id=" + id + ", imgprefix=" + imgprefix
				+ ", uploadpath=" + uploadpath + "]";
	}
	/**
	 * This is the only constructor, so every instance needs all three values and there is no empty
	 * form.
	 */
	public RegisterImgResult(int id, String imgprefix, String uploadpath) {
		super();
		this.id = id;
		this.imgprefix = imgprefix;
		this.uploadpath = uploadpath;
	}
	
	
	

}
