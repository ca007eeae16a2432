/*
 * Describes one promotion entry, which can be built in four shapes: a bare timestamp, a full set
 * of detail fields, an int code alone, or empty. Each constructor sets only its own subset of
 * fields. Fields it skips keep their defaults of null, 0 or 0L, so readers must know which shape
 * they received before trusting a zero or null. begintime, endtime and timestamp are longs, while
 * prices and ordercount stay strings.
 */
package com.privomex.bean;

import java.io.Serializable;

/**
 * 促销帮助中心bean
 *
 */
public class Promotion_Detail implements Serializable {

	private static final long serialVersionUID = 1L;
	private String giftdetail;// 礼品详细
	private String id;//活动id
	private String title; // 标题
	private String intro;//简介
	private String pricemarket;//市场价
	private String siteids;	//网站id
	private String photo; 	//照片
	private String price;//价格
	/**
	 * begintime and endtime default to 0; only the detail constructor or the setters give them
	 * other values.
	 */
	private long begintime;//报名开始时间
	private String type;//产品类型
	private long endtime;//报名结束时间
	private String ordercount;//成团数
	private String detail;//详细
	/**
	 * These counters are ints that default to 0, so an instance built from the code or timestamp
	 * constructor reports zero stock and zero exchanges.
	 */
	private int exchangetotal;//兑换人次
	private int productnum;//产品数量
	private int exchangenum;//兑换数量
	private int maxbuy;//限购
	/**
	 * Only the int constructor and setCode change code; the other constructors leave it 0.
	 */
	private int code;//500错误/504超时
	/**
	 * Only the single-long constructor and setTimestamp set timestamp; the detail constructor
	 * leaves it 0.
	 */
	private long timestamp;//当前时间戳
	public long getEndtime() {
		return endtime;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	public String getGiftdetail() {
		return giftdetail;
	}
	public void setGiftdetail(String giftdetail) {
		this.giftdetail = giftdetail;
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
	public String getIntro() {
		return intro;
	}
	public void setIntro(String intro) {
		this.intro = intro;
	}
	public String getPricemarket() {
		return pricemarket;
	}
	public void setPricemarket(String pricemarket) {
		this.pricemarket = pricemarket;
	}
	public String getSiteids() {
		return siteids;
	}
	public void setSiteids(String siteids) {
		this.siteids = siteids;
	}
	public String getPhoto() {
		return photo;
	}
	public void setPhoto(String photo) {
		this.photo = photo;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public long getBegintime() {
		return begintime;
	}
	public void setBegintime(long begintime) {
		this.begintime = begintime;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getOrdercount() {
		return ordercount;
	}
	public void setOrdercount(String ordercount) {
		this.ordercount = ordercount;
	}
	public String getDetail() {
		return detail;
	}
	public void setDetail(String detail) {
		this.detail = detail;
	}
	public int getExchangetotal() {
		return exchangetotal;
	}
	public void setExchangetotal(int exchangetotal) {
		this.exchangetotal = exchangetotal;
	}
	public int getProductnum() {
		return productnum;
	}
	public void setProductnum(int productnum) {
		this.productnum = productnum;
	}
	public int getExchangenum() {
		return exchangenum;
	}
	public void setExchangenum(int exchangenum) {
		this.exchangenum = exchangenum;
	}
	public int getMaxbuy() {
		return maxbuy;
	}
	public void setMaxbuy(int maxbuy) {
		this.maxbuy = maxbuy;
	}
	
	/**
	 * 待报名/可报名时间戳
	 * @param timestamp
	 */
	public Promotion_Detail(long timestamp){
		// Sets timestamp alone; every String field stays null and every other number stays 0.
		this.timestamp=timestamp;
	}
	public int getCode() {
		return code;
	}
	public void setCode(int code) {
		this.code = code;
	}
	/**
	 * 正在进行中
	 * @param giftdetail
	 * @param id
	 * @param title
	 * @param intro
	 * @param pricemarket
	 * @param siteids
	 * @param photo
	 * @param price
	 * @param begintime
	 * @param type
	 * @param endtime
	 * @param ordercount
	 * @param detail
	 * @param exchangetotal
	 * @param productnum
	 * @param exchangenum
	 * @param maxbuy
	 */
	public Promotion_Detail(String giftdetail, String id, String title,
			String intro, String pricemarket, String siteids, String photo,
			String price, long begintime, String type, long endtime,
			String ordercount, String detail, int exchangetotal,
			int productnum, int exchangenum, int maxbuy) {
		// Takes seventeen values in field order but sets neither code nor timestamp, which stay 0.
		// The long begintime comes before type and the long endtime after it, so passing the two
		// times in the wrong order still compiles.
		super();
		this.giftdetail = giftdetail;
		this.id = id;
		this.title = title;
		this.intro = intro;
		this.pricemarket = pricemarket;
		this.siteids = siteids;
		this.photo = photo;
		this.price = price;
		this.begintime = begintime;
		this.type = type;
		this.endtime = endtime;
		this.ordercount = ordercount;
		this.detail = detail;
		this.exchangetotal = exchangetotal;
		this.productnum = productnum;
		this.exchangenum = exchangenum;
		this.maxbuy = maxbuy;
	}
	
	/**
	 * Sets code alone. For example, new Promotion_Detail(504) yields an object whose id and title
	 * are null and whose times are 0.
	 */
	public Promotion_Detail(int code){
		this.code=code;
		
	}
	
	/**
	 * Empty instance for setter-based filling; all numbers are 0 and all strings null.
	 */
	public Promotion_Detail() {
		super();
	}
	
	

}
