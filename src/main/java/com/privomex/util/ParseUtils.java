/*
 * Each public parser pairs the answer text with one Row constant and hands both to list (for
 * result.list or a bare result array) or one (for the result object), so a new parser only needs a
 * Row and a one-line method. The Row constants hold no state and are shared by every call. The
 * rows are read with the opt getters, so a missing key becomes 0 or "" and never fails a row; only
 * the envelope's shape or a row that is not an object can fail a parse.
 */
package com.privomex.util;

import com.privomex.bean.DestinationEntity;
import com.privomex.bean.LineEntity;
import com.privomex.bean.MyAds;
import com.privomex.bean.MyNotice;
import com.privomex.bean.MyNoticeDetail;
import com.privomex.bean.MySuportBussiness;
import com.privomex.bean.NoticeUnRead;
import com.privomex.bean.Seller_Integral1;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parsers for the answers that the OkHttp screens get. They read the same envelope as JsonUtils,
 * {"code","message","result"}: a list parser gives an empty list when "result" is missing or
 * broken, a detail parser gives null.
 */
public class ParseUtils {

	/**
	 * Turns one JSON object of the answer into its bean; list calls it once per array element, one
	 * calls it once on result.
	 */
	private interface Row<T> {
		T read(JSONObject o);
	}

	private static final Row<MyAds> ADS = new Row<MyAds>() {
		@Override
		public MyAds read(JSONObject o) {
			// optInt and optLong give 0 and optString gives "" for a missing key, so an ad without
			// createDate still comes back, with date 0.
			return new MyAds(o.optInt("id"), o.optString("content"), o.optString("operator"),
					o.optLong("createDate"));
		}
	};

	private static final Row<MyNotice> NOTICE = new Row<MyNotice>() {
		@Override
		public MyNotice read(JSONObject o) {
			return new MyNotice(o.optInt("id"), o.optString("title"),
					o.optLong("createtime"), o.optString("isread"));
		}
	};

	private static final Row<MyNoticeDetail> NOTICE_DETAIL = new Row<MyNoticeDetail>() {
		@Override
		public MyNoticeDetail read(JSONObject o) {
			return new MyNoticeDetail(o.optInt("id"), o.optString("title"),
					o.optString("detail"), o.optString("photo"));
		}
	};

	private static final Row<NoticeUnRead> UNREAD = new Row<NoticeUnRead>() {
		@Override
		public NoticeUnRead read(JSONObject o) {
			// Reads only total; {"result":{}} gives a NoticeUnRead of 0, not null.
			return new NoticeUnRead(o.optInt("total"));
		}
	};

	private static final Row<MySuportBussiness> CUSTOMER = new Row<MySuportBussiness>() {
		@Override
		public MySuportBussiness read(JSONObject o) {
			return new MySuportBussiness(o.optString("realname"),
					o.optString("companyname"), o.optString("addr"),
					o.optString("mobile"), o.optString("tradeSuccess"),
					o.optString("refunded"));
		}
	};

	private static final Row<Seller_Integral1> INTEGRAL = new Row<Seller_Integral1>() {
		@Override
		public Seller_Integral1 read(JSONObject o) {
			// The four times are read as numbers and the rest as text, so a time the server sends
			// as a string that isn't a number reads as 0.
			return new Seller_Integral1(o.optString("action"),
					o.optLong("createtime"), o.optLong("confirmtime"),
					o.optLong("createtimes"), o.optLong("gotime"),
					o.optString("detail"), o.optString("id"),
					o.optString("integral"), o.optString("linetitle"));
		}
	};

	private static final Row<LineEntity> LINE = new Row<LineEntity>() {
		@Override
		public LineEntity read(JSONObject o) {
			// The keys run in alphabetical order, as the constructor's arguments do; a new key
			// must go in at its alphabetical place in both, or every later value shifts into the
			// wrong field.
			return new LineEntity(o.optString("adultprice"),
					o.optString("adultpricemarket"), o.optString("areaid"),
					o.optString("brand"), o.optString("brandtitle"),
					o.optString("category"), o.optString("childpricemarket"),
					o.optString("dateid"), o.optString("days"),
					o.optString("destination"), o.optString("endtime"),
					o.optString("gocity"), o.optString("gotime"),
					o.optString("gotimes"), o.optString("grade"),
					o.optString("hongbaoprice"), o.optString("integral"),
					o.optString("isok"), o.optString("isstop"),
					o.optString("istakeadult"), o.optString("istakebaby"),
					o.optString("istakechild"), o.optString("leaveseats"),
					o.optString("linecategory"), o.optString("lineid"),
					o.optString("person"), o.optString("personshare"),
					o.optString("photo"), o.optString("rgotime"),
					o.optString("siteid"), o.optString("state"),
					o.optString("subtitle"), o.optString("surplus"),
					o.optString("takeids"), o.optString("title"),
					o.optString("traffictool"));
		}
	};

	private static final Row<DestinationEntity> DESTINATION = new Row<DestinationEntity>() {
		@Override
		public DestinationEntity read(JSONObject o) {
			return new DestinationEntity(o.optString("checkflg"),
					o.optString("destId"), o.optString("destName"),
					o.optString("destinationId"), o.optString("id"),
					o.optString("linecategory"), o.optString("title"));
		}
	};

	// {"code":200,"message":"","result":{"list":[{"id":1,"content":"..","operator":"..","createDate":1717000000000}]}}
	public static List<MyAds> getADS(String json) {
		return list(json, ADS);
	}

	// {"code":200,"message":"","result":{"id":1,"content":"..","operator":"..","createDate":1717000000000}}
	public static MyAds getAdsDetail(String json) {
		return one(json, ADS);
	}

	// {"code":200,"message":"","result":{"total":3}}
	public static NoticeUnRead getNoticeUnread(String json) {
		return one(json, UNREAD);
	}

	// {"code":200,"message":"","result":{"list":[{"id":1,"title":"..","createtime":1717000000,"isread":"0"}]}}
	public static List<MyNotice> getNotice(String json) {
		return list(json, NOTICE);
	}

	// {"code":200,"message":"","result":{"id":1,"title":"..","detail":"<p>..</p>","photo":"notice/1.jpg"}}
	public static MyNoticeDetail getNoticeDetail(String json) {
		return one(json, NOTICE_DETAIL);
	}

	// {"code":200,"message":"","result":{"list":[{"realname":"..","companyname":"..","addr":"..","mobile":"..","tradeSuccess":"3","refunded":"0"}]}}
	public static List<MySuportBussiness> getMyCustom(String json) {
		return list(json, CUSTOMER);
	}

	// {"code":200,"message":"","result":{"list":[{"id":"..","action":"1","integral":"100","detail":"..","linetitle":"..","createtime":1717000000,"confirmtime":0,"createtimes":0,"gotime":0}]}}
	public static List<Seller_Integral1> getJiFenJiLu(String json) {
		return list(json, INTEGRAL);
	}

	// {"code":200,"message":"","result":{"list":[{"lineid":"..","title":"..", ... each key read in LINE above}]}} (as JsonUtils.parseSellerList)
	public static List<LineEntity> getLineEntitys(String json) {
		return list(json, LINE);
	}

	// {"code":200,"message":"","result":[{"checkflg":"..","destId":"..","destName":"..","destinationId":"..","id":"..","linecategory":"..","title":".."}]}
	public static List<DestinationEntity> getDestinations(String json) {
		return list(json, DESTINATION);
	}

	/**
	 * The rows of result.list, or of result itself where the server sends the array there (as
	 * JsonUtils.parseSeller_lineList reads /line/sellerdests). A broken row ends the list.
	 */
	private static <T> List<T> list(String json, Row<T> row) {
		List<T> list = new ArrayList<T>();
		try {
			// A missing "result" throws here, so the caller gets an empty list.
			Object result = new JSONObject(json).get("result");
			// {"result":{"list":[a,b]}} takes the JSONObject branch and reads list;
			// {"result":[a,b]} uses the array itself. A result that is neither, such as a string,
			// fails the cast and gives an empty list.
			JSONArray array = result instanceof JSONArray ? (JSONArray) result
					: ((JSONObject) result).getJSONArray("list");
			for (int i = 0; i < array.length(); i++) {
				// Rows already added stay: three elements whose second is a number give a list of
				// one, since getJSONObject throws at index 1.
				list.add(row.read(array.getJSONObject(i)));
			}
		} catch (Exception e) {
			// The failure is only logged, so a caller cannot tell a broken answer from one with no
			// rows.
			e.printStackTrace();
		}
		return list;
	}

	private static <T> T one(String json, Row<T> row) {
		try {
			// A missing or non-object result throws and gives null, so each caller must check for
			// null before using the bean.
			return row.read(new JSONObject(json).getJSONObject("result"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
