/*
 * Answers the app's HTTP paths from the Store. The constructor maps each path to a handler, answer
 * looks the path up and applies the handler to the merged parameters, and image serves an uploaded
 * picture or a cached placeholder. Handlers filter, page and change the rows the Store returns, so
 * bookings, cancellations, gift purchases and reads change what later requests see. Many JSON
 * answers are built with ok and fail in the {"code","message","result"} shape, and the print paths
 * return HTML text built with html and row.
 */
package server;

import static server.Store.array;
import static server.Store.day;
import static server.Store.now;
import static server.Store.number;
import static server.Store.obj;
import static server.Store.parseDay;
import static server.Store.text;
import static server.Store.today;
import static server.Store.without;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The endpoints of the backend replacement (see BackendServer), one per path, each answering in
 * the shape the app's parsers read ({"code":200,"message":...,"result":...}), reading and changing
 * the Store.
 */
class Api {

	/** Request parameters (query and body merged); a missing one reads as "". */
	static class Params {
		final Map<String, String> map;

		Params(Map<String, String> map) {
			this.map = map;
		}

		/** The first of the names that is given and not empty. */
		String s(String... names) {
			for (String name : names) {
				String value = map.get(name);
				if (value != null && !value.isEmpty()) {
					return value;
				}
			}
			return "";
		}

		int i(String name, int fallback) {
			try {
				return (int) Double.parseDouble(s(name));
			} catch (NumberFormatException e) {
				return fallback;
			}
		}

		/** Not given, or one of the "all" values (-1, -10) the screens send. */
		boolean all(String... names) {
			String value = s(names);
			return value.isEmpty() || value.equals("-1") || value.equals("-10");
		}
	}

	final Store store;
	private final Map<String, Function<Params, Object>> routes = new HashMap<String, Function<Params, Object>>();

	Api(Store store) {
		this.store = store;
		routes.put("/user/login", this::login);
		routes.put("/user/detail", p -> ok(obj("memberinfo", memberView(member(p.s("memberid"))))));
		routes.put("/user/update", this::updateUser);
		routes.put("/user/alterphoto", this::alterPhoto);
		routes.put("/user/cpw", this::changePassword);
		routes.put("/user/register", this::register);
		routes.put("/user/sellerintegral", p -> ok(obj("list", obj("list", points(p)))));
		routes.put("/integral/sellintegral", p -> ok(obj("list", points(p))));
		routes.put("/api/uc/app/upload", this::upload);

		routes.put("/line/sellerlist", this::lines);
		routes.put("/line/list", this::lines);
		routes.put("/line/detail", this::lineDetail);
		routes.put("/line/linetake", this::shuttles);
		routes.put("/line/linedate", this::lineDates);
		routes.put("/line/dests", this::dests);
		routes.put("/line/subdest", this::subdests);
		routes.put("/line/sellerdests", this::sellerDests);
		routes.put("/sellerapp/editlines", this::editLines);
		routes.put("/favourite", this::favourite);

		routes.put("/order/sellerlist", p -> ok(obj("list", orders(p))));
		routes.put("/order/detail", this::orderDetail);
		routes.put("/order/guest", this::guests);
		routes.put("/order/memberlist", this::operators);
		routes.put("/order/companylist", this::customers);
		routes.put("/order/create", this::createOrder);
		routes.put("/order/confirm", this::confirmOrder);
		routes.put("/order/cancel", this::cancelOrder);
		routes.put("/order/edit", this::editOrder);
		routes.put("/sellerapp/adjustprice", this::adjustPrice);
		routes.put("/sellerapp/confirmrefund", this::confirmRefund);
		routes.put("/sellerapp/orderstate", this::orderCounters);
		routes.put("/sellerapp/orderchart", this::orderChart);
		routes.put("/sellerapp/mycustomer", this::myCustomers);

		routes.put("/gift/list", this::gifts);
		routes.put("/gift/detail", this::giftDetail);
		routes.put("/gift/buyorder", this::buyGift);

		routes.put("/bonus/hadlist", this::envelopes);
		routes.put("/bonus/record", this::envelopes);

		routes.put("/onsale/sellerlist", this::promotions);
		routes.put("/onsale/detail", this::promotionDetail);
		routes.put("/onsale/order", this::orderPromotion);

		routes.put("/ad/list", this::ads);
		routes.put("/api/notice/tbnotice/getNoticeList", this::notices);
		routes.put("/api/notice/tbnotice/getNoticeDetail", this::noticeDetail);
		routes.put("/api/notice/tbnotice/delete", this::deleteNotice);
		routes.put("/news/list", this::news);
		routes.put("/news/list_lite", this::news);
		routes.put("/news/list_lite/detail", this::newsDetail);
		routes.put("/news/detail", this::newsDetail);
		routes.put("/news/get_unread_total", p -> ok(obj("total", unreadNews(p).size())));

		routes.put("/site/list", this::sites);
		routes.put("/region/provincelist", p -> ok(regions("0")));
		routes.put("/region/citylist", p -> ok(regions(p.s("provinceid", "parentid", "id"))));
		routes.put("/region/countylist", p -> ok(regions(p.s("cityid", "parentid", "id"))));
		routes.put("/company/zxlist", this::lineCompanies);
		routes.put("/update", p -> ok(obj("detail", store.singles.get("version"))));

		routes.put("/print.html", this::printTour);
		routes.put("/print.confirm.html", p -> printOrder(p, "订单确认单"));
		routes.put("/print.single.html", p -> printOrder(p, "出团通知书"));
		routes.put("/print.guest.html", this::printGuests);
	}

	/** The answer for a path: a JsonElement, an HTML String, or null (not served). */
	Object answer(String path, Params params) {
		Function<Params, Object> route = routes.get(path);
		return route == null ? null : route.apply(params);
	}

	private byte[] png, jpeg;

	byte[] image(String path) throws IOException {
		byte[] uploaded = store.images.get(path.replaceAll("^/+", ""));
		if (uploaded != null) {
			return uploaded;
		}
		if (path.toLowerCase().endsWith(".png")) {
			return png != null ? png : (png = BackendServer.placeholder("png"));
		}
		return jpeg != null ? jpeg : (jpeg = BackendServer.placeholder("jpeg"));
	}

	// ---- envelopes and paging

	static JsonObject ok() {
		return obj("code", 200, "message", "操作成功");
	}

	static JsonObject ok(JsonElement result) {
		JsonObject answer = ok();
		answer.add("result", result);
		return answer;
	}

	/** A refusal; result is there (empty) for parsers that read it before the code. */
	static JsonObject fail(int code, String message) {
		return obj("code", code, "message", message, "result", new JsonObject());
	}

	/** Page number begin (0 and 1 both mean the first page) of pagesize rows. */
	static JsonArray page(List<JsonObject> rows, int begin, int pagesize) {
		int size = pagesize > 0 ? pagesize : 20;
		int from = (Math.max(begin, 1) - 1) * size;
		return array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
	}

	static JsonArray page(List<JsonObject> rows, Params p) {
		return page(rows, p.i(p.map.containsKey("page") ? "page" : p.map.containsKey("pagebegin") ? "pagebegin" : "begin", 1),
				p.i("pagesize", 20));
	}

	private static void newestFirst(List<JsonObject> rows, String key) {
		rows.sort(Comparator.comparingLong((JsonObject row) -> number(row, key)).reversed());
	}

	/** t (epoch seconds) lies within the days from..to (yyyy-MM-dd, either may be ""). */
	static boolean within(long t, String from, String to) {
		long start = parseDay(from), end = parseDay(to);
		return (start < 0 || t >= start) && (end < 0 || t < end + 86400);
	}

	static boolean contains(String text, String part) {
		return part.isEmpty() || text.contains(part);
	}

	// ---- users

	JsonObject member(String id) {
		return store.find("members", "id", id);
	}

	JsonObject company(String id) {
		return store.find("companies", "id", id);
	}

	static JsonElement memberView(JsonObject member) {
		return member == null ? new JsonObject() : without(member, "password");
	}

	JsonElement companyView(JsonObject company) {
		return company == null ? new JsonObject() : without(company, "points");
	}

	private Object login(Params p) {
		String name = p.s("username", "mobile");
		JsonObject member = store.find("members", "username", name);
		if (member == null) {
			member = store.find("members", "mobile", name);
		}
		if (member == null || !text(member, "password").equals(p.s("password"))) {
			return fail(400, "用户名或密码错误");
		}
		JsonObject company = company(text(member, "companyid"));
		JsonObject site = store.find("sites", "siteId", text(company, "siteid"));
		long used = 0, settled = 0, freeze = 0, notsettled = 0;
		for (JsonObject record : store.where("integral", "companyid", text(company, "id"))) {
			long integral = number(record, "integral");
			String action = text(record, "action");// 21 预订 waits to be settled, 11 结算, 12 冻结, 3 解冻
			used -= Math.min(0, integral);
			settled += action.equals("11") ? integral : 0;
			notsettled += action.equals("21") ? integral : action.equals("11") ? -integral : 0;
			freeze += action.equals("12") ? integral : action.equals("3") ? -integral : 0;
		}
		return ok(obj("companyinfo", companyView(company), "memberinfo", memberView(member), "resources", "",
				"integralinfo", obj("canuse", number(company, "points"), "used", used, "settled", settled, "freeze",
						freeze, "notsettled", notsettled),
				"siteinfo", obj("siteId", text(site, "siteId"), "siteName", text(site, "siteName"))));
	}

	private Object updateUser(Params p) {
		JsonObject member = member(p.s("memberid"));
		if (member == null) {
			return fail(404, "用户不存在");
		}
		for (String key : new String[] { "realname", "gender", "mobile", "tel", "fax", "email", "qq", "issms" }) {
			if (p.map.containsKey(key)) {
				member.addProperty(key, p.map.get(key));
			}
		}
		member.addProperty("updatetime", day(now()));
		return ok();
	}

	private Object alterPhoto(Params p) {
		JsonObject member = member(p.s("memberid"));
		if (member == null || p.s("imgstr").isEmpty()) {
			return fail(400, "头像上传失败");
		}
		String path = "u/" + text(member, "id") + "-" + now() + "." + (p.s("ext").isEmpty() ? "png" : p.s("ext"));
		store.images.put(path, Base64.getMimeDecoder().decode(p.s("imgstr")));
		member.addProperty("photopath", path);
		return obj("code", 200, "message", "头像修改成功", "result", obj("photopath", path));
	}

	private Object changePassword(Params p) {
		JsonObject member = member(p.s("memberid"));
		if (member == null || !text(member, "password").equals(p.s("oldpass"))) {
			return fail(0, "原密码错误");
		}
		if (p.s("newpass").isEmpty()) {
			return fail(0, "新密码不能为空");
		}
		member.addProperty("password", p.s("newpass"));
		return obj("code", 1, "message", "密码修改成功");
	}

	private Object register(Params p) {
		String name = p.s("username", "mobile");
		if (name.isEmpty() || p.s("password").isEmpty()) {
			return fail(400, "请填写用户名和密码");
		}
		if (store.find("members", "username", name) != null) {
			return fail(400, "用户名已存在");
		}
		JsonObject company = obj("id", store.nextId("C"), "companyname", p.s("companyname"), "isseller",
				p.i("isseller", 0), "registsource", 2, "tel", p.s("tel"), "createtime", day(now()), "siteid",
				p.s("siteid"), "points", 0, "imgs", p.s("imgs"));
		JsonObject member = obj("id", store.nextId("M"), "companyid", text(company, "id"), "username", name,
				"password", p.s("password"), "realname", p.s("realname", "contact"), "mobile", p.s("mobile"),
				"tel", p.s("tel"), "gender", 0, "isadmin", 1, "imgprefix", "http://img.tourtrade.example",
				"photopath", "", "createtime", day(now()));
		store.all("companies").add(company);
		store.all("members").add(member);
		return obj("code", 200, "message", "注册成功", "result", obj("memberid", text(member, "id")));
	}

	private Object upload(Params p) {
		if (p.s("imgstr", "file").isEmpty()) {
			return fail(400, "没有图片");
		}
		String id = store.nextId("");
		String path = "upload/" + id + "." + (p.s("ext").isEmpty() ? "jpg" : p.s("ext"));
		store.images.put(path, Base64.getMimeDecoder().decode(p.s("imgstr", "file")));
		return ok(obj("id", id, "imgprefix", "http://img.tourtrade.example", "uploadpath", path));
	}

	/** The points records of a company (or member), newest first, paged. */
	private JsonArray points(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject record : store.all("integral")) {
			if ((text(record, "companyid").equals(p.s("companyid")) || text(record, "memberid").equals(p.s("memberid")))
					&& (p.s("type").isEmpty() || text(record, "type").equals(p.s("type")))) {
				rows.add(record);
			}
		}
		newestFirst(rows, "createtime");
		return page(rows, p);
	}

	// ---- lines

	/** The line a tour date belongs to, or null. */
	JsonObject lineOfDate(String dateid) {
		for (JsonObject line : store.all("lines")) {
			for (JsonElement date : line.getAsJsonArray("dates")) {
				if (text(date.getAsJsonObject(), "id").equals(dateid)) {
					return line;
				}
			}
		}
		return null;
	}

	/** The line of that id, or of the tour date of that id (screens pass either as "lineid"). */
	JsonObject lineOf(String id) {
		JsonObject line = store.find("lines", "id", id);
		return line != null ? line : lineOfDate(id);
	}

	static JsonObject date(JsonObject line, String dateid) {
		for (JsonElement date : line.getAsJsonArray("dates")) {
			if (text(date.getAsJsonObject(), "id").equals(dateid)) {
				return date.getAsJsonObject();
			}
		}
		return null;
	}

	/** The line's dates from today on, by departure; all of them when none is left. */
	static List<JsonObject> upcoming(JsonObject line) {
		List<JsonObject> dates = new ArrayList<JsonObject>(), later = new ArrayList<JsonObject>();
		for (JsonElement date : line.getAsJsonArray("dates")) {
			dates.add(date.getAsJsonObject());
			if (number(date.getAsJsonObject(), "gotime") >= today()) {
				later.add(date.getAsJsonObject());
			}
		}
		List<JsonObject> result = later.isEmpty() ? dates : later;
		result.sort(Comparator.comparingLong(date -> number(date, "gotime")));
		return result;
	}

	static long seatsLeft(JsonObject date) {
		return number(date, "person") - number(date, "personorder");
	}

	/** A line with one of its dates: the line's own keys, the date's, and what both parsers read. */
	JsonObject lineView(JsonObject line, JsonObject date) {
		JsonObject view = without(line, "takes", "dates");
		for (Map.Entry<String, JsonElement> entry : date.entrySet()) {
			view.add(entry.getKey(), entry.getValue());
		}
		List<JsonObject> dates = upcoming(line);
		JsonArray datelist = new JsonArray();
		StringBuilder gotimes = new StringBuilder();
		for (JsonObject each : dates) {
			datelist.add(day(number(each, "gotime")));
			gotimes.append(gotimes.length() > 0 ? "," : "").append(number(each, "gotime") * 1000);
		}
		JsonArray takes = line.getAsJsonArray("takes");
		StringBuilder takeids = new StringBuilder();
		for (JsonElement take : takes) {
			takeids.append(takeids.length() > 0 ? "," : "").append(text(take.getAsJsonObject(), "id"));
		}
		view.add("state", line.get("state"));// the line's sale state (上架/下架), not the date's
		view.addProperty("id", text(line, "id"));
		view.addProperty("lineid", text(line, "id"));
		view.addProperty("dateid", text(date, "id"));
		view.add("datelist", datelist);
		view.addProperty("gotimes", gotimes.toString());
		view.addProperty("surplus", seatsLeft(date));
		view.addProperty("leaveseats", seatsLeft(date));
		view.addProperty("istake", takes.size() > 0 ? 1 : 0);
		view.addProperty("takeids", takeids.toString());
		view.addProperty("takeinfo", takes.size() > 0 ? takes.get(0).toString() : "");
		view.addProperty("companyname", text(company(text(line, "companyid")), "companyname"));
		return view;
	}

	private Object lines(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		String keyword = p.s("keyword", "keywords"), status = p.s("status", "state");
		for (JsonObject line : store.all("lines")) {
			List<JsonObject> dates = upcoming(line);
			JsonObject first = dates.get(0);
			boolean expired = number(dates.get(dates.size() - 1), "gotime") < today();
			boolean inDates = p.s("gotimebegin").isEmpty() && p.s("gotimeend").isEmpty();
			for (JsonObject date : dates) {
				inDates |= within(number(date, "gotime"), p.s("gotimebegin"), p.s("gotimeend"));
			}
			String days = p.s("days");
			if ((p.s("companyid").isEmpty() || text(line, "companyid").equals(p.s("companyid")))
					&& (p.s("siteid").isEmpty() || text(line, "siteid").equals(p.s("siteid")))
					&& (contains(text(line, "title"), keyword) || text(line, "id").equals(keyword))
					&& (days.isEmpty() || (days.equals("10") ? number(line, "days") >= 10 : text(line, "days").equals(days)))
					&& inDates
					&& (p.s("pricebegin").isEmpty() || number(first, "adultprice") >= p.i("pricebegin", 0))
					&& (p.s("priceend").isEmpty() || number(first, "adultprice") <= p.i("priceend", 0))
					&& (p.all("status", "state") || (status.equals("on") ? expired : text(line, "state").equals(status)))
					&& (p.all("grade") || text(line, "grade").equals(p.s("grade")))
					&& (p.all("linecategory") || text(line, "linecategory").equals(p.s("linecategory")))
					&& inDests(line, p.s("destid"))
					&& (p.s("destination").isEmpty() || p.s("destination").equals(
							text(store.find("dests", "destId", text(line, "destid")), "destName")))
					&& contains(text(line, "gocity"), p.s("gocity"))) {
				JsonObject row = lineView(line, first);
				// the line lists' departures (gotime, gotimes) are in ms: LineListAdapter compares
				// them with DateUtil's clock and AppUtil formats ms; the details keep seconds
				row.addProperty("gotime", number(first, "gotime") * 1000);
				rows.add(row);
			}
		}
		return ok(obj("list", page(rows, p)));
	}

	private Object lineDetail(Params p) {
		JsonObject line = p.s("dateid").isEmpty() ? store.find("lines", "id", p.s("lineid")) : lineOfDate(p.s("dateid"));
		if (line == null) {
			return fail(404, "线路不存在");
		}
		JsonObject date = p.s("dateid").isEmpty() ? upcoming(line).get(0) : date(line, p.s("dateid"));
		JsonObject detail = lineView(line, date);
		JsonArray datelist = new JsonArray();
		Calendar calendar = Calendar.getInstance();
		for (JsonObject each : upcoming(line)) {
			calendar.setTimeInMillis(number(each, "gotime") * 1000);
			datelist.add(obj("id", text(each, "id"), "week", calendar.get(Calendar.DAY_OF_WEEK) - 1,
					"date", day(number(each, "gotime"))));
		}
		detail.add("datelist", datelist);
		JsonArray takes = line.getAsJsonArray("takes");
		detail.add("takeinfo", takes.size() > 0 ? takes.get(0) : new JsonObject());
		detail.add("contactdetail", obj("contact", text(line, "contact"), "linecontact", text(line, "linecontact")));
		boolean bought = false;
		for (JsonObject order : store.where("orders", "dateid", text(date, "id"))) {
			bought |= text(order, "buyercompanyid").equals(p.s("buyercompanyid"));
		}
		detail.addProperty("ispurched", bought ? "1" : "0");
		return ok(obj("detail", detail));
	}

	private Object shuttles(Params p) {
		JsonObject line = lineOf(p.s("dateid"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		if (line != null) {
			for (JsonElement take : line.getAsJsonArray("takes")) {
				JsonObject t = take.getAsJsonObject();
				rows.add(obj("id", text(t, "id"), "title", text(t, "title"), "price", number(t, "price"), "tag", text(t, "tag")));
			}
		}
		return ok(obj("list", array(rows)));
	}

	private Object lineDates(Params p) {
		JsonObject line = lineOf(p.s("lineid", "dateid"));
		List<JsonObject> rows = new ArrayList<JsonObject>();
		if (line != null) {
			for (JsonObject date : upcoming(line)) {
				JsonObject row = date.deepCopy();
				row.addProperty("surplus", seatsLeft(date));
				row.addProperty("leaveseats", seatsLeft(date));
				for (String key : new String[] { "istakeadult", "istakechild", "istakebaby" }) {
					row.add(key, line.get(key));
				}
				rows.add(row);
			}
		}
		return ok(obj("list", array(rows)));
	}

	private Object dests(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject dest : store.all("dests")) {
			if ((p.s("siteid").isEmpty() || text(dest, "siteid").equals(p.s("siteid")))
					&& (p.all("category") || text(dest, "linecategory").equals(p.s("category")))) {
				rows.add(obj("id", text(dest, "destId"), "title", text(dest, "destName"), "linecategory",
						text(dest, "linecategory"), "destId", text(dest, "destId"), "destName", text(dest, "destName")));
			}
		}
		return ok(obj("list", array(rows)));
	}

	private Object subdests(Params p) {
		JsonObject dest = store.find("dests", "destId", p.s("destid"));
		return ok(dest == null ? new JsonArray() : dest.getAsJsonArray("subs"));
	}

	private Object sellerDests(Params p) {
		Map<String, JsonObject> dests = new LinkedHashMap<String, JsonObject>();
		for (JsonObject line : store.where("lines", "companyid", p.s("companyid"))) {
			JsonObject dest = store.find("dests", "destId", text(line, "destid"));
			if (dest != null) {
				dests.put(text(dest, "destId"), obj("destId", text(dest, "destId"), "destName", text(dest, "destName")));
			}
		}
		return ok(array(new ArrayList<JsonObject>(dests.values())));
	}

	/** type 2 takes the lines (ids: line or date ids) off sale, 3 puts them back. */
	private Object editLines(Params p) {
		int changed = 0;
		for (String id : p.s("ids").split(",")) {
			JsonObject line = lineOf(id);
			if (line != null && (p.s("companyid").isEmpty() || text(line, "companyid").equals(p.s("companyid")))) {
				line.addProperty("state", p.i("type", 0) == 2 ? 1 : 0);
				line.addProperty("isstop", p.i("type", 0) == 2 ? 1 : 0);
				changed++;
			}
		}
		return changed > 0 ? ok() : fail(404, "线路不存在");
	}

	private Object favourite(Params p) {
		String dateid = p.s("sellerlineid");
		if (lineOfDate(dateid) == null) {
			return fail(404, "线路不存在");
		}
		store.all("favourites").add(obj("id", store.nextId("F"), "memberid", p.s("memberid"), "seller_lineid",
				dateid, "website", p.s("website"), "detail", p.s("detail")));
		return obj("code", 200, "message", "收藏成功");
	}

	/**
	 * No ids, or the line's destination or one of its sub-destinations (one the line's destination
	 * text names) among ids, a comma list.
	 */
	private boolean inDests(JsonObject line, String ids) {
		List<String> wanted = Arrays.asList(ids.split(","));
		if (ids.isEmpty() || wanted.contains(text(line, "destid"))) {
			return true;
		}
		JsonObject dest = store.find("dests", "destId", text(line, "destid"));
		for (JsonElement sub : dest == null ? new JsonArray() : dest.getAsJsonArray("subs")) {
			if (wanted.contains(text(sub.getAsJsonObject(), "destinationId"))
					&& text(line, "destination").contains(text(sub.getAsJsonObject(), "name"))) {
				return true;
			}
		}
		return false;
	}

	private Object lineCompanies(Params p) {
		Map<String, JsonObject> companies = new LinkedHashMap<String, JsonObject>();
		for (JsonObject line : store.all("lines")) {
			if ((p.s("siteid").isEmpty() || text(line, "siteid").equals(p.s("siteid")))
					&& (p.all("linecategory") || text(line, "linecategory").equals(p.s("linecategory")))
					&& (p.all("grade") || text(line, "grade").equals(p.s("grade")))
					&& inDests(line, p.s("destid"))
					&& contains(text(line, "destination"), p.s("destination"))) {
				JsonObject company = company(text(line, "companyid"));
				companies.put(text(company, "id"), obj("companyid", text(company, "id"), "companyname",
						text(company, "companyname"), "brandtitle", text(company, "brandtitle")));
			}
		}
		return ok(array(new ArrayList<JsonObject>(companies.values())));
	}

	// ---- orders

	/** An order with what its line, date, companies and buyer add to it, as lists and details read it. */
	JsonObject orderView(JsonObject order) {
		JsonObject view = order.deepCopy();
		JsonObject line = lineOfDate(text(order, "dateid"));
		JsonObject date = date(line, text(order, "dateid"));
		for (String key : new String[] { "photo", "gocity", "departureid", "days", "gotraffic", "backtraffic",
				"linecategory", "integral", "integralbaby", "integralchild", "groupnumber" }) {
			view.add(key, line.get(key));
		}
		for (String key : new String[] { "gotime", "endtime", "backtime", "adultpricemarket", "childpricemarket",
				"babypricemarket" }) {
			view.add(key, date.get(key));
		}
		view.addProperty("person", number(order, "adult") + number(order, "child") + number(order, "baby"));
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(number(date, "gotime") * 1000);
		view.addProperty("week", calendar.get(Calendar.DAY_OF_WEEK) - 1);
		view.addProperty("surplus", seatsLeft(date));
		view.addProperty("linetitle", text(line, "title"));
		view.addProperty("companyname", text(company(text(order, "sellercompanyid")), "companyname"));
		view.addProperty("buyercompanyname", text(company(text(order, "buyercompanyid")), "companyname"));
		JsonObject buyer = member(text(order, "buyerid"));
		view.addProperty("buyermobile", text(buyer, "mobile"));
		view.addProperty("membername", text(buyer, "realname"));
		return view;
	}

	JsonObject order(Params p) {
		JsonObject order = store.find("orders", "id", p.s("orderid", "id"));
		return order != null ? order : store.find("orders", "orderid", p.s("orderid", "id"));
	}

	/** Pay filter: 1 paid, 0 unpaid, -3 refunded, 6 refund under way; others compare ispay. */
	static boolean payState(JsonObject order, String filter) {
		long refund = number(order, "refundtype");
		switch (filter) {
		case "1":
			return number(order, "ispay") == 1 && refund == 0;
		case "-3":
			return refund == 5;
		case "6":
			return refund != 0 && refund != 4 && refund != 5 && refund != 10;
		default:
			return text(order, "ispay").equals(filter);
		}
	}

	private JsonArray orders(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		List<String> ids = Arrays.asList(p.s("orderids").split(","));
		for (JsonObject order : store.all("orders")) {
			String kw = p.s("kw");
			JsonObject view = orderView(order);
			if ((p.s("companyid").isEmpty() || text(order, "sellercompanyid").equals(p.s("companyid"))
					|| text(order, "buyercompanyid").equals(p.s("companyid")))
					&& (p.all("state") || text(order, "state").equals(p.s("state")))
					&& (p.all("ispay") || payState(order, p.s("ispay")))
					&& (p.all("ltype") || text(view, "linecategory").equals(p.s("ltype")))
					&& (p.s("siteid").isEmpty() || text(lineOfDate(text(order, "dateid")), "siteid").equals(p.s("siteid")))
					&& (p.s("orderids").isEmpty() || ids.contains(text(order, "id")))
					&& (p.s("orderid").isEmpty() || text(order, "id").equals(p.s("orderid")))
					&& (p.s("buyercompanyid").isEmpty() || text(order, "buyercompanyid").equals(p.s("buyercompanyid")))
					&& (p.s("buyerid").isEmpty() || text(order, "buyerid").equals(p.s("buyerid")))
					&& (kw.isEmpty() || text(order, "orderid").contains(kw) || text(view, "linetitle").contains(kw)
							|| text(view, "buyercompanyname").contains(kw) || text(order, "contactname").contains(kw))
					&& within(number(order, "createtime"), p.s("createbe"), p.s("createed"))
					&& within(number(view, "gotime"), p.s("gobe"), p.s("goed"))
					&& within(number(order, "paytime"), p.s("paybe"), p.s("payed"))
					&& within(number(order, "confirmtime"), p.s("configrmbe"), p.s("configrmed"))) {
				rows.add(view);
			}
		}
		newestFirst(rows, "createtime");
		return page(rows, p.i("begin", 1), p.i("pagesize", 10));
	}

	private Object orderDetail(Params p) {
		JsonObject order = order(p);
		return order == null ? fail(404, "订单不存在") : ok(obj("detail", orderView(order)));
	}

	private Object guests(Params p) {
		JsonObject order = order(p);
		List<JsonObject> rows = new ArrayList<JsonObject>();
		if (order != null) {
			for (JsonObject guest : store.where("guests", "oid", text(order, "id"))) {
				rows.add(without(guest, "oid"));
			}
		}
		JsonObject answer = ok(array(rows));
		answer.addProperty("total", rows.size());
		return answer;
	}

	private Object operators(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject member : store.where("members", "companyid", p.s("companyid"))) {
			rows.add(obj("id", text(member, "id"), "realname", text(member, "realname"), "mobile",
					text(member, "mobile"), "tel", text(member, "tel")));
		}
		return ok(array(rows));
	}

	private Object customers(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject company : store.all("companies")) {
			if (contains(text(company, "companyname"), p.s("keyword"))) {
				rows.add(obj("id", text(company, "id"), "companyname", text(company, "companyname")));
			}
		}
		return ok(array(rows));
	}

	/** otherinfo arrives as an object's text, sometimes several joined by commas: the last counts. */
	static JsonObject otherinfo(String text) {
		if (text.trim().isEmpty()) {
			return new JsonObject();
		}
		JsonElement parsed = JsonParser.parseString(text.trim().startsWith("[") ? text : "[" + text + "]");
		JsonArray all = parsed.getAsJsonArray();
		return all.size() == 0 ? new JsonObject() : all.get(all.size() - 1).getAsJsonObject();
	}

	/**
	 * Counts the tourists by category and sets the total from the date's prices (the shuttle's per
	 * adult and child, as the app counts it).
	 */
	void price(JsonObject order) {
		long[] count = new long[3];
		long singlerooms = 0;
		for (JsonObject guest : store.where("guests", "oid", text(order, "id"))) {
			count[(int) Math.max(0, Math.min(2, number(guest, "category")))]++;
			singlerooms += number(guest, "singleroom");
		}
		order.addProperty("adult", Math.max(count[0], number(order, "adult")));
		order.addProperty("child", Math.max(count[1], number(order, "child")));
		order.addProperty("baby", Math.max(count[2], number(order, "baby")));
		double total = number(order, "adult") * number(order, "adultprice") + number(order, "child")
				* number(order, "childprice") + number(order, "baby") * number(order, "babyprice") + singlerooms
				+ number(order, "takeprice") * (number(order, "adult") + number(order, "child"))
				- number(order, "hongbaoprice") + number(order, "selleradjustprice");
		order.addProperty("totalprice", total);
		order.addProperty("totalsingleroom", singlerooms);
	}

	private void addGuests(JsonObject order, JsonArray guests) {
		for (JsonElement each : guests) {
			JsonObject guest = each.getAsJsonObject().deepCopy();
			if (number(guest, "singleroom") > 0) {// the forms send a 0/1 flag: the line's surcharge
				guest.addProperty("singleroom", number(lineOfDate(text(order, "dateid")), "singleroom"));
			}
			JsonObject stored = store.find("guests", "id", text(guest, "id"));
			if (stored != null && text(stored, "oid").equals(text(order, "id"))) {
				for (Map.Entry<String, JsonElement> entry : guest.entrySet()) {
					stored.add(entry.getKey(), entry.getValue());
				}
			} else {
				guest.addProperty("id", store.nextId("G"));
				guest.addProperty("oid", text(order, "id"));
				store.all("guests").add(guest);
			}
		}
	}

	private static JsonArray guestList(String text) {
		return text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
	}

	private Object createOrder(Params p) {
		JsonObject info = otherinfo(p.s("otherinfo"));
		JsonObject line = lineOfDate(p.s("dateid"));
		if (line == null) {
			return fail(404, "团期不存在");
		}
		JsonObject date = date(line, p.s("dateid"));
		JsonArray guests = guestList(p.s("guestlist"));
		long adult = number(info, "adult"), child = number(info, "child"), baby = number(info, "baby");
		if (adult + child + baby == 0) {
			return fail(400, "请填写游客人数");
		}
		if (adult + child > seatsLeft(date)) {
			return fail(400, "余位不足");
		}
		String id = store.nextId("O");
		JsonObject order = obj("id", id, "orderid", day(now()).replace("-", "") + id, "sellercompanyid",
				text(info, "companyid").isEmpty() ? text(line, "companyid") : text(info, "companyid"),
				"buyercompanyid", text(info, "buyercompanyid"), "buyerid", text(info, "buyerid"),
				"lineid", text(line, "id"), "dateid", text(date, "id"), "state", 0, "ispay", 0, "refundtype", 0,
				"paystyle", 1, "adult", adult, "child", child, "baby", baby, "adultprice", number(date, "adultprice"),
				"childprice", number(date, "childprice"), "babyprice", number(date, "babyprice"),
				"takeid", text(info, "takeid").isEmpty() ? "0" : text(info, "takeid"), "takeprice",
				number(info, "takeprice"), "taketype", text(info, "taketype"), "hongbaoprice",
				number(info, "hongbaoprice"), "hongbaoids", text(info, "hongbaoids"), "selleradjustprice", 0,
				"discount", 1, "ordersite", text(info, "ordersite"), "website", 1, "createtime", now(),
				"paytime", 0, "confirmtime", 0, "contactname", text(info, "contactname"), "mobile",
				text(info, "mobile"), "tel", text(info, "tel"), "fax", text(info, "fax"), "detail",
				text(info, "detail"), "selleropeartorid", text(info, "selleropeartorid"));
		store.all("orders").add(order);
		addGuests(order, guests);
		price(order);
		date.addProperty("personorder", number(date, "personorder") + adult + child);
		return obj("code", 200, "message", "预订成功", "result", obj("id", id, "orderid", text(order, "orderid")));
	}

	private Object confirmOrder(Params p) {
		JsonObject order = order(p);
		if (order == null) {
			return fail(404, "订单不存在");
		}
		if (number(order, "state") == 2) {
			return fail(400, "订单已取消");
		}
		order.addProperty("state", p.i("state", 1));
		order.addProperty("confirmtime", now());
		return obj("code", 200, "message", "确认成功");
	}

	private Object cancelOrder(Params p) {
		JsonObject order = order(p);
		if (order == null) {
			return fail(404, "订单不存在");
		}
		if (number(order, "state") == 2) {
			return fail(400, "订单已取消");
		}
		order.addProperty("state", 2);
		order.addProperty("detail", (text(order, "detail") + " " + p.s("order_details", "detail")).trim());
		JsonObject date = date(lineOfDate(text(order, "dateid")), text(order, "dateid"));
		date.addProperty("personorder", number(date, "personorder") - number(order, "adult") - number(order, "child"));
		return obj("code", 200, "message", "取消成功");
	}

	private Object editOrder(Params p) {
		JsonObject order = order(p);
		if (order == null) {
			return fail(404, "订单不存在");
		}
		for (String id : p.s("delinfo").split(",")) {
			JsonObject guest = store.find("guests", "id", id);
			if (guest != null && text(guest, "oid").equals(text(order, "id"))) {
				store.all("guests").remove(guest);
			}
		}
		addGuests(order, guestList(p.s("guestinfo")));
		for (Map.Entry<String, JsonElement> entry : otherinfo(p.s("otherinfo")).entrySet()) {
			order.add(entry.getKey(), entry.getValue());
		}
		price(order);
		if (number(order, "state") == 3 && store.where("guests", "oid", text(order, "id")).size()
				>= number(order, "adult") + number(order, "child") + number(order, "baby")) {
			order.addProperty("state", 1);
		}
		return obj("code", 200, "message", "修改成功");
	}

	private Object adjustPrice(Params p) {
		JsonObject order = order(p);
		if (order == null) {
			return obj("code", 404, "result", "订单不存在");
		}
		long change = (long) p.i("num", 0) * Long.parseLong(p.s("price").isEmpty() ? "0" : p.s("price"));
		if (change == 0 || number(order, "totalprice") + change <= 0) {
			return obj("code", 400, "result", "调价后总金额必须大于0");
		}
		order.addProperty("selleradjustprice", number(order, "selleradjustprice") + change);
		price(order);
		order.addProperty("detail", (text(order, "detail") + " " + p.s("detail")).trim());
		return obj("code", 200, "result", "调价成功");
	}

	private Object confirmRefund(Params p) {
		JsonObject order = order(p);
		if (order == null || number(order, "refundtype") == 0) {
			return fail(400, "订单没有退款申请");
		}
		order.addProperty("refundtype", p.i("refundtype", 1) == 1 ? 6 : 4);
		return obj("code", 200, "message", "操作成功");
	}

	private List<JsonObject> sellerOrders(String companyid) {
		return store.where("orders", "sellercompanyid", companyid);
	}

	private Object orderCounters(Params p) {
		int[] count = new int[9];
		for (JsonObject order : sellerOrders(p.s("companyid"))) {
			long state = number(order, "state");
			count[0]++;
			count[1] += state == 0 ? 1 : 0;
			count[2] += state == 1 ? 1 : 0;
			count[3] += payState(order, "1") ? 1 : 0;
			count[4] += state == 3 ? 1 : 0;
			count[5] += state == 2 ? 1 : 0;
			count[6] += state == 4 ? 1 : 0;
			count[7] += payState(order, "-3") ? 1 : 0;
			count[8] += payState(order, "6") ? 1 : 0;
		}
		String[] names = { "allorder", "unconfirmedorder", "confirmedorder", "ispayorder", "incompleteorder",
				"cancelorder", "ticketorder", "refunded", "refunding" };
		JsonObject result = new JsonObject();
		for (int i = 0; i < names.length; i++) {
			result.addProperty(names[i], String.valueOf(count[i]));
		}
		return ok(result);
	}

	/** Paid orders per day (type=day) or Monday-Sunday week: the last 7 days / 4 weeks, or startDate..endDate. */
	private Object orderChart(Params p) {
		boolean week = "week".equals(p.s("type"));
		long step = week ? 7 * 86400 : 86400;
		long end = parseDay(p.s("endDate")) >= 0 ? parseDay(p.s("endDate")) : today();
		end = week ? monday(end) : end;
		long start = parseDay(p.s("startDate")) >= 0 ? parseDay(p.s("startDate")) : end - (week ? 3 : 6) * step;
		start = week ? monday(start) : start;
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (long from = start; from <= end && rows.size() < 400; from += step) {
			int num = 0;
			double amount = 0;
			for (JsonObject order : sellerOrders(p.s("companyid"))) {
				long paid = number(order, "paytime");
				if (paid >= from && paid < from + step) {
					num++;
					amount += Double.parseDouble(text(order, "totalprice"));
				}
			}
			String sum = String.format("%.2f", amount);
			rows.add(week ? obj("monday", day(from), "sunday", day(from + 6 * 86400), "num", "" + num, "payamount", sum)
					: obj("payDate", day(from), "num", "" + num, "payamount", sum));
		}
		return obj("code", "200", "message", "ok", "result", obj("list", array(rows)));
	}

	/** The Monday that starts the week of a day (epoch seconds). */
	static long monday(long day) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(day * 1000);
		return day - ((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7) * 86400L;
	}

	/**
	 * The agencies that booked the company's lines of the site (wherever the agency itself is), with
	 * their paid and refunded order counts.
	 */
	private Object myCustomers(Params p) {
		Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
		for (JsonObject order : sellerOrders(p.s("companyid"))) {
			JsonObject company = company(text(order, "buyercompanyid"));
			String site = text(store.find("lines", "id", text(order, "lineid")), "siteid");
			if (company == null || !(p.s("siteid").isEmpty() || site.equals(p.s("siteid")))) {
				continue;
			}
			JsonObject row = rows.get(text(company, "id"));
			if (row == null) {
				JsonObject buyer = member(text(order, "buyerid"));
				row = obj("companyid", text(company, "id"), "companyname", text(company, "companyname"), "realname",
						text(buyer, "realname"), "mobile", text(buyer, "mobile"), "addr", text(company, "addr"),
						"tradeSuccess", 0, "refunded", 0);
				rows.put(text(company, "id"), row);
			}
			row.addProperty("tradeSuccess", number(row, "tradeSuccess") + (number(order, "ispay") == 1 ? 1 : 0));
			row.addProperty("refunded", number(row, "refunded") + (payState(order, "-3") ? 1 : 0));
		}
		return ok(obj("list", array(new ArrayList<JsonObject>(rows.values()))));
	}

	// ---- gifts, envelopes, promotions

	private Object gifts(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject gift : store.all("gifts")) {
			if (p.s("gifttype").isEmpty() || text(gift, "gifttype").equals(p.s("gifttype"))) {
				rows.add(gift);
			}
		}
		return ok(obj("list", page(rows, p)));
	}

	private Object giftDetail(Params p) {
		JsonObject gift = store.find("gifts", "id", p.s("id"));
		if (gift == null) {
			return fail(404, "礼品不存在");
		}
		JsonObject member = member(p.s("memberid"));
		JsonObject view = gift.deepCopy();
		view.addProperty("canuse", member != null
				&& number(company(text(member, "companyid")), "points") >= number(gift, "integral") ? 1 : 0);
		return ok(view);
	}

	private Object buyGift(Params p) {
		JsonObject gift = store.find("gifts", "id", p.s("id", "giftid"));
		JsonObject member = member(p.s("memberid"));
		if (gift == null || member == null) {
			return fail(404, "礼品不存在");
		}
		JsonObject company = company(text(member, "companyid"));
		long cost = number(gift, "integral") * Math.max(1, p.i("count", 1));
		if (number(company, "points") < cost) {
			return fail(400, "积分不足");
		}
		company.addProperty("points", number(company, "points") - cost);
		String id = store.nextId("I");
		store.all("integral").add(obj("id", id, "companyid", text(company, "id"), "memberid",
				text(member, "id"), "type", number(company, "isseller") == 1 ? "2" : "1", "action", "31",
				"integral", "-" + cost, "detail", "兑换礼品" + text(gift, "title"), "linetitle", text(gift, "title"),
				"createtime", now(), "confirmtime", now(), "createtimes", now(), "gotime", 0));
		store.all("giftorders").add(obj("id", store.nextId("G"), "integralid", id, "giftid", text(gift, "id"),
				"memberid", text(member, "id"), "companyid", text(company, "id"), "count", Math.max(1, p.i("count", 1)),
				"integral", cost, "contactname", p.s("contactname"), "mobile", p.s("mobile"), "tel", p.s("tel"),
				"email", p.s("email"), "province", p.s("province"), "city", p.s("city"), "county", p.s("county"),
				"address", p.s("address"), "remark", p.s("remark"), "createtime", now()));
		return obj("code", 200, "message", "兑换成功");
	}

	private Object envelopes(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject envelope : store.all("bonus")) {
			if ((p.s("memberid").isEmpty() || text(envelope, "memberid").equals(p.s("memberid")))
					&& (p.s("companyid").isEmpty() || text(envelope, "companyid").equals(p.s("companyid")))
					&& (p.all("state") || text(envelope, "state").equals(p.s("state")))) {
				rows.add(envelope);
			}
		}
		newestFirst(rows, "createtime");
		return ok(page(rows, p));
	}

	/** A promotion with its sales so far (and the member's own) and the server's time. */
	JsonObject promotionView(JsonObject promotion, String memberid) {
		JsonObject view = promotion.deepCopy();
		long total = 0, mine = 0, orders = 0;
		for (JsonObject order : store.where("promoorders", "pid", text(promotion, "id"))) {
			orders++;
			total += number(order, "totalnumber");
			mine += text(order, "memberid").equals(memberid) ? number(order, "totalnumber") : 0;
		}
		view.addProperty("exchangetotal", total);
		view.addProperty("exchangenum", mine);
		view.addProperty("ordercount", String.valueOf(orders));
		view.addProperty("nowtime", now());
		return view;
	}

	private Object promotions(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject promotion : store.all("onsale")) {
			if ((p.s("companyid").isEmpty() || text(promotion, "companyid").equals(p.s("companyid")))
					&& (p.s("siteid").isEmpty() || Arrays.asList(text(promotion, "siteids").split(",")).contains(p.s("siteid")))
					&& (p.all("state") || text(promotion, "state").equals(p.s("state")))) {
				rows.add(promotionView(promotion, p.s("memberid")));
			}
		}
		return ok(obj("list", page(rows, p)));
	}

	private Object promotionDetail(Params p) {
		JsonObject promotion = store.find("onsale", "id", p.s("id"));
		if (promotion == null) {
			return fail(404, "活动不存在");
		}
		JsonObject answer = ok(promotionView(promotion, p.s("memberid")));
		answer.addProperty("timestamp", now());
		return answer;
	}

	private Object orderPromotion(Params p) {
		JsonObject promotion = store.find("onsale", "id", p.s("id"));
		String memberid = p.s("memberid", "buyermemberid");
		int count = p.i(p.map.containsKey("count") ? "count" : "totalnumber", 0);
		if (promotion == null) {
			return fail(404, "活动不存在");
		}
		JsonObject view = promotionView(promotion, memberid);
		if (now() < number(promotion, "begintime") || now() > number(promotion, "endtime")) {
			return fail(400, "不在活动时间内");
		}
		if (count <= 0 || count > number(view, "maxbuy") - number(view, "exchangenum")
				|| count > number(view, "productnum") - number(view, "exchangetotal")) {
			return fail(400, "超出可购买数量");
		}
		store.all("promoorders").add(obj("id", store.nextId("PO"), "pid", text(promotion, "id"), "memberid",
				memberid, "companyid", p.s("companyid", "buyercompanyid"), "totalnumber", String.valueOf(count),
				"contactname", p.s("contactname"), "company", p.s("company"), "mobile", p.s("mobile"), "tel",
				p.s("tel"), "email", p.s("email"), "remark", p.s("remark"), "address", p.s("address"),
				"isconfirm", 0, "createtime", now()));
		return obj("code", 200, "message", "预订成功");
	}

	// ---- ads, notices, news, sites, regions

	private Object ads(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject ad : store.all("ads")) {
			if ((p.s("siteid").isEmpty() || text(ad, "siteid").equals(p.s("siteid")))
					&& (p.s("category").isEmpty() || text(ad, "category").equals(p.s("category")))) {
				rows.add(ad);
			}
		}
		return ok(obj("list", page(rows, p)));
	}

	private Object notices(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject notice : store.all("notices")) {
			if (text(notice, "companyId").equals(p.s("companyId", "companyid"))
					&& (p.s("readStatus").isEmpty() || text(notice, "readStatus").equals(p.s("readStatus")))) {
				rows.add(notice);
			}
		}
		newestFirst(rows, "createDate");
		JsonObject result = obj("list", page(rows, p));
		result.addProperty("total", rows.size());
		return ok(result);
	}

	/** Reading a notice marks it read. */
	private Object noticeDetail(Params p) {
		JsonObject notice = store.find("notices", "id", p.s("id"));
		if (notice == null) {
			return fail(404, "消息不存在");
		}
		notice.addProperty("readStatus", 1);
		return ok(notice);
	}

	private Object deleteNotice(Params p) {
		int deleted = 0;
		for (String id : p.s("ids", "id").split(",")) {
			deleted += store.all("notices").remove(store.find("notices", "id", id)) ? 1 : 0;
		}
		return deleted > 0 ? ok() : fail(404, "消息不存在");
	}

	boolean read(String memberid, JsonObject news) {
		for (JsonObject read : store.where("reads", "memberid", memberid)) {
			if (text(read, "newsid").equals(text(news, "id"))) {
				return true;
			}
		}
		return false;
	}

	/** The site's shown news (created after limittime, if given), each with the member's isread. */
	List<JsonObject> newsOf(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		long since = parseDay(p.s("limittime"));
		for (JsonObject news : store.all("news")) {
			if ((p.s("siteid").isEmpty() || text(news, "siteid").equals(p.s("siteid")))
					&& (p.s("isshow", "isShow").isEmpty() || text(news, "isshow").equals(p.s("isshow", "isShow")))
					&& number(news, "createtime") >= since) {
				JsonObject row = without(news, "detail");
				row.addProperty("isread", read(p.s("memberid"), news) ? "1" : "0");
				rows.add(row);
			}
		}
		newestFirst(rows, "createtime");
		return rows;
	}

	List<JsonObject> unreadNews(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject news : newsOf(p)) {
			if (text(news, "isread").equals("0")) {
				rows.add(news);
			}
		}
		return rows;
	}

	private Object news(Params p) {
		return ok(obj("list", page(newsOf(p), p)));
	}

	/** Reading an article marks it read for the member. */
	private Object newsDetail(Params p) {
		JsonObject news = store.find("news", "id", p.s("id"));
		if (news == null) {
			return fail(404, "消息不存在");
		}
		if (!p.s("memberid").isEmpty() && !read(p.s("memberid"), news)) {
			store.all("reads").add(obj("memberid", p.s("memberid"), "newsid", number(news, "id")));
		}
		return ok(news);
	}

	private Object sites(Params p) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject site : store.all("sites")) {
			if (p.s("platformid").isEmpty() || text(site, "platformid").equals(p.s("platformid"))) {
				rows.add(site);
			}
		}
		rows.sort(Comparator.comparingLong((JsonObject site) -> number(site, "isdefault")).reversed());
		return ok(obj("siteList", array(rows)));
	}

	private JsonArray regions(String parentid) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonObject region : store.where("regions", "parentid", parentid)) {
			rows.add(obj("id", text(region, "id"), "title", text(region, "title")));
		}
		return array(rows);
	}

	// ---- print pages

	static String html(String title, StringBuilder body) {
		return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>" + title
				+ "</title><style>table{border-collapse:collapse}td,th{border:1px solid #999;padding:4px}</style>"
				+ "</head><body><h2>" + title + "</h2>" + body + "</body></html>";
	}

	static void row(StringBuilder html, String... cells) {
		html.append("<tr>");
		for (String cell : cells) {
			html.append("<td>").append(cell.replace("&", "&amp;").replace("<", "&lt;")).append("</td>");
		}
		html.append("</tr>");
	}

	private void guestTable(StringBuilder html, JsonObject order) {
		html.append("<table><tr><th>姓名</th><th>类型</th><th>证件号</th><th>手机</th></tr>");
		for (JsonObject guest : store.where("guests", "oid", text(order, "id"))) {
			row(html, text(guest, "title"), new String[] { "成人", "儿童", "婴儿" }[(int) Math.max(0,
					Math.min(2, number(guest, "category")))], text(guest, "idcard"), text(guest, "mobile"));
		}
		html.append("</table>");
	}

	/** The confirmation or departure notice of one order. */
	private Object printOrder(Params p, String title) {
		JsonObject order = order(p);
		if (order == null) {
			return html(title, new StringBuilder("<p>订单不存在</p>"));
		}
		JsonObject view = orderView(order);
		StringBuilder html = new StringBuilder("<table>");
		row(html, "订单号", text(view, "orderid"));
		row(html, "线路", text(view, "linetitle"));
		row(html, "出发日期", day(number(view, "gotime")) + " " + text(view, "gocity"));
		row(html, "组团社", text(view, "buyercompanyname"));
		row(html, "联系人", text(view, "contactname") + " " + text(view, "mobile"));
		row(html, "人数", text(view, "adult") + "成人 " + text(view, "child") + "儿童 " + text(view, "baby") + "婴儿");
		row(html, "总价", text(view, "totalprice"));
		row(html, "供应商", text(view, "companyname"));
		html.append("</table>");
		guestTable(html, order);
		return html(title, html);
	}

	/** The tourists of one order, or of all live orders of a tour date. */
	private Object printGuests(Params p) {
		StringBuilder html = new StringBuilder();
		JsonObject order = order(p);
		for (JsonObject each : order != null ? Arrays.asList(order) : store.where("orders", "dateid", p.s("dateid"))) {
			if (number(each, "state") != 2) {
				html.append("<h3>").append(text(each, "orderid")).append(" ")
						.append(text(company(text(each, "buyercompanyid")), "companyname")).append("</h3>");
				guestTable(html, each);
			}
		}
		return html("游客名单", html);
	}

	/** The itinerary's sections in reminder's order; past 基本信息, each is the line's text in tours. */
	private static final String[][] SECTIONS = { { "基本信息", "" }, { "行程信息", "xingcheng" },
			{ "温馨提示", "tishi" }, { "包含项目", "baohan" }, { "不含项目", "buhan" }, { "儿童安排", "ertong" },
			{ "购物安排", "gouwu" }, { "可选项目", "kexuan" }, { "注意事项", "zhuyi" }, { "地接资质", "dijie" },
			{ "其他事项", "qita" }, { "报名须知", "baoming" } };

	/**
	 * The itinerary of a tour date (or of a line's next date): its sections but those hidden
	 * (reminder: 1 hides a section, 2 shows it); 基本信息 is the line, its meeting point and
	 * shuttles, the seats booked.
	 */
	private Object printTour(Params p) {
		// the order screens send the order's line id as dateid: that line's next date
		JsonObject line = lineOf(p.s("dateid"));
		if (line == null) {
			return html("行程单", new StringBuilder("<p>团期不存在</p>"));
		}
		JsonObject date = date(line, p.s("dateid"));
		date = date != null ? date : upcoming(line).get(0);
		StringBuilder html = new StringBuilder("<table>");
		row(html, "线路", text(line, "title"));
		row(html, "团号", text(line, "groupnumber"));
		row(html, "出发", day(number(date, "gotime")) + " " + text(line, "gocity") + "，共" + text(line, "days") + "天");
		row(html, "集合", text(line, "together") + " " + text(line, "togethertime"));
		row(html, "交通", text(line, "gotraffic") + " / " + text(line, "backtraffic"));
		row(html, "地陪", text(line, "dipei") + " " + text(line, "grouptel"));
		for (JsonElement take : line.getAsJsonArray("takes")) {
			row(html, "接送", text(take.getAsJsonObject(), "title") + " ￥" + text(take.getAsJsonObject(), "price"));
		}
		row(html, "已订/总位", number(date, "personorder") + "/" + number(date, "person"));
		row(html, "操作人", text(member(p.s("mid")), "realname"));
		html.append("</table>");
		JsonObject tour = store.find("tours", "lineid", text(line, "id"));
		String[] chosen = p.s("reminder").split(",");
		html = new StringBuilder(chosen[0].equals("1") ? "" : "<h3>基本信息</h3>" + html);
		for (int i = 1; i < SECTIONS.length; i++) {
			if (i >= chosen.length || !chosen[i].equals("1")) {
				html.append("<h3>").append(SECTIONS[i][0]).append("</h3><table>");
				row(html, text(tour, SECTIONS[i][1]));
				html.append("</table>");
			}
		}
		return html(text(line, "title") + " 行程单", html);
	}
}
