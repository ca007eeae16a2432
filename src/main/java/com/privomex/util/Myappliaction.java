/*
 * Acts as the Android Application object and as a shared store for the signed-in user's profile,
 * commission figures, the selected route, its dates and pickup choices, city and site data, and
 * statistics strings. These are kept as instance fields behind getters and setters. Construction
 * registers WeChat and QQ Zone credentials with the Umeng share config. onCreate then initialises
 * screen utilities, sharing, JPush with debug logging, and PrivomexHandler. A static instance,
 * reached through setInstance or getInstance, lets code without a Context reach the same store,
 * and exit finishes the activities registered with addActivity and then ends the process.
 */
package com.privomex.util;

import android.app.Activity;
import android.app.Application;

import cn.jpush.android.api.JPushInterface;

import com.privomex.bean.SortModel;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class Myappliaction extends Application {
	
	
	private String guanjiazi;//管家子
	private String jiage;
	private String jiesongtag;//路线的包含接送标签id
	private String statedate;
	private String enddate;
	private String dingwei;
	private String departure;
	private int jiesongprice;
	private String jiesongtitle;
	private String jiesongid;
	private String tel;
	private String siteId;//所在城市id
	private String siteName; //所在城市名字
	private String canuse;//可用佣金
	private String used;//使用佣金
	private String settled;//已结佣金
	private String freeze;//冻结佣金
	private String notesettled;//待结佣金
	private String photo;
	private String dateid;
	private String lineid;
	private String createtime;
	private String realname;
	private String companyname;
	private String companyid;
	private String id;//创客id
	private String mobile;//手机号
	private String registsource;
	private int isseller;//1是创客，0不是
	private String username;
	private int Favouritetotal;
	private String resourcess;
	private int isadmin;//2是带团的，1是落地，0都是
	/**
	 * These four statistics strings start empty rather than null, so their getters return ""
	 * before any setter runs.
	 */
	private String createbe = "";//报名统计
	private String createed = "";//成团统计
	private String gobe = "";//出行统计
	private String goed = "";//出行统计
	/**
	 * The lists start empty rather than null. Getters return the live list, so a caller's edits
	 * change the shared state. Setters swap in the caller's list object itself.
	 */
	private ArrayList<String> checkList = new ArrayList<String>();//发通知勾选的资源方
	private ArrayList<SortModel> siteData = new ArrayList<SortModel>();
	private List<String> listData = new ArrayList<String>();
	/**
	 * addActivity only appends to this list. It shrinks only if a caller edits it through
	 * getActivityList or replaces it with setActivityList.
	 */
	public List<Activity> activityList = new LinkedList<Activity>();  
    /**
     * Public, static and settable, it holds whichever object was last passed to setInstance or
     * created by getInstance.
     */
    public static Myappliaction instance; 
    /**
     * These credentials are read only by the constructor, which registers them with
     * PlatformConfig.
     */
    private static final String QQAppId = "YOUR_QQ_APP_ID";
    private static final String QQAppKey = "YOUR_QQ_APP_KEY";
    private final String WXAppId = "YOUR_WX_APP_ID";
    private final String WXAppSecret = "YOUR_WX_APP_SECRET";

	/**
	 * Runs on every construction, including the one getInstance performs when nothing is stored,
	 * so the share credentials are registered again each time.
	 */
	public Myappliaction() {
		//设置微信
		PlatformConfig.setWeixin(WXAppId, WXAppSecret);
		PlatformConfig.setQQZone(QQAppId, QQAppKey);
	}
    
	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public int getFavouritetotal() {
		return Favouritetotal;
	}

	public void setFavouritetotal(int favouritetotal) {
		Favouritetotal = favouritetotal;
	}

	public String getResourcess() {
		return resourcess;
	}

	public void setResourcess(String resourcess) {
		this.resourcess = resourcess;
	}

	public int getIsadmin() {
		return isadmin;
	}

	public void setIsadmin(int isadmin) {
		this.isadmin = isadmin;
	}

	public String getCreatebe() {
		return createbe;
	}

	public void setCreatebe(String createbe) {
		this.createbe = createbe;
	}

	public String getCreateed() {
		return createed;
	}

	public void setCreateed(String createed) {
		this.createed = createed;
	}

	public String getGobe() {
		return gobe;
	}

	public void setGobe(String gobe) {
		this.gobe = gobe;
	}

	public String getGoed() {
		return goed;
	}

	public void setGoed(String goed) {
		this.goed = goed;
	}

	public String getJiesongtag() {
		return jiesongtag;
	}

	public void setJiesongtag(String jiesongtag) {
		this.jiesongtag = jiesongtag;
	}

	public String getJiage() {
		return jiage;
	}

	public void setJiage(String jiage) {
		this.jiage = jiage;
	}

	public String getGuanjiazi() {
		return guanjiazi;
	}

	public void setGuanjiazi(String guanjiazi) {
		this.guanjiazi = guanjiazi;
	}

	public String getStatedate() {
		return statedate;
	}

	public void setStatedate(String statedate) {
		this.statedate = statedate;
	}

	public String getEnddate() {
		return enddate;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public String getDingwei() {
		return dingwei;
	}

	public void setDingwei(String dingwei) {
		this.dingwei = dingwei;
	}

	public String getDeparture() {
		return departure;
	}

	public void setDeparture(String departure) {
		this.departure = departure;
	}

	public int getJiesongprice() {
		return jiesongprice;
	}

	public void setJiesongprice(int jiesongprice) {
		this.jiesongprice = jiesongprice;
	}

	public String getJiesongtitle() {
		return jiesongtitle;
	}

	public void setJiesongtitle(String jiesongtitle) {
		this.jiesongtitle = jiesongtitle;
	}

	public String getJiesongid() {
		return jiesongid;
	}

	public void setJiesongid(String jiesongid) {
		this.jiesongid = jiesongid;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getSiteId() {
		return siteId;
	}

	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public String getCanuse() {
		return canuse;
	}

	public void setCanuse(String canuse) {
		this.canuse = canuse;
	}

	public String getUsed() {
		return used;
	}

	public void setUsed(String used) {
		this.used = used;
	}

	public String getSettled() {
		return settled;
	}

	public void setSettled(String settled) {
		this.settled = settled;
	}

	public String getFreeze() {
		return freeze;
	}

	public void setFreeze(String freeze) {
		this.freeze = freeze;
	}

	public String getNotesettled() {
		return notesettled;
	}

	public void setNotesettled(String notesettled) {
		this.notesettled = notesettled;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getDateid() {
		return dateid;
	}

	public void setDateid(String dateid) {
		this.dateid = dateid;
	}

	public String getLineid() {
		return lineid;
	}

	public void setLineid(String lineid) {
		this.lineid = lineid;
	}
	/**
	 * Returns the live list, not a copy, so what a caller adds or removes changes what exit
	 * finishes.
	 */
	public List<Activity> getActivityList() {
		return activityList;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public void setActivityList(List<Activity> activityList) {
		this.activityList = activityList;
	}

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getCompanyid() {
		return companyid;
	}

	public void setCompanyid(String companyid) {
		this.companyid = companyid;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getIsseller() {
		return isseller;
	}

	public void setIsseller(int isseller) {
		this.isseller = isseller;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getRegistsource() {
		return registsource;
	}

	public void setRegistsource(String registsource) {
		this.registsource = registsource;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public ArrayList<String> getCheckList() {
		return checkList;
	}

	public void setCheckList(ArrayList<String> checkList) {
		this.checkList = checkList;
	}

	public List<String> getListData() {
		return listData;
	}

	public void setListData(List<String> listData) {
		this.listData = listData;
	}

	public ArrayList<SortModel> getSiteData() {
		return siteData;
	}

	/**
	 * Stores the given list itself, so later changes the caller makes to tmpData show through
	 * getSiteData.
	 */
	public void setSiteData(ArrayList<SortModel> tmpData) {
		this.siteData = tmpData;
	}

	/**
	 * Whatever is stored here is what getInstance returns from then on. Passing null makes the
	 * next getInstance call build a new object.
	 */
	public static void setInstance(Myappliaction instance) {
		Myappliaction.instance = instance;
	}
 
	public static Myappliaction getInstance() {
		// With nothing stored, builds a new object with the public constructor and keeps it, so
		// later calls return that same object.
		if (instance == null) {
			instance = new Myappliaction();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	public void exit() {
		// Calls finish on each registered activity, in the order they were added, before the
		// process is ended.
		for (Activity activity : activityList) {
			activity.finish();
		}
		// Stops the whole VM with status 0, so no caller code after exit() runs.
		System.exit(0);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Screen utilities and sharing are set up first, with this application as their context,
		// before push and the handler.
		ScreenUtils.initScreenUtils(this);
		ShareUtil.init(this);
		JPushInterface.setDebugMode(true); 	//设置开启日志,发布时请关闭日志
		JPushInterface.init(this);     		//初始化 JPush
		
		super.onCreate();
		// The handler is obtained as a singleton and given this application in init, after the
		// rest of the setup.
		PrivomexHandler handler=PrivomexHandler.getInstance();
		handler.init(Myappliaction.this);
	}
	
}
