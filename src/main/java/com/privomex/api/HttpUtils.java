/*
 * Offers one static method per backend request. Each method flattens its arguments into
 * alternating name/value pairs and hands them to get, post or put. All three funnel into send, the
 * one place that builds, executes and reads a request on the shared OkHttp client. Callers always
 * get text back and must treat "" as failure.
 */
package com.privomex.api;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.privomex.util.OkHttpClientManager;

/**
 * Blocking calls to the backend, one for each request the screens make. Each sends its arguments
 * under their own names to its ServerConfig URL (get: query string; post and put: form body) and
 * returns the response body. Any failure (I/O, timeout, a status other than 2xx) gives "", never
 * null, and a null argument is sent as "". Callers run these on their own worker threads.
 */
public class HttpUtils {

	/**
	 * Every request shares this client, so the settings made in OkHttpClientManager apply to all
	 * of them.
	 */
	private static final OkHttpClient client = OkHttpClientManager.client;

	/** params: name, value, name, value ... */
	private static String send(String method, String url, Object... params) {
		// The catch covers the whole block: an unparseable URL makes HttpUrl.parse return null and
		// the NullPointerException ends as "", as does an odd params count, which indexes past the
		// array.
		try {
			Request.Builder request = new Request.Builder();
			if ("GET".equals(method)) {
				HttpUrl.Builder query = HttpUrl.parse(url).newBuilder();
				// Even indices hold names and odd ones their values: ("kw","x","begin",0) gives
				// ?kw=x&begin=0.
				for (int i = 0; i < params.length; i += 2) {
					// addQueryParameter percent-encodes both name and value, so callers pass raw
					// text.
					query.addQueryParameter((String) params[i], value(params[i + 1]));
				}
				request.url(query.build());
			} else {
				// Every method other than GET sends an application/x-www-form-urlencoded body,
				// even when params is empty.
				FormEncodingBuilder form = new FormEncodingBuilder();
				for (int i = 0; i < params.length; i += 2) {
					form.add((String) params[i], value(params[i + 1]));
				}
				request.url(url).method(method, form.build());
			}
			// execute blocks the calling thread until a response or an error arrives.
			Response response = client.newCall(request.build()).execute();
			// The body is read before the status check, so it is consumed either way; a non-2xx
			// body is then dropped.
			String body = response.body().string();
			// isSuccessful accepts codes 200 through 299 only.
			return response.isSuccessful() ? body : "";
		} catch (Exception e) {
			// The failure is only printed, so the caller cannot tell it from a successful empty
			// body.
			e.printStackTrace();
			return "";
		}
	}

	private static String value(Object value) {
		// A null value still sends its name, as "kw=", rather than leaving it out; numbers become
		// decimal text, so begin 20 gives "20".
		return value == null ? "" : String.valueOf(value);
	}

	/**
	 * get, post and put only fix the HTTP method passed to send.
	 */
	private static String get(String url, Object... params) {
		return send("GET", url, params);
	}

	private static String post(String url, Object... params) {
		return send("POST", url, params);
	}

	private static String put(String url, Object... params) {
		return send("PUT", url, params);
	}

	public static String getXianLuInfo(String buyercompanyid, String lineid, String dateid, String fromapp) {
		return get(ServerConfig.LINE_DETAIL_URL, "buyercompanyid", buyercompanyid, "lineid", lineid,
				"dateid", dateid, "fromapp", fromapp);
	}

	public static String GetordermemberlistInfo(String companyid) {
		return get(ServerConfig.ORDER_MEMBERLIST_URL, "companyid", companyid);
	}

	/**
	 * guestlist and otherinfo each go as one form field, so any structure inside them is the
	 * caller's to encode.
	 */
	public static String postLine_Reserveinfo(String guestlist, String dateid, String otherinfo) {
		return post(ServerConfig.ORDER_CREATE_URL, "guestlist", guestlist, "dateid", dateid,
				"otherinfo", otherinfo);
	}

	/**
	 * begin and pagesize page the list: begin 0 with pagesize 5 sends begin=0&pagesize=5.
	 */
	public static String dobannerinfo(String category, String website, String client, String siteid,
			int begin, int pagesize) {
		return get(ServerConfig.BANNERUrl, "category", category, "website", website, "client", client,
				"siteid", siteid, "begin", begin, "pagesize", pagesize);
	}

	public static String getSeller_Order(String companyid, String memberid, String orderid, String kw,
			String createbe, String createed, String gobe, String goed, String besd, String beed,
			String orderids, String buyercompanyid, String buyerid, String state, String mg,
			String ispay, String paybe, String payed, String icl, String clearbe, String cleared,
			String ltype, String orderby, String configrmbe, String configrmed, String siteid,
			int begin, int pagesize) {
		// Names and values must stay in matching pairs; since nearly all are String, swapping two
		// arguments compiles and sends values under the wrong names.
		return get(ServerConfig.SELLERlIST_ORDER_URL, "companyid", companyid, "memberid", memberid,
				"orderid", orderid, "kw", kw, "createbe", createbe, "createed", createed, "gobe", gobe,
				"goed", goed, "besd", besd, "beed", beed, "orderids", orderids, "buyercompanyid",
				buyercompanyid, "buyerid", buyerid, "state", state, "mg", mg, "ispay", ispay, "paybe",
				paybe, "payed", payed, "icl", icl, "clearbe", clearbe, "cleared", cleared, "ltype",
				ltype, "orderby", orderby, "configrmbe", configrmbe, "configrmed", configrmed,
				"siteid", siteid, "begin", begin, "pagesize", pagesize);
	}

	/**
	 * state is an int and travels as its decimal text in the PUT form.
	 */
	public static String putOrder_Confiminfo(String orderid, String buyercompanyid, String memberid, int state) {
		return put(ServerConfig.ORDER_CONFIRM_URL, "orderid", orderid, "buyercompanyid", buyercompanyid,
				"memberid", memberid, "state", state);
	}

	public static String getBuyers_IntegralListInfo(String gifttype, int begin, int pagesize) {
		return get(ServerConfig.GIFT_LIST_URL, "gifttype", gifttype, "begin", begin, "pagesize", pagesize);
	}

	public static String getBuyers_Promotion_Detail(String companyid, String memberid, String id) {
		return get(ServerConfig.ONSALE_DETAIL_URL, "companyid", companyid, "memberid", memberid, "id", id);
	}

	public static String PostPromotionDateInfo(String id, String memberid, String companyid, String count,
			String contactname, String company, String mobile, String tel, String email, String remark,
			String address) {
		// count is a caller-supplied String here, while postIntegral_Exchangeinfo fixes it at 1.
		return post(ServerConfig.ONSALE_ORDERL_URL, "id", id, "memberid", memberid, "companyid", companyid,
				"count", count, "contactname", contactname, "company", company, "mobile", mobile,
				"tel", tel, "email", email, "remark", remark, "address", address);
	}

	public static String getUserSiteInfo(String platformid) {
		return get(ServerConfig.SITE_URL, "platformid", platformid);
	}

	public static String getMyHappytooinfo(String memberid) {
		return get(ServerConfig.USER_DETAIL_URL, "memberid", memberid);
	}

	public static String putUser_Alterphotoinfo(String memberid, String imgstr, String ext) {
		// imgstr and ext travel in the PUT form body, not in the URL.
		return put(ServerConfig.USER_ALTERPHOTO_URL, "memberid", memberid, "imgstr", imgstr, "ext", ext);
	}

	/** The destinations of a site and category. */
	public static String getBuyers_PrivateLineInfo(String companyid, String siteid, String category) {
		// The overload is chosen by argument count: three arguments reach LINE_MUDIDI_URL, and one
		// reaches LINE_SUBDEAT_URL.
		return get(ServerConfig.LINE_MUDIDI_URL, "companyid", companyid, "siteid", siteid,
				"category", category);
	}

	/** The sub-destinations of a destination. */
	public static String getBuyers_PrivateLineInfo(String destid) {
		return get(ServerConfig.LINE_SUBDEAT_URL, "destid", destid);
	}

	public static String Order_ModifyPriceInfo(String companyid, String orderid, String memberid, int num,
			long price, String detail) {
		// num is an int and price a long; both are sent as decimal text, so price 12800 gives
		// "12800".
		return post(ServerConfig.SELLERAPP_ADJUSTPRICE, "companyid", companyid, "orderid", orderid,
				"memberid", memberid, "num", num, "price", price, "detail", detail);
	}

	public static String putCancellationsinfo(String orderid, String sellercompanyid, String memberid,
			String order_details, String platforms) {
		return put(ServerConfig.ORDER_CANCEL_URL, "orderid", orderid, "sellercompanyid", sellercompanyid,
				"memberid", memberid, "order_details", order_details, "platforms", platforms);
	}

	public static String getSeller_IntegralListInfo(String companyid, int begin, int pagesize, String type) {
		return get(ServerConfig.USER_SELLERINTEGRAL_URL, "companyid", companyid, "begin", begin,
				"pagesize", pagesize, "type", type);
	}

	public static String putMyHappytooinfo(String memberid, String realname, int gender, String mobile,
			String tel, String fax, String email, String qq, String issms) {
		// gender is an int, sent as its number; every other field is a String.
		return put(ServerConfig.USER_UPDTE_URL, "memberid", memberid, "realname", realname, "gender", gender,
				"mobile", mobile, "tel", tel, "fax", fax, "email", email, "qq", qq, "issms", issms);
	}

	public static String getCompanyInfo(String siteid, String linecategory, String grade, String destid,
			String destination, String website) {
		// Every filter is a query parameter; a null filter is sent empty rather than omitted.
		return get(ServerConfig.COMPANY_ZXLIST_URL, "siteid", siteid, "linecategory", linecategory,
				"grade", grade, "destid", destid, "destination", destination, "website", website);
	}

	/** type 2 takes the lines off sale, 3 puts them on sale. */
	public static String getSellerapp_EditlinesInfo(int type, String ids, String memberid, String companyid,
			String siteid) {
		// Goes out as POST despite the get prefix; type is sent as its number.
		return post(ServerConfig.SELLERAPP_EDITLINES, "type", type, "ids", ids, "memberid", memberid,
				"companyid", companyid, "siteid", siteid);
	}

	public static String PostfavouriteInfo(String website, String sellerlineid, String detail, String memberid) {
		return post(ServerConfig.FAVOURITE_URL, "website", website, "sellerlineid", sellerlineid,
				"detail", detail, "memberid", memberid);
	}

	public static String getIntegral_Detailinfo(String id, String memberid) {
		return get(ServerConfig.GIFT_DETAIL_URL, "id", id, "memberid", memberid);
	}

	/** The regions under a region: ServerConfig.REQION_PROVINCELIST_URL (no id), CITYLIST, COUNTY. */
	public static String getRegionInfo(String url, String id) {
		// The caller picks the endpoint; a null id, as for the province list, is sent as an empty
		// id parameter.
		return get(url, "id", id);
	}

	/** Exchanges a gift for points, sent to the given address (Integra_ExchangeActivity). */
	public static String postIntegral_Exchangeinfo(String id, String memberid, String companyid,
			String contactname, String province, String city, String county, String address,
			String mobile, String tel, String email, String remark) {
		// count is fixed at 1, so each call exchanges exactly one gift.
		return post(ServerConfig.GIFT_BUYERORDER_URL, "id", id, "memberid", memberid, "companyid",
				companyid, "count", 1, "contactname", contactname, "province", province, "city", city,
				"county", county, "address", address, "mobile", mobile, "tel", tel, "email", email,
				"remark", remark);
	}

	public static String getSeller_PrivateLine(String companyid, String memberid, String siteid,
			String website, String keyword, String days, String gotimebegin, String gotimeend,
			String pricebegin, String priceend, String status, String grade, String destination,
			String gocity, int begin, int pagesize) {
		// Every search filter goes in the query string; begin and pagesize page the result.
		return get(ServerConfig.LINE_SELLERLIST_URL, "companyid", companyid, "memberid", memberid,
				"siteid", siteid, "website", website, "keyword", keyword, "days", days, "gotimebegin",
				gotimebegin, "gotimeend", gotimeend, "pricebegin", pricebegin, "priceend", priceend,
				"status", status, "grade", grade, "destination", destination, "gocity", gocity,
				"begin", begin, "pagesize", pagesize);
	}

	/** The lines on sale for buying (Buyers_Line_PrivateActivity); destid may be a comma list. */
	public static String getBuyers_LineList(String siteid, String linecategory, String destid,
			String companyid, String keyword, String gotimebegin, String gotimeend, String pricebegin,
			String priceend, int begin, int pagesize) {
		return get(ServerConfig.LINE_LIST_URL, "siteid", siteid, "linecategory", linecategory, "destid",
				destid, "companyid", companyid, "keyword", keyword, "gotimebegin", gotimebegin,
				"gotimeend", gotimeend, "pricebegin", pricebegin, "priceend", priceend, "begin", begin,
				"pagesize", pagesize);
	}

	public static String putMyHappytooPass(String memberid, String oldpass, String newpass) {
		// Both passwords travel in the PUT form body, not the URL.
		return put(ServerConfig.USER_CPW_URL, "memberid", memberid, "oldpass", oldpass, "newpass", newpass);
	}

	public static String GetordercompanyInfo(String keyword) {
		return get(ServerConfig.ORDER_COMPANYLIST_URL, "keyword", keyword);
	}

	public static String getSeller_PrivateLineInfo(String companyid) {
		return get(ServerConfig.LINE_SELLERDEST_URL, "companyid", companyid);
	}

	public static String getOrderInfo(String orderid, String companyid) {
		return get(ServerConfig.ORDERE_DETAIL_URL, "orderid", orderid, "companyid", companyid);
	}

	public static String putOrder_Revisioninfo(String orderid, String companyid, String platforms,
			String guestinfo, String otherinfo, String delinfo, String memberid, String readmemberid) {
		return put(ServerConfig.ORDER_EDIT_URL, "orderid", orderid, "companyid", companyid, "platforms",
				platforms, "guestinfo", guestinfo, "otherinfo", otherinfo, "delinfo", delinfo,
				"memberid", memberid, "readmemberid", readmemberid);
	}

	public static String ConfirmrefundInfo(String orderid, int refundtype, String detail, String companyid,
			String memberid) {
		// refundtype is an int, sent as decimal text in the POST form.
		return post(ServerConfig.SELLERAPP_CONFIRMREFUND, "orderid", orderid, "refundtype", refundtype,
				"detail", detail, "companyid", companyid, "memberid", memberid);
	}

	public static String getClientsnameInfo(String orderid) {
		return get(ServerConfig.ORDER_GUEST_URL, "orderid", orderid);
	}

	/** The shuttles (pick-up points) of a tour date. */
	public static String doXianLuInfo(String dateid) {
		return get(ServerConfig.LINE_LINETAKE_URL, "dateid", dateid);
	}

	/** The site's news (资讯). */
	public static String getNewsListInfo(String siteid, String memberid, int begin, int pagesize) {
		// begin and pagesize page the news list in the same way as the other list calls.
		return get(ServerConfig.NEW_LIST_URL, "siteid", siteid, "memberid", memberid, "begin", begin,
				"pagesize", pagesize);
	}

	/** One news item (资讯) with its detail. */
	public static String getNewsDetailInfo(String id) {
		return get(ServerConfig.NEW_DETAIL_URL, "id", id);
	}

	/** The company's red envelopes. */
	public static String getBonusRecordInfo(String companyid, int begin, int pagesize) {
		return get(ServerConfig.BONUS_RECORD_URL, "companyid", companyid, "begin", begin, "pagesize", pagesize);
	}

	/** The company's promotions. */
	public static String getSeller_PromotionInfo(String companyid, String memberid, int begin, int pagesize) {
		return get(ServerConfig.ONSALE_SELLERLIST_URL, "companyid", companyid, "memberid", memberid,
				"begin", begin, "pagesize", pagesize);
	}

	/** The departure dates of a line (CalendarViewActivity is given a line or a date id). */
	public static String getLine_CalendarInfo(String lineid) {
		return get(ServerConfig.LINE_LINEDATE_URL, "lineid", lineid);
	}

	/** The red envelopes of a company (RedEnvelopeActivity). */
	public static String getRedEnvelopeInfo(String companyid) {
		return get(ServerConfig.BONUS_HADLIST_URL, "companyid", companyid);
	}
}
