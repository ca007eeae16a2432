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
import com.privomex.json.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The order detail, opened from the order tab's first row (LY100001, unconfirmed). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

	private Activity detail;

	@Before
	public void openDetail() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		GridView grid = (GridView) OrderListTest.openOrderTab(StartApp.main()).findViewById(R.id.gridview);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		detail = StartApp.start(Buyers_Order_DetailsActivity.class);
		StartApp.await(() -> "未确认".equals(StartApp.text(detail, R.id.order_state_txt)), 10000);
	}

	@Test
	public void editedTouristAndShuttleAreSaved() {
		Activity editor = OrderListTest.open(detail, R.id.order_youkebianji_txt);
		LinearLayout rows = (LinearLayout) editor.findViewById(R.id.order_ll);
		StartApp.await(() -> rows.getChildCount() == 3, 10000);
		((EditText) rows.getChildAt(1).findViewById(R.id.order_username_item)).setText("陈晶");
		editor.findViewById(R.id.queding).performClick();
		AdapterView<?> shuttles = (AdapterView<?>) OrderListTest.open(detail, R.id.jiesong_right_layout)
				.findViewById(R.id.listView);
		StartApp.await(() -> shuttles.getCount() == 3, 10000);
		shuttles.performItemClick(shuttles.getAdapter().getView(2, null, shuttles), 2, 2);// 机场单接, 40 a head
		StartApp.await(() -> false, 200);
		assertEquals("6260", StartApp.text(detail, R.id.line_zongjiage));
		detail.findViewById(R.id.lineDetails_tijiao_bt).performClick();
		StartApp.await(detail::isFinishing, 10000);

		String guests = HttpUtils.getClientsnameInfo("O1");
		assertEquals("刘洋", JsonUtils.parseClientsnameList(guests).get(0).getTitle());
		assertEquals("陈晶", JsonUtils.parseClientsnameList(guests).get(1).getTitle());
		OrderXiangQing order = JsonUtils.parseBuyerOrder_List(HttpUtils.getOrderInfo("O1", "C1")).get(0);
		assertEquals(2, order.getTakeid());
		assertEquals(6260, order.getTotalprice(), 0);
	}

	@Test
	public void adjustedPriceIsStored() {
		double before = JsonUtils.parseBuyerOrder_List(HttpUtils.getOrderInfo("O1", "C1")).get(0).getTotalprice();
		Activity adjust = OrderListTest.open(detail, R.id.order_jiagexiugai_layout);
		((EditText) adjust.findViewById(R.id.order_number_eit)).setText("2");
		((EditText) adjust.findViewById(R.id.order_price_eit)).setText("150");
		((EditText) adjust.findViewById(R.id.order_explain_eit)).setText("旺季房差");
		adjust.findViewById(R.id.lineDetails_gengduo_bt).performClick();
		StartApp.await(adjust::isFinishing, 10000);

		assertTrue(adjust.isFinishing());
		assertEquals(before + 300,
				JsonUtils.parseBuyerOrder_List(HttpUtils.getOrderInfo("O1", "C1")).get(0).getTotalprice(), 0);
	}
}
