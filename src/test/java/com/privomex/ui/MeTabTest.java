package com.privomex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.bean.MySuportBussiness;
import com.privomex.json.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The "more" tab's jobs: profile and its edit, avatar, my customers, about, points. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

	private Activity more;

	@Before
	public void moreTab() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		Intent main = StartApp.login(Robolectric.buildActivity(LoginActivity.class).setup().get(),
				"seller", "123456");
		MainActivity tabs = Robolectric.buildActivity(MainActivity.class, main).setup().get();
		tabs.findViewById(R.id.channel_more).performClick();
		more = tabs.getLocalActivityManager().getCurrentActivity();
	}

	/** Taps view on from and returns the controller of the screen it started, which must be screen. */
	private static <T extends Activity> ActivityController<T> open(Activity from, int view, Class<T> screen) {
		from.findViewById(view).performClick();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup();
	}

	private static String text(Activity activity, int view) {
		return ((TextView) activity.findViewById(view)).getText().toString();
	}

	private static String text(View row, int view) {
		return ((TextView) row.findViewById(view)).getText().toString();
	}

	@Test
	public void profileShowsTheUserAndAnEditIsStoredAndShown() {
		MyHappyTooActivity profile = open(more, R.id.re_img, MyHappyTooActivity.class).get();
		StartApp.await(() -> text(profile, R.id.my_name_tex).equals("seller"), 10000);
		assertEquals("张伟", text(profile, R.id.my_username_et));
		assertEquals("男", text(profile, R.id.my_boy_rb));

		My_ModificationActivity edit = open(profile, R.id.main_xiugai_txt, My_ModificationActivity.class).get();
		((EditText) edit.findViewById(R.id.my_username_et)).setText("张大伟");
		((EditText) edit.findViewById(R.id.my_qq_et)).setText("10086");
		edit.findViewById(R.id.my_submit_bt).performClick();
		StartApp.await(edit::isFinishing, 10000);

		Intent back = shadowOf(edit).getNextStartedActivity();
		MyHappyTooActivity shown = Robolectric.buildActivity(MyHappyTooActivity.class, back).setup().get();
		StartApp.await(() -> text(shown, R.id.my_username_et).equals("张大伟"), 10000);
		assertEquals("10086", text(shown, R.id.my_qq_et));
	}

	@Test
	public void pickedAvatarIsUploadedAndStored() {
		ActivityController<MyHappyTooActivity> profile = open(more, R.id.re_img, MyHappyTooActivity.class);
		My_AllterPhotoActivity photo = open(profile.get(), R.id.headPortraitImageView,
				My_AllterPhotoActivity.class).get();
		photo.findViewById(R.id.button_take_photo).performClick();
		shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		assertTrue(photo.isFinishing());

		profile.pause().resume();
		StartApp.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		String stored = JsonUtils.parseInfomation(HttpUtils.getMyHappytooinfo("M1")).get(0).getPhotopath();
		assertTrue(stored, stored.startsWith("u/M1-"));
	}

	@Test
	public void customersFilterBySearchText() {
		My_Custom_activity customers = open(more, R.id.lineDetails_kehu_tx, My_Custom_activity.class).get();
		ListView list = (ListView) customers.findViewById(R.id.gridview);
		StartApp.await(() -> list.getAdapter() != null, 10000);
		assertEquals(2, list.getAdapter().getCount());

		((EditText) customers.findViewById(R.id.edit_search_business)).setText("彩云");
		customers.findViewById(R.id.btn_search_business).performClick();
		StartApp.await(() -> list.getAdapter().getCount() == 1, 10000);
		assertEquals("彩云之南旅行社", ((MySuportBussiness) list.getAdapter().getItem(0)).getCompanyname());
	}

	@Test
	public void aboutShowsTheInstalledVersion() {
		AboutActivity about = open(more, R.id.lineDetails_about_tx, AboutActivity.class).get();
		assertEquals("1.0", text(about, R.id.infotext));
	}

	@Test
	public void pointsHubShowsBalancesAndItsRecordsListTheSeededRecords() {
		Seller_IntegalActivity hub = open(more, R.id.lineDetails_jifen_tx, Seller_IntegalActivity.class).get();
		assertEquals("150", text(hub, R.id.buyers_used_txt));
		assertEquals("0", text(hub, R.id.buyers_freeze_txt));
		open(hub, R.id.seller__integral_bangzhulayout, Buyser_jifen_BangzhuActivity.class);

		Seller_IntegralActivity1 records = open(hub, R.id.seller__integral_layout,
				Seller_IntegralActivity1.class).get();
		assertEquals("150", text(records, R.id.tv_used));
		ListView list = (ListView) records.findViewById(R.id.lv);
		StartApp.await(() -> list.getAdapter() != null, 10000);
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("充值", text(row, R.id.integral_duihuan_tx));
		assertEquals("100", text(row, R.id.integral_tx));
		assertEquals("订单<b>LY100002</b>获得积分", text(row, R.id.tv_content));
	}
}
