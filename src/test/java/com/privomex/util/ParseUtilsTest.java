/*
 * Checks ParseUtils' parsers against answers built with Keyed: keyed builds a JSON object for a
 * bean class, list and answer wrap it the way the backend answers, and assertFilled compares the
 * parsed bean with that object. A second test covers error codes, wrong types and non-JSON text,
 * for which the list parsers return empty lists and the detail parsers null.
 */
package com.privomex.util;

import static com.privomex.json.Keyed.answer;
import static com.privomex.json.Keyed.assertFilled;
import static com.privomex.json.Keyed.keyed;
import static com.privomex.json.Keyed.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privomex.bean.DestinationEntity;
import com.privomex.bean.LineEntity;
import com.privomex.bean.MyAds;
import com.privomex.bean.MyNotice;
import com.privomex.bean.MyNoticeDetail;
import com.privomex.bean.MySuportBussiness;
import com.privomex.bean.NoticeUnRead;
import com.privomex.bean.Seller_Integral1;
import com.privomex.json.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseUtilsTest {

	@Test
	public void listsAndDetailsGetEveryKeyInItsField() throws Exception {
		// Each bean is checked twice where it has both a list parser and a detail parser, reusing
		// the same keyed object.
		JSONObject o = keyed(MyAds.class);
		assertFilled(ParseUtils.getADS(list(o)).get(0), o);
		assertFilled(ParseUtils.getAdsDetail(answer(o)), o);
		o = keyed(MyNotice.class);
		assertFilled(ParseUtils.getNotice(list(o)).get(0), o);
		o = keyed(MyNoticeDetail.class);
		assertFilled(ParseUtils.getNoticeDetail(answer(o)), o);
		o = keyed(NoticeUnRead.class);
		assertFilled(ParseUtils.getNoticeUnread(answer(o)), o);
		o = keyed(MySuportBussiness.class);
		assertFilled(ParseUtils.getMyCustom(list(o)).get(0), o);
		o = keyed(Seller_Integral1.class);
		assertFilled(ParseUtils.getJiFenJiLu(list(o)).get(0), o, "companyid", "lineid", "memberid", "oid", "orderid");
		o = keyed(LineEntity.class);
		assertFilled(ParseUtils.getLineEntitys(list(o)).get(0), o, "type");
	}

	@Test
	public void destinationsShareTheirAnswerWithJsonUtils() throws Exception {
		JSONObject o = keyed(DestinationEntity.class);
		String dests = answer(new JSONArray().put(o));
		assertFilled(ParseUtils.getDestinations(dests).get(0), o);
		// JsonUtils.parseSeller_lineList reads the same answer with one entry before the
		// destination, so the destination is at index 1; its name equals its key as keyed filled
		// it.
		assertEquals("destName", JsonUtils.parseSeller_lineList(dests).get(1).getDestName());
	}

	@Test
	public void aMissingOrBrokenResultGivesAnEmptyListOrNoDetail() throws Exception {
		// Three failing answers: an error code, an answer wrapping a plain string, and text that
		// is not JSON.
		String[] answers = { "{\"code\":500,\"message\":\"error\"}", answer("error"), "<html>" };
		for (String a : answers) {
			assertTrue(ParseUtils.getADS(a).isEmpty());
			assertTrue(ParseUtils.getNotice(a).isEmpty());
			assertTrue(ParseUtils.getMyCustom(a).isEmpty());
			assertTrue(ParseUtils.getJiFenJiLu(a).isEmpty());
			assertTrue(ParseUtils.getLineEntitys(a).isEmpty());
			// The empty list returned must also accept an insert at 0, as a caller adding a 不限
			// entry would; an unmodifiable list would throw here.
			ParseUtils.getDestinations(a).add(0, new DestinationEntity(null, null, "不限", null, null, null, null));
			assertNull(ParseUtils.getNoticeDetail(a));
		}
		// A list key holding a string instead of an array also gives no ads.
		assertTrue(ParseUtils.getADS(answer(new JSONObject().put("list", "error"))).isEmpty());
	}
}
