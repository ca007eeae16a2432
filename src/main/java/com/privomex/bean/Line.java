/*
 * Holds one tour line's data as a mutable bean: private fields, a getter and setter for each, four
 * constructors and a toString. Nothing is computed, validated or cross-checked, so every value is
 * stored exactly as passed, and rules such as price ranges or time order must be enforced by
 * whoever fills the object. The constructors fill different, partly overlapping sets of fields, so
 * which fields hold data depends on how an instance was built. The class is Serializable with a
 * fixed serialVersionUID of 1L, and every field is a String, a primitive or a Long, so the whole
 * object can be serialized.
 */
package com.privomex.bean;

import java.io.Serializable;

/**
 * 线路对象
 */
public class Line implements Serializable {

	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Set only through setGetdateid; no constructor assigns it and toString leaves it out, so it
	 * stays null unless a setter call fills it.
	 */
	private String getdateid;
	/**
	 * Together with week, filled only by the three-argument constructor or the setters; the full
	 * constructor leaves date null and week 0.
	 */
	private String date;
	/**
	 * Any int is accepted; nothing here checks its range.
	 */
	private int week;
	private String id;// ID
	private String title;// 标题
	private String flag;// 特色
	private String dipei;// 地陪
	private String grouptel;// 客服电话
	private String together;// 成团率
	private String integral;// 积分
	private String integralbaby;
	private String integralchild;
	private String photo;// 图片地址
	private String togethertime;// 包成团时间
	private int website;// 站点
	private String city; // 目的地城市
	private int category;// 产品类别（半日,1日等）
	/**
	 * Prices are plain ints with no unit handling or checks, so zero or negative values are kept
	 * as given. In the full constructor adultprice, adultpricemarket, babyprice and
	 * babypricemarket arrive as four consecutive int parameters, so passing two of them in swapped
	 * order compiles and silently stores the wrong price.
	 */
	private int adultprice;// 成人价格 折扣价
	private int adultpricemarket;// 成人市场价
	private int babyprice;// 婴儿折扣价
	private int babypricemarket;// 婴儿市场价
	private String backtraffic;// 返程交通
	private int childpricemarket;// 儿童市场价
	/**
	 * This field, endtime and gotime are longs that default to 0 when never set; the class never
	 * compares them with each other, so an endtime earlier than gotime is stored without
	 * complaint.
	 */
	private long deletetime;// 删除时间
	private String departureid;// 出发站点ID
	private long endtime; // 停售时间
	private String gocity;// 出发城市
	private long gotime;// 出发时间
	private int linecategory;// 线路类别(去程,当地游,返程)
	private String groupnumber;// 集合地点
	private String gotraffic; // 去程交通
	private int childprice; // 儿童折扣价
	/**
	 * Neither person nor personorder is checked against the other or against surplus; 0 is both
	 * the default and a storable value, so a reader cannot tell unset from zero.
	 */
	private int person; // 订单需要成团人数
	private int singleroom; // 单房折扣价
	private int hongbaoprice; // 该线路可用的红包
	private String takeids; // 订单取货地点项目ID
	private int personorder;//每个订单最大购买人数

	/**
	 * These three flags are ints here and default to 0 on an instance made with the no-argument
	 * constructor; the full constructor takes them in adult, child, baby order, right after
	 * personorder.
	 */
	private int istakeadult;
	private int istakechild;
	private int istakebaby;

	private String contact;
	private String linecontact;
	/**
	 * price, tag, backprice and goprice are filled only by the six-argument constructor or the
	 * setters; the full constructor leaves them at 0 or null.
	 */
	private int price;
	private int surplus;
	private String companyid;
	private String memberid;

	private String days;
	private String companyname;

	private String destination;
	private String tag;
	private String dateid;

	private int backprice;
	private int goprice;
	
	private String takeinfo;
	
	// 紧急联系人
		private String emergencypeople;
		private String receive;
	
	/**
	 * These four are boxed Long rather than long, so they start as null and a caller can tell not
	 * supplied from zero; unboxing a null one into a long, for arithmetic or assignment, throws
	 * NullPointerException.
	 */
	private Long profit;
	private Long returncoupon;
	private Long subtract;
	private Long usecoupon;
	
	/**
	 * ispurched, grade and state are filled only by the full constructor or the setters and, like
	 * the four Long fields above, are not part of toString's output.
	 */
	private String ispurched;
	private int grade;
	private int state;
	
	
	
	/**
	 * Named with a doubled prefix because the property itself is called getdateid; under the
	 * JavaBeans naming convention this pair exposes a property named getdateid.
	 */
	public String getGetdateid() {
		return getdateid;
	}

	public void setGetdateid(String getdateid) {
		this.getdateid = getdateid;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getIspurched() {
		return ispurched;
	}

	public void setIspurched(String ispurched) {
		this.ispurched = ispurched;
	}

	public Long getProfit() {
		return profit;
	}

	public void setProfit(Long profit) {
		this.profit = profit;
	}

	public Long getReturncoupon() {
		return returncoupon;
	}

	public void setReturncoupon(Long returncoupon) {
		this.returncoupon = returncoupon;
	}

	public Long getSubtract() {
		return subtract;
	}

	public void setSubtract(Long subtract) {
		this.subtract = subtract;
	}

	public Long getUsecoupon() {
		return usecoupon;
	}

	public void setUsecoupon(Long usecoupon) {
		this.usecoupon = usecoupon;
	}

	public String getReceive() {
		return receive;
	}

	public void setReceive(String receive) {
		this.receive = receive;
	}

	public String getEmergencypeople() {
		return emergencypeople;
	}

	public void setEmergencypeople(String emergencypeople) {
		this.emergencypeople = emergencypeople;
	}

	public String getTakeinfo() {
		return takeinfo;
	}

	public void setTakeinfo(String takeinfo) {
		this.takeinfo = takeinfo;
	}

	public int getBackprice() {
		return backprice;
	}

	public void setBackprice(int backprice) {
		this.backprice = backprice;
	}

	public int getGoprice() {
		return goprice;
	}

	public void setGoprice(int goprice) {
		this.goprice = goprice;
	}

	public String getDateid() {
		return dateid;
	}

	public void setDateid(String dateid) {
		this.dateid = dateid;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getDestination() {
		return destination;
	}

	public void setDestination(String destination) {
		this.destination = destination;
	}

	public String getMemberid() {
		return memberid;
	}

	public void setMemberid(String memberid) {
		this.memberid = memberid;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public int getSurplus() {
		return surplus;
	}

	public void setSurplus(int surplus) {
		this.surplus = surplus;
	}

	public String getIntegralbaby() {
		return integralbaby;
	}

	public void setIntegralbaby(String integralbaby) {
		this.integralbaby = integralbaby;
	}

	public String getIntegralchild() {
		return integralchild;
	}

	public void setIntegralchild(String integralchild) {
		this.integralchild = integralchild;
	}

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	/**
	 * Builds a light instance with only id, title, tag and the three prices; every other field
	 * keeps its default of null or 0, and the four Long fields stay null.
	 */
	public Line(String id, String title, String tag, int price, int backprice,
			int goprice) {
		super();
		this.id = id;
		this.title = title;
		this.tag = tag;
		this.price = price;
		this.backprice = backprice;
		this.goprice = goprice;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getContact() {
		return contact;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public String getLinecontact() {
		return linecontact;
	}

	public void setLinecontact(String linecontact) {
		this.linecontact = linecontact;
	}

	/**
	 * Fills only date, id and week. Here date comes first and id second, unlike the six-argument
	 * constructor where id leads, and both start with two Strings, so mixing the two up compiles
	 * and swaps the values.
	 */
	public Line(String date, String id, int week) {
		super();
		this.date = date;
		this.id = id;
		this.week = week;
	}

	public int getIstakeadult() {
		return istakeadult;
	}

	public void setIstakeadult(int istakeadult) {
		this.istakeadult = istakeadult;
	}

	public int getIstakechild() {
		return istakechild;
	}

	public void setIstakechild(int istakechild) {
		this.istakechild = istakechild;
	}

	public int getIstakebaby() {
		return istakebaby;
	}

	public void setIstakebaby(int istakebaby) {
		this.istakebaby = istakebaby;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int getPersonorder() {
		return personorder;
	}

	public void setPersonorder(int personorder) {
		this.personorder = personorder;
	}

	public int getChildprice() {
		return childprice;
	}

	public void setChildprice(int childprice) {
		this.childprice = childprice;
	}

	public int getPerson() {
		return person;
	}

	public void setPerson(int person) {
		this.person = person;
	}

	public int getSingleroom() {
		return singleroom;
	}

	public void setSingleroom(int singleroom) {
		this.singleroom = singleroom;
	}

	public int getHongbaoprice() {
		return hongbaoprice;
	}

	public void setHongbaoprice(int hongbaoprice) {
		this.hongbaoprice = hongbaoprice;
	}

	public String getTakeids() {
		return takeids;
	}

	public void setTakeids(String takeids) {
		this.takeids = takeids;
	}

	public int getAdultprice() {
		return adultprice;
	}

	public void setAdultprice(int adultprice) {
		this.adultprice = adultprice;
	}

	public int getAdultpricemarket() {
		return adultpricemarket;
	}

	public void setAdultpricemarket(int adultpricemarket) {
		this.adultpricemarket = adultpricemarket;
	}

	public int getBabyprice() {
		return babyprice;
	}

	public void setBabyprice(int babyprice) {
		this.babyprice = babyprice;
	}

	public int getBabypricemarket() {
		return babypricemarket;
	}

	public void setBabypricemarket(int babypricemarket) {
		this.babypricemarket = babypricemarket;
	}

	public int getChildpricemarket() {
		return childpricemarket;
	}

	public void setChildpricemarket(int childpricemarket) {
		this.childpricemarket = childpricemarket;
	}

	public String getGotraffic() {
		return gotraffic;
	}

	public void setGotraffic(String gotraffic) {
		this.gotraffic = gotraffic;
	}

	public String getGroupnumber() {
		return groupnumber;
	}

	public void setGroupnumber(String groupnumber) {
		this.groupnumber = groupnumber;
	}

	public String getBacktraffic() {
		return backtraffic;
	}

	public void setBacktraffic(String backtraffic) {
		this.backtraffic = backtraffic;
	}

	public String getDepartureid() {
		return departureid;
	}

	public void setDepartureid(String departureid) {
		this.departureid = departureid;
	}

	public String getGocity() {
		return gocity;
	}

	public void setGocity(String gocity) {
		this.gocity = gocity;
	}

	public long getDeletetime() {
		return deletetime;
	}

	public void setDeletetime(long deletetime) {
		this.deletetime = deletetime;
	}

	public long getEndtime() {
		return endtime;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	public long getGotime() {
		return gotime;
	}

	public void setGotime(long gotime) {
		this.gotime = gotime;
	}

	public int getLinecategory() {
		return linecategory;
	}

	public void setLinecategory(int linecategory) {
		this.linecategory = linecategory;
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

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getDipei() {
		return dipei;
	}

	public void setDipei(String dipei) {
		this.dipei = dipei;
	}

	public String getGrouptel() {
		return grouptel;
	}

	public void setGrouptel(String grouptel) {
		this.grouptel = grouptel;
	}

	public String getTogether() {
		return together;
	}

	public void setTogether(String together) {
		this.together = together;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getTogethertime() {
		return togethertime;
	}

	public void setTogethertime(String togethertime) {
		this.togethertime = togethertime;
	}

	public int getWebsite() {
		return website;
	}

	public void setWebsite(int website) {
		this.website = website;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	/**
	 * Copies each argument into the field of the same name with no checks or conversion, so null
	 * Strings and null Longs are stored as null. It does not touch getdateid, date, week, tag,
	 * price, backprice or goprice, which stay at their defaults unless set afterwards. Parameter
	 * order follows the field declarations closely, with long runs of same-typed ints and Strings,
	 * so a misplaced argument still compiles.
	 */
	public Line(String id, String title, String flag, String dipei,
			String grouptel, String together, String integral,
			String integralbaby, String integralchild, String photo,
			String togethertime, int website, String city, int category,
			int adultprice, int adultpricemarket, int babyprice,
			int babypricemarket, String backtraffic, int childpricemarket,
			long deletetime, String departureid, long endtime, String gocity,
			long gotime, int linecategory, String groupnumber,
			String gotraffic, int childprice, int person, int singleroom,
			int hongbaoprice, String takeids, int personorder,
			int istakeadult, int istakechild, int istakebaby, String contact,
			String linecontact, String companyid, int surplus, String days,
			String companyname, String memberid, String destination,
			String dateid, String takeinfo,String emergencypeople,String receive,Long profit,
			Long returncoupon,Long subtract,Long usecoupon,
			String ispurched,int grade,int state) {
		super();
		this.id = id;
		this.title = title;
		this.flag = flag;
		this.dipei = dipei;
		this.grouptel = grouptel;
		this.together = together;
		this.integral = integral;
		this.integralbaby = integralbaby;
		this.integralchild = integralchild;
		this.photo = photo;
		this.togethertime = togethertime;
		this.website = website;
		this.city = city;
		this.category = category;
		this.adultprice = adultprice;
		this.adultpricemarket = adultpricemarket;
		this.babyprice = babyprice;
		this.babypricemarket = babypricemarket;
		this.backtraffic = backtraffic;
		this.childpricemarket = childpricemarket;
		this.deletetime = deletetime;
		this.departureid = departureid;
		this.endtime = endtime;
		this.gocity = gocity;
		this.gotime = gotime;
		this.linecategory = linecategory;
		this.groupnumber = groupnumber;
		this.gotraffic = gotraffic;
		this.childprice = childprice;
		this.person = person;
		this.singleroom = singleroom;
		this.hongbaoprice = hongbaoprice;
		this.takeids = takeids;
		this.personorder = personorder;
		this.istakeadult = istakeadult;
		this.istakechild = istakechild;
		this.istakebaby = istakebaby;
		this.contact = contact;
		this.linecontact = linecontact;
		this.companyid = companyid;
		this.surplus = surplus;
		this.days = days;
		this.companyname = companyname;
		this.memberid = memberid;
		this.destination = destination;
		this.dateid = dateid;
		this.takeinfo = takeinfo;
		this.emergencypeople = emergencypeople;
		this.receive = receive;
		this.profit = profit;
		this.returncoupon = returncoupon;
		this.subtract = subtract;
		this.usecoupon = usecoupon;
		this.ispurched = ispurched;
		this.grade = grade;
		this.state = state;
	}

	/**
	 * Leaves every field at its Java default, null for Strings and Longs and 0 for numbers, so an
	 * instance built this way holds data only through setter calls.
	 */
	public Line() {
		super();
	}

	@Override
	public String toString() {
		// Concatenates the fields into one bracketed string, with a null field printed as the word
		// null. getdateid, profit, returncoupon, subtract, usecoupon, ispurched, grade and state
		// are not included, so two objects differing only in those print identically. Contact
		// fields such as grouptel, contact, linecontact, emergencypeople and receive do appear in
		// the output.
		return "Line [id=" + id + ", title=" + title + ", flag=" + flag
				+ ", dipei=" + dipei + ", grouptel=" + grouptel + ", together="
				+ together + ", integral=" + integral + ", integralbaby="
				+ integralbaby + ", integralchild=" + integralchild
				+ ", photo=" + photo + ", togethertime=" + togethertime
				+ ", website=" + website + ", city=" + city + ", category="
				+ category + ", adultprice=" + adultprice
				+ ", adultpricemarket=" + adultpricemarket + ", babyprice="
				+ babyprice + ", babypricemarket=" + babypricemarket
				+ ", backtraffic=" + backtraffic + ", childpricemarket="
				+ childpricemarket + ", childprice=" + childprice + ", person="
				+ person + ", personorder=" + personorder + ", singleroom="
				+ singleroom + ", hongbaoprice=" + hongbaoprice + ", takeids="
				+ takeids + ", deletetime=" + deletetime + ", endtime="
				+ endtime + ", departureid=" + departureid + ", gocity="
				+ gocity + ", gotime=" + gotime + ", linecategory="
				+ linecategory + ", groupnumber=" + groupnumber
				+ ", gotraffic=" + gotraffic + ", companyname=" + companyname
				+ ", date=" + date + ", week=" + week + ", istakeadult="
				+ istakeadult + ", istakechild=" + istakechild
				+ ", istakebaby=" + istakebaby + ", contact=" + contact
				+ ", linecontact=" + linecontact + ", price=" + price
				+ ", surplus=" + surplus + ", companyid=" + companyid
				+ ", memberid=" + memberid + ", days=" + days + ", destination="
				+ destination + ", tag=" + tag + ", dateid=" + dateid
				+ ", backprice=" + backprice + ", goprice=" + goprice
				+ ", takeinfo=" + takeinfo + ", emergencypeople="
				+ emergencypeople + ", receive=" + receive + "]";
	}

	
}
