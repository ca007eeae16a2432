/*
 * Drives the buyer's points screens against the reset BackendServer. A buyer logs in, opens the
 * points hub, and follows it either to the records list or to the points mall. The exchange test
 * reads the balance from the application after each login. It exchanges the first gift, shows that
 * an address is required, and then checks the lowered balance, the new record row and the stored
 * gift order.
 */
package com.privomex.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.privomex.util.Myappliaction;

import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The buyer's points hub: its own records, and a gift exchanged from the points mall (its record and order). */
@RunWith(RobolectricTestRunner.class)
public class BuyerPointsTest {

	@Before
	public void backend() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
	}

	private static String login(String username) {
		// The balance is read from the application right after this login, so calling login again
		// shows a balance changed since the last call.
		StartApp.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, "123456");
		return ((Myappliaction) RuntimeEnvironment.getApplication()).getCanuse();
	}

	private static AdapterView<?> rows(Activity list, int count) {
		AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.gridview);
		// Waits up to ten seconds for at least count rows, since the grid fills from an
		// asynchronous answer.
		StartApp.await(() -> grid.getAdapter().getCount() >= count, 10000);
		return grid;
	}

	@Test
	public void recordsListTheBuyersOwnRecords() {
		login("yangguang");
		// The seed holds one points record for this buyer.
		assertEquals(1, records().getAdapter().getCount());
	}

	/** The records opened from a new points hub. */
	private static AdapterView<?> records() {
		Activity hub = Robolectric.buildActivity(Buyser_IntegalActivity.class).setup().get();
		return rows(StartApp.open(hub.findViewById(R.id.seller__integral_layout), Seller_IntegralActivity.class), 1);
	}

	@Test
	public void giftExchangeNeedsAnAddressAndLowersThePoints() {
		assertEquals("300", login("yangguang"));
		Activity hub = Robolectric.buildActivity(Buyser_IntegalActivity.class).setup().get();
		AdapterView<?> gifts = rows(StartApp.open(hub.findViewById(R.id.my_jifenshangcheng_layout),
				My_IntegralActivity.class), 1);
		gifts.performItemClick(null, 0, 0);// 旅行颈枕, 150
		Activity gift = StartApp.start(Buyers_Integral_DetailActivity.class);
		StartApp.await(() -> "150".equals(StartApp.text(gift, R.id.integral_jifen_txt)), 10000);
		Integra_ExchangeActivity form = StartApp.open(gift.findViewById(R.id.integral_lijiduihuan_txt), Integra_ExchangeActivity.class);
		Spinner county = (Spinner) form.findViewById(R.id.county_spinner);
		// The exchange is tried only once the county spinner has its choices, which also load
		// asynchronously.
		StartApp.await(() -> county.getAdapter() != null && county.getAdapter().getCount() > 0, 10000);

		// Without a detailed address the form refuses with a toast and stays open.
		form.findViewById(R.id.integra_duihuan_bt).performClick();
		assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.integra_xiangdizhi_text)).setText("青年路1号");
		((EditText) form.findViewById(R.id.integra_beizhu_text)).setText("工作日送");
		form.findViewById(R.id.integra_duihuan_bt).performClick();
		// A successful exchange closes the form, so waiting for isFinishing waits for the
		// backend's answer.
		StartApp.await(form::isFinishing, 10000);
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		// 300 points minus the 150-point gift leaves 150.
		assertEquals("150", login("yangguang"));

		AdapterView<?> records = records();
		// The records list now holds the seeded record and this exchange; row 0 is the exchange,
		// shown with -150.
		StartApp.await(() -> records.getAdapter().getCount() == 2, 10000);
		View row = records.getAdapter().getView(0, null, records);
		assertEquals("兑换", StartApp.text(row, R.id.integral_duihuan_tx));
		assertEquals("-150", StartApp.text(row, R.id.integral_tx));
		JsonObject order = BackendServer.rows("giftorders").get(1);// after the seed's one
		// The stored order joins the gift id, the buyer's member id and contact, the picked
		// region, and the typed address and remark, in this key order.
		assertEquals("GF1 M5 王芳 13900000005 云南省 昆明市 五华区 青年路1号 工作日送",
				Stream.of("giftid", "memberid", "contactname", "mobile", "province", "city", "county", "address",
						"remark").map(key -> order.get(key).getAsString()).collect(Collectors.joining(" ")));
	}
}
