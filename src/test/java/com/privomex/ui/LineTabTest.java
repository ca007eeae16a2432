/*
 * Runs the seller's line tab end to end against the reset BackendServer. Filters and the city
 * change the product list, and the line detail drives shelf state, favourite, share, date choice
 * and booking. Each test opens the main screen on the line tab and waits for the three seeded
 * products. The detail and reserve helpers build on one another: a booking first opens the detail
 * of the first line, searches for an agency and picks its operator. The helpers rows, pick and
 * expect wait on adapter counts because every list fills from asynchronous answers, and the order
 * checks reuse OrderListTest's helpers.
 */
package com.privomex.ui;

import static com.privomex.ui.StartApp.open;
import static com.privomex.ui.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.privomex.api.HttpUtils;
import com.privomex.bean.Line_Item;
import com.privomex.bean.Seller_Order;
import com.privomex.util.PullToRefreshView;
import com.umeng.socialize.ShareAction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.BackendServer;

/** The line tab's jobs: filters, city, shelf, share, the picked date, booking for an agency, its totals, a refused booking. */
@RunWith(RobolectricTestRunner.class)
public class LineTabTest {

	/**
	 * Kept so a test can switch to the order tab and back again.
	 */
	private MainActivity main;
	private ProductsLineActivity products;

	@Before
	public void lineTab() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		main = StartApp.main();
		products = (ProductsLineActivity) StartApp.tab(main, R.id.channel_line);
		// Every test starts from the three seeded products.
		StartApp.await(() -> rows(products, R.id.lv_products) == 3, 5000);
	}

	static int rows(Activity activity, int list) {
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(list);
		// Returns -1 while the list has no adapter yet, so a wait for 0 rows can't be met by a
		// list that hasn't loaded.
		return view.getAdapter() == null ? -1 : view.getAdapter().getCount();
	}

	/** Picks row i once the list has at least n rows. */
	static void pick(Activity activity, int list, int n, int i) {
		StartApp.await(() -> rows(activity, list) >= n, 5000);
		AdapterView<?> view = (AdapterView<?>) activity.findViewById(list);
		view.performItemClick(null, i, i);
		// An always-false condition turns await into a plain 300 ms pause, giving the click's
		// follow-up work time to run.
		StartApp.await(() -> false, 300);
	}

	private View popup(int tab) {
		products.findViewById(tab).performClick();
		// The tab's click opens a popup, and its content view is where the filter's choices are
		// clicked.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private void expect(int n) {
		StartApp.await(() -> rows(products, R.id.lv_products) == n, 5000);
		// The assertion after the wait reports the actual count if the list never reaches n.
		assertEquals(n, rows(products, R.id.lv_products));
	}

	@Test
	public void filtersAndCityChangeWhatTheBackendReturns() {
		// after loading the second page (scrolled to the end, pulled up) a filter starts at the first page
		((ListView) products.findViewById(R.id.lv_products)).setSelection(2);
		StartApp.await(() -> false, 100);
		PullToRefreshView pull = (PullToRefreshView) products.findViewById(R.id.mPullToRefreshView);
		long t = SystemClock.uptimeMillis();
		// A press at y 2000 that moves up to 100 before release is an upward drag of 1900 pixels;
		// all events share the time t.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 2000 }, { MotionEvent.ACTION_MOVE, 1000 },
				{ MotionEvent.ACTION_MOVE, 100 }, { MotionEvent.ACTION_UP, 100 } }) {
			pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
		}
		View loading = products.findViewById(R.id.pull_to_load_progress);
		// The footer's progress shows while the next page loads, and the filters start only once
		// it is gone.
		assertEquals(View.VISIBLE, loading.getVisibility());
		StartApp.await(() -> loading.getVisibility() == View.GONE, 5000);
		popup(R.id.tv_category).findViewById(R.id.tv_aroundline).performClick();
		expect(1);// 石林一日游
		popup(R.id.tv_category).findViewById(R.id.tv_allproducts).performClick();
		expect(3);
		((AdapterView<?>) popup(R.id.rl_destination).findViewById(R.id.gv_Destnation)).performItemClick(null, 3, 3);
		expect(1);// 石林 (destid 300): 石林一日游
		((AdapterView<?>) popup(R.id.rl_destination).findViewById(R.id.gv_Destnation)).performItemClick(null, 0, 0);
		expect(3);
		((AdapterView<?>) popup(R.id.rl_days).findViewById(R.id.gv_Days)).performItemClick(null, 1, 1);
		expect(1);// 石林一日游, stopped
		((AdapterView<?>) popup(R.id.rl_linestate).findViewById(R.id.gv_Linestate)).performItemClick(null, 1, 1);
		// The second line state, added to the days filter, leaves no line.
		expect(0);
		assertEquals(View.GONE, products.findViewById(R.id.lv_products).getVisibility());// no old rows
		((AdapterView<?>) popup(R.id.rl_days).findViewById(R.id.gv_Days)).performItemClick(null, 0, 0);
		// Setting days back to cell 0 leaves only the state filter, which matches two lines.
		expect(2);
		((AdapterView<?>) popup(R.id.rl_destination).findViewById(R.id.gv_Destnation)).performItemClick(null, 2, 2);
		expect(1);// 泰国
		((AdapterView<?>) popup(R.id.rl_destination).findViewById(R.id.gv_Destnation)).performItemClick(null, 0, 0);
		expect(2);
		View search = popup(R.id.rl_highsearch);
		((EditText) search.findViewById(R.id.et_keyword)).setText("泰国");
		search.findViewById(R.id.btn_search_action).performClick();
		// The keyword search over the two filtered lines keeps one.
		expect(1);

		// the city: the order tab takes the pick too
		Activity orders = StartApp.tab(main, R.id.channel_order);
		// Opening the order tab before the city change lets the test check below that it shows the
		// picked city too.
		StartApp.tab(main, R.id.channel_line);
		Site_DetailsActivity city = open(products.findViewById(R.id.boss_unipay_head_big_uptv), Site_DetailsActivity.class);
		// Cell 1 of the city grid, once at least two cities are listed.
		pick(city, R.id.gridview, 2, 1);
		assertEquals("大理站", text(products, R.id.boss_unipay_head_big_uptv));
		assertEquals("大理站", text(orders, R.id.boss_unipay_head_big_uptv));
		// The picked city has no lines, so the product list empties.
		expect(0);

		assertEquals(1, StartApp.receiversGone(products, "com.neter.broadcast.receiver.Seller_PrivateLineActivity"));
	}

	private Buyser_Line_DetailsActivity detail() {
		// Row 0 of the seeded products is the line whose title the share test expects.
		pick(products, R.id.lv_products, 3, 0);
		Buyser_Line_DetailsActivity detail = StartApp.start(Buyser_Line_DetailsActivity.class);
		// The title is filled from the answer, so a non-empty title means the detail has loaded.
		StartApp.await(() -> text(detail, R.id.lineDetails_biaoti).length() > 0, 5000);
		return detail;
	}

	@Test
	public void shelfOffThenOn() {
		Buyser_Line_DetailsActivity detail = detail();
		assertEquals("下架", text(detail, R.id.line_start_txt));
		detail.findViewById(R.id.line_details_xiajia_layout).performClick();
		// Each click flips the label once the backend has answered the shelf change.
		StartApp.await(() -> text(detail, R.id.line_start_txt).equals("上架"), 5000);
		assertEquals("上架", text(detail, R.id.line_start_txt));
		detail.findViewById(R.id.line_details_xiajia_layout).performClick();
		StartApp.await(() -> text(detail, R.id.line_start_txt).equals("下架"), 5000);
		assertEquals("下架", text(detail, R.id.line_start_txt));
	}

	@Test
	public void favouriteIsStored() {
		Buyser_Line_DetailsActivity detail = detail();
		ShadowToast.reset();
		detail.findViewById(R.id.lineDetails_shoucang_tx).performClick();
		StartApp.await(() -> ShadowToast.showedToast("收藏成功"), 5000);// a list's 数据加载完毕 may come after it
		assertTrue(ShadowToast.showedToast("收藏成功"));
	}

	@Test
	public void shareHandsTheLinesTitleAndUrl() {
		Buyser_Line_DetailsActivity detail = detail();
		CustomPlatformActivity share = open(detail.findViewById(R.id.share_btn), CustomPlatformActivity.class);
		share.findViewById(R.id.wechat).performClick();
		assertEquals("丽江大理双飞5日游", ShareAction.last.getText());
		// The URL must carry the picked date D1; the r value after it is not checked.
		assertTrue(ShareAction.last.getTargetUrl(),
				ShareAction.last.getTargetUrl().startsWith("http://www.travel-portal.example/line.details.html?fx=1&dateid=D1&r="));
	}

	@Test
	public void theDatePickedInTheDetailIsTheOneOfItsItineraryAndBooking() {
		Buyser_Line_DetailsActivity detail = detail();
		String price = text(detail, R.id.line_price_tx);
		second(open(detail.findViewById(R.id.lineDetails_gduodate_tx), CalendarViewActivity.class));
		// A changed price shows the picked departure has been applied to the detail.
		StartApp.await(() -> !text(detail, R.id.line_price_tx).equals(price), 5000);
		StartApp.await(() -> false, 500);// the answer's date list
		detail.findViewById(R.id.line_xingcheng_layout).performClick();
		// Both the itinerary and the booking are started with D2, the departure picked in the
		// calendar.
		assertEquals("D2", StartApp.next(Order_TourActivity.class).getStringExtra("dateid"));
		detail.findViewById(R.id.line_details_daiding_layout).performClick();
		assertEquals("D2", StartApp.next(Buyers_Line_ReserveActivity.class).getStringExtra("dateid"));
	}

	/** The booking form of the first line, with the agency 阳光旅行社 and its first operator picked. */
	private Buyers_Line_ReserveActivity reserve() {
		Buyser_Line_DetailsActivity detail = detail();
		Buyers_Line_ReserveActivity reserve = open(detail.findViewById(R.id.line_details_daiding_layout),
				Buyers_Line_ReserveActivity.class);
		// The departure text shows once the form has loaded its dates.
		StartApp.await(() -> text(reserve, R.id.line_tuanqi_txt).length() > 0, 5000);
		Seller_Line_CustomerActivity agency = open(reserve.findViewById(R.id.lineDetails_zutuanshe_layout),
				Seller_Line_CustomerActivity.class);
		((EditText) agency.findViewById(R.id.sousuo)).setText("阳光");
		agency.findViewById(R.id.seller_line_sousuobt).performClick();
		// The search leaves the agency in row 0, and picking it fills the form's agency field.
		pick(agency, R.id.listView, 1, 0);
		assertEquals("阳光旅行社", text(reserve, R.id.lineDetails_zutuanshe_tx));
		// The first operator of that agency fills the contact name.
		pick(open(reserve.findViewById(R.id.lineDetails_jidiao_layout), Seller_Line_TransferActivity.class),
				R.id.listView, 1, 0);
		assertEquals("王芳", text(reserve, R.id.lineDetails_lianxirenname_tx));
		return reserve;
	}

	@Test
	public void bookingForAnAgencyCreatesAnOrder() {
		Buyers_Line_ReserveActivity reserve = reserve();
		// another departure date: the second one of the calendar
		String first = text(reserve, R.id.line_tuanqi_txt);
		// second picks a departure other than the preset one, so the shown date must change.
		second(open(reserve.findViewById(R.id.line_tuanqi_layout), CalendarViewActivity.class));
		StartApp.await(() -> !text(reserve, R.id.line_tuanqi_txt).equals(first), 5000);
		assertNotEquals(first, text(reserve, R.id.line_tuanqi_txt));

		// Shuttle row 1, once at least two rows are listed.
		pick(open(reserve.findViewById(R.id.line_jiesong_Imbut), Line_Details_ShuttleActivity.class), R.id.listView, 2, 1);
		assertEquals("五华区接送", text(reserve, R.id.textview));

		reserve.findViewById(R.id.bt02).performClick();// one adult
		// Row 0 of the tourist list opens that tourist's form.
		pick(reserve, R.id.listview_tourist, 1, 0);
		Buyers_InfoMationActivity tourist = StartApp.start(Buyers_InfoMationActivity.class);
		tourist.findViewById(R.id.order_submit_bt).performClick();
		// Submitting without a name is refused with the line_name_reserver message.
		assertEquals(tourist.getString(R.string.line_name_reserver), ShadowToast.getTextOfLatestToast());
		((EditText) tourist.findViewById(R.id.order_username_et)).setText("赵六");
		tourist.findViewById(R.id.order_submit_bt).performClick();
		StartApp.await(() -> false, 300);
		// The saved name becomes the title of the tourist row.
		assertEquals("赵六", ((Line_Item) ((AdapterView<?>) reserve.findViewById(R.id.listview_tourist)).getItemAtPosition(0)).getTitle());

		// Submitting the booking opens the success screen.
		assertEquals(Line_Success.class,
				open(reserve.findViewById(R.id.lineDetails_yuding_layout), Line_Success.class).getClass());

		Activity orders = StartApp.tab(main, R.id.channel_order);
		OrderListTest.await(orders);
		assertEquals(9, OrderListTest.shown(orders).size());// the 8 seeded ones and this booking
	}

	/** Picks the calendar's second departure (D2 of the first line). */
	private static void second(CalendarViewActivity calendar) {
		// Waits for at least one departure; if the shown month has fewer than two, it opens the
		// next month.
		StartApp.await(() -> departures(calendar).size() > 0, 5000);
		if (departures(calendar).size() < 2) {
			calendar.findViewById(R.id.right_img).performClick();
		}
		List<Integer> days = departures(calendar);
		// The second departure cell is taken, or the first when only one is listed; for example,
		// one cell this month and cells 5 and 19 next month give cell 19.
		pick(calendar, R.id.calendar_main, 1, days.get(days.size() < 2 ? 0 : 1));
	}

	/** The calendar's cells that show a departure. */
	private static List<Integer> departures(CalendarViewActivity calendar) {
		List<Integer> cells = new ArrayList<Integer>();
		AdapterView<?> grid = (AdapterView<?>) calendar.findViewById(R.id.calendar_main);
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			// A cell whose item text holds the ￥ sign shows a price, which marks a departure day.
			if (grid.getAdapter().getItem(i).toString().contains("￥")) {
				cells.add(i);
			}
		}
		return cells;
	}

	@Test
	public void ordersAreStoredAtTheFormsTotal() {
		// an adult with a single room (the line's 300) and a red envelope
		Buyers_Line_ReserveActivity reserve = reserve();
		reserve.findViewById(R.id.bt02).performClick();
		pick(reserve, R.id.listview_tourist, 1, 0);
		Buyers_InfoMationActivity tourist = StartApp.start(Buyers_InfoMationActivity.class);
		((EditText) tourist.findViewById(R.id.order_username_et)).setText("赵六");
		((RadioButton) tourist.findViewById(R.id.order_shi_rb)).setChecked(true);
		tourist.findViewById(R.id.order_submit_bt).performClick();
		// Only the first booking takes a red envelope, the first in the list.
		pick(open(reserve.findViewById(R.id.lineDetails_hongbao_tx), RedEnvelopeActivity.class), R.id.listView, 1, 0);
		// Resumes the form, as on returning from the envelope screen, before its totals are read.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(reserve);// back on the form
		// The single-room supplement for the one adult is the line's 300.
		assertEquals("300", text(reserve, R.id.danfangcha_countprice_txt));
		String single = text(reserve, R.id.zongjiage_tex);
		open(reserve.findViewById(R.id.lineDetails_yuding_layout), Line_Success.class);
		// the next booking, where no envelope is picked
		reserve = reserve();
		reserve.findViewById(R.id.bt02).performClick();
		String plain = text(reserve, R.id.zongjiage_tex);
		open(reserve.findViewById(R.id.lineDetails_yuding_layout), Line_Success.class);

		Activity orders = StartApp.tab(main, R.id.channel_order);
		OrderListTest.await(orders);
		Set<String> stored = new HashSet<String>();
		for (Seller_Order order : OrderListTest.adapter(orders).getData()) {
			if (!order.getOrderid().startsWith("LY")) {// not a seeded one
				// Totals are compared as integer text, the form showing them without decimals.
				stored.add((int) order.getTotalprice() + "");
			}
		}
		// Each stored order must equal the total its form showed, one with the envelope and one
		// without.
		assertEquals(Set.of(single, plain), stored);
	}

	@Test
	public void anAdultAddedAfterAChildIsEditedInItsOwnRowAndStaysOnACountChange() {
		Buyers_Line_ReserveActivity reserve = reserve();
		reserve.findViewById(R.id.child_bt02).performClick();// a child first
		reserve.findViewById(R.id.bt02).performClick();// then an adult, the list's second row
		// Row 1 is the adult added after the child.
		pick(reserve, R.id.listview_tourist, 2, 1);
		Buyers_InfoMationActivity tourist = StartApp.start(Buyers_InfoMationActivity.class);
		((EditText) tourist.findViewById(R.id.order_username_et)).setText("赵六");
		tourist.findViewById(R.id.order_submit_bt).performClick();
		StartApp.await(() -> false, 300);
		reserve.findViewById(R.id.child_bt02).performClick();// one more child
		AdapterView<?> list = (AdapterView<?>) reserve.findViewById(R.id.listview_tourist);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			titles.add(((Line_Item) list.getItemAtPosition(i)).getTitle());
		}
		assertEquals(3, titles.size());
		// Three rows after the extra child, and the adult's name appears once, so the edit neither
		// moved to another row nor was lost.
		assertEquals(1, titles.stream().filter("赵六"::equals).count());
	}

	@Test
	public void refusedBookingLeadsToTheFailureScreen() {
		Buyers_Line_ReserveActivity reserve = reserve();
		reserve.findViewById(R.id.bt02).performClick();
		// meanwhile another agency takes the date's last 34 seats
		HttpUtils.postLine_Reserveinfo("[]", "D1", "{\"adult\":\"34\"}");
		// With the seats already taken through HttpUtils, the form's booking is refused and the
		// failure screen opens.
		open(reserve.findViewById(R.id.lineDetails_yuding_layout), Line_FailureActivity.class);
	}
}
