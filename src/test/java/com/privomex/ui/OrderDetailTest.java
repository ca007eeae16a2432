/*
 * Robolectric tests open an order's detail from the order tab and check that edits made in its
 * sub-screens reach the backend. Setup resets the backend and loads the tab through
 * OrderListTest.openOrderTab. openDetail taps a grid row, builds the started
 * Buyers_Order_DetailsActivity and waits until its state text matches, so later taps act on a
 * loaded detail. Each test makes a change, submits it, waits for the screen to finish and then
 * reads the order back with HttpUtils and JsonUtils.
 */
package com.privomex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.privomex.api.HttpUtils;
import com.privomex.bean.OrderXiangQing;
import com.privomex.bean.Person;
import com.privomex.json.JsonUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The order detail, opened from a row of the order tab (the first: LY100001, unconfirmed). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

	private Activity list;
	private Activity detail;

	@Before
	public void orderTab() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		list = OrderListTest.openOrderTab(StartApp.main());
	}

	/** Opens the detail of the order tab's row and waits until it shows the order's state. */
	private void openDetail(int row, String state) {
		GridView grid = (GridView) list.findViewById(R.id.gridview);
		// The row's own view is passed with position and id both set to the row index, as a real
		// tap on the grid would.
		grid.performItemClick(grid.getAdapter().getView(row, null, grid), row, row);
		detail = StartApp.start(Buyers_Order_DetailsActivity.class);
		// The expected state confirms both that the detail loaded and that it is the right order.
		StartApp.await(() -> state.equals(StartApp.text(detail, R.id.order_state_txt)), 10000);
	}

	@Test
	public void editedTouristAndShuttleAreSaved() {
		openDetail(0, "未确认");
		Activity editor = OrderListTest.open(detail, R.id.order_youkebianji_txt);
		LinearLayout rows = (LinearLayout) editor.findViewById(R.id.order_ll);
		// For LY100001 the editor fills three child rows, and the test edits the second.
		StartApp.await(() -> rows.getChildCount() == 3, 10000);
		((EditText) rows.getChildAt(1).findViewById(R.id.order_username_item)).setText("陈晶");
		editor.findViewById(R.id.queding).performClick();
		AdapterView<?> shuttles = (AdapterView<?>) OrderListTest.open(detail, R.id.jiesong_right_layout)
				.findViewById(R.id.listView);
		StartApp.await(() -> shuttles.getCount() == 3, 10000);
		shuttles.performItemClick(shuttles.getAdapter().getView(2, null, shuttles), 2, 2);// 机场单接, 40 a head
		// The condition never holds, so this only lets 200 ms pass for the detail to recompute its
		// total.
		StartApp.await(() -> false, 200);
		// The total shown after picking the shuttle must be 6260, and the same value is checked in
		// the backend below.
		assertEquals("6260", StartApp.text(detail, R.id.line_zongjiage));
		detail.findViewById(R.id.lineDetails_tijiao_bt).performClick();
		StartApp.await(detail::isFinishing, 10000);

		String guests = HttpUtils.getClientsnameInfo("O1");
		// The first tourist stays as seeded and only the edited second one changes.
		assertEquals("刘洋", JsonUtils.parseClientsnameList(guests).get(0).getTitle());
		assertEquals("陈晶", JsonUtils.parseClientsnameList(guests).get(1).getTitle());
		OrderXiangQing order = JsonUtils.parseBuyerOrder_List(HttpUtils.getOrderInfo("O1", "C1")).get(0);
		// The stored shuttle id 2 and the total of 6260 match what the detail showed before
		// submitting.
		assertEquals(2, order.getTakeid());
		assertEquals(6260, order.getTotalprice(), 0);
	}

	@Test
	public void missingTouristIsAddedAndStored() throws Exception {
		openDetail(4, "名单不全");// LY100005: 2 adults, 1 tourist listed
		Activity editor = OrderListTest.open(detail, R.id.order_youkebianji_txt);
		LinearLayout rows = (LinearLayout) editor.findViewById(R.id.order_ll);
		// LY100005 has two adults but only one tourist listed, so the editor fills two rows and
		// the second one is empty.
		StartApp.await(() -> rows.getChildCount() == 2, 10000);
		((EditText) rows.getChildAt(1).findViewById(R.id.order_username_item)).setText("陈晶");
		((EditText) rows.getChildAt(1).findViewById(R.id.order_shenfenhao_item)).setText("530101199001010017");
		editor.findViewById(R.id.queding).performClick();
		// A short pause lets the editor's result reach the detail before it is submitted.
		StartApp.await(() -> false, 100);
		detail.findViewById(R.id.lineDetails_tijiao_bt).performClick();
		StartApp.await(detail::isFinishing, 10000);

		List<Person> guests = JsonUtils.parseClientsnameList(HttpUtils.getClientsnameInfo("O5"));
		assertEquals(2, guests.size());
		assertEquals("陈晶", guests.get(1).getTitle());
		// The guest document of row 4 must now list the seeded tourist and the added one.
		String page = OrderDocumentsTest.page(OrderDocumentsTest.document(list, 4, R.id.order_youke_txt));
		assertTrue(page.contains("周敏") && page.contains("陈晶"));
	}

	@Test
	public void adjustedPriceIsStored() {
		openDetail(0, "未确认");
		// The total is read before the change, so the check does not depend on the seeded price.
		double before = JsonUtils.parseBuyerOrder_List(HttpUtils.getOrderInfo("O1", "C1")).get(0).getTotalprice();
		Activity adjust = OrderListTest.open(detail, R.id.order_jiagexiugai_layout);
		((EditText) adjust.findViewById(R.id.order_number_eit)).setText("2");
		((EditText) adjust.findViewById(R.id.order_price_eit)).setText("150");
		((EditText) adjust.findViewById(R.id.order_explain_eit)).setText("旺季房差");
		adjust.findViewById(R.id.lineDetails_gengduo_bt).performClick();
		StartApp.await(adjust::isFinishing, 10000);

		assertTrue(adjust.isFinishing());
		// Two units at 150 each add 2 × 150 = 300 to the stored total.
		assertEquals(before + 300,
				JsonUtils.parseBuyerOrder_List(HttpUtils.getOrderInfo("O1", "C1")).get(0).getTotalprice(), 0);
	}
}
