/*
 * Robolectric tests open the print documents of an order from its row menu and read the pages
 * their WebViews load. document taps the row's "more" button, builds the menu screen and taps one
 * entry. page takes the WebView's last loaded URL from its Robolectric shadow and fetches that URL
 * with OkHttp from the local BackendServer, so the checks see the served page text. The tests
 * cover each document's content, the itinerary's hidden sections as encoded in the URL, and the
 * address handed to sharing.
 */
package com.privomex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The documents of the order tab's first row (LY100001, line 丽江大理双飞5日游), from its menu. */
@RunWith(RobolectricTestRunner.class)
public class OrderDocumentsTest {

	private Activity list;

	@Before
	public void orderTab() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		list = OrderListTest.openOrderTab(StartApp.main());
	}

	private Activity document(int entry) {
		return document(list, 0, entry);
	}

	/** The document of the order tab's row, opened from the row's menu. */
	static Activity document(Activity list, int row, int entry) {
		// A row built with getView and a null parent is enough for its "more" button's click
		// handler to start the menu.
		OrderListTest.adapter(list).getView(row, null, null).findViewById(R.id.order_more_layout).performClick();
		return OrderListTest.open(StartApp.start(Order_MoresActivity.class), entry);
	}

	/** The page the document's WebView loads, as the backend replacement serves it. */
	static String page(Activity document) throws Exception {
		String url = shadowOf((WebView) document.findViewById(R.id.wv_oauth)).getLastLoadedUrl();
		// The call is synchronous, so the page text is available when this returns.
		return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
	}

	@Test
	public void eachDocumentLoadsThePrintPageOfItsOrder() throws Exception {
		assertTrue(page(document(R.id.order_xingchedan_txt)).contains("丽江大理双飞5日游"));
		assertTrue(page(document(R.id.order_querendan_txt)).contains("LY100001"));
		assertTrue(page(document(R.id.order_chutuandan_txt)).contains("LY100001"));
		String guests = page(document(R.id.order_youke_txt));
		// The guest list carries its own order number and tourists, but not the next order's
		// number, so it is limited to one order.
		assertTrue(guests.contains("LY100001") && guests.contains("陈静") && !guests.contains("LY100002"));
	}

	@Test
	public void chosenSectionsReloadTheItinerary() throws Exception {
		Activity tour = document(R.id.order_xingchedan_txt);
		Activity sections = OrderListTest.open(tour, R.id.order_yingcang_txt);
		sections.findViewById(R.id.xincheng_xinxi).performClick();
		sections.findViewById(R.id.queding).performClick();
		// The condition never holds, so this only gives the WebView time to load the new URL.
		StartApp.await(() -> false, 200);
		assertTrue(shadowOf((WebView) tour.findViewById(R.id.wv_oauth)).getLastLoadedUrl()
				.endsWith("reminder=2,1,2,2,2,2,2,2,2,2,2,2"));
		String page = page(tour);// the chosen section hidden (隐藏), the others from the line's texts
		assertTrue(page.contains("<h3>基本信息</h3>") && page.contains("<h3>报名须知</h3>"));
		assertTrue(!page.contains("行程信息") && !page.contains("D2玉龙雪山"));

		// chosen again: 行程信息 unchecked shows again, 温馨提示 is hidden instead
		sections = OrderListTest.open(tour, R.id.order_yingcang_txt);
		// The earlier choice persists: tapping the itinerary again turns its value back to 2, and
		// tapping the tips section makes the third value 1.
		sections.findViewById(R.id.xincheng_xinxi).performClick();
		sections.findViewById(R.id.wenxin_tishi).performClick();
		sections.findViewById(R.id.queding).performClick();
		StartApp.await(() -> false, 200);
		assertTrue(shadowOf((WebView) tour.findViewById(R.id.wv_oauth)).getLastLoadedUrl()
				.endsWith("reminder=2,2,1,2,2,2,2,2,2,2,2,2"));
	}

	@Test
	public void documentShareHandsItsAddressToTheSharer() {
		Activity confirmation = document(R.id.order_querendan_txt);
		String url = shadowOf((WebView) confirmation.findViewById(R.id.wv_oauth)).getLastLoadedUrl();
		OrderListTest.open(confirmation, R.id.share_btn).findViewById(R.id.wechat).performClick();
		// The shared address is the loaded document URL with "&mid=0" added, and the share text
		// names the document.
		assertEquals(url + "&mid=0", ShareAction.last.getTargetUrl());
		assertEquals("确认单", ShareAction.last.getText());
	}
}
