/*
 * Checks JsonUtils parsers field by field with Keyed answers, where every key is a bean field name
 * carrying its own value. A parser that reads a key into the wrong field or drops one therefore
 * fails assertFilled. Most tests wrap the keyed object in a code-200 envelope at the place each
 * parser reads, such as detail, memberinfo or list. The names passed as skip are fields left out
 * of the comparison. The last test runs the other way, from beans to the JSON sent when booking.
 */
package com.privomex.json;

import static com.privomex.json.Keyed.answer;
import static com.privomex.json.Keyed.assertFilled;
import static com.privomex.json.Keyed.keyed;
import static com.privomex.json.Keyed.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.privomex.bean.Business;
import com.privomex.bean.Buyers_Integal;
import com.privomex.bean.Buyser_Envelope;
import com.privomex.bean.DayCountEntity;
import com.privomex.bean.Information;
import com.privomex.bean.Line_Item;
import com.privomex.bean.Login;
import com.privomex.bean.Main_Success;
import com.privomex.bean.My_InfoMation;
import com.privomex.bean.OrderXiangQing;
import com.privomex.bean.Order_PayinfoEntity;
import com.privomex.bean.Person;
import com.privomex.bean.PromotionOrder_Detail;
import com.privomex.bean.SysVersion;
import com.privomex.bean.WeekCountEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

	@Test
	public void loginKeepsTheSessionOrOnFailureOnlyCodeAndMessage() throws Exception {
		// Code is forced to 200 so the parser takes its success path with these keyed values.
		JSONObject info = keyed(Login.class).put("code", 200);
		// The same keyed object serves as company info and member info, so each Login field
		// matches whichever part the parser reads it from.
		JSONObject result = new JSONObject().put("companyinfo", info).put("memberinfo", info)
				.put("resources", "resources");
		// Copying info before adding result keeps the envelope from containing itself, since info
		// is already nested inside result.
		String ok = new JSONObject(info.toString()).put("result", result).toString();
		assertFilled(JsonUtils.parseReturnLoginMsg(ok).get(0), info);

		// A 400 answer fills only code and message; companyid staying null shows the session part
		// was not read.
		Login failed = JsonUtils.parseReturnLoginMsg(
				"{\"code\":400,\"message\":\"密码错误\",\"result\":{}}").get(0);
		assertEquals(400, failed.getCode());
		assertEquals("密码错误", failed.getMessage());
		assertNull(failed.getCompanyid());
	}

	@Test
	public void orderDetailFillsTheOrderAndItsTravellers() throws Exception {
		JSONObject detail = keyed(OrderXiangQing.class);
		assertFilled(JsonUtils.parseBuyerOrder_List(answer(new JSONObject().put("detail", detail)))
				.get(0), detail);

		JSONObject guest = keyed(Person.class);
		List<Person> guests = JsonUtils.parseClientsnameList(answer(new JSONArray().put(guest)));
		assertEquals(1, guests.size());
		assertFilled(guests.get(0), guest, "total", "ischoose");
	}

	@Test
	public void positionalAndGsonBeansGetEveryKeyInItsField() throws Exception {
		JSONObject o = keyed(My_InfoMation.class);
		// Each bean is keyed, placed where its parser looks, and compared field by field; the skip
		// names list fields left unchecked for that parser.
		assertFilled(JsonUtils.parseInfomation(answer(new JSONObject().put("memberinfo", o))).get(0), o);
		o = keyed(SysVersion.class);
		assertFilled(JsonUtils.parseparseVersonMsg(answer(new JSONObject().put("detail", o))), o);
		o = keyed(Business.class);
		assertFilled(JsonUtils.parseBusinessinfo(answer(o)).get(0), o, "companyid");
		o = keyed(Information.class);
		assertFilled(JsonUtils.parseZiXunInfoList(answer(o)).get(0), o, "isread", "readtime");
		o = keyed(Buyers_Integal.class);
		assertFilled(JsonUtils.parseIntegral_Detailinfo(answer(o)).get(0), o);
		o = keyed(PromotionOrder_Detail.class);
		assertFilled(JsonUtils.parsePromotionOrderInfoList(answer(o)).get(0), o);
		o = keyed(Main_Success.class);
		// Main_Success is parsed from the bare keyed object, with no envelope around it.
		assertFilled(JsonUtils.parseIntegral_Exchangeinfoinfo(o.toString()).get(0), o);
		o = keyed(DayCountEntity.class);
		// Day and week counts are read from result.list, the shape that list builds around one
		// row.
		assertFilled(JsonUtils.getDayTradeCount(list(o)).get(0), o);
		o = keyed(WeekCountEntity.class);
		assertFilled(JsonUtils.getWeekTradeCount(list(o)).get(0), o);
	}

	@Test
	public void codeAnswersKeepTheirTextWhereTheScreensReadIt() throws Exception {
		Buyser_Envelope price = JsonUtils.Buyser_ModifyPrice("{\"code\":200,\"result\":\"调价成功\"}").get(0);
		assertEquals(200, price.getCode());
		assertEquals("调价成功", price.getResult());
		JSONObject o = keyed(Buyser_Envelope.class);
		// The keyed object is both the top level and the result here, so fields read from either
		// place match; result itself is skipped because it now holds an object instead of its
		// name.
		String hongbao = new JSONObject(o.toString()).put("result", o).toString();
		assertFilled(JsonUtils.Buyser_isGetHongbao1(hongbao).get(0), o, "result");
		assertFilled(JsonUtils.parseGetHongbaofoinfo(o.toString()).get(0), o, "cid", "hbid", "title", "detail");

		o = keyed(Order_PayinfoEntity.class); // a code other than "200" gives (message, code)
		// Keyed's own value for code is not 200, so only message and code are compared and result
		// is skipped.
		assertFilled(JsonUtils.getOrderPayinfo(o.toString()).get(0), o, "result");
		o.put("code", "200");
		// With code 200 every field, result included, must hold its keyed value.
		assertFilled(JsonUtils.getOrderPayinfo(o.toString()).get(0), o);
	}

	@Test
	public void bookingSendsEachTravellersRemarkAsDetail() throws Exception {
		Line_Item item = new Line_Item();
		item.setRemark("素食");
		ArrayList<Line_Item> items = new ArrayList<Line_Item>();
		items.add(item);
		// Both converters must send the traveller's remark under the key detail.
		assertEquals("素食", new JSONArray(JsonUtils.converToJson(items)).getJSONObject(0).get("detail"));
		assertEquals("素食", new JSONArray(JsonUtils.converToJsons(items)).getJSONObject(0).get("detail"));
	}
}
