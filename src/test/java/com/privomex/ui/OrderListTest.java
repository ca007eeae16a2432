/*
 * Robolectric tests cover the order tab's list, its filter bar and its row actions; the static
 * helpers are also used by the detail and document tests. openOrderTab opens the tab and calls
 * await, which runs pending main-looper work and then waits for at least one row. shown drops
 * "LY10000" from each order number, so the list reads like "[1, 2, 3]". choose opens a filter
 * tab's popup, taps one choice and waits for the list again. The expected lists shrink step by
 * step, so the filters add up rather than replace one another.
 */
package com.privomex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.privomex.adapter.Seller_Order_NewAdapter;
import com.privomex.bean.Seller_Order;
import com.privomex.util.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The order tab: its list with the filter bar, and the row actions. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

	private MainActivity main;
	private Activity list;

	@Before
	public void orderTab() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		main = StartApp.main();
		list = openOrderTab(main);
	}

	/** The order tab, its list loaded. */
	static Activity openOrderTab(MainActivity main) {
		Activity list = StartApp.tab(main, R.id.channel_order);
		await(list);
		return list;
	}

	/** Delivers what was broadcast, then waits until the list shows rows again (a filter empties it). */
	static void await(Activity list) {
		// Idling the main looper delivers broadcasts and other queued work before the wait starts.
		shadowOf(Looper.getMainLooper()).idle();
		// Because the condition needs at least one row, steps that empty the list wait for a toast
		// instead of using this method.
		StartApp.await(() -> adapter(list).getCount() > 0, 10000);
	}

	static Seller_Order_NewAdapter adapter(Activity list) {
		return (Seller_Order_NewAdapter) ((GridView) list.findViewById(R.id.gridview)).getAdapter();
	}

	static List<String> shown(Activity list) {
		List<String> numbers = new ArrayList<String>();
		for (Seller_Order order : adapter(list).getData()) {
			// For example "LY100002" becomes "2".
			numbers.add(order.getOrderid().replace("LY10000", ""));
		}
		return numbers;
	}

	/** Taps a view and opens, as the app does, the screen the tap starts. */
	static Activity open(Activity from, int view) {
		// Passing Activity.class accepts whichever screen the tap started.
		return StartApp.open(from.findViewById(view), Activity.class);
	}

	private void choose(int tab, int choice) {
		open(list, tab).findViewById(choice).performClick();
		await(list);
	}

	@Test
	public void eachFilterNarrowsTheList() {
		// The unfiltered list shows all eight seeded orders, with 7 placed before 6.
		assertEquals("[1, 2, 3, 4, 5, 7, 6, 8]", shown(list).toString());
		openOrder(list, 1);// the filters after it still list every order
		choose(R.id.name_start, R.id.order_erweek_txt);// created in the last two weeks
		// The two-week filter drops order 8.
		assertEquals("[1, 2, 3, 4, 5, 7, 6]", shown(list).toString());
		choose(R.id.name_quanbu_txt, R.id.order_gn_txt);// domestic lines
		assertEquals("[1, 2, 4, 7]", shown(list).toString());
		choose(R.id.name_leave, R.id.state_yqr_txt);// confirmed
		assertEquals("[2, 7]", shown(list).toString());
		Activity search = open(list, R.id.name_seach);
		((EditText) search.findViewById(R.id.order_id_et)).setText("LY100002");
		search.findViewById(R.id.order_search_ly).performClick();
		await(list);
		assertEquals("[2]", shown(list).toString());
		choose(R.id.name_state, R.id.state_qx_txt);// refund under way (the search is a one-off)
		assertEquals("[7]", shown(list).toString());
		assertEquals("退款中", StartApp.text(list, R.id.name_state));
		ShadowToast.reset();
		AdapterView<?> sites = (AdapterView<?>) open(list, R.id.boss_unipay_head_big_uptv).findViewById(R.id.gridview);
		// Two sites are listed, and the second one has no lines, so choosing it empties the list.
		StartApp.await(() -> sites.getCount() == 2, 10000);
		sites.performItemClick(sites.getAdapter().getView(1, null, sites), 1, 1);// 大理站: no lines there
		StartApp.await(() -> ShadowToast.getLatestToast() != null, 10000);
		assertEquals("[]", shown(list).toString());
	}

	@Test
	public void homeCounterOpensItsListThatFiltersFurther() {
		// The home tab's paid-orders counter opens its own list, which holds only orders 2, 5 and
		// 6.
		Activity paid = open(StartApp.tab(main, R.id.channel_home), R.id.ll_yifukuan);
		await(paid);
		assertEquals("[2, 5, 6]", shown(paid).toString());
		openOrder(paid, 1);
		open(paid, R.id.name_quanbu_txt).findViewById(R.id.order_gj_txt).performClick();// outbound lines
		await(paid);
		assertEquals("[5, 6]", shown(paid).toString());
		ShadowToast.reset();
		((PullToRefreshView.OnHeaderRefreshListener) paid).onHeaderRefresh(null);// pulled down
		StartApp.await(() -> ShadowToast.getLatestToast() != null, 10000);
		ShadowToast.reset();
		AdapterView<?> sites = (AdapterView<?>) open(paid, R.id.boss_unipay_head_big_uptv).findViewById(R.id.gridview);
		StartApp.await(() -> sites.getCount() == 2, 10000);
		sites.performItemClick(sites.getAdapter().getView(1, null, sites), 1, 1);// 大理站: empties what the refresh showed
		StartApp.await(() -> ShadowToast.getLatestToast() != null, 10000);
		assertEquals("[]", shown(paid).toString());

		// StartApp.receiversGone must report 1 for this broadcast action once the paid list is
		// done.
		assertEquals(1, StartApp.receiversGone(paid, "com.neter.broadcast.receiver.Seller_PrivateLineActivity"));
	}

	/** Taps the row and waits for the order's detail to be started. */
	private static void openOrder(Activity list, int row) {
		GridView grid = (GridView) list.findViewById(R.id.gridview);
		grid.performItemClick(adapter(list).getView(row, null, grid), row, row);
		StartApp.next(Buyers_Order_DetailsActivity.class);
	}

	/** The state a row shows ("" while the list reloads). */
	private String state(int row) {
		// Returning "" while the list has fewer rows than needed lets the awaits keep checking
		// during a reload instead of failing on a missing row.
		return adapter(list).getCount() <= row ? "" : StartApp.text(adapter(list).getView(row, null, null), R.id.order_state_tx);
	}

	@Test
	public void confirmAndRejectChangeTheOrderInTheBackend() {
		assertEquals("未确认", state(0));// LY100001, state 0
		adapter(list).getView(0, null, null).findViewById(R.id.order_queren_layout).performClick();
		// The confirm tap starts Order_ConfimActivity; tapping its jidiao_txt confirms the order,
		// and the row's state then changes.
		StartApp.start(Order_ConfimActivity.class).findViewById(R.id.jidiao_txt).performClick();
		StartApp.await(() -> "已确认/未付款".equals(state(0)), 10000);
		assertEquals("已确认/未付款", state(0));

		assertEquals("名单不全", state(4));// LY100005, state 3
		adapter(list).getView(4, null, null).findViewById(R.id.order_pingtai_layout).performClick();
		// Rejecting row 4 goes through Order_QuXiaoActivity in the same way and leaves the order
		// cancelled.
		StartApp.start(Order_QuXiaoActivity.class).findViewById(R.id.jidiao_txt).performClick();
		StartApp.await(() -> "已取消".equals(state(4)), 10000);
		assertEquals("已取消", state(4));

		adapter(list).getView(0, null, null).findViewById(R.id.order_moblie_layout).performClick();
		// The phone tap starts an activity, which the application's shadow records, holding a tel:
		// URI with the order's contact number.
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Uri.parse("tel:13900000005"), call.getData());
	}
}
