/*
 * Holds the app's server settings as static final constants: two timeouts, base hosts, full
 * endpoint URLs and bare endpoint paths. Constants written as URL+ join the base host to a path.
 * Some endpoints carry their own host instead, and others are bare paths beginning with '/' that
 * callers must join to a host themselves. Because these are compile-time constant strings, Java
 * inlines them into the classes that use them, so those classes must be recompiled to pick up a
 * change.
 */
package com.privomex.api;

public class ServerConfig {
	/**
	 * 1000 * 60 folds to the int 60000; the two timeouts are independent, so changing one leaves
	 * the other as it is.
	 */
	public static final int REQUEST_TIMEOUT = 1000 * 60;
	public static final int SO_TIMEOUT = 1000 * 60;
	/**
	 * Has no trailing slash, and every URL+ path below starts with '/', so each join yields
	 * exactly one slash.
	 */
	public final static String URL ="http://api.tourtrade.example";
	/**
	 * Ends with a slash, unlike IMAGE__TITLE_URL below, so a photo name without a leading slash
	 * can be appended directly.
	 */
	public final static String IMAGE_URL ="http://img.tourtrade.example/";
	public final static String REQION_PROVINCELIST_URL = URL+"/region/provincelist";//获取省列表
	public final static String REQION_CITYLIST_URL = URL+"/region/citylist";//获取市列表	
	public final static String REQION_COUNTY_URL = URL+"/region/countylist";//获取县列表
	public final static String USER_DETAIL_URL = URL+"/user/detail";//用户信息接口
	public final static String USER_SELLERINTEGRAL_URL = URL+"/user/sellerintegral";//用户积分		
	public final static String USER_BUYSERINTEGRAL_URL = URL+"/user/buyerintegral";
	public final static String USER_UPDTE_URL =URL+ "/user/update";
	public final static String USER_ALTERPHOTO_URL = URL+"/user/alterphoto";
	public final static String USER_CPW_URL = URL+"/user/cpw";
	public final static String USER_REGISTER_URL = URL+"/user/register";
	
	
	
	
	public final static String LOGIN_URL = URL+"/user/login";//用户登陆
	public final static String FAVOURITE_URL = URL+"/favourite";
	public final static String LINE_SELLERLIST_URL = URL+"/line/sellerlist";//经销商 线路管理
	public final static String LINE_SUBDEAT_URL = URL+"/line/subdest";
	public final static String LINE_SELLERDEST_URL = URL+"/line/sellerdests";
	public final static String LINE_MUDIDI_URL = URL+"/line/dests";//目地地
	public final static String LINE_DEPARTURE_URL = URL+"/line/departure";//出发地
	public final static String LINE_LINETAKE_URL = URL+"/line/linetake";
	public final static String LINE_LINEDATE_URL = URL+"/line/linedate";//根据线路ID获取出发日期
	public final static String LINE_LIST_URL = URL+"/line/list";
	public final static String LINE_DETAIL_URL = URL+"/line/detail";//线路详细信息
	/**
	 * Ends with '?', so query parameters are appended straight after it with no extra separator.
	 */
	public final static String LINE_DETAILS_URL = "http://wap.holidaysite.example/buyer.line.details.html?";//线路详情分享
	/**
	 * Names its own host instead of building on URL, so changing URL does not move this endpoint.
	 */
	public final static String OPERATION_UPDATE_URL = "http://service.tourtrade.example/operation/index";//更新用户数据信息
	public final static String ORDER_MEMBERLIST_URL = URL+"/order/memberlist";//非登录用户前往订单
	public final static String ONSALE_LIST_URL = URL+"/onsale/list";
	public final static String ORDER_CREATE_URL = URL+"/order/create";//下订单
	/**
	 * A bare path with no host. Callers must prefix a host before requesting it, and the same
	 * holds for PAYMENT, MY_CUSTOM, HOME_ORDER_COUNT, MESSAGE_UNREAD and the paths in the block
	 * below.
	 */
	public final static String ORDER_STATE_COUNT = "/sellerapp/orderstate";//订单统计
	public final static String PAYMENT = "/payment";//请求支付
	public final static String ALIPAY_AMOUNT = URL+"/api/virtual/alipay/amount";//获取返金额
	/**
	 * Already carries one query parameter, so any further parameter must be joined with '&'.
	 */
	public final static String ALIpay_HUITIAOURL = "http://pay.service.tourtrade.example/callback?platform=alipaymobile";//支付回条地址
	public final static String SITE_COMPANY_URL = URL+"/site/complist";//获取网站分公司列表
	public final static String SITE_URL = URL+"/site/list";//获取网站
	
	
	public final static String ONSALE_SELLERLIST_URL = URL+"/onsale/sellerlist";//分销商线路状态列表
	public final static String ORDERE_SELLERlIST_URL = URL+"/order/buyerlist";//分销商订单
	public final static String ONSALE_ALTER_URL = URL+"/onsale/alter";//修改状态
	public final static String ORDER_EDIT_URL = URL+"/order/edit";//经销商修改结算信息
	public final static String ORDERE_DETAIL_URL = URL+"/order/detail";//订单详情
	public final static String ORDER_CONFIRM_URL = URL+"/order/confirm";//经销商确认收款
	public final static String ORDER_COMPANYLIST_URL = URL+"/order/companylist";
	public final static String ORDER_CANCEL_URL = URL+"/order/cancel";//取消订单接口
	public final static String NEW_LIST_URL = URL+"/news/list";
	public final static String NEW_DETAIL_URL = URL+"/news/detail";
	public final static String UPDATE_URL = URL+"/update";//更新
	public final static String TIMESTAMP_GET_URL = URL+"/timestamp/get";
	public final static String BONUS_HADLIST_URL = URL+"/bonus/hadlist";
	public final static String BONUS_ACTIVITY_URL = URL+"/bonus/activity";
	public final static String BONUS_RECORD_URL = URL+"/bonus/record";
	public final static String BONUS_CREATE_URL = URL+"/bonus/create";
	public final static String BONUS_LOOT_URL = URL+"/bonus/loot";
	public final static String COMPANY_LIST_URL = URL+"/company/list";
	public final static String COMPANY_ZXLIST_URL = URL+"/company/zxlist";
	public final static String COMPANY_DETAIL_URL = URL+"/company/detail";
	public final static String ORDER_GUEST_URL = URL+"/order/guest";
	public final static String ORDER_SHAR_URL = "http://wap.tourtrade.example";//分享接口
	public final static String SELLERAPP_EDITLINES = URL+"/sellerapp/editlines";//分销商批量修改线路状态
	public final static String SELLERAPP_ADJUSTPRICE = URL+"/sellerapp/adjustprice";
	public final static String SELLERAPP_CONFIRMREFUND = URL+"/sellerapp/confirmrefund";
	public final static String SELLERlIST_ORDER_URL = URL+"/order/sellerlist";//分销商管理员订单
	/**
	 * Ends with '?', so parameters follow directly, unlike the next constant, which has no query
	 * part.
	 */
	public final static String JUAN_PRODUCT = URL+"/coupon/get?";//点击领取一元
	public final static String JUAN_520LING_PRODUCT = URL+"/coupon/add";//点击领取520赠一元账号
	public final static String GIFT_LIST_URL = URL+"/gift/list";
	public final static String GIFT_DETAIL_URL = URL+"/gift/detail";
	public final static String GIFT_BUYERORDER_URL = URL+"/gift/buyorder";
	public final static String MY_CUSTOM = "/sellerapp/mycustomer";
	public final static String ONSALE_DETAIL_URL = URL+"/onsale/detail";
	public final static String ONSALE_ORDERLIST_URL = URL+"/onsale/orderlist";
	public final static String ONSALE_ORDERDETAIL_URL = URL+"/onsale/orderdetail";
	public final static String ONSALE_ORDERL_URL = URL+"/onsale/order";
	/**
	 * Already contains a query parameter, so any extra parameter needs '&' instead of '?'.
	 */
	public final static String FENXIANG_URL = "http://www.tourtrade.example/line.details.html?fx=1";
	public final static String HOME_ORDER_COUNT = "/sellerapp/orderchart";//首页渲染曲线图


	/**
	 * Written as a full literal instead of URL+, so it keeps this host even if URL is changed.
	 */
	public final static String BANNERUrl = "http://api.tourtrade.example/ad/list";// 轮播图
	public final static String MESSAGE_UNREAD = "/news/get_unread_total";// 消息盒子未读


	// AppKey
	public final static String APPKEY="YOUR_APP_KEY";
	// APPSECRET
	public final static String APPSECRET="YOUR_APP_SECRET";
	// 统计渠道
	public final static String ORIGIN="5";
	// 终端类型1为安卓
	public final static String TERMINAL="1";
	// 版本号
	public final static String VERSIONCODE="1.0";





	/**app统计*/
	public final static String SAVEAPPUSEDINFO = "http://receive.service.tourtrade.example/api/receive/appInfoApi/saveAppUsedInfo";
	/**
	 * Host only with no trailing slash, so any path appended to it must start with '/'.
	 */
	public final static String pay_URL = "http://pay.service.tourtrade.example";
	public final static String IMAGE__TITLE_URL = "http://img.tourtrade.example";
	/**
	 * 积分
	 * */
	/**经销商 - 积分记录*/
	public final static String JIFEN_JILU = "/integral/sellintegral";
	/**经销商- 获取广告列表*/
	public final static String ADS = "/api/notice/tbnotice/getNoticeList";
	/**经销商- 获取广告详细*/
	public final static String ADS_DETAIL = "/api/notice/tbnotice/getNoticeDetail";
	/**
	 * 删除消息
	 * */
	public final static String DELETE = "/api/notice/tbnotice/delete";
	/**消息 列表*/
	public final static String NOTICE = "/news/list_lite";
	/**消息详情*/
	public final static String NOTICE_DETAIL = "/news/list_lite/detail";
	/**
	 * 上传图片到新的域名   下面这是域名
	 * */
	public final static String REGISTER_IMG_TITLE = "http://uc.service.tourtrade.example";
	/**
	 * A bare path starting with '/', so joining it to a host without a trailing slash, such as
	 * REGISTER_IMG_TITLE, gives a single slash.
	 */
	public final static String REGISTER_IMG = "/api/uc/app/upload";
}
