/*
 * Personal profile built by a single 21-argument constructor and held without setters. The getters
 * expose eleven of the fields: createtime, email, fax, gender, imgprefix, mobile, photopath, qq,
 * realname, tel and username. The rest are held but cannot be read through this class.
 */
package com.privomex.bean;

/**
 * 个人资料 (JsonUtils.parseInfomation).
 */
public class My_InfoMation {

	private String companyid;
	private String createtime;
	private String deletetime;
	private String email;
	private String fax;
	/**
	 * gender, isadmin, loginsource and registsource are ints, so a missing value shows up as 0
	 * rather than null.
	 */
	private int gender;
	private String id;
	private String imgprefix;
	private int isadmin;
	private String lastlogindate;
	private int loginsource;
	private String mobile;
	private String photoid;
	private String photopath;
	private String qq;
	private String realname;
	private int registsource;
	private String tel;
	private String updatetime;
	private String username;
	private String visittimes;

	/**
	 * The arguments follow the field order, which runs mostly alphabetically. Adjacent Strings
	 * such as email and fax, or tel and updatetime, can be swapped without a compile error, so
	 * keep the order in step with every call site.
	 */
	public My_InfoMation(String companyid, String createtime, String deletetime, String email, String fax, int gender, String id, String imgprefix, int isadmin, String lastlogindate, int loginsource, String mobile, String photoid, String photopath, String qq, String realname, int registsource, String tel, String updatetime, String username, String visittimes) {
		super();
		this.companyid = companyid;
		this.createtime = createtime;
		this.deletetime = deletetime;
		this.email = email;
		this.fax = fax;
		this.gender = gender;
		this.id = id;
		this.imgprefix = imgprefix;
		this.isadmin = isadmin;
		this.lastlogindate = lastlogindate;
		this.loginsource = loginsource;
		this.mobile = mobile;
		this.photoid = photoid;
		this.photopath = photopath;
		this.qq = qq;
		this.realname = realname;
		this.registsource = registsource;
		this.tel = tel;
		this.updatetime = updatetime;
		this.username = username;
		this.visittimes = visittimes;
	}

	public String getCreatetime() {
		return createtime;
	}

	public String getEmail() {
		return email;
	}

	public String getFax() {
		return fax;
	}

	public int getGender() {
		return gender;
	}

	public String getImgprefix() {
		return imgprefix;
	}

	public String getMobile() {
		return mobile;
	}

	public String getPhotopath() {
		return photopath;
	}

	public String getQq() {
		return qq;
	}

	public String getRealname() {
		return realname;
	}

	public String getTel() {
		return tel;
	}

	public String getUsername() {
		return username;
	}

}
