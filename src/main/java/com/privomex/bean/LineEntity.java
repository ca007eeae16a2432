/*
 * Carries one line's detail record with every value held as text, built through a single
 * all-argument constructor and read or changed through per-field getters and setters. Nothing is
 * parsed or checked, so numeric, flag and time values keep whatever string they were given,
 * including null or empty. Unlike Line it does not implement Serializable, and it has no
 * no-argument constructor, so each instance must be created with all constructor arguments
 * supplied.
 */
package com.privomex.bean;

/**
 * 线路详情实体类
 */
public class LineEntity{
	
	private int type = 0;//线路类型
	/**
	 * Set from the constructor's lineid argument; Line keeps the matching identifier in a field
	 * named id.
	 */
	private String lineid;//String 线路ID  
	private String photo; //String 产品图片
	private String title;//String 标题
	private String subtitle;//String 副标题
	private String areaid;//String 出发城市ID
	private String gocity;//String 出发城市
	private String destination;//String 目的地
	/**
	 * Held as a String here while Line keeps grade as an int, so moving a value between the two
	 * classes needs explicit parsing or formatting.
	 */
	private String grade;//String 产品等级
	private String rgotime;//String 成团时长
	/**
	 * gotime is text here but a long in Line; gotimes is a separate field, and nothing in this
	 * class links the two.
	 */
	private String gotime;//String 出发时间
	/**
	 * The 1/0 meanings are not enforced: any string, including null or an empty one, is stored and
	 * returned unchanged, and Line holds the same three flags as ints.
	 */
	private String istakeadult;//String 1= 允许预定成人，0= 不允许预定成人
	private String istakechild;//String 1= 允许预定儿童，0= 不允许预定儿童
	private String istakebaby;//String 1= 允许预定婴儿，0= 不允许预定婴儿
	private String isok;//String 1=精品；0=普通
	private String isstop;//String 1=停售；0=正常
	private String brand;//String 1=品牌产品
	private String brandtitle;//String 品牌名称
	private String traffictool;//String 去程交通工具
	private String siteid;//String 网站id
	/**
	 * A String here but an int in Line, and separate from linecategory declared further down; the
	 * constructor takes it between brandtitle and childpricemarket.
	 */
	private String category;//String 线路类型
	private String days;//String 线路天数
	private String gotimes;
	private String takeids;
	/**
	 * From here down the price, count and time fields are Strings too; a caller converting them,
	 * for example with Integer.parseInt, gets a NumberFormatException for null, empty or
	 * non-numeric text.
	 */
	private String adultprice;
	private String adultpricemarket;
	private String dateid;
	/**
	 * Text here, whereas Line stores endtime as a long; this class fixes no format for the string.
	 */
	private String endtime;
	private String hongbaoprice;
	/**
	 * leaveseats and surplus are independent strings; nothing keeps them consistent with each
	 * other or with person.
	 */
	private String leaveseats;
	private String person;
	private String personshare;
	private String linecategory;
	private String surplus;
	private String integral;
	private String state;
	private String childpricemarket;
	
	/**
	 * Parameters are in alphabetical order, not field declaration order, and all of them are
	 * Strings, so the compiler cannot catch a swapped argument. For example istakeadult,
	 * istakebaby and istakechild arrive in that order here while the fields are declared adult,
	 * child, baby; passing them in declaration order silently puts the child flag into istakebaby
	 * and the baby flag into istakechild.
	 */
	public LineEntity(String adultprice, String adultpricemarket,
			String areaid, String brand, String brandtitle, String category,
			String childpricemarket, String dateid, String days,
			String destination, String endtime, String gocity, String gotime,
			String gotimes, String grade, String hongbaoprice,
			String integral, String isok, String isstop, String istakeadult,
			String istakebaby, String istakechild, String leaveseats,
			String linecategory, String lineid, String person,
			String personshare, String photo, String rgotime, String siteid,
			String state, String subtitle, String surplus, String takeids,
			String title, String traffictool) {
		super();
		this.adultprice = adultprice;
		this.adultpricemarket = adultpricemarket;
		this.areaid = areaid;
		this.brand = brand;
		this.brandtitle = brandtitle;
		this.category = category;
		this.childpricemarket = childpricemarket;
		this.dateid = dateid;
		this.days = days;
		this.destination = destination;
		this.endtime = endtime;
		this.gocity = gocity;
		this.gotime = gotime;
		this.gotimes = gotimes;
		this.grade = grade;
		this.hongbaoprice = hongbaoprice;
		this.integral = integral;
		this.isok = isok;
		this.isstop = isstop;
		this.istakeadult = istakeadult;
		this.istakebaby = istakebaby;
		this.istakechild = istakechild;
		this.leaveseats = leaveseats;
		this.linecategory = linecategory;
		this.lineid = lineid;
		this.person = person;
		this.personshare = personshare;
		this.photo = photo;
		this.rgotime = rgotime;
		this.siteid = siteid;
		this.state = state;
		this.subtitle = subtitle;
		this.surplus = surplus;
		this.takeids = takeids;
		this.title = title;
		this.traffictool = traffictool;
	}


	/**
	 * The getters and setters below read and replace field values directly with no conversion, so
	 * a getter returns exactly the string given to the constructor or to the last setter call.
	 */
	public String getAdultprice() {
		return adultprice;
	}


	public void setAdultprice(String adultprice) {
		this.adultprice = adultprice;
	}


	public String getAdultpricemarket() {
		return adultpricemarket;
	}


	public void setAdultpricemarket(String adultpricemarket) {
		this.adultpricemarket = adultpricemarket;
	}


	public String getAreaid() {
		return areaid;
	}


	public void setAreaid(String areaid) {
		this.areaid = areaid;
	}


	public String getBrand() {
		return brand;
	}


	public void setBrand(String brand) {
		this.brand = brand;
	}


	public String getBrandtitle() {
		return brandtitle;
	}


	public void setBrandtitle(String brandtitle) {
		this.brandtitle = brandtitle;
	}


	public String getCategory() {
		return category;
	}


	public void setCategory(String category) {
		this.category = category;
	}


	public String getChildpricemarket() {
		return childpricemarket;
	}


	public void setChildpricemarket(String childpricemarket) {
		this.childpricemarket = childpricemarket;
	}


	public String getDateid() {
		return dateid;
	}


	public void setDateid(String dateid) {
		this.dateid = dateid;
	}


	public String getDays() {
		return days;
	}


	public void setDays(String days) {
		this.days = days;
	}


	public String getDestination() {
		return destination;
	}


	public void setDestination(String destination) {
		this.destination = destination;
	}


	public String getEndtime() {
		return endtime;
	}


	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}


	public String getGocity() {
		return gocity;
	}


	public void setGocity(String gocity) {
		this.gocity = gocity;
	}


	public String getGotime() {
		return gotime;
	}


	public void setGotime(String gotime) {
		this.gotime = gotime;
	}


	public String getGotimes() {
		return gotimes;
	}


	public void setGotimes(String gotimes) {
		this.gotimes = gotimes;
	}


	public String getGrade() {
		return grade;
	}


	public void setGrade(String grade) {
		this.grade = grade;
	}


	public String getHongbaoprice() {
		return hongbaoprice;
	}


	public void setHongbaoprice(String hongbaoprice) {
		this.hongbaoprice = hongbaoprice;
	}


	public String getIntegral() {
		return integral;
	}


	public void setIntegral(String integral) {
		this.integral = integral;
	}


	public String getIsok() {
		return isok;
	}


	public void setIsok(String isok) {
		this.isok = isok;
	}


	public String getIsstop() {
		return isstop;
	}


	public void setIsstop(String isstop) {
		this.isstop = isstop;
	}


	public String getIstakeadult() {
		return istakeadult;
	}


	public void setIstakeadult(String istakeadult) {
		this.istakeadult = istakeadult;
	}


	public String getIstakebaby() {
		return istakebaby;
	}


	public void setIstakebaby(String istakebaby) {
		this.istakebaby = istakebaby;
	}


	public String getIstakechild() {
		return istakechild;
	}


	public void setIstakechild(String istakechild) {
		this.istakechild = istakechild;
	}


	public String getLeaveseats() {
		return leaveseats;
	}


	public void setLeaveseats(String leaveseats) {
		this.leaveseats = leaveseats;
	}


	public String getLinecategory() {
		return linecategory;
	}


	public void setLinecategory(String linecategory) {
		this.linecategory = linecategory;
	}


	public String getLineid() {
		return lineid;
	}


	public void setLineid(String lineid) {
		this.lineid = lineid;
	}


	public String getPerson() {
		return person;
	}


	public void setPerson(String person) {
		this.person = person;
	}


	public String getPersonshare() {
		return personshare;
	}


	public void setPersonshare(String personshare) {
		this.personshare = personshare;
	}


	public String getPhoto() {
		return photo;
	}


	public void setPhoto(String photo) {
		this.photo = photo;
	}


	public String getRgotime() {
		return rgotime;
	}


	public void setRgotime(String rgotime) {
		this.rgotime = rgotime;
	}


	public String getSiteid() {
		return siteid;
	}


	public void setSiteid(String siteid) {
		this.siteid = siteid;
	}


	public String getState() {
		return state;
	}


	public void setState(String state) {
		this.state = state;
	}


	public String getSubtitle() {
		return subtitle;
	}


	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}


	public String getSurplus() {
		return surplus;
	}


	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}


	public String getTakeids() {
		return takeids;
	}


	public void setTakeids(String takeids) {
		this.takeids = takeids;
	}


	public String getTitle() {
		return title;
	}


	public void setTitle(String title) {
		this.title = title;
	}


	public String getTraffictool() {
		return traffictool;
	}


	public void setTraffictool(String traffictool) {
		this.traffictool = traffictool;
	}


	@Override
	public String toString() {
		// Lists the fields in the same alphabetical order as the constructor, each as name=value,
		// with null fields printed as the word null; the string is rebuilt by concatenation on
		// every call.
		return "LineEntity [adultprice=" + adultprice + ", adultpricemarket="
				+ adultpricemarket + ", areaid=" + areaid + ", brand=" + brand
				+ ", brandtitle=" + brandtitle + ", category=" + category
				+ ", childpricemarket=" + childpricemarket + ", dateid="
				+ dateid + ", days=" + days + ", destination=" + destination
				+ ", endtime=" + endtime + ", gocity=" + gocity + ", gotime="
				+ gotime + ", gotimes=" + gotimes + ", grade=" + grade
				+ ", hongbaoprice=" + hongbaoprice + ", integral=" + integral
				+ ", isok=" + isok + ", isstop=" + isstop + ", istakeadult="
				+ istakeadult + ", istakebaby=" + istakebaby + ", istakechild="
				+ istakechild + ", leaveseats=" + leaveseats
				+ ", linecategory=" + linecategory + ", lineid=" + lineid
				+ ", person=" + person + ", personshare=" + personshare
				+ ", photo=" + photo + ", rgotime=" + rgotime + ", siteid="
				+ siteid + ", state=" + state + ", subtitle=" + subtitle
				+ ", surplus=" + surplus + ", takeids=" + takeids + ", title="
				+ title + ", traffictool=" + traffictool + "]";
	}

	
}
