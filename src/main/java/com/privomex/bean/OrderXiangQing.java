/*
 * Full order record with sixty fields, built either empty or through one sixty-argument
 * constructor. Only ten setters exist, for the contact fields (mobile, tel, fax, detail,
 * contactname), the pick-up fields (takeid, takeprice, taketype) and the red-packet fields
 * (hongbaoids, hongbaoprice). Those ten are the only values a screen can change after
 * construction; every other value is fixed when the object is built. Per-person prices are ints,
 * while totals, payments and discounts are doubles.
 */
package com.privomex.bean;

/**
 * 订单详情 (JsonUtils.parseBuyerOrder_List); JsonUtils.order_converToJson sends its contact, pick-up
 * and red-packet fields.
 */
public class OrderXiangQing {

	/**
	 * Counts and unit prices come in groups of three: adult, child and baby each have a head
	 * count, a price and a market price. The count is multiplied by the price in int arithmetic,
	 * for example 3 adults at 2000 gives 6000. Promote to long or double before multiplying large
	 * values, or the product can overflow.
	 */
	private int adult;
	private int adultprice;
	private int adultpricemarket;
	private int baby;
	private int babyprice;
	private int babypricemarket;
	private int child;
	private int childprice;
	private int childpricemarket;
	/**
	 * Red-packet ids are held as one String, and the class does not split it. hongbaoprice is the
	 * matching int amount.
	 */
	private String hongbaoids;
	/**
	 * An int, so subtracting it from the double totalprice promotes to double. For example, 5999.5
	 * minus 200 gives 5799.5.
	 */
	private int hongbaoprice;
	private int singleroom;
	/**
	 * takeid, takeprice and taketype describe the pick-up choice and change together through their
	 * setters.
	 */
	private int takeid;
	private int takeprice;
	/**
	 * person is stored on its own and is not derived from adult, child and baby. Nothing here
	 * keeps it equal to their sum.
	 */
	private int person;
	private String days;
	/**
	 * gotime, endtime and backtime are longs, and this class fixes no unit for them. Envelope uses
	 * seconds and MyAds uses milliseconds, so confirm the unit before formatting.
	 */
	private long gotime;
	private String gotraffic;
	private String backtraffic;
	private String linetitle;
	private int selleradjustprice;
	private String companyname;
	private String membername;
	private String lineid;
	private String orderid;
	private String mobile;
	private String tel;
	private String fax;
	private String detail;
	private int state;
	private String buyercompanyid;
	private String buyerid;
	/**
	 * The money values that can carry fractions are doubles: totalprice, virtualmoney, payamount,
	 * totalsubtract, discount, couponsubtract and subtract. Double arithmetic can leave binary
	 * rounding residue, so round before display or comparison.
	 */
	private double totalprice;
	/**
	 * The three points fields are Strings, so they need parsing before arithmetic.
	 */
	private String integral;
	private String integralbaby;
	private String integralchild;
	private String contactname;
	private String groupnumber;
	private String sellercompanyid;
	private String buyercompanyname;
	private int surplus;
	private long endtime;
	private int promotionprice;
	private String taketype;
	private String dateid;
	private String selleropeartorid;
	private int ispay;
	private int refundtype;
	private double virtualmoney;
	private double payamount;
	private double totalsubtract;
	private double discount;
	private int isinvoice;
	private int paystyle;
	private int refundfinancetype;
	private int refundstyle;
	private int linecategory;
	private long backtime;
	private double couponsubtract;
	private double subtract;

	/**
	 * Builds an order with every field null or zero. Only the ten fields that have setters can be
	 * filled afterwards.
	 */
	public OrderXiangQing() {
		super();
	}

	/**
	 * The sixty arguments follow the field order exactly. Many neighbours share a type, such as
	 * adult, adultprice and adultpricemarket, or payamount, totalsubtract and discount. A swapped
	 * pair compiles without error but puts values in the wrong fields, so add new arguments at
	 * matching positions in both the field list and every caller.
	 */
	public OrderXiangQing(int adult, int adultprice, int adultpricemarket, int baby, int babyprice, int babypricemarket, int child, int childprice, int childpricemarket, String hongbaoids, int hongbaoprice, int singleroom, int takeid, int takeprice, int person, String days, long gotime, String gotraffic, String backtraffic, String linetitle, int selleradjustprice, String companyname, String membername, String lineid, String orderid, String mobile, String tel, String fax, String detail, int state, String buyercompanyid, String buyerid, double totalprice, String integral, String integralbaby, String integralchild, String contactname, String groupnumber, String sellercompanyid, String buyercompanyname, int surplus, long endtime, int promotionprice, String taketype, String dateid, String selleropeartorid, int ispay, int refundtype, double virtualmoney, double payamount, double totalsubtract, double discount, int isinvoice, int paystyle, int refundfinancetype, int refundstyle, int linecategory, long backtime, double couponsubtract, double subtract) {
		super();
		this.adult = adult;
		this.adultprice = adultprice;
		this.adultpricemarket = adultpricemarket;
		this.baby = baby;
		this.babyprice = babyprice;
		this.babypricemarket = babypricemarket;
		this.child = child;
		this.childprice = childprice;
		this.childpricemarket = childpricemarket;
		this.hongbaoids = hongbaoids;
		this.hongbaoprice = hongbaoprice;
		this.singleroom = singleroom;
		this.takeid = takeid;
		this.takeprice = takeprice;
		this.person = person;
		this.days = days;
		this.gotime = gotime;
		this.gotraffic = gotraffic;
		this.backtraffic = backtraffic;
		this.linetitle = linetitle;
		this.selleradjustprice = selleradjustprice;
		this.companyname = companyname;
		this.membername = membername;
		this.lineid = lineid;
		this.orderid = orderid;
		this.mobile = mobile;
		this.tel = tel;
		this.fax = fax;
		this.detail = detail;
		this.state = state;
		this.buyercompanyid = buyercompanyid;
		this.buyerid = buyerid;
		this.totalprice = totalprice;
		this.integral = integral;
		this.integralbaby = integralbaby;
		this.integralchild = integralchild;
		this.contactname = contactname;
		this.groupnumber = groupnumber;
		this.sellercompanyid = sellercompanyid;
		this.buyercompanyname = buyercompanyname;
		this.surplus = surplus;
		this.endtime = endtime;
		this.promotionprice = promotionprice;
		this.taketype = taketype;
		this.dateid = dateid;
		this.selleropeartorid = selleropeartorid;
		this.ispay = ispay;
		this.refundtype = refundtype;
		this.virtualmoney = virtualmoney;
		this.payamount = payamount;
		this.totalsubtract = totalsubtract;
		this.discount = discount;
		this.isinvoice = isinvoice;
		this.paystyle = paystyle;
		this.refundfinancetype = refundfinancetype;
		this.refundstyle = refundstyle;
		this.linecategory = linecategory;
		this.backtime = backtime;
		this.couponsubtract = couponsubtract;
		this.subtract = subtract;
	}

	public int getAdult() {
		return adult;
	}

	public int getAdultprice() {
		return adultprice;
	}

	public int getAdultpricemarket() {
		return adultpricemarket;
	}

	public int getBaby() {
		return baby;
	}

	public int getBabyprice() {
		return babyprice;
	}

	public int getBabypricemarket() {
		return babypricemarket;
	}

	public int getChild() {
		return child;
	}

	public int getChildprice() {
		return childprice;
	}

	public int getChildpricemarket() {
		return childpricemarket;
	}

	public String getHongbaoids() {
		return hongbaoids;
	}

	public void setHongbaoids(String hongbaoids) {
		this.hongbaoids = hongbaoids;
	}

	public int getHongbaoprice() {
		return hongbaoprice;
	}

	public void setHongbaoprice(int hongbaoprice) {
		this.hongbaoprice = hongbaoprice;
	}

	public int getSingleroom() {
		return singleroom;
	}

	public int getTakeid() {
		return takeid;
	}

	public void setTakeid(int takeid) {
		this.takeid = takeid;
	}

	public int getTakeprice() {
		return takeprice;
	}

	public void setTakeprice(int takeprice) {
		this.takeprice = takeprice;
	}

	public int getPerson() {
		return person;
	}

	public String getDays() {
		return days;
	}

	public long getGotime() {
		return gotime;
	}

	public String getGotraffic() {
		return gotraffic;
	}

	public String getBacktraffic() {
		return backtraffic;
	}

	public String getLinetitle() {
		return linetitle;
	}

	public int getSelleradjustprice() {
		return selleradjustprice;
	}

	public String getCompanyname() {
		return companyname;
	}

	public String getMembername() {
		return membername;
	}

	public String getLineid() {
		return lineid;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public int getState() {
		return state;
	}

	public String getBuyercompanyid() {
		return buyercompanyid;
	}

	public String getBuyerid() {
		return buyerid;
	}

	public double getTotalprice() {
		return totalprice;
	}

	public String getIntegral() {
		return integral;
	}

	public String getIntegralbaby() {
		return integralbaby;
	}

	public String getIntegralchild() {
		return integralchild;
	}

	public String getContactname() {
		return contactname;
	}

	public void setContactname(String contactname) {
		this.contactname = contactname;
	}

	public String getGroupnumber() {
		return groupnumber;
	}

	public String getSellercompanyid() {
		return sellercompanyid;
	}

	public String getBuyercompanyname() {
		return buyercompanyname;
	}

	public int getSurplus() {
		return surplus;
	}

	public long getEndtime() {
		return endtime;
	}

	public int getPromotionprice() {
		return promotionprice;
	}

	public String getTaketype() {
		return taketype;
	}

	public void setTaketype(String taketype) {
		this.taketype = taketype;
	}

	public String getDateid() {
		return dateid;
	}

	public String getSelleropeartorid() {
		return selleropeartorid;
	}

	public int getIspay() {
		return ispay;
	}

	public int getRefundtype() {
		return refundtype;
	}

	public double getVirtualmoney() {
		return virtualmoney;
	}

	public double getPayamount() {
		return payamount;
	}

	public double getTotalsubtract() {
		return totalsubtract;
	}

	public double getDiscount() {
		return discount;
	}

	public int getIsinvoice() {
		return isinvoice;
	}

	public int getPaystyle() {
		return paystyle;
	}

	public int getRefundfinancetype() {
		return refundfinancetype;
	}

	public int getRefundstyle() {
		return refundstyle;
	}

	public int getLinecategory() {
		return linecategory;
	}

	public long getBacktime() {
		return backtime;
	}

	public double getCouponsubtract() {
		return couponsubtract;
	}

	public double getSubtract() {
		return subtract;
	}

}
