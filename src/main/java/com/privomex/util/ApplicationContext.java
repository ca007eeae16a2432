/*
 * Holds process-wide values that screens hand to each other, such as the chosen category, share
 * title and link, an image, city, site and user details, as static fields behind static getters
 * and setters. Nothing is per-instance: every caller reads and writes the same fields, so a value
 * set by one screen stays until another overwrites it or the process ends. Fields start as null, 0
 * or false, so readers must cope with values that no screen has set yet. Several fields are also
 * public, so direct assignment and the setters change the same storage.
 */
package com.privomex.util;

import android.app.Application;
import android.graphics.Bitmap;

/**
 * Extends Application but adds no lifecycle code; all of its state is static.
 */
public class ApplicationContext extends Application {

	
	private static String linecategoryname;//产品分类  国内游  国际游
	private static String photo;
	private static String gotime;
	private static String title;
	/**
	 * The static reference keeps this Bitmap reachable, with its pixel memory, until setBitmap
	 * replaces it or the process ends.
	 */
	private static Bitmap bitmap;
	private static String url;
	private static String urls;
	private static String Share_title;
	private static String share_url;
	private static String ver;
	private static String zcat;
	private static String username;
	private static String cityid;
	private static String siteid;
	/**
	 * Public and also wrapped by getMid and setMid; both routes touch this one field.
	 */
	public static String mid;
	/**
	 * Starts false on each process start, and isFlag reports false until setFlag changes it.
	 */
	public static boolean flag = false;
	//计算销售佣金
	public static int price;
	public static int isseller;
	public static String redEnvelope_id;
	public static String zutuanshe_id;
	public static String zutuanshe_name;
	private static String cityname;
	private static String category;
	
	public static String getGotime() {
		return gotime;
	}

	public static void setGotime(String gotime) {
		ApplicationContext.gotime = gotime;
	}

	public static String getShare_url() {
		return share_url;
	}

	public static void setShare_url(String share_url) {
		ApplicationContext.share_url = share_url;
	}

	public static String getShare_title() {
		return Share_title;
	}

	public static void setShare_title(String share_title) {
		// Assigns without the class prefix because the capital S keeps the field distinct from the
		// lower-case parameter; if the two names matched, this line would assign the parameter to
		// itself.
		Share_title = share_title;
	}

	public static Bitmap getBitmap() {
		return bitmap;
	}

	public static void setBitmap(Bitmap bitmap) {
		ApplicationContext.bitmap = bitmap;
	}

	public static String getZutuanshe_id() {
		return zutuanshe_id;
	}

	public static void setZutuanshe_id(String zutuanshe_id) {
		ApplicationContext.zutuanshe_id = zutuanshe_id;
	}

	public static String getZutuanshe_name() {
		return zutuanshe_name;
	}

	public static void setZutuanshe_name(String zutuanshe_name) {
		ApplicationContext.zutuanshe_name = zutuanshe_name;
	}

	public static int getIsseller() {
		return isseller;
	}

	public static void setIsseller(int isseller) {
		ApplicationContext.isseller = isseller;
	}

	public static String getUrl() {
		return url;
	}

	public static void setUrl(String url) {
		ApplicationContext.url = url;
	}
	
	public static String getUrls() {
		return urls;
	}

	public static void setUrls(String urls) {
		ApplicationContext.urls = urls;
	}

	public static String getTitle() {
		return title;
	}

	public static void setTitle(String title) {
		ApplicationContext.title = title;
	}

	public static String getPhoto() {
		return photo;
	}

	public static void setPhoto(String photo) {
		ApplicationContext.photo = photo;
	}

	public static String getVer() {
		return ver;
	}

	public static void setVer(String ver) {
		ApplicationContext.ver = ver;
	}

	public static String getZcat() {
		return zcat;
	}

	public static void setZcat(String zcat) {
		ApplicationContext.zcat = zcat;
	}

	public static String getUsername() {
		return username;
	}

	public static void setUsername(String username) {
		ApplicationContext.username = username;
	}

	public static String getCityid() {
		return cityid;
	}

	public static void setCityid(String cityid) {
		ApplicationContext.cityid = cityid;
	}

	public static String getMid() {
		return mid;
	}

	public static void setMid(String mid) {
		ApplicationContext.mid = mid;
	}

	public static boolean isFlag() {
		return flag;
	}

	public static void setFlag(boolean flag) {
		ApplicationContext.flag = flag;
	}

	public static String getLinecategoryname() {
		return linecategoryname;
	}

	public static void setLinecategoryname(String linecategoryname) {
		ApplicationContext.linecategoryname = linecategoryname;
	}

	
	public static String getRedEnvelope_id() {
		return redEnvelope_id;
	}

	public static void setRedEnvelope_id(String redEnvelope_id) {
		ApplicationContext.redEnvelope_id = redEnvelope_id;
	}

	/**
	 * Returns 0 if no caller has set a price.
	 */
	public static int getPrice() {
		return price;
	}

	public static void setPrice(int price) {
		ApplicationContext.price = price;
	}

	public static String getSiteid() {
		return siteid;
	}

	public static void setSiteid(String siteid) {
		ApplicationContext.siteid = siteid;
	}

	public static String getCityname() {
		return cityname;
	}

	public static void setCityname(String cityname) {
		ApplicationContext.cityname = cityname;
	}

	public static String getCategory() {
		return category;
	}

	public static void setCategory(String category) {
		ApplicationContext.category = category;
	}

	
}
