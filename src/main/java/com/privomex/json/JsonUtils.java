/*
 * Turns the server's JSON replies into the app's bean objects, and turns lists of beans back into
 * JSON array text for requests. Most readers parse the reply string with org.json and descend into
 * result, which may be an object, an array or result.list. They copy fields with opt getters, so a
 * missing key becomes "", 0, 0L or NaN instead of raising an error. Nested objects are often read
 * back as text with optString and parsed again through a JSONTokener. Most readers return an
 * ArrayList even for a single record and, when parsing fails, print the stack trace and return
 * what they have built so far, usually an empty list; the version reader and the two trade-count
 * readers return null instead, and cityOrProvince throws. All members are static and share no
 * state, so calls can be made in any order.
 */
package com.privomex.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.privomex.bean.Banner;
import com.privomex.bean.Business;
import com.privomex.bean.Buyers_Favourite;
import com.privomex.bean.Buyers_Integal;
import com.privomex.bean.Buyers_Private;
import com.privomex.bean.Buyers_Promotion;
import com.privomex.bean.Buyser_Envelope;
import com.privomex.bean.Customer;
import com.privomex.bean.DayCountEntity;
import com.privomex.bean.Departure;
import com.privomex.bean.Envelope;
import com.privomex.bean.Information;
import com.privomex.bean.Line;
import com.privomex.bean.Line_Calendar;
import com.privomex.bean.Line_ChuJing;
import com.privomex.bean.Line_Create;
import com.privomex.bean.Line_Item;
import com.privomex.bean.Login;
import com.privomex.bean.Main_Success;
import com.privomex.bean.My_InfoMation;
import com.privomex.bean.Order;
import com.privomex.bean.OrderXiangQing;
import com.privomex.bean.Order_PayinfoEntity;
import com.privomex.bean.Person;
import com.privomex.bean.PromotionOrder_Detail;
import com.privomex.bean.Promotion_Detail;
import com.privomex.bean.Promtion_Order;
import com.privomex.bean.Region;
import com.privomex.bean.Seller_Integral;
import com.privomex.bean.Seller_Order;
import com.privomex.bean.Seller_line;
import com.privomex.bean.Seller_privateLine;
import com.privomex.bean.SortModel;
import com.privomex.bean.SysVersion;
import com.privomex.bean.TimeStampInfo;
import com.privomex.bean.WeekCountEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Has no fields, only static methods. Each reader takes one whole response string, and each writer
 * takes a bean list and returns the JSON array as text.
 */
public class JsonUtils {

	// 获取版本信息
	public static SysVersion parseparseVersonMsg(String loginMsg) {
		// Maps result.detail to one SysVersion. The method returns null, not an empty list, when
		// result or detail is missing or the text is not JSON, because the JSONException is caught
		// and returnmsg keeps its initial null. Callers have to check for null.
		SysVersion returnmsg = null;
		JSONObject jsonObjs;
		JSONTokener jsonParser;
		try {
			JSONObject jsonObj = new JSONObject(loginMsg).getJSONObject("result");
			// Rebuilding result from its own toString() gives the same content, so detail is read
			// from an object equal to jsonObj.
			jsonObjs = new JSONObject(jsonObj.toString()).getJSONObject("detail");
			// The tokener parses detail's text again. Because that text came from a JSONObject,
			// nextValue yields an object and the cast holds.
			jsonParser = new JSONTokener(jsonObjs.toString());
			JSONObject msgObject = (JSONObject) jsonParser.nextValue();
			returnmsg = new SysVersion(
					msgObject.optString("versionnumber"),
					msgObject.optString("content"), msgObject.optInt("state"),
					msgObject.optString("downloadurl"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return returnmsg;
	}

	// 登陆
	public static ArrayList<Login> parseReturnLoginMsg(String docListStr) {
		// Returns at most one Login. The result object is fetched before code is checked, so a
		// reply without result throws JSONException and gives an empty list. Even a failed login
		// then produces no Login carrying the server's message.
		ArrayList<Login> zhoubianList = new ArrayList<Login>();
		Login xianluInfo;
		JSONObject jsonObjs;
		JSONTokener jsonParser;
		JSONObject jsonObj;
		JSONTokener jsonParsers;
		try {
			jsonObjs = new JSONObject(docListStr);
			jsonObj = new JSONObject(docListStr).getJSONObject("result");
			// optString turns the nested objects back into JSON text, and a missing key gives "".
			// When code is 200, empty text makes the tokener below throw JSONException, so the
			// list ends up empty.
			String json = jsonObj.optString("companyinfo");
			String memberinfo = jsonObj.optString("memberinfo");
			String integralinfo = jsonObj.optString("integralinfo");
			String siteinfo = jsonObj.optString("siteinfo");
			// code is read from the top level, not from result. optInt gives 0 when it is missing,
			// and 0 falls to the failure branch.
			int code = jsonObjs.optInt("code");
			// code为200表示登陆成功
			if (code == 200) {
				jsonParser = new JSONTokener(json);
				jsonParsers = new JSONTokener(memberinfo);
				JSONTokener jsonParsers2 = new JSONTokener(integralinfo);
				JSONTokener jsonParsers3 = new JSONTokener(siteinfo);
				// Only companyinfo (msgObj) and memberinfo (msgObjs) feed the Login. If either
				// value is not a JSON object, the cast throws ClassCastException, which the
				// JSONException handler does not catch, so it reaches the caller.
				JSONObject msgObj = (JSONObject) jsonParser.nextValue();
				JSONObject msgObjs = (JSONObject) jsonParsers.nextValue();
				// Company fields (companyname, isseller, registsource, tel, createtime) come from
				// msgObj, person fields from msgObjs, and resources from result itself. The
				// constructor is positional, so the order of these arguments must match it
				// exactly.
				xianluInfo = new Login(jsonObjs.optString("message"),
						jsonObjs.optInt("code"), msgObj.optString("companyname"),
						msgObjs.optString("realname"),
						msgObjs.optString("companyid"), msgObjs.optString("id"),
						msgObjs.optInt("isadmin"), msgObj.optInt("isseller"),
						msgObjs.optString("mobile"),
						msgObj.optInt("registsource"),
						msgObjs.optString("username"),
						msgObjs.optString("qq"), msgObjs.optString("imgprefix"),
						msgObjs.optString("photopath"), msgObj.optString("tel"),
						jsonObj.optString("resources"),
						msgObj.optString("createtime"));
			} else {
				// A non-200 reply still yields one Login holding only message and code. Callers
				// tell success apart by the code, not by the size of the list.
				xianluInfo = new Login(jsonObjs.optString("message"),
						jsonObjs.optInt("code"));
			}
			// Reached in both branches, so a reply that parses always yields exactly one entry.
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 个人资料
	public static ArrayList<My_InfoMation> parseInfomation(String docListStr) {
		// Builds one My_InfoMation from result.memberinfo, the same member object the login reader
		// uses. The list holds one entry on success and none if result or memberinfo is missing or
		// is not parseable JSON.
		ArrayList<My_InfoMation> zhoubianList = new ArrayList<My_InfoMation>();
		My_InfoMation xianluInfo1;
		JSONObject jsonObj;
		JSONTokener jsonParsers;
		try {
			jsonObj = new JSONObject(docListStr).getJSONObject("result");
			String memberinfo = jsonObj.optString("memberinfo");
			jsonParsers = new JSONTokener(memberinfo);
			JSONObject msgObjs = (JSONObject) jsonParsers.nextValue();
			// gender, isadmin, loginsource and registsource are read as ints (0 when absent).
			// Every other field is kept as text, including the time fields and visittimes.
			xianluInfo1 = new My_InfoMation(msgObjs.optString("companyid"),
					msgObjs.optString("createtime"),
					msgObjs.optString("deletetime"), msgObjs.optString("email"),
					msgObjs.optString("fax"), msgObjs.optInt("gender"),
					msgObjs.optString("id"), msgObjs.optString("imgprefix"),
					msgObjs.optInt("isadmin"),
					msgObjs.optString("lastlogindate"),
					msgObjs.optInt("loginsource"), msgObjs.optString("mobile"),
					msgObjs.optString("photoid"), msgObjs.optString("photopath"),
					msgObjs.optString("qq"), msgObjs.optString("realname"),
					msgObjs.optInt("registsource"), msgObjs.optString("tel"),
					msgObjs.optString("updatetime"),
					msgObjs.optString("username"),
					msgObjs.optString("visittimes"));

			zhoubianList.add(xianluInfo1);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 站点设置
	public static ArrayList<SortModel> parseSitelist(String docListStr) {
		// Reads a top-level result array and keeps only sites whose status is 0. optInt yields 0
		// for a missing status, so those sites are kept too. For [{status:0},{status:1},{}], the
		// first and third entries are returned.
		ArrayList<SortModel> siteList = new ArrayList<SortModel>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			JSONArray jsonArray = jsonObj.getJSONArray("result");
			for (i = 0; i < jsonArray.length(); i++) {
				// opt(i) stays within bounds because of the loop limit. An element that is not an
				// object fails the cast, and the broad Exception catch then returns the sites
				// added so far.
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				SortModel siteInfo = new SortModel();// 声明一个对象来放Json中解析到的数据
				if (jsonObjects.optInt("status") == 0) {
					siteInfo.setCityId(jsonObjects.optString("cityId"));
					siteInfo.setSiteId(jsonObjects.optString("siteId"));
					siteInfo.setSiteName(jsonObjects.optString("siteName"));
					siteInfo.setIsdefault(jsonObjects.optInt("isdefault"));
					siteInfo.setStatus(jsonObjects.optInt("status"));
					siteList.add(siteInfo);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return siteList;

	}

	// 站点设置
	public static ArrayList<SortModel> parseAllSitelist(String docListStr) {
		// Applies the same status == 0 filter as parseSitelist, but the array sits at
		// result.siteList instead of directly under result.
		ArrayList<SortModel> sellerList = new ArrayList<SortModel>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			JSONArray jsonArray = jsonObj.getJSONObject("result").getJSONArray(
					"siteList");
			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				SortModel sellerInfo = new SortModel();// 声明一个对象来放Json中解析到的数据
				if (jsonObjects.optInt("status") == 0) {
					sellerInfo.setCityId(jsonObjects.optString("cityId"));
					sellerInfo.setSiteId(jsonObjects.optString("siteId"));
					sellerInfo.setSiteName(jsonObjects.optString("siteName"));
					sellerInfo.setIsdefault(jsonObjects.optInt("isdefault"));
					sellerInfo.setStatus(jsonObjects.optInt("status"));
					sellerList.add(sellerInfo);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	// 包团
	public static ArrayList<Line> parseBuyers_PrivatelineList1(String docListStr) {
		// Walks result.detail.datelist and makes one Line per date, holding only id, week and
		// date. All other Line fields keep the defaults of the no-argument constructor.
		ArrayList<Line> sellerList = new ArrayList<Line>();
		int i;
		try {

			JSONObject jsonObject = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = new JSONObject(jsonObject.toString())
					.getJSONObject("detail").getJSONArray("datelist");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Line sellerInfo = new Line();
				// 声明一个对象来放Json中解析到的数据
				sellerInfo.setId(jsonObjects.optString("id"));
				System.out.println("jsonObject5555555555555555555555555555"
						+ jsonObjects.optString("id"));
				sellerInfo.setWeek(jsonObjects.optInt("week"));
				sellerInfo.setDate(jsonObjects.optString("date"));
				System.out.println("date==========="
						+ jsonObjects.optString("date"));
				sellerList.add(sellerInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	/**
	 * Returns the entries of result.list with a default Departure at index 0, so the list is one
	 * longer than the array: two JSON entries give three Departures. The placeholder is added only
	 * after getJSONArray succeeds, so a reply without result.list gives an empty list rather than
	 * one holding just the placeholder.
	 */
	public static ArrayList<Departure> DepartureLineList(String docListStr) {
		JSONObject jsonObj;
		ArrayList<Departure> zhoubianList = new ArrayList<Departure>();
		try {
			jsonObj = new JSONObject(docListStr).getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");

			// 首项为空的占位数据
			JSONObject object = (JSONObject) jsonArray.opt(0);
			Departure sellerInfo = new Departure();
			zhoubianList.add(sellerInfo);

			// Because of the placeholder, array element i lands at list position i+1. A selection
			// at list position p therefore corresponds to array element p-1.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				// 声明一个对象来放Json中解析到的数据
				Departure xianluInfo = new Departure();
				xianluInfo.setId(jsonObjects.optString("id"));
				xianluInfo.setTitle(jsonObjects.optString("title"));
				zhoubianList.add(xianluInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhoubianList;

	}

	/**
	 * Expects result itself to be an array of objects with id and title, unlike the readers that
	 * look under result.list.
	 */
	public static ArrayList<Region> parseRegionlineList(String docListStr) {
		ArrayList<Region> sellerList = new ArrayList<Region>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			JSONArray jsonArray = jsonObj.getJSONArray("result");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Region sellerInfo = new Region();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setId(jsonObjects.optString("id"));
				sellerInfo.setTitle(jsonObjects.optString("title"));
				sellerList.add(sellerInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	// 包团
	public static ArrayList<Buyers_Private> parseBuyers_PrivatelineList(
			String docListStr) {
		// Maps result.list to Buyers_Private entries carrying only id, linecategory and title.
		ArrayList<Buyers_Private> sellerList = new ArrayList<Buyers_Private>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Buyers_Private sellerInfo = new Buyers_Private();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setId(jsonObjects.optString("id"));
				sellerInfo.setLinecategory(jsonObjects
						.optString("linecategory"));
				sellerInfo.setTitle(jsonObjects.optString("title"));
				sellerList.add(sellerInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	// 出境
	public static ArrayList<Buyers_Private> parseBuyers_ChujinglineList(
			String docListStr) {
		// Uses the same result.list path and bean type as parseBuyers_PrivatelineList but fills
		// destId and destName instead.
		ArrayList<Buyers_Private> sellerList = new ArrayList<Buyers_Private>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Buyers_Private sellerInfo = new Buyers_Private();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setDestId((jsonObjects.optString("destId")));
				sellerInfo.setDestName(jsonObjects.optString("destName"));
				sellerList.add(sellerInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	/**
	 * Reads destId and destName from a top-level result array and puts an empty Buyers_Private at
	 * index 0, so n array entries give n+1 list entries. The placeholder is added after the array
	 * lookup, so a reply without a result array yields an empty list.
	 */
	public static ArrayList<Buyers_Private> parseSeller_lineList(
			String docListStr) {
		ArrayList<Buyers_Private> sellerList = new ArrayList<Buyers_Private>();
		int i;
		try {

			JSONObject jsonObj = new JSONObject(docListStr);
			JSONArray jsonArray = jsonObj.getJSONArray("result");

			// 首项为空的占位数据
			Buyers_Private sellerInfo = new Buyers_Private();
			JSONObject object = (JSONObject) jsonArray.opt(0);
			sellerList.add(sellerInfo);

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				// 声明一个对象来放Json中解析到的数据
				Buyers_Private sellerInfos = new Buyers_Private();
				sellerInfos.setDestId((jsonObjects.optString("destId")));
				sellerInfos.setDestName(jsonObjects.optString("destName"));
				sellerList.add(sellerInfos);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	/**
	 * Makes one Line_ChuJing per element of the top-level result array. checkflg is kept as text,
	 * so a numeric or boolean value arrives in its string form.
	 */
	public static ArrayList<Line_ChuJing> parseBuyers_ChuJinglineList(
			String docListStr) {
		ArrayList<Line_ChuJing> sellerList = new ArrayList<Line_ChuJing>();
		int i;
		try {

			JSONObject jsonObj = new JSONObject(docListStr);
			JSONArray jsonArray = jsonObj.getJSONArray("result");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				// 声明一个对象来放Json中解析到的数据
				Line_ChuJing sellerInfo = new Line_ChuJing();
				sellerInfo.setCheckflg((jsonObjects.optString("checkflg")));
				sellerInfo.setDestinationId(jsonObjects
						.optString("destinationId"));
				sellerInfo.setName(jsonObjects.optString("name"));
				sellerList.add(sellerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	/**
	 * Maps each element of result.list to a Seller_line. gotime and endtime are read as longs (0
	 * when absent), and childpricemarket is read as text while adultpricemarket and
	 * babypricemarket are ints. Each reader call here has to match the parameter type of its
	 * setter.
	 */
	public static ArrayList<Seller_line> parseSellerList(String docListStr) {
		ArrayList<Seller_line> sellerList = new ArrayList<Seller_line>();
		int i;
		try {
			JSONObject jsonObjectss = new JSONObject(docListStr);
			JSONObject jsonObjects = jsonObjectss.getJSONObject("result");
			JSONArray jsonArray = jsonObjects.getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectsss = (JSONObject) jsonArray.opt(i);
				Seller_line sellerInfo = new Seller_line();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setLineid(jsonObjectsss.optString("lineid"));
				sellerInfo.setGotime(jsonObjectsss.optLong("gotime"));
				sellerInfo.setGrade(jsonObjectsss.optInt("grade"));
				sellerInfo.setTitle(jsonObjectsss.optString("title"));
				sellerInfo.setHongbaoprice(jsonObjectsss
						.optInt("hongbaoprice"));
				sellerInfo.setGocity(jsonObjectsss.optString("gocity"));
				sellerInfo.setDestination(jsonObjectsss.optString("destination"));
				sellerInfo.setDays(jsonObjectsss.optString("days"));
				sellerInfo.setSurplus(jsonObjectsss.optInt("surplus"));
				sellerInfo.setPerson(jsonObjectsss.optString("person"));
				sellerInfo.setAdultpricemarket(jsonObjectsss
						.optInt("adultpricemarket"));
				sellerInfo.setChildpricemarket(jsonObjectsss
						.optString("childpricemarket"));
				sellerInfo.setGotraffic(jsonObjectsss.optString("gotraffic"));
				sellerInfo
						.setBacktraffic(jsonObjectsss.optString("backtraffic"));
				sellerInfo.setIsstop(jsonObjectsss.optInt("isstop"));
				sellerInfo.setEndtime(jsonObjectsss.optLong("endtime"));
				sellerInfo
						.setTraffictool(jsonObjectsss.optInt("traffictool"));
				sellerInfo.setIntegral(jsonObjectsss.optString("integral"));
				sellerInfo.setTakeids(jsonObjectsss.optString("takeids"));
				sellerInfo.setWebsite(jsonObjectsss.optInt("website"));
				sellerInfo.setCompanyid(jsonObjectsss.optString("companyid"));
				sellerInfo.setPhoto(jsonObjectsss.optString("photo"));
				sellerInfo.setIstake(jsonObjectsss.optInt("istake"));
				sellerInfo.setCategory(jsonObjectsss.optInt("category"));
				// datelist is stored as raw text. A nested array or object arrives as its JSON
				// string, which a caller has to parse again itself.
				sellerInfo.setDatelist(jsonObjectsss.optString("datelist"));
				sellerInfo.setDateid(jsonObjectsss.optString("dateid"));
				sellerInfo.setBrandtitle(jsonObjectsss.optString("brandtitle"));
				sellerInfo.setSubtitle(jsonObjectsss.optString("subtitle"));
				sellerInfo.setTakeinfo(jsonObjectsss.optString("takeinfo"));
				sellerInfo.setIstakeadult(jsonObjectsss.optInt("istakeadult"));
				sellerInfo.setIstakebaby(jsonObjectsss.optInt("istakebaby"));
				sellerInfo.setIstakechild(jsonObjectsss.optInt("istakechild"));
				sellerInfo.setBabypricemarket(jsonObjectsss
						.optInt("babypricemarket"));
				sellerList.add(sellerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	// 我的收藏
	public static ArrayList<Buyers_Favourite> parseBuyers_FavouriteList(
			String docListStr) {
		// Builds one Buyers_Favourite per element of result.list. adult is read with optString,
		// which converts a number to its string form, so the bean receives text either way.
		ArrayList<Buyers_Favourite> sellerList = new ArrayList<Buyers_Favourite>();
		int i;
		try {
			JSONObject jsonObjectss = new JSONObject(docListStr);
			JSONObject jsonObjects = jsonObjectss.getJSONObject("result");
			JSONArray jsonArray = jsonObjects.getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectsss = (JSONObject) jsonArray.opt(i);
				Buyers_Favourite sellerInfo = new Buyers_Favourite();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setAdult(jsonObjectsss.optString("adult"));
				sellerInfo.setId(jsonObjectsss.optString("id"));
				sellerInfo.setLogo(jsonObjectsss.optString("logo"));
				sellerInfo.setMemberid(jsonObjectsss.optString("memberid"));
				sellerInfo.setSeller_lineid(jsonObjectsss
						.optString("seller_lineid"));
				sellerInfo.setGettitle(jsonObjectsss.optString("gettitle"));
				sellerInfo.setDateid(jsonObjectsss.optString("dateid"));
				sellerList.add(sellerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	public static ArrayList<OrderXiangQing> parseBuyerOrder_List(
			String docListStr) {
		// Builds a single OrderXiangQing from result.detail, which is turned into text with
		// optString and then parsed again by the tokener.
		OrderXiangQing xianluInfo;
		ArrayList<OrderXiangQing> zhoubianList = new ArrayList<OrderXiangQing>();
		JSONTokener jsonParser;
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(docListStr).getJSONObject("result");
			String json = jsonObj.optString("detail");
			jsonParser = new JSONTokener(json);
			JSONObject msgObjs = (JSONObject) jsonParser.nextValue();
			// The constructor is positional with about sixty arguments, so adding or moving a
			// field means changing this call and the constructor together. optDouble returns NaN,
			// not 0, for a missing key, so totalprice, virtualmoney, payamount, totalsubtract,
			// discount, couponsubtract and subtract can come through as NaN. The int and long
			// fields default to 0.
			xianluInfo = new OrderXiangQing(msgObjs.optInt("adult"),
					msgObjs.optInt("adultprice"),
					msgObjs.optInt("adultpricemarket"), msgObjs.optInt("baby"),
					msgObjs.optInt("babyprice"),
					msgObjs.optInt("babypricemarket"),
					msgObjs.optInt("child"), msgObjs.optInt("childprice"),
					msgObjs.optInt("childpricemarket"),
					msgObjs.optString("hongbaoids"),
					msgObjs.optInt("hongbaoprice"),
					msgObjs.optInt("singleroom"), msgObjs.optInt("takeid"),
					msgObjs.optInt("takeprice"),
					msgObjs.optInt("person"),
					msgObjs.optString("days"),
					msgObjs.optLong("gotime"),
					msgObjs.optString("gotraffic"),
					msgObjs.optString("backtraffic"),
					msgObjs.optString("linetitle"),
					msgObjs.optInt("selleradjustprice"),
					msgObjs.optString("companyname"),
					msgObjs.optString("membername"),
					msgObjs.optString("lineid"),
					msgObjs.optString("orderid"),
					msgObjs.optString("mobile"),
					msgObjs.optString("tel"),
					msgObjs.optString("fax"),
					msgObjs.optString("detail"),
					msgObjs.optInt("state"),
					msgObjs.optString("buyercompanyid"),
					msgObjs.optString("buyerid"),
					msgObjs.optDouble("totalprice"),
					msgObjs.optString("integral"),
					msgObjs.optString("integralbaby"),
					msgObjs.optString("integralchild"),
					msgObjs.optString("contactname"),
					msgObjs.optString("groupnumber"),
					msgObjs.optString("sellercompanyid"),
					msgObjs.optString("buyercompanyname"),
					msgObjs.optInt("surplus"), msgObjs.optLong("endtime"),
					msgObjs.optInt("promotionprice"),
					msgObjs.optString("taketype"),
					msgObjs.optString("dateid"),
					msgObjs.optString("selleropeartorid"),
					msgObjs.optInt("ispay"),
					msgObjs.optInt("refundtype"),
					msgObjs.optDouble("virtualmoney"),
					msgObjs.optDouble("payamount"),
					msgObjs.optDouble("totalsubtract"),
					msgObjs.optDouble("discount"),
					msgObjs.optInt("isinvoice"),
					msgObjs.optInt("paystyle"),
					msgObjs.optInt("refundfinancetype"),
					msgObjs.optInt("refundstyle"),
					msgObjs.optInt("linecategory"),
					msgObjs.optLong("backtime"),
					msgObjs.optDouble("couponsubtract"),
					msgObjs.optDouble("subtract"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	public static ArrayList<Business> parseBusunessList(String docListStr) {
		// Each result.list entry supplies only logo and company identity fields. Every other
		// Business field stays at its default.
		ArrayList<Business> siteList = new ArrayList<Business>();
		int i;
		try {
			JSONObject jsonObjectss = new JSONObject(docListStr);
			JSONObject jsonObjects = jsonObjectss.getJSONObject("result");
			JSONArray jsonArray = jsonObjects.getJSONArray("list");
			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectsss = (JSONObject) jsonArray.opt(i);
				Business siteInfo = new Business();// 声明一个对象来放Json中解析到的数据
				siteInfo.setLogoid(jsonObjectsss.optString("logoid"));
				siteInfo.setCompanyid(jsonObjectsss.optString("companyid"));
				siteInfo.setImgprefix(jsonObjectsss.optString("imgprefix"));
				siteInfo.setLogopath(jsonObjectsss.optString("logopath"));
				siteInfo.setCompanyname(jsonObjectsss.optString("companyname"));
				siteList.add(siteInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return siteList;
	}

	public static ArrayList<Business> parseBusinessinfo(String docListStr) {
		// Here result itself is the company object; it is read as text, parsed again, and one
		// fully populated Business is returned. createtime is read as a long, while registsource
		// is kept as text.
		Business xianluInfo;
		ArrayList<Business> zhoubianList = new ArrayList<Business>();
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			String memberinfo = jsonObj.optString("result");
			JSONTokener jsonParsers = new JSONTokener(memberinfo);
			// A result that is not a JSON object fails this cast with ClassCastException, which
			// passes through the JSONException handler to the caller.
			JSONObject msgObjs = (JSONObject) jsonParsers.nextValue();
			xianluInfo = new Business(msgObjs.optString("companyname"),
					msgObjs.optString("companytype"),
					msgObjs.optString("contact"), msgObjs.optLong("createtime"),
					msgObjs.optString("description"),
					msgObjs.optString("id"), msgObjs.optString("imgprefix"),
					msgObjs.optString("legalman"),
					msgObjs.optString("linecontact"),
					msgObjs.optString("logoid"), msgObjs.optString("logopath"),
					msgObjs.optString("registsource"),
					msgObjs.optString("responsibleemail"),
					msgObjs.optString("responsiblefax"),
					msgObjs.optString("responsiblemobile"),
					msgObjs.optString("responsiblename"),
					msgObjs.optString("responsibleqq"),
					msgObjs.optString("tel"));

			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 资讯list
	public static ArrayList<Information> parseZiXunList(String docListStr) {
		// Builds one Information per element of result.list. createtime is the only long; hits,
		// isread and isshow stay as text even when the server sends numbers.
		ArrayList<Information> siteList = new ArrayList<Information>();
		int i;
		try {
			JSONObject jsonObjectss = new JSONObject(docListStr);
			JSONObject jsonObjects = jsonObjectss.getJSONObject("result");
			JSONArray jsonArray = jsonObjects.getJSONArray("list");
			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectsss = (JSONObject) jsonArray.opt(i);
				Information siteInfo = new Information();// 声明一个对象来放Json中解析到的数据
				siteInfo.setCategory(jsonObjectsss.optString("category"));
				siteInfo.setCreatetime(jsonObjectsss.optLong("createtime"));
				siteInfo.setCreator(jsonObjectsss.optString("creator"));
				siteInfo.setHits(jsonObjectsss.optString("hits"));
				siteInfo.setId(jsonObjectsss.optString("id"));
				siteInfo.setIsread(jsonObjectsss.optString("isread"));
				siteInfo.setIsshow(jsonObjectsss.optString("isshow"));
				siteInfo.setPhoto(jsonObjectsss.optString("photo"));
				siteInfo.setReadtime(jsonObjectsss.optString("readtime"));
				siteInfo.setSiteid(jsonObjectsss.optString("siteid"));
				siteInfo.setSummary(jsonObjectsss.optString("summary"));
				siteInfo.setTitle(jsonObjectsss.optString("title"));
				siteInfo.setTitlecolor(jsonObjectsss.optString("titlecolor"));
				siteList.add(siteInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return siteList;
	}

	// 资讯详情
	public static ArrayList<Information> parseZiXunInfoList(String docListStr) {
		// Builds one Information from the result object through the full constructor. detail and
		// the three annex fields are read only here; parseZiXunList does not read them.
		Information xianluInfo;
		ArrayList<Information> zhoubianList = new ArrayList<Information>();
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			String json = jsonObj.optString("result");
			JSONTokener jsonParser = new JSONTokener(json);
			JSONObject msgObj = (JSONObject) jsonParser.nextValue();
			xianluInfo = new Information(msgObj.optString("category"),
					msgObj.optLong("createtime"), msgObj.optString("creator"),
					msgObj.optString("hits"), msgObj.optString("id"),
					msgObj.optString("isshow"), msgObj.optString("photo"),
					msgObj.optString("siteid"), msgObj.optString("summary"),
					msgObj.optString("title"), msgObj.optString("titlecolor"),
					msgObj.optString("detail"), msgObj.optString("annexfile"),
					msgObj.optString("annexname"), msgObj.optString("annexsize"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 线路详情
	public static ArrayList<Line> parseXianLuXianQingList(String docListStr) {
		// Produces one Line from result.detail. contact and linecontact come from the nested
		// contactdetail object when it has content, and otherwise from detail itself.
		Line xianluInfo;
		ArrayList<Line> zhoubianList = new ArrayList<Line>();
		JSONObject jsonObj;
		try {
			jsonObj = new JSONObject(docListStr).getJSONObject("result");
			// detail is fetched twice: as text for the tokener below, and as an object from which
			// contactdetail is read.
			String json = jsonObj.optString("detail");
			JSONObject jsonObjs = new JSONObject(jsonObj.toString())
					.getJSONObject("detail");
			String jsons = jsonObjs.optString("contactdetail");
			JSONTokener jsonParser = new JSONTokener(json);
			JSONObject msgObj = (JSONObject) jsonParser.nextValue();
			// The length test treats "" and "{}" (lengths 0 and 2) as empty, so for contactdetail
			// "{}" the else branch runs. Longer text is parsed as an object: {"contact":"a"} has
			// length 15 and takes this branch.
			if (jsons.length() > 2) {

				JSONTokener jsonParsers = new JSONTokener(jsons);
				JSONObject msgObjs = (JSONObject) jsonParsers.nextValue();

				// Every argument except contact and linecontact comes from msgObj. The two Line
				// calls differ only in where those two values are read.
				xianluInfo = new Line(msgObj.optString("id"),
						msgObj.optString("title"), msgObj.optString("flag"),
						msgObj.optString("dipei"),
						msgObj.optString("grouptel"),
						msgObj.optString("together"),
						msgObj.optString("integral"),
						msgObj.optString("integralbaby"),
						msgObj.optString("integralchild"),
						msgObj.optString("photo"),
						msgObj.optString("togethertime"),
						msgObj.optInt("website"), msgObj.optString("city"),
						msgObj.optInt("category"),
						msgObj.optInt("adultprice"),
						msgObj.optInt("adultpricemarket"),
						msgObj.optInt("babyprice"),
						msgObj.optInt("babypricemarket"),
						msgObj.optString("backtraffic"),
						msgObj.optInt("childpricemarket"),
						msgObj.optLong("deletetime"),
						msgObj.optString("departureid"),
						msgObj.optLong("endtime"),
						msgObj.optString("gocity"), msgObj.optLong("gotime"),
						msgObj.optInt("linecategory"),
						msgObj.optString("groupnumber"),
						msgObj.optString("gotraffic"),
						msgObj.optInt("childprice"), msgObj.optInt("person"),
						msgObj.optInt("singleroom"),
						msgObj.optInt("hongbaoprice"),
						msgObj.optString("takeids"),
						msgObj.optInt("personorder"),
						msgObj.optInt("istakeadult"),
						msgObj.optInt("istakechild"),
						msgObj.optInt("istakebaby"),
						msgObjs.optString("contact"),
						msgObjs.optString("linecontact"),
						msgObj.optString("companyid"),
						msgObj.optInt("surplus"), msgObj.optString("days"),
						msgObj.optString("companyname"),
						msgObj.optString("memberid"),
						msgObj.optString("destination"),
						msgObj.optString("dateid"),
						msgObj.optString("takeinfo"),
						msgObj.optString("emergencypeople"),
						msgObj.optString("receive"), msgObj.optLong("profit"),
						msgObj.optLong("returncoupon"),
						msgObj.optLong("subtract"),
						msgObj.optLong("usecoupon"),
						msgObj.optString("ispurched"),
						msgObj.optInt("grade"), msgObj.optInt("state"));

				zhoubianList.add(xianluInfo);
			} else {

				// Same argument list as the call above, except that contact and linecontact are
				// read from detail. Any change to the Line constructor has to be made in both
				// calls.
				xianluInfo = new Line(msgObj.optString("id"),
						msgObj.optString("title"), msgObj.optString("flag"),
						msgObj.optString("dipei"),
						msgObj.optString("grouptel"),
						msgObj.optString("together"),
						msgObj.optString("integral"),
						msgObj.optString("integralbaby"),
						msgObj.optString("integralchild"),
						msgObj.optString("photo"),
						msgObj.optString("togethertime"),
						msgObj.optInt("website"), msgObj.optString("city"),
						msgObj.optInt("category"),
						msgObj.optInt("adultprice"),
						msgObj.optInt("adultpricemarket"),
						msgObj.optInt("babyprice"),
						msgObj.optInt("babypricemarket"),
						msgObj.optString("backtraffic"),
						msgObj.optInt("childpricemarket"),
						msgObj.optLong("deletetime"),
						msgObj.optString("departureid"),
						msgObj.optLong("endtime"),
						msgObj.optString("gocity"), msgObj.optLong("gotime"),
						msgObj.optInt("linecategory"),
						msgObj.optString("groupnumber"),
						msgObj.optString("gotraffic"),
						msgObj.optInt("childprice"), msgObj.optInt("person"),
						msgObj.optInt("singleroom"),
						msgObj.optInt("hongbaoprice"),
						msgObj.optString("takeids"),
						msgObj.optInt("personorder"),
						msgObj.optInt("istakeadult"),
						msgObj.optInt("istakechild"),
						msgObj.optInt("istakebaby"),
						msgObj.optString("contact"),
						msgObj.optString("linecontact"),
						msgObj.optString("companyid"),
						msgObj.optInt("surplus"), msgObj.optString("days"),
						msgObj.optString("companyname"),
						msgObj.optString("memberid"),
						msgObj.optString("destination"),
						msgObj.optString("dateid"),
						msgObj.optString("takeinfo"),
						msgObj.optString("emergencypeople"),
						msgObj.optString("receive"), msgObj.optLong("profit"),
						msgObj.optLong("returncoupon"),
						msgObj.optLong("subtract"),
						msgObj.optLong("usecoupon"),
						msgObj.optString("ispurched"),
						msgObj.optInt("grade"), msgObj.optInt("state"));

				zhoubianList.add(xianluInfo);
			}
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	/**
	 * List position 0 is a synthetic Line that has only a title set; positions 1 to n are the
	 * result.list entries with id, title, price and tag. A reply without result.list throws before
	 * the synthetic entry is added, which leaves the list empty.
	 */
	public static ArrayList<Line> parseShouttleLineList(String docListStr) {
		ArrayList<Line> zhoubianList = new ArrayList<Line>();
		try {

			JSONObject jsonObj = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");

			// 首项为“不限”选项
			JSONObject object = (JSONObject) jsonArray.opt(0);
			Line sellerInfo = new Line();
			sellerInfo.setTitle("不限");
			zhoubianList.add(sellerInfo);

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				// 声明一个对象来放Json中解析到的数据
				Line xianluInfo = new Line();
				xianluInfo.setId(jsonObjects.optString("id"));
				xianluInfo.setTitle(jsonObjects.optString("title"));
				xianluInfo.setPrice(jsonObjects.optInt("price"));
				xianluInfo.setTag(jsonObjects.optString("tag"));
				zhoubianList.add(xianluInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return zhoubianList;
	}

	/**
	 * Reads a top-level result array of company and brand entries, preceded by an empty
	 * Seller_privateLine at index 0. Once the array is found, the list therefore has one more
	 * entry than the array.
	 */
	public static ArrayList<Seller_privateLine> parsedoLineSearchOutInfoLineList(
			String lineStr) {
		ArrayList<Seller_privateLine> zhoubianList = new ArrayList<Seller_privateLine>();
		try {
			JSONObject jsonObj = new JSONObject(lineStr);
			JSONArray jsonArray = jsonObj.getJSONArray("result");

			// 首项为空的占位数据
			JSONObject object = (JSONObject) jsonArray.opt(0);
			Seller_privateLine sellerInfo = new Seller_privateLine();
			zhoubianList.add(sellerInfo);

			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				// 声明一个对象来放Json中解析到的数据
				Seller_privateLine xianluInfo = new Seller_privateLine();
				xianluInfo.setCompanyid(jsonObjects.optString("companyid"));
				xianluInfo.setCompanyname(jsonObjects.optString("companyname"));
				xianluInfo.setBrandtitle(jsonObjects.optString("brandtitle"));

				zhoubianList.add(xianluInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return zhoubianList;
	}

	/**
	 * Wraps only the top-level code and message in one Buyser_Envelope; nothing under result is
	 * read. Input that is not JSON yields an empty list.
	 */
	public static ArrayList<Buyser_Envelope> Buyser_isGetHongbao(String docListStr) {
		ArrayList<Buyser_Envelope> zhoubianList = new ArrayList<Buyser_Envelope>();
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			Buyser_Envelope xianluInfo = new Buyser_Envelope(
					jsonObj.optInt("code"), jsonObj.optString("message"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	/**
	 * Uses the same two-argument constructor as Buyser_isGetHongbao but passes result, not
	 * message, as the second value. A nested object or array in result therefore arrives as its
	 * JSON text.
	 */
	public static ArrayList<Buyser_Envelope> Buyser_ModifyPrice(String docListStr) {
		ArrayList<Buyser_Envelope> zhoubianList = new ArrayList<Buyser_Envelope>();
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			Buyser_Envelope xianluInfo = new Buyser_Envelope(
					jsonObj.optInt("code"), jsonObj.optString("result"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 获取红包
	public static ArrayList<Buyser_Envelope> Buyser_isGetHongbao1(String docListStr) {
		// code and message come from the top level, and cid, hbid, title and detail come from the
		// result object. A missing result gives "" to the tokener, which throws, so the list is
		// empty rather than holding an envelope with only a code.
		ArrayList<Buyser_Envelope> zhoubianList = new ArrayList<Buyser_Envelope>();
		JSONObject jsonObj;
		JSONTokener jsonParser;
		try {
			jsonObj = new JSONObject(docListStr);
			String json = jsonObj.optString("result");
			jsonParser = new JSONTokener(json);
			JSONObject msgObj = (JSONObject) jsonParser.nextValue();
			Buyser_Envelope xianluInfo = new Buyser_Envelope(
					jsonObj.optInt("code"), msgObj.optString("cid"),
					msgObj.optString("hbid"), msgObj.optString("title"),
					msgObj.optString("detail"), jsonObj.optString("message"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	/**
	 * Three-argument form: code, message, and result as raw text, all taken from the top level.
	 */
	public static ArrayList<Buyser_Envelope> parseGetHongbaofoinfo(
			String docListStr) {
		ArrayList<Buyser_Envelope> zhoubianList = new ArrayList<Buyser_Envelope>();
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			Buyser_Envelope xianluInfo = new Buyser_Envelope(
					jsonObj.optInt("code"), jsonObj.optString("message"),
					jsonObj.optString("result"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	public static ArrayList<Line_Calendar> parseLine_CalendarList(
			String docListStr) {
		// Keeps every price, seat and time value as a string (optString), unlike Seller_line,
		// where gotime is a long. Only the three istake flags are ints.
		ArrayList<Line_Calendar> sellerList = new ArrayList<Line_Calendar>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Line_Calendar sellerInfo = new Line_Calendar();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setGotime(jsonObjects.optString("gotime"));
				sellerInfo.setId(jsonObjects.optString("id"));
				sellerInfo.setAdultpricemarket(jsonObjects
						.optString("adultpricemarket"));
				sellerInfo.setLeaveseats(jsonObjects.optString("leaveseats"));
				sellerInfo.setState(jsonObjects.optString("state"));
				sellerInfo.setEndtime(jsonObjects.optString("endtime"));
				sellerInfo.setSurplus(jsonObjects.optString("surplus"));
				sellerInfo.setChildpricemarket(jsonObjects
						.optString("childpricemarket"));
				sellerInfo.setBabypricemarket(jsonObjects
						.optString("babypricemarket"));
				sellerInfo.setIstakeadult(jsonObjects.optInt("istakeadult"));
				sellerInfo.setIstakebaby(jsonObjects.optInt("istakebaby"));
				sellerInfo.setIstakechild(jsonObjects.optInt("istakechild"));
				sellerList.add(sellerInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	public static ArrayList<Seller_Order> parseBuyersOrderlist(String docListStr) {
		// Builds one Seller_Order per element of result.list. totalprice is read as a double, so a
		// missing value is NaN, while the other prices are ints defaulting to 0; gotime, backtime
		// and createtime are longs.
		ArrayList<Seller_Order> sellerList = new ArrayList<Seller_Order>();
		int i;
		try {
			JSONObject jsonObjectss = new JSONObject(docListStr);
			JSONObject jsonObjects = jsonObjectss.getJSONObject("result");
			JSONArray jsonArray = jsonObjects.getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectsss = (JSONObject) jsonArray.opt(i);
				Seller_Order sellerInfo = new Seller_Order();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setId(jsonObjectsss.optString("id"));
				sellerInfo.setState(jsonObjectsss.optInt("state"));
				sellerInfo.setAdult(jsonObjectsss.optInt("adult"));
				sellerInfo.setAdultprice(jsonObjectsss.optInt("adultprice"));
				sellerInfo.setChild(jsonObjectsss.optInt("child"));
				sellerInfo.setChildprice(jsonObjectsss.optInt("childprice"));
				sellerInfo.setBaby(jsonObjectsss.optInt("baby"));
				sellerInfo.setGotime(jsonObjectsss.optLong("gotime"));
				sellerInfo.setBacktime(jsonObjectsss.optLong("backtime"));
				sellerInfo.setCreatetime(jsonObjectsss.optLong("createtime"));
				sellerInfo.setBuyercompanyid(jsonObjectsss
						.optString("buyercompanyid"));
				sellerInfo.setBuyerid(jsonObjectsss.optString("buyerid"));
				sellerInfo.setHongbaoprice(jsonObjectsss
						.optInt("hongbaoprice"));
				sellerInfo.setCountjsprice(jsonObjectsss
						.optInt("countjsprice"));
				sellerInfo.setSingleroom(jsonObjectsss.optInt("singleroom"));
				sellerInfo.setLinetitle(jsonObjectsss.optString("linetitle"));
				sellerInfo.setTakeprice(jsonObjectsss.optInt("takeprice"));
				sellerInfo.setTakeid(jsonObjectsss.optString("takeid"));
				sellerInfo.setTotalprice(jsonObjectsss.optDouble("totalprice"));
				sellerInfo.setTotalsingleroom(jsonObjectsss
						.optInt("totalsingleroom"));
				sellerInfo.setIsread(jsonObjectsss.optInt("isread"));
				sellerInfo.setIspay(jsonObjectsss.optInt("ispay"));
				sellerInfo.setPhoto(jsonObjectsss.optString("photo"));
				sellerInfo.setWeek(jsonObjectsss.optInt("week"));
				sellerInfo.setDepartureid(jsonObjectsss
						.optString("departureid"));
				sellerInfo.setGocity(jsonObjectsss.optString("gocity"));
				sellerInfo.setOrderid(jsonObjectsss.optString("orderid"));
				sellerInfo.setBuyercompanyname(jsonObjectsss
						.optString("buyercompanyname"));
				sellerInfo.setBuyermobile(jsonObjectsss
						.optString("buyermobile"));
				sellerInfo.setMobile(jsonObjectsss.optString("mobile"));
				sellerInfo.setWebsite(jsonObjectsss.optInt("website"));
				sellerInfo.setTotalintegral(jsonObjectsss
						.optInt("totalintegral"));
				sellerInfo.setCouponamount(jsonObjectsss
						.optInt("couponamount"));
				sellerInfo.setRefundtype(jsonObjectsss.optInt("refundtype"));
				sellerInfo.setOrdersite(jsonObjectsss.optInt("ordersite"));
				sellerInfo.setPaystyle(jsonObjectsss.optInt("paystyle"));
				sellerInfo.setRefundfinancetype(jsonObjectsss
						.optInt("refundfinancetype"));
				sellerInfo.setRefundstyle(jsonObjectsss.optInt("refundstyle"));
				sellerInfo.setLinecategory(jsonObjectsss
						.optInt("linecategory"));
				sellerInfo.setDateid(jsonObjectsss.optString("dateid"));
				sellerInfo.setLineid(jsonObjectsss.optString("lineid"));
				sellerInfo.setSellercompanyid(jsonObjectsss
						.optString("sellercompanyid"));
				System.out.println("sellercompanyid========"
						+ jsonObjectsss.optString("sellercompanyid"));
				sellerList.add(sellerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	public static ArrayList<Seller_Integral> parsedoMy_Integrallist1(
			String docListStr) {
		// Reads the points history from result.list. parsedoMy_Integrallist expects the array one
		// level deeper, at result.list.list; a reply of one shape passed to the other reader
		// throws inside the try and returns an empty list.
		ArrayList<Seller_Integral> siteList = new ArrayList<Seller_Integral>();
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			JSONObject jsonObjts = jsonObj.getJSONObject("result");
			JSONArray jsonArray = jsonObjts.getJSONArray("list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);

				Seller_Integral seller_Integral = new Seller_Integral();
				seller_Integral.setAction(jsonObjects.optInt("action"));
				seller_Integral.setCreatetime(jsonObjects
						.optLong("createtime"));
				seller_Integral.setConfirmtime(jsonObjects
						.optLong("confirmtime"));
				seller_Integral.setCreatetimes(jsonObjects
						.optLong("createtimes"));
				seller_Integral.setGotime(jsonObjects.optLong("gotime"));
				seller_Integral.setDetail(jsonObjects.optString("detail"));
				seller_Integral.setId(jsonObjects.optString("id"));
				seller_Integral.setIntegral(jsonObjects.optString("integral"));
				seller_Integral
						.setLinetitle(jsonObjects.optString("linetitle"));
				siteList.add(seller_Integral);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return siteList;
	}

	/**
	 * Builds the same Seller_Integral fields as parsedoMy_Integrallist1, from a differently nested
	 * reply.
	 */
	public static ArrayList<Seller_Integral> parsedoMy_Integrallist(
			String docListStr) {
		ArrayList<Seller_Integral> sellerList = new ArrayList<Seller_Integral>();
		int i;
		try {
			JSONObject jsonObject = new JSONObject(docListStr)
					.getJSONObject("result");
			// Here list must be an object that contains its own list array. If result.list is
			// itself an array, getJSONObject throws and the method returns an empty list.
			JSONArray jsonArray = new JSONObject(jsonObject.toString())
					.getJSONObject("list").getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectsss = (JSONObject) jsonArray.opt(i);

				Seller_Integral seller_Integral = new Seller_Integral();
				seller_Integral.setAction(jsonObjectsss.optInt("action"));
				seller_Integral.setCreatetime(jsonObjectsss
						.optLong("createtime"));
				seller_Integral.setConfirmtime(jsonObjectsss
						.optLong("confirmtime"));
				seller_Integral.setCreatetimes(jsonObjectsss
						.optLong("createtimes"));
				seller_Integral.setGotime(jsonObjectsss.optLong("gotime"));
				seller_Integral.setDetail(jsonObjectsss.optString("detail"));
				seller_Integral.setId(jsonObjectsss.optString("id"));
				seller_Integral
						.setIntegral(jsonObjectsss.optString("integral"));
				seller_Integral.setLinetitle(jsonObjectsss
						.optString("linetitle"));
				sellerList.add(seller_Integral);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return sellerList;

	}

	/**
	 * Reports only code and message in a Main_Success; result is ignored.
	 */
	public static ArrayList<Main_Success> parseIntegral_Exchangeinfoinfo(
			String docListStr) {
		ArrayList<Main_Success> zhoubianList = new ArrayList<Main_Success>();
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			Main_Success xianluInfo = new Main_Success(jsonObj.optInt("code"),
					jsonObj.optString("message"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	/**
	 * Parses the same way as Buyser_isGetHongbao and returns one envelope built from code and
	 * message.
	 */
	public static ArrayList<Buyser_Envelope> parseIsGetHongbaofoinfo(
			String docListStr) {
		ArrayList<Buyser_Envelope> zhoubianList = new ArrayList<Buyser_Envelope>();
		try {
			JSONObject jsonObj = new JSONObject(docListStr);
			Buyser_Envelope xianluInfo = new Buyser_Envelope(
					jsonObj.optInt("code"), jsonObj.optString("message"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	/** 将数据转 */
	public static String converToJson(ArrayList<Line_Item> line_Items) {
		// Serialises traveller rows for a request: one object per Line_Item, in list order,
		// returned as JSON array text. Unlike converToJsons, cardcategory is always the string "1"
		// here and the passport-style fields are not written. A null list throws
		// NullPointerException in the for-each, and an empty list gives "[]".
		JSONArray array = new JSONArray();
		for (Line_Item line_Item : line_Items) {
			String detail = line_Item.getDetail();
			// detail is written as "" when the getter returns null or the literal text "null", so
			// the key is always present. org.json's put drops a key whose value is null.
			if ("null".equals(detail) || detail == null) {
				detail = "";
			}
			JSONObject obj = new JSONObject();
			try {
				obj.put("title", line_Item.getTitle());
				obj.put("gender", line_Item.getGender());
				obj.put("cardcategory", "1");
				obj.put("category", line_Item.getCategory());
				obj.put("idcard", line_Item.getIdcard());
				obj.put("mobile", line_Item.getMobile());
				obj.put("detail", detail);
				obj.put("singleroom", line_Item.getSingleroom());
			} catch (JSONException e) {
			}
			// A failed put is swallowed and the object is still appended, possibly missing later
			// keys. The array therefore always has exactly one element per item.
			array.put(obj);
		}
		System.out.println(array.toString());
		return array.toString();
	}

	/** 将数据转 */
	public static String converToJsons(ArrayList<Line_Item> line_Items) {
		// Extended form of converToJson: cardcategory comes from the item, and seven optional text
		// fields are normalised so that each key is always present.
		JSONArray array = new JSONArray();
		for (Line_Item line_Item : line_Items) {
			JSONObject obj = new JSONObject();
			String detail = line_Item.getDetail();
			String pinyintitle = line_Item.getPinyintitle();
			String birthdate = line_Item.getBirthdate();
			String birthplace = line_Item.getBirthplace();
			String issueplace = line_Item.getIssueplace();
			String issuedate = line_Item.getIssuedate();
			String effectivedate = line_Item.getEffectivedate();
			// Each check maps both null and the text "null" to "", so a birthplace of "null" is
			// written as "birthplace":"". title, idcard, mobile and the remaining fields pass
			// through unchanged.
			if ("null".equals(detail) || detail == null) {
				detail = "";
			}
			if ("null".equals(pinyintitle) || pinyintitle == null) {
				pinyintitle = "";
			}
			if ("null".equals(birthdate) || birthdate == null) {
				birthdate = "";
			}
			if ("null".equals(birthplace) || birthplace == null) {
				birthplace = "";
			}
			if ("null".equals(issueplace) || issueplace == null) {
				issueplace = "";
			}
			if ("null".equals(issuedate) || issuedate == null) {
				issuedate = "";
			}
			if ("null".equals(effectivedate) || effectivedate == null) {
				effectivedate = "";
			}

			try {
				obj.put("title", line_Item.getTitle());
				obj.put("gender", line_Item.getGender());
				obj.put("cardcategory", line_Item.getCardcategory());
				obj.put("category", line_Item.getCategory());
				obj.put("idcard", line_Item.getIdcard());
				obj.put("mobile", line_Item.getMobile());
				obj.put("detail", detail);
				obj.put("singleroom", line_Item.getSingleroom());
				obj.put("pinyintitle", pinyintitle);
				obj.put("birthdate", birthdate);
				obj.put("birthplace", birthplace);
				obj.put("issueplace", issueplace);
				obj.put("issuedate", issuedate);
				obj.put("effectivedate", effectivedate);
			} catch (JSONException e) {
			}
			// As in converToJson, the object is appended even when a put failed, so the element
			// count equals the input count.
			array.put(obj);
		}
		System.out.println(array.toString());
		return array.toString();
	}

	/** orderxiangxi转json */
	public static String order_converToJson(
			ArrayList<OrderXiangQing> orderXiangQings) {
		// Writes only the contact, take and hongbao fields of each OrderXiangQing. Prices,
		// passenger counts and ids that parseBuyerOrder_List reads are not written. An empty list
		// gives "[]".
		JSONArray array = new JSONArray();
		for (OrderXiangQing orderXiangQing : orderXiangQings) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("fax", orderXiangQing.getFax());
				obj.put("mobile", orderXiangQing.getMobile());
				obj.put("contactname", orderXiangQing.getContactname());
				obj.put("tel", orderXiangQing.getTel());
				obj.put("detail", orderXiangQing.getDetail());
				obj.put("takeid", orderXiangQing.getTakeid());
				obj.put("takeprice", orderXiangQing.getTakeprice());
				obj.put("hongbaoids", orderXiangQing.getHongbaoids());
				obj.put("hongbaoprice", orderXiangQing.getHongbaoprice());
				obj.put("taketype", orderXiangQing.getTaketype());

			} catch (JSONException e) {
			}
			array.put(obj);
		}
		return array.toString();
	}

	/** 其他信息 */
	public static String otherinfoToJson(ArrayList<Line_Create> line_Creates) {
		// Writes one object per Line_Create with buyer, seller, line, passenger-count, contact,
		// take and hongbao fields, plus client and selleropeartorid. Values go in exactly as the
		// getters return them, with no null-to-empty normalisation.
		JSONArray array = new JSONArray();
		for (Line_Create line_Create : line_Creates) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("buyerid", line_Create.getBuyerid());
				obj.put("sellerid", line_Create.getSellerid());
				obj.put("buyercompanyid", line_Create.getBuyercompanyid());
				obj.put("lineid", line_Create.getLineid());
				obj.put("adult", line_Create.getAdult());
				obj.put("baby", line_Create.getBaby());
				obj.put("child", line_Create.getChild());
				obj.put("fax", line_Create.getFax());
				obj.put("mobile", line_Create.getMobile());
				obj.put("detail", line_Create.getDetail());
				obj.put("contactname", line_Create.getContactname());
				obj.put("tel", line_Create.getTel());
				obj.put("takeid", line_Create.getTakeid());
				obj.put("takeprice", line_Create.getTakeprice());
				obj.put("hongbaoprice", line_Create.getHongbaoprice());
				obj.put("hongbaoids", line_Create.getHongbaoids());
				obj.put("ordersite", line_Create.getOrdersite());
				obj.put("memberid", line_Create.getMemberid());
				obj.put("companyid", line_Create.getCompanyid());
				obj.put("taketype", line_Create.getTaketype());
				obj.put("ordersite", line_Create.getOrdersite());
				obj.put("client", line_Create.getClient());
				obj.put("selleropeartorid", line_Create.getSelleropeartorid());
			} catch (JSONException e) {
			}
			array.put(obj);
		}
		return array.toString();
	}

	public static String OrderinfoToJson(ArrayList<Order> orderlist) {
		// Turns each Order into an object whose keys match the getter names: the paired
		// ...be/...ed values, state, ispay, orderby, memberid, siteid and the rest. The caller
		// receives the array as text.
		JSONArray array = new JSONArray(); // 最外层用数组包含
		for (Order order : orderlist) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("orderid", order.getOrderid());
				obj.put("kw", order.getKw());
				obj.put("createbe", order.getCreatebe());
				obj.put("createed", order.getCreateed());
				obj.put("gobe", order.getGobe());
				obj.put("goed", order.getGoed());
				obj.put("besd", order.getBesd());
				obj.put("beed", order.getBeed());
				obj.put("orderids", order.getOrderids());
				obj.put("buyercompanyid", order.getBuyercompanyid());
				obj.put("buyerid", order.getBuyerid());
				obj.put("state", order.getState());
				obj.put("mg", order.getMg());
				obj.put("ispay", order.getIspay());
				obj.put("paybe", order.getPaybe());
				obj.put("payed", order.getPayed());
				obj.put("icl", order.getIcl());
				obj.put("clearbe", order.getClearbe());
				obj.put("cleared", order.getCleared());
				obj.put("ltype", order.getLtype());
				obj.put("orderby", order.getOrderby());
				obj.put("configrmbe", order.getConfigrmbe());
				obj.put("configrmed", order.getConfigrmed());
				obj.put("memberid", order.getMemberid());
				obj.put("siteid", order.getSiteid());
			} catch (JSONException e) {
			}
			array.put(obj);
		}
		return array.toString();
	}

	public static ArrayList<Buyers_Promotion> parseBuyser_Promotionlist(
			String docListStr) {
		// The bean created before the loop is replaced on every pass, so each list entry is a
		// separate object. With an empty array, that first bean is simply discarded.
		ArrayList<Buyers_Promotion> sellerList = new ArrayList<Buyers_Promotion>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");
			Buyers_Promotion sellerInfo = new Buyers_Promotion();// 声明一个对象来放Json中解析到的数据

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				sellerInfo = new Buyers_Promotion();
				// nowtime, begintime and endtime are read as longs (0 when absent), while price,
				// pricemarket and ordercount stay as text.
				sellerInfo.setNowtime(jsonObjects.optLong("nowtime"));
				sellerInfo.setId(jsonObjects.optString("id"));
				sellerInfo.setTitle(jsonObjects.optString("title"));
				sellerInfo.setSiteids(jsonObjects.optString("siteids"));
				sellerInfo.setPricemarket(jsonObjects.optString("pricemarket"));
				sellerInfo.setGiftdetail(jsonObjects.optString("giftdetail"));
				sellerInfo.setPhoto(jsonObjects.optString("photo"));
				sellerInfo.setBegintime(jsonObjects.optLong("begintime"));
				sellerInfo.setEndtime(jsonObjects.optLong("endtime"));
				sellerInfo.setPrice(jsonObjects.optString("price"));
				sellerInfo.setOrdercount(jsonObjects.optString("ordercount"));
				sellerInfo.setType(jsonObjects.optInt("type"));
				sellerInfo.setIntro(jsonObjects.optString("intro"));
				sellerInfo.setExchangetotal(jsonObjects.optInt("exchangetotal"));
				sellerInfo.setProductnum(jsonObjects.optInt("productnum"));
				sellerInfo.setExchangenum(jsonObjects.optInt("exchangenum"));
				sellerInfo.setMaxbuy(jsonObjects.optInt("maxbuy"));
				sellerInfo.setHits(jsonObjects.optInt("hits"));
				sellerList.add(sellerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;
	}

	public static ArrayList<Promotion_Detail> parsePromotion_Detailinfo(
			String docListStr) {
		// Builds one Promotion_Detail from the fields of the result object. type is read as text
		// here, whereas parseBuyser_Promotionlist reads it as an int.
		ArrayList<Promotion_Detail> zhoubianList = new ArrayList<Promotion_Detail>();
		try {
			JSONObject jsonObjnew = new JSONObject(docListStr);
			JSONObject jsonObj = new JSONObject(jsonObjnew.toString())
					.getJSONObject("result");
			Promotion_Detail times = new Promotion_Detail(
					jsonObjnew.optLong("timestamp"));
			Promotion_Detail xianluInfo = new Promotion_Detail(
					jsonObj.optString("giftdetail"), jsonObj.optString("id"),
					jsonObj.optString("title"), jsonObj.optString("intro"),
					jsonObj.optString("pricemarket"),
					jsonObj.optString("siteids"), jsonObj.optString("photo"),
					jsonObj.optString("price"), jsonObj.optLong("begintime"),
					jsonObj.optString("type"), jsonObj.optLong("endtime"),
					jsonObj.optString("ordercount"),
					jsonObj.optString("detail"),
					jsonObj.optInt("exchangetotal"),
					jsonObj.optInt("productnum"),
					jsonObj.optInt("exchangenum"), jsonObj.optInt("maxbuy"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 读取传递过来的json数据
	public static ArrayList<Seller_Integral> parsedoBuyers_Integrallist(
			String docListStr) {
		// Reads only id, integral and linetitle from each result.list element. The time and action
		// fields that parsedoMy_Integrallist1 fills stay at their defaults.
		ArrayList<Seller_Integral> sellerList = new ArrayList<Seller_Integral>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");
			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				// 声明一个对象来放Json中解析到的数据
				Seller_Integral sellerInfo = new Seller_Integral();
				sellerInfo.setId(jsonObjects.optString("id"));
				sellerInfo.setIntegral(jsonObjects.optString("integral"));
				sellerInfo.setLinetitle(jsonObjects.optString("linetitle"));
				sellerList.add(sellerInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return sellerList;

	}

	public static ArrayList<Buyers_Integal> parseIntegral_Detailinfo(
			String docListStr) {
		// Treats result as a single object. canuse is the only int field; everything else,
		// including price, is text.
		ArrayList<Buyers_Integal> zhoubianList = new ArrayList<Buyers_Integal>();
		try {
			JSONObject jsonObjnew = new JSONObject(docListStr)
					.getJSONObject("result");
			Buyers_Integal xianluInfo = new Buyers_Integal(
					jsonObjnew.optString("id"),
					jsonObjnew.optString("integral"),
					jsonObjnew.optString("detail"),
					jsonObjnew.optString("photo"), jsonObjnew.optInt("canuse"),
					jsonObjnew.optString("price"), jsonObjnew.optString("title"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// banner
	public static ArrayList<Banner> parseBannerList(String docListStr) {
		// Builds one Banner per element of result.list. The keys L_Title and L_Link are looked up
		// with their exact mixed case, since JSON key lookup is case-sensitive.
		ArrayList<Banner> sellerList = new ArrayList<Banner>();
		int i;
		try {
			JSONObject jsonObj = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Banner sellerInfo = new Banner();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setL_Title(jsonObjects.optString("L_Title"));
				sellerInfo.setPhoto(jsonObjects.optString("photo"));
				sellerInfo.setL_Link(jsonObjects.optString("L_Link"));
				sellerInfo.setTitle(jsonObjects.optString("title"));
				sellerInfo.setUrl(jsonObjects.optString("url"));
				sellerInfo.setDomain(jsonObjects.optString("domain"));
				sellerList.add(sellerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;
	}

	public static ArrayList<Person> parseClientsnameList(String docListStr) {
		// Builds one Person per element of the top-level result array, including pinyintitle
		// through cardcategory, the same optional fields that converToJsons writes. A JSON null
		// element fails the cast, and the broad catch returns the people added so far.
		ArrayList<Person> zhoubianList = new ArrayList<Person>();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(docListStr);
			Person dingdanInfo = new Person();// 声明一个对象来放Json中解析到的数据
			dingdanInfo.setTotal(jsonObject.optInt("total"));
			JSONArray jsonArray = jsonObject.getJSONArray("result");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Person dingdanInfo1 = new Person();// 声明一个对象来放Json中解析到的数据
				dingdanInfo1.setId(jsonObjects.optString("id"));
				dingdanInfo1.setTitle(jsonObjects.optString("title"));
				dingdanInfo1.setGender(jsonObjects.optInt("gender"));
				dingdanInfo1.setCategory(jsonObjects.optInt("category"));
				dingdanInfo1.setIdcard(jsonObjects.optString("idcard"));
				dingdanInfo1.setMobile(jsonObjects.optString("mobile"));
				dingdanInfo1.setSingleroom(jsonObjects.optInt("singleroom"));
				dingdanInfo1.setAdjustprice(jsonObjects.optInt("adjustprice"));
				dingdanInfo1.setDetail(jsonObjects.optString("detail"));
				dingdanInfo1.setPinyintitle(jsonObjects.optString("pinyintitle"));
				dingdanInfo1.setBirthdate(jsonObjects.optString("birthdate"));
				dingdanInfo1.setBirthplace(jsonObjects.optString("birthplace"));
				dingdanInfo1.setIssueplace(jsonObjects.optString("issueplace"));
				dingdanInfo1.setIssuedate(jsonObjects.optString("issuedate"));
				dingdanInfo1.setEffectivedate(jsonObjects.optString("effectivedate"));
				dingdanInfo1.setCardcategory(jsonObjects.optString("cardcategory"));
				zhoubianList.add(dingdanInfo1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhoubianList;
	}

	public static ArrayList<Person> parseClientsnameList1(String docListStr) {
		// Same as parseClientsnameList but stops at detail, so the passport-style fields and
		// cardcategory keep their defaults.
		ArrayList<Person> zhoubianList = new ArrayList<Person>();
		JSONObject jsonObject;
		try {
			jsonObject = new JSONObject(docListStr);
			Person dingdanInfo = new Person();// 声明一个对象来放Json中解析到的数据
			dingdanInfo.setTotal(jsonObject.optInt("total"));
			JSONArray jsonArray = jsonObject.getJSONArray("result");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Person dingdanInfo1 = new Person();// 声明一个对象来放Json中解析到的数据
				dingdanInfo1.setId(jsonObjects.optString("id"));
				dingdanInfo1.setTitle(jsonObjects.optString("title"));
				dingdanInfo1.setGender(jsonObjects.optInt("gender"));
				dingdanInfo1.setCategory(jsonObjects.optInt("category"));
				dingdanInfo1.setIdcard(jsonObjects.optString("idcard"));
				dingdanInfo1.setMobile(jsonObjects.optString("mobile"));
				dingdanInfo1.setSingleroom(jsonObjects.optInt("singleroom"));
				dingdanInfo1.setAdjustprice(jsonObjects.optInt("adjustprice"));
				dingdanInfo1.setDetail(jsonObjects.optString("detail"));
				zhoubianList.add(dingdanInfo1);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 红包list
	public static ArrayList<Envelope> parseBuyers_Envelope_list(
			String docListStr) {
		// result is a top-level array here. price, iscash, limitdays, state and client are ints;
		// createtime, hongbaotime and lowestprice are longs; amount is text.
		ArrayList<Envelope> sellerList = new ArrayList<Envelope>();
		int i;
		try {
			JSONObject jsonObjectss = new JSONObject(docListStr);
			JSONArray jsonArray = jsonObjectss.getJSONArray("result");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjectsss = (JSONObject) jsonArray.opt(i);
				Envelope sellerInfo = new Envelope();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setPrice(jsonObjectsss.optInt("price"));
				sellerInfo.setIscash(jsonObjectsss.optInt("iscash"));
				sellerInfo.setHongbaoid(jsonObjectsss.optString("hongbaoid"));
				sellerInfo.setTitle(jsonObjectsss.optString("title"));
				sellerInfo.setCreatetime(jsonObjectsss.optLong("createtime"));
				sellerInfo.setHongbaotime(jsonObjectsss.optLong("hongbaotime"));
				sellerInfo.setLimitdays(jsonObjectsss.optInt("limitdays"));
				sellerInfo.setState(jsonObjectsss.optInt("state"));
				sellerInfo.setClient(jsonObjectsss.optInt("client"));
				sellerInfo.setCompanyname(jsonObjectsss
						.optString("companyname"));
				sellerInfo.setCompanyid(jsonObjectsss.optString("companyid"));
				sellerInfo.setAmount(jsonObjectsss.optString("amount"));
				sellerInfo.setLowestprice(jsonObjectsss.optLong("lowestprice"));
				sellerList.add(sellerInfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	public static ArrayList<Promtion_Order> parsePromtionOrderlist(
			String docListStr) {
		// Builds one Promtion_Order per element of result.list. Only isconfirm is numeric;
		// createtime, price and totalnumber are kept as text.
		ArrayList<Promtion_Order> sellerList = new ArrayList<Promtion_Order>();
		int i;
		try {

			JSONObject jsonObj = new JSONObject(docListStr)
					.getJSONObject("result");
			JSONArray jsonArray = jsonObj.getJSONArray("list");

			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Promtion_Order sellerInfo = new Promtion_Order();// 声明一个对象来放Json中解析到的数据
				sellerInfo.setTotalnumber(jsonObjects.optString("totalnumber"));
				sellerInfo.setIsconfirm(jsonObjects.optInt("isconfirm"));
				sellerInfo.setTitle(jsonObjects.optString("title"));
				sellerInfo.setPrice(jsonObjects.optString("price"));
				sellerInfo.setCreatetime(jsonObjects.optString("createtime"));
				sellerInfo.setId(jsonObjects.optString("id"));
				sellerInfo.setContactname(jsonObjects.optString("contactname"));
				sellerInfo.setCompany(jsonObjects.optString("company"));
				sellerInfo.setTel(jsonObjects.optString("tel"));
				sellerInfo.setMobile(jsonObjects.optString("mobile"));
				sellerInfo.setPhoto(jsonObjects.optString("photo"));

				sellerList.add(sellerInfo);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return sellerList;

	}

	public static ArrayList<TimeStampInfo> GetTimestampInfo(String docListStr) {
		// Reads gmt_time and ser_time from the top level of the reply, not from result; absent
		// values become 0.
		ArrayList<TimeStampInfo> zhoubianList = new ArrayList<TimeStampInfo>();
		JSONObject jsonObjs;
		try {
			jsonObjs = new JSONObject(docListStr);
			TimeStampInfo xianluInfo = new TimeStampInfo(
					jsonObjs.optLong("gmt_time"), jsonObjs.optLong("ser_time"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 接送线路详情
	public static ArrayList<Line> parsejiesongXianQingList(String docListStr) {
		// Returns one Line built from result.detail.takeinfo through the six-argument Line
		// constructor, or an empty list when takeinfo is shorter than three characters.
		Line xianluInfo;
		ArrayList<Line> zhoubianList = new ArrayList<Line>();
		JSONObject jsonObj;
		try {

			jsonObj = new JSONObject(docListStr).getJSONObject("result");
			JSONObject jsonObjs = new JSONObject(jsonObj.toString())
					.getJSONObject("detail");
			String json = jsonObjs.optString("takeinfo");
			// As in parseXianLuXianQingList, a length of 2 or less means "" or "{}". For takeinfo
			// "{}" nothing is added, and the caller gets an empty list rather than a default Line.
			if (json.length() > 2) {
				JSONTokener jsonParsers = new JSONTokener(json);
				JSONObject msgObjs = (JSONObject) jsonParsers.nextValue();
				xianluInfo = new Line(msgObjs.optString("id"),
						msgObjs.optString("title"), msgObjs.optString("tag"),
						msgObjs.optInt("price"), msgObjs.optInt("backprice"),
						msgObjs.optInt("goprice"));
				zhoubianList.add(xianluInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 活动预订订单详情
	public static ArrayList<PromotionOrder_Detail> parsePromotionOrderInfoList(
			String docListStr) {
		// Builds one PromotionOrder_Detail from the result object, with every field as text,
		// createtime included.
		PromotionOrder_Detail xianluInfo;
		ArrayList<PromotionOrder_Detail> zhoubianList = new ArrayList<PromotionOrder_Detail>();
		JSONObject jsonObj, jsonObjnew;
		try {
			jsonObjnew = new JSONObject(docListStr);
			jsonObj = new JSONObject(jsonObjnew.toString())
					.getJSONObject("result");

			xianluInfo = new PromotionOrder_Detail(
					jsonObj.optString("totalnumber"),
					jsonObj.optString("contactname"), jsonObj.optString("tel"),
					jsonObj.optString("mobile"), jsonObj.optString("company"),
					jsonObj.optString("title"), jsonObj.optString("address"),
					jsonObj.optString("remark"), jsonObj.optString("price"),
					jsonObj.optString("pricemarket"),
					jsonObj.optString("createtime"));
			zhoubianList.add(xianluInfo);
		} catch (JSONException e) {
			System.out.println("Json parse error");
			e.printStackTrace();
		}
		return zhoubianList;
	}

	// 取城市名，城市为空时取省份名
	public static String cityOrProvince(String ss) throws JSONException {
		// Accepts either one JSON object or a JSON array of them and wraps the text so both become
		// an array under an unquoted result key, which org.json's parser accepts. For
		// {"city":"","province":"P"}, the text becomes {result:[...]} and "P" is returned. ss must
		// not be null, or indexOf throws NullPointerException; parse errors reach the caller as
		// JSONException.
		String jsonString;
		if (ss.indexOf("[") > -1) {
			jsonString = "{result:" + ss + "}";
		} else {
			jsonString = "{result:[" + ss + "]}";
		}

		JSONObject jsonObject1 = new JSONObject(jsonString);

		JSONArray jsonArray = jsonObject1.getJSONArray("result");

		String cityName = "";
		for (int i = 0; i < jsonArray.length(); i++) {
			// Each pass reads element 0, so the name depends only on the first element. An empty
			// array skips the loop and returns "".
			JSONObject jsonObjects = (JSONObject) jsonArray.opt(0);

			// city is used unless it is empty or absent, since optString gives "" for a missing
			// key; otherwise province is returned, which may also be "".
			if ("".equals(jsonObjects.optString("city"))
					|| jsonObjects.optString("city") == null) {
				cityName = jsonObjects.optString("province");
			} else {
				cityName = jsonObjects.optString("city");
			}
		}
		return cityName;

	}

	public static ArrayList<Customer> parseLineClientsInfoList(String docListStr) {
		// Builds one Customer per element of the top-level result array, with only id and
		// companyname set.
		ArrayList<Customer> siteList = new ArrayList<Customer>();
		int i;
		try {
			JSONObject jsonObjectss = new JSONObject(docListStr);
			JSONArray jsonArray = jsonObjectss.getJSONArray("result");
			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				Customer customerinfo = new Customer();// 声明一个对象来放Json中解析到的数据
				customerinfo.setId(jsonObjects.optString("id"));
				customerinfo.setCompanyname(jsonObjects
						.optString("companyname"));
				siteList.add(customerinfo);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return siteList;

	}

	// 联系人
	public static ArrayList<Customer> parseLineTransferInfoList(String docListStr) {
		// Skips contacts whose realname is empty or the text "null", so the result can be shorter
		// than the array. Of [{realname:"A"},{realname:""},{}], only the first is kept.
		ArrayList<Customer> siteList = new ArrayList<Customer>();
		int i;
		try {
			JSONObject jsonObjectss = new JSONObject(docListStr);
			JSONArray jsonArray = jsonObjectss.getJSONArray("result");
			for (i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObjects = (JSONObject) jsonArray.opt(i);
				if (!"".equals(jsonObjects.optString("realname"))
						&& !"null".equals(jsonObjects.optString("realname"))
						&& jsonObjects.optString("realname") != null) {
					Customer customerinfo = new Customer();// 声明一个对象来放Json中解析到的数据
					customerinfo.setId(jsonObjects.optString("id"));
					customerinfo.setRealname(jsonObjects.optString("realname"));
					customerinfo.setMobile(jsonObjects.optString("mobile"));
					customerinfo.setTel(jsonObjects.optString("tel"));
					siteList.add(customerinfo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return siteList;

	}

	public static List<DayCountEntity> getDayTradeCount(String jsonStr) {
		// Returns null, not an empty list, for null or empty input, a code other than "200", or a
		// JSONException, so callers must check for null. On success, result.list is handed to Gson
		// as text, and Gson maps each element onto DayCountEntity by field name.
		if (null == jsonStr || "".equals(jsonStr)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(jsonStr);
			String code = object.getString("code");
			if (null == code || !"200".equals(code)) {
				return null;
			}
			JSONArray array = object.getJSONObject("result").getJSONArray(
					"list");
			// The anonymous TypeToken subclass keeps the generic type List<DayCountEntity>
			// available at runtime, so Gson builds typed elements rather than maps.
			TypeToken<List<DayCountEntity>> tt = new TypeToken<List<DayCountEntity>>() {
			};
			// Gson's own parse exceptions are unchecked and are not caught by the JSONException
			// handler, so an element that does not fit reaches the caller.
			List<DayCountEntity> datas = new Gson().fromJson(array.toString(),
					tt.getType());
			return datas;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<WeekCountEntity> getWeekTradeCount(String jsonStr) {
		// Follows the same steps as getDayTradeCount, with WeekCountEntity elements. Both read
		// result.list, and both return null on every failure path they handle.
		if (null == jsonStr || "".equals(jsonStr)) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(jsonStr);
			String code = object.getString("code");
			if (null == code || !"200".equals(code)) {
				return null;
			}
			JSONArray array = object.getJSONObject("result").getJSONArray(
					"list");
			TypeToken<List<WeekCountEntity>> tt = new TypeToken<List<WeekCountEntity>>() {
			};
			List<WeekCountEntity> datas = new Gson().fromJson(array.toString(),
					tt.getType());
			return datas;

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ArrayList<Order_PayinfoEntity> getOrder_UpdateInfo(
			String docListStr) {
		// Wraps only the code, as text, in one Order_PayinfoEntity. A reply without code throws
		// inside the try, and the list comes back empty.
		ArrayList<Order_PayinfoEntity> orderList = new ArrayList<Order_PayinfoEntity>();
		try {

			JSONObject object = new JSONObject(docListStr);
			Order_PayinfoEntity order_PayinfoEntity = new Order_PayinfoEntity(
					object.getString("code"));
			orderList.add(order_PayinfoEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderList;
	}

	public static ArrayList<Order_PayinfoEntity> getOrderPayinfo(String logStr) {
		// Builds one Order_PayinfoEntity whose constructor depends on the outcome. The
		// two-argument form takes message then code, while the three-argument form takes code,
		// message, result.
		ArrayList<Order_PayinfoEntity> orderList = new ArrayList<Order_PayinfoEntity>();
		try {

			JSONObject object = new JSONObject(logStr);
			Order_PayinfoEntity order_PayinfoEntity;
			// A code other than "200" yields the two-argument form; message and code must both be
			// present, or getString throws and the list is empty. On the success path, result is
			// required as well.
			if (!"200".equals(object.getString("code"))) {
				order_PayinfoEntity = new Order_PayinfoEntity(
						object.getString("message"), object.getString("code"));
			} else if (object.getInt("code") == 200) {
				System.out.println("jsonString=========" + logStr);
				order_PayinfoEntity = new Order_PayinfoEntity(
						object.getString("code"), object.getString("message"),
						object.getString("result"));
			} else {
				order_PayinfoEntity = new Order_PayinfoEntity(
						object.getString("message"), object.getString("code"));
			}
			orderList.add(order_PayinfoEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderList;
	}
}
