/*
 * Checks the home tab and the screens opened from it, on the reset seed of agency C1. It covers
 * the order counters and the labels of the seven-day and four-week charts. It also covers the
 * trade detail list before and after a date-range search, and the notice and site-message lists
 * with their read state. Each test starts the backend and opens the main screen's home tab, and
 * await waits up to five seconds for asynchronous answers. A reload is recognised by the list
 * holding a new adapter object.
 */
package com.privomex.ui;

import static com.privomex.ui.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/** The home tab, its trade detail and its message screens, on the seeded data of agency C1. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

	/**
	 * Set for each test in homeTab; the later screens are all opened from it.
	 */
	private Main_HomeActivity home;

	@Before
	public void homeTab() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		home = (Main_HomeActivity) StartApp.tab(StartApp.main(), R.id.channel_home);
	}

	@Test
	public void countersAndChartsShowTheSeededOrders() {
		View view = home.getWindow().getDecorView();
		// Waits until both charts are labelled and the confirmed counter is non-zero, so every
		// value below is read after the answers arrived.
		await(() -> text(view, R.id.tv_seventh).length() > 0 && text(view, R.id.tv_fourth_week).length() > 0
				&& !"0".equals(text(view, R.id.tv_yiqueren)));
		int[] counters = { R.id.tv_weiqueren, R.id.tv_yiqueren, R.id.tv_yifukuan, R.id.tv_mingdanbuquan,
				R.id.tv_quxiao, R.id.tv_yichupiao, R.id.tv_yituikuan, R.id.tv_daituikuan };
		// seeded: states 0/1/3/2/4, paid LY100002/5/6, refunded LY100008, refunding LY100007
		String[] seeded = { "1", "4", "3", "1", "1", "1", "1", "1" };
		// Counters and their expected seeded values are matched by index.
		for (int i = 0; i < counters.length; i++) {
			assertEquals(seeded[i], text(view, counters[i]));
		}
		SimpleDateFormat format = new SimpleDateFormat("MM-dd");
		long day = 86400000L;
		// The day chart ends today and starts six days earlier, seven labels in all.
		assertEquals(format.format(new Date(System.currentTimeMillis() - 6 * day)), text(view, R.id.tv_first));
		assertEquals(format.format(new Date()), text(view, R.id.tv_seventh));
		// Week labels run Monday to Sunday, and the first of four weeks starts 21 days before this
		// week's Monday and ends 15 days before it; with this Monday on the 22nd, that label is
		// the 1st to the 7th of the month.
		assertEquals(format.format(new Date(monday() - 21 * day)) + "/" + format.format(new Date(monday() - 15 * day)),
				text(view, R.id.tv_first_week));
		assertEquals(format.format(new Date(monday())) + "/" + format.format(new Date(monday() + 6 * day)),
				text(view, R.id.tv_fourth_week));
		// The home screen's unread marker shows while the seed has unread site messages.
		assertEquals(View.VISIBLE, view.findViewById(R.id.unread_ads_number).getVisibility());
	}

	@Test
	public void tradeDetailListsTheDaysOfAChosenRange() {
		DayOfTradeDetailActivity detail = StartApp.open(home.findViewById(R.id.tv_chakanmingxi),
				DayOfTradeDetailActivity.class);
		ListView list = (ListView) detail.findViewById(R.id.lv_tade_record);
		await(() -> list.getAdapter() != null);
		// Opened without a chosen range, the detail lists seven days.
		assertEquals(7, list.getAdapter().getCount());

		detail.findViewById(R.id.iv_change_condition).performClick();
		// The range form is a popup window; Robolectric's latest popup gives the content view to
		// fill in.
		View search = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		long day = 86400000L;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// paid in this range: LY100005 (3 days ago, 7960) and LY100007 (5 days ago, 6140)
		String from = format.format(new Date(System.currentTimeMillis() - 6 * day));
		// From six days ago to two days ago, both included, is five days.
		String to = format.format(new Date(System.currentTimeMillis() - 2 * day));
		// The current adapter is kept so the wait below ends only once the search has installed a
		// new one.
		Object adapter = list.getAdapter();
		((TextView) search.findViewById(R.id.et_startDate)).setText(from);
		((TextView) search.findViewById(R.id.et_endDate)).setText(to);
		search.findViewById(R.id.btn_search_action).performClick();
		await(() -> list.getAdapter() != adapter);

		assertEquals(5, list.getAdapter().getCount());
		int orders = 0;
		double amount = 0;
		for (int i = 0; i < 5; i++) {
			View row = list.getAdapter().getView(i, null, list);
			orders += Integer.parseInt(text(row, R.id.tv_nums));
			amount += Double.parseDouble(text(row, R.id.tv_totalmoney));
		}
		assertEquals(from, text(list.getAdapter().getView(0, null, list), R.id.tv_date));
		assertEquals(2, orders);
		// The two paid orders in the range add up to 7960 + 6140 = 14100.
		assertEquals(14100, amount, 0.001);
	}

	@Test
	public void aNoticeOpensAndIsMarkedRead() {
		MessageActivity hub = StartApp.open(home.findViewById(R.id.iv_message), MessageActivity.class);
		MyNoticeActivity notices = StartApp.open(hub.findViewById(R.id.tv_notice), MyNoticeActivity.class);
		ListView list = (ListView) notices.findViewById(R.id.listview);
		await(() -> list.getAdapter() != null);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("暑期旺季线路上新", text(row, R.id.tv_title));
		// The seeded notice is unread, so its new marker shows before the detail is opened.
		assertEquals(View.VISIBLE, row.findViewById(R.id.tv_new).getVisibility());

		MyNoticeDetailActivity detail = StartApp.open(row.findViewById(R.id.rl_content), MyNoticeDetailActivity.class);
		await(() -> text(detail, R.id.tv_send).length() > 0);
		assertEquals("暑期旺季线路上新", text(detail, R.id.tv_send));
		Object before = list.getAdapter();
		// Going back from the detail reloads the notice list, now with the notice read.
		detail.findViewById(R.id.iv_back).performClick();
		await(() -> list.getAdapter() != before);

		row = list.getAdapter().getView(0, null, list);
		assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_new).getVisibility());
	}

	@Test
	public void aSiteMessageIsReadAndDeleteAllEmptiesItsTab() {
		MessageActivity hub = StartApp.open(home.findViewById(R.id.iv_message), MessageActivity.class);
		// The hub's unread marker must show before the site-message list is opened.
		await(() -> hub.findViewById(R.id.unread_ads_number).getVisibility() == View.VISIBLE);
		MyAdsActivity ads = StartApp.open(hub.findViewById(R.id.tv_ads), MyAdsActivity.class);
		ListView list = (ListView) ads.findViewById(R.id.listview);
		await(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());

		list.performItemClick(null, 0, 0);
		AdsDetailsActivity detail = StartApp.start(AdsDetailsActivity.class);
		await(() -> text(detail, R.id.tv_content).length() > 0);
		assertEquals("6月10日端午节放假一天，订单照常处理。", text(detail, R.id.tv_content));
		Object before = list.getAdapter();
		detail.findViewById(R.id.iv_back).performClick();
		await(() -> list.getAdapter() != before);
		// Reading one of the two unread messages leaves one in the unread list.
		assertEquals(1, list.getAdapter().getCount());

		Object unread = list.getAdapter();
		ads.findViewById(R.id.rgb_read).performClick();
		await(() -> list.getAdapter() != unread);
		// The read tab holds two messages, which delete-all then removes.
		assertEquals(2, list.getAdapter().getCount());
		DeleteReadSuccessActivity done = StartApp.open(ads.findViewById(R.id.tv_delete), DeleteReadSuccessActivity.class);
		Object read = list.getAdapter();
		done.findViewById(R.id.ll).performClick();
		await(() -> list.getAdapter() != read);
		assertEquals(0, list.getAdapter().getCount());
	}

	/** This week's Monday, as the backend's weeks start. */
	private static long monday() {
		// Making Monday the first day before moving to Monday keeps a Sunday in the current week,
		// so on a Sunday this gives the Monday six days earlier; the time of day is kept.
		Calendar calendar = Calendar.getInstance();
		calendar.setFirstDayOfWeek(Calendar.MONDAY);
		calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		return calendar.getTimeInMillis();
	}

	private static void await(BooleanSupplier done) {
		// Five seconds is the limit for every wait in this class.
		StartApp.await(done, 5000);
	}
}
