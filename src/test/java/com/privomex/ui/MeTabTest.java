/*
 * Robolectric tests drive the "more" tab against the local BackendServer, each one starting it and
 * resetting it before opening the tab from the main activity. Screens are reached by tapping a
 * view and letting StartApp.open build the activity that the tap started. StartApp.await waits for
 * a condition up to the given milliseconds, because the screens load their data asynchronously.
 * The checks read what the screens show, and where an edit should be stored they read it back from
 * the backend through HttpUtils and JsonUtils.
 */
package com.privomex.ui;

import static com.privomex.ui.StartApp.open;
import static com.privomex.ui.StartApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.privomex.api.HttpUtils;
import com.privomex.bean.MySuportBussiness;
import com.privomex.json.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
		// Resetting after the start restores the seeded data, so an edit stored by one test is not
		// seen by the next.
		BackendServer.reset();
		more = StartApp.tab(StartApp.main(), R.id.channel_more);
	}

	@Test
	public void profileShowsTheUserAndAnEditIsStoredAndShown() {
		MyHappyTooActivity profile = open(more.findViewById(R.id.re_img), MyHappyTooActivity.class);
		// The seller's name appears only after the profile has loaded, so the asserts below run on
		// loaded data.
		StartApp.await(() -> text(profile, R.id.my_name_tex).equals("seller"), 10000);
		assertEquals("张伟", text(profile, R.id.my_username_et));
		assertEquals("男", text(profile, R.id.my_boy_rb));

		My_ModificationActivity edit = open(profile.findViewById(R.id.main_xiugai_txt), My_ModificationActivity.class);
		((EditText) edit.findViewById(R.id.my_username_et)).setText("张大伟");
		((EditText) edit.findViewById(R.id.my_qq_et)).setText("10086");
		edit.findViewById(R.id.my_submit_bt).performClick();
		// Waiting until the edit screen finishes gives the save time to complete before a new
		// screen reads the data back.
		StartApp.await(edit::isFinishing, 10000);

		// A new profile instance loads its data again, so the edited values it shows must come
		// from what was stored.
		MyHappyTooActivity shown = StartApp.start(MyHappyTooActivity.class);
		StartApp.await(() -> text(shown, R.id.my_username_et).equals("张大伟"), 10000);
		assertEquals("10086", text(shown, R.id.my_qq_et));
	}

	@Test
	public void pickedAvatarIsUploadedAndStored() {
		more.findViewById(R.id.re_img).performClick();
		// Keeping the controller, rather than only the activity, lets the test pause and resume
		// the profile later.
		ActivityController<MyHappyTooActivity> profile = Robolectric.buildActivity(MyHappyTooActivity.class,
				StartApp.next(MyHappyTooActivity.class)).setup();
		My_AllterPhotoActivity photo = open(profile.get().findViewById(R.id.headPortraitImageView),
				My_AllterPhotoActivity.class);
		photo.findViewById(R.id.button_take_photo).performClick();
		// The take-photo tap started another activity; the test answers that request with
		// RESULT_OK and an 8×8 bitmap under the "data" extra.
		shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		assertTrue(photo.isFinishing());

		// Pausing and resuming the profile mimics returning from the photo screen; the success
		// toast then shows the upload went through.
		profile.pause().resume();
		StartApp.await(() -> "头像修改成功".equals(ShadowToast.getTextOfLatestToast()), 10000);
		String stored = JsonUtils.parseInfomation(HttpUtils.getMyHappytooinfo("M1")).get(0).getPhotopath();
		// The stored path must begin with "u/M1-", the prefix for user M1; the message argument
		// prints the actual path if it does not.
		assertTrue(stored, stored.startsWith("u/M1-"));
	}

	@Test
	public void customersFilterBySearchText() {
		My_Custom_activity customers = open(more.findViewById(R.id.lineDetails_kehu_tx), My_Custom_activity.class);
		ListView list = (ListView) customers.findViewById(R.id.gridview);
		StartApp.await(() -> list.getAdapter() != null, 10000);
		// The seed holds two customers, and an empty search lists both.
		assertEquals(2, list.getAdapter().getCount());

		((EditText) customers.findViewById(R.id.edit_search_business)).setText("彩云");
		customers.findViewById(R.id.btn_search_business).performClick();
		StartApp.await(() -> list.getAdapter().getCount() == 1, 10000);
		assertEquals("彩云之南旅行社", ((MySuportBussiness) list.getAdapter().getItem(0)).getCompanyname());

		// a wider search finds again the customer that the narrower one hid
		((EditText) customers.findViewById(R.id.edit_search_business)).setText("旅行社");
		customers.findViewById(R.id.btn_search_business).performClick();
		// The await does not fail on timeout, so the assert that follows is what reports a list
		// that stayed at one row.
		StartApp.await(() -> list.getAdapter().getCount() == 2, 3000);
		assertEquals(2, list.getAdapter().getCount());
	}

	@Test
	public void aboutShowsTheInstalledVersion() {
		AboutActivity about = open(more.findViewById(R.id.lineDetails_about_tx), AboutActivity.class);
		// The about screen shows the app's version name, here "1.0".
		assertEquals("1.0", text(about, R.id.infotext));
	}

	@Test
	public void pointsHubShowsBalancesAndItsRecordsListTheSeededRecords() {
		Seller_IntegalActivity hub = open(more.findViewById(R.id.lineDetails_jifen_tx), Seller_IntegalActivity.class);
		// from C1's records: 预订 80 + 30 less 结算 30, 兑换 -150, 冻结 20, 结算 30
		assertEquals("80", text(hub, R.id.buyers_notesettled_txt));
		assertEquals("150", text(hub, R.id.buyers_used_txt));
		assertEquals("20", text(hub, R.id.buyers_freeze_txt));
		assertEquals("30", text(hub, R.id.buyers_settled_txt));
		// Only checks that the help screen opens from the hub.
		open(hub.findViewById(R.id.seller__integral_bangzhulayout), Buyser_jifen_BangzhuActivity.class);

		Seller_IntegralActivity1 records = open(hub.findViewById(R.id.seller__integral_layout),
				Seller_IntegralActivity1.class);
		// The records screen repeats the used balance of 150 from the hub.
		assertEquals("150", text(records, R.id.tv_used));
		ListView list = (ListView) records.findViewById(R.id.lv);
		StartApp.await(() -> list.getAdapter() != null, 10000);
		// Seven records are seeded, and the list shows all of them.
		assertEquals(7, list.getAdapter().getCount());
		// Calling getView with a null convertView builds a fresh row, so the row's texts can be
		// read without laying out the list.
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("充值", text(row, R.id.integral_duihuan_tx));
		assertEquals("100", text(row, R.id.integral_tx));
		assertEquals("订单<b>LY100002</b>获得积分", text(row, R.id.tv_content));
		assertEquals("兑换", text(list.getAdapter().getView(4, null, list), R.id.integral_duihuan_tx));// 旅行颈枕
	}
}
