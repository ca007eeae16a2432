/*
 * Holds one promotion with getters and setters for nearly every field; siteids, giftdetail and
 * ordercount are settable only. The times are longs, the counts are ints, and the prices and ids
 * are Strings.
 */
package com.privomex.bean;

/**
 * 活动列表项 (JsonUtils.parseBuyser_Promotionlist); the times are seconds.
 */
public class Buyers_Promotion {

	/**
	 * Comes with the promotion data, so comparing it to begintime and endtime uses one clock; with
	 * seconds, 3600 apart means one hour.
	 */
	private long nowtime;
	private String id;
	private String title;
	private String siteids;
	private String pricemarket;
	private String giftdetail;
	private String photo;
	private long begintime;
	private long endtime;
	/**
	 * Stored as text, like pricemarket, so a numeric comparison needs parsing first.
	 */
	private String price;
	private String ordercount;
	/**
	 * Unset int fields stay 0 and unset String fields stay null, so a reader cannot tell a missing
	 * value from zero.
	 */
	private int type;
	private String intro;
	/**
	 * exchangetotal, productnum, exchangenum, maxbuy and hits are plain ints with no range checks;
	 * any value given to a setter is stored as is.
	 */
	private int exchangetotal;
	private int productnum;
	private int exchangenum;
	private int maxbuy;
	private int hits;

	public long getNowtime() {
		return nowtime;
	}

	public void setNowtime(long nowtime) {
		this.nowtime = nowtime;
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

	public void setSiteids(String siteids) {
		this.siteids = siteids;
	}

	public String getPricemarket() {
		return pricemarket;
	}

	public void setPricemarket(String pricemarket) {
		this.pricemarket = pricemarket;
	}

	public void setGiftdetail(String giftdetail) {
		this.giftdetail = giftdetail;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public long getBegintime() {
		return begintime;
	}

	public void setBegintime(long begintime) {
		this.begintime = begintime;
	}

	public long getEndtime() {
		return endtime;
	}

	public void setEndtime(long endtime) {
		this.endtime = endtime;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setOrdercount(String ordercount) {
		this.ordercount = ordercount;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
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

	public int getHits() {
		return hits;
	}

	public void setHits(int hits) {
		this.hits = hits;
	}

}
