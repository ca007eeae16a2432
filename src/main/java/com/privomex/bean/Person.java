/*
 * Traveller record, built empty and filled through setters. It is Serializable, so it can be
 * written and read with Java object serialization. Line_Item extends it and maps its remark onto
 * detail.
 */
package com.privomex.bean;

import java.io.Serializable;

/**
 * 一位游客: of an order (JsonUtils.parseClientsnameList), and as Line_Item of a booking.
 */
public class Person implements Serializable {

	/**
	 * The fixed UID keeps the serialized form recognized as the same class when fields are added
	 * or removed. Changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Has a setter but no getter.
	 */
	private int total;
	private String id;
	private String title;
	private int gender;
	/**
	 * gender, category, singleroom and adjustprice are ints, so an unset value reads as 0 rather
	 * than null.
	 */
	private int category;
	/**
	 * Kept as a String so leading zeros and letter check characters survive unchanged.
	 */
	private String idcard;
	private String mobile;
	private int singleroom;
	private int adjustprice;
	/**
	 * Line_Item's getRemark and setRemark read and write this field, so renaming or reusing detail
	 * also changes what a booking sends as its remark.
	 */
	private String detail;
	private String pinyintitle;
	/**
	 * The birth and document date fields are Strings with no format enforced, so any parsing
	 * depends on what the setter received.
	 */
	private String birthdate;
	private String birthplace;
	private String issueplace;
	private String issuedate;
	private String effectivedate;
	private String cardcategory;
	/**
	 * A String flag with a setter only; it is never read through this class.
	 */
	private String ischoose;

	public void setTotal(int total) {
		this.total = total;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getGender() {
		return gender;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getIdcard() {
		return idcard;
	}

	public void setIdcard(String idcard) {
		this.idcard = idcard;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getSingleroom() {
		return singleroom;
	}

	public void setSingleroom(int singleroom) {
		this.singleroom = singleroom;
	}

	public int getAdjustprice() {
		return adjustprice;
	}

	public void setAdjustprice(int adjustprice) {
		this.adjustprice = adjustprice;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public String getPinyintitle() {
		return pinyintitle;
	}

	public void setPinyintitle(String pinyintitle) {
		this.pinyintitle = pinyintitle;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public void setBirthdate(String birthdate) {
		this.birthdate = birthdate;
	}

	public String getBirthplace() {
		return birthplace;
	}

	public void setBirthplace(String birthplace) {
		this.birthplace = birthplace;
	}

	public String getIssueplace() {
		return issueplace;
	}

	public void setIssueplace(String issueplace) {
		this.issueplace = issueplace;
	}

	public String getIssuedate() {
		return issuedate;
	}

	public void setIssuedate(String issuedate) {
		this.issuedate = issuedate;
	}

	public String getEffectivedate() {
		return effectivedate;
	}

	public void setEffectivedate(String effectivedate) {
		this.effectivedate = effectivedate;
	}

	public String getCardcategory() {
		return cardcategory;
	}

	public void setCardcategory(String cardcategory) {
		this.cardcategory = cardcategory;
	}

	public void setIschoose(String ischoose) {
		this.ischoose = ischoose;
	}

}
