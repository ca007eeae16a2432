/*
 * Login reply whose fields are set only by a constructor and read through getters. The
 * two-argument form leaves every profile String null and the int flags isadmin, isseller and
 * registsource at 0. A 0 in those flags therefore cannot tell a failed login from a real zero, so
 * check code before reading them.
 */
package com.privomex.bean;

/**
 * 登录结果 (JsonUtils.parseReturnLoginMsg); a failed login holds only message and code.
 */
public class Login {

	private String message;
	private int code;
	private String companyname;
	private String realname;
	private String companyid;
	private String id;
	private int isadmin;
	private int isseller;
	private String mobile;
	private int registsource;
	private String username;
	private String qq;
	/**
	 * imgprefix and photopath are stored separately; this class never joins them into one path.
	 */
	private String imgprefix;
	private String photopath;
	private String tel;
	private String resources;
	/**
	 * Kept as a String here, while several other records in this package hold creation times as
	 * longs.
	 */
	private String createtime;

	public Login(String message, int code) {
		super();
		this.message = message;
		this.code = code;
	}

	/**
	 * The arguments follow the field order, with long runs of adjacent Strings and ints. A swapped
	 * pair such as realname and companyid, or isadmin and isseller, compiles without error but
	 * puts values in the wrong fields.
	 */
	public Login(String message, int code, String companyname, String realname, String companyid, String id, int isadmin, int isseller, String mobile, int registsource, String username, String qq, String imgprefix, String photopath, String tel, String resources, String createtime) {
		super();
		this.message = message;
		this.code = code;
		this.companyname = companyname;
		this.realname = realname;
		this.companyid = companyid;
		this.id = id;
		this.isadmin = isadmin;
		this.isseller = isseller;
		this.mobile = mobile;
		this.registsource = registsource;
		this.username = username;
		this.qq = qq;
		this.imgprefix = imgprefix;
		this.photopath = photopath;
		this.tel = tel;
		this.resources = resources;
		this.createtime = createtime;
	}

	public String getMessage() {
		return message;
	}

	public int getCode() {
		return code;
	}

	public String getCompanyname() {
		return companyname;
	}

	public String getRealname() {
		return realname;
	}

	public String getCompanyid() {
		return companyid;
	}

	public String getId() {
		return id;
	}

	public int getIsadmin() {
		return isadmin;
	}

	public int getIsseller() {
		return isseller;
	}

	public String getMobile() {
		return mobile;
	}

	public int getRegistsource() {
		return registsource;
	}

	public String getUsername() {
		return username;
	}

	public String getQq() {
		return qq;
	}

	public String getImgprefix() {
		return imgprefix;
	}

	public String getPhotopath() {
		return photopath;
	}

	public String getTel() {
		return tel;
	}

	public String getResources() {
		return resources;
	}

	public String getCreatetime() {
		return createtime;
	}

}
