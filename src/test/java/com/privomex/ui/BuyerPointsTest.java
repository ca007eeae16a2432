package com.privomex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.privomex.util.Myappliaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The buyer's points hub: its records, and a gift exchanged from the points mall. */
@RunWith(RobolectricTestRunner.class)
public class BuyerPointsTest {

	@Before
	public void backend() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
	}

	private static String login(String username) {
		StartApp.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), username, "123456");
		return ((Myappliaction) RuntimeEnvironment.getApplication()).getCanuse();
	}

	/** Waits for the screen that from starts and opens it; it must be screen. */
	private static <T extends Activity> T started(Class<T> screen) {
		StartApp.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	private static AdapterView<?> rows(Activity list, int count) {
		AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.gridview);
		StartApp.await(() -> grid.getAdapter().getCount() >= count, 10000);
		return grid;
	}

	@Test
	public void recordsListTheSeededRecords() {
		login("seller");
		Activity hub = Robolectric.buildActivity(Buyser_IntegalActivity.class).setup().get();
		hub.findViewById(R.id.seller__integral_layout).performClick();
		Activity records = started(Seller_IntegralActivity.class);
		assertEquals(3, rows(records, 3).getAdapter().getCount());
	}

	@Test
	public void giftExchangeNeedsAnAddressAndLowersThePoints() {
		assertEquals("300", login("yangguang"));
		Activity hub = Robolectric.buildActivity(Buyser_IntegalActivity.class).setup().get();
		hub.findViewById(R.id.my_jifenshangcheng_layout).performClick();
		AdapterView<?> gifts = rows(started(My_IntegralActivity.class), 1);
		gifts.performItemClick(null, 0, 0);// 旅行颈枕, 150
		Activity gift = started(Buyers_Integral_DetailActivity.class);
		StartApp.await(() -> "150".equals(((TextView) gift.findViewById(R.id.integral_jifen_txt)).getText().toString()), 10000);
		gift.findViewById(R.id.integral_lijiduihuan_txt).performClick();
		Integra_ExchangeActivity form = started(Integra_ExchangeActivity.class);
		Spinner county = (Spinner) form.findViewById(R.id.county_spinner);
		StartApp.await(() -> county.getAdapter() != null && county.getAdapter().getCount() > 0, 10000);

		form.findViewById(R.id.integra_duihuan_bt).performClick();
		assertEquals("请填写详细地址", ShadowToast.getTextOfLatestToast());
		((EditText) form.findViewById(R.id.integra_xiangdizhi_text)).setText("青年路1号");
		form.findViewById(R.id.integra_duihuan_bt).performClick();
		StartApp.await(form::isFinishing, 10000);
		assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
		assertEquals("150", login("yangguang"));
	}
}
