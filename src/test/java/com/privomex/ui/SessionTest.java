/*
 * Exercises the session flows under Robolectric against the local backend replacement: login,
 * refused login, registration with a photo, logout from the settings screen, an opened push
 * notification and the push switch. Before each test the backend is started and reset, and the
 * application object and its userdata preferences are kept, so the tests can check what a login or
 * logout stored. Most logins go through StartApp.login, which types both fields, taps login and
 * returns the intent the login screen started, or null when it only showed a toast.
 */
package com.privomex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The session's jobs: login, refused login, registration, logout, an opened push and the push switch. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

	/**
	 * The application holds the session's company id and site name; userdata is the preference
	 * file that login, logout and the push switch write.
	 */
	private Myappliaction app;
	private SharedPreferences userdata;

	@Before
	public void backend() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		app = (Myappliaction) RuntimeEnvironment.getApplication();
		userdata = app.getSharedPreferences("userdata", Context.MODE_PRIVATE);
	}

	/**
	 * Builds a fresh login screen on each call, so a second login in one test does not go through
	 * a finished screen.
	 */
	private static Intent login(String username, String password) {
		return StartApp.login(Robolectric.buildActivity(LoginActivity.class).setup().get(),
				username, password);
	}

	@Test
	public void seededUserLogsIn() {
		// The seeded seller logs into company C1 at 昆明站; the login sets SystemInfoUtil.NEXT_CLICK
		// to 1 and saves the password in userdata.
		Intent next = login("seller", "123456");

		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("C1", app.getCompanyid());
		assertEquals("昆明站", app.getSiteName());
		assertEquals(1, SystemInfoUtil.NEXT_CLICK);
		assertEquals("123456", userdata.getString("password", ""));
		// MainActivity's LocalActivityManager must have started the home tab first.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		assertEquals(Main_HomeActivity.class,
				main.getLocalActivityManager().getCurrentActivity().getClass());
	}

	@Test
	public void emptyFieldOrWrongPasswordStaysWithAMessage() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// With both fields empty the click only toasts the check message.
		login.findViewById(R.id.btn_login).performClick();
		assertEquals(app.getString(R.string.loginCheckInfo), ShadowToast.getTextOfLatestToast());

		// A wrong password starts nothing, toasts the error text and leaves the login screen open.
		assertNull(StartApp.login(login, "seller", "654321"));
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(login.isFinishing());
	}

	@Test
	public void registrationCreatesAnAccountThatLogsIn() {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_register).performClick();
		Main_RegisterActivity chooser = Robolectric.buildActivity(Main_RegisterActivity.class,
				shadowOf(login).getNextStartedActivity()).setup().get();
		// The chooser's zutuoshe_ralative item opens RegisterActivity.
		chooser.findViewById(R.id.zutuoshe_ralative).performClick();
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class,
				shadowOf(chooser).getNextStartedActivity()).setup().get();
		// Fields and values pair by index; both password fields carry the same value.
		int[] fields = { R.id.rg_namegs_et, R.id.rg_username_et, R.id.rg_zsname_et, R.id.rg_mob_et,
				R.id.rg_password_et, R.id.rg_password2_et };
		String[] values = { "新世界旅行社", "xinshijie", "陈晨", "13600000009", "abc123", "abc123" };
		for (int i = 0; i < fields.length; i++) {
			((EditText) register.findViewById(fields[i])).setText(values[i]);
		}
		// The license image opens a dialog whose take-photo button starts a screen for a result; a
		// 4x4 bitmap in the data extra comes back as the photo.
		register.findViewById(R.id.iv_business_license).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.button_take_photo).performClick();
		shadowOf(register).receiveResult(shadowOf(register).getNextStartedActivity(),
				Activity.RESULT_OK, new Intent().putExtra("data",
						Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
		register.findViewById(R.id.rg_tijiao_bt).performClick();
		// The register screen finishes once the registration has been accepted.
		StartApp.await(register::isFinishing, 10000);

		assertEquals(app.getString(R.string.registration_success), ShadowToast.getTextOfLatestToast());
		// The new account then logs in like a seeded one.
		assertEquals(MainActivity.class.getName(),
				login("xinshijie", "abc123").getComponent().getClassName());
	}

	@Test
	public void logoutReturnsToLoginAndClearsUserdata() {
		login("seller", "123456");
		More_InstallActivity install = Robolectric.buildActivity(More_InstallActivity.class)
				.setup().get();
		// The settings screen's submit button logs out: it starts LoginActivity, sets the saved
		// user name to an empty string rather than removing it, and clears the company id.
		install.findViewById(R.id.my_submit_bt).performClick();

		Intent back = shadowOf(install).getNextStartedActivity();
		assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
		assertEquals("", userdata.getString("username", null));
		assertEquals("", app.getCompanyid());
		// the login screen no longer logs in by itself
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
		// Built with the intent the logout started, the login screen shows an empty user name and
		// does not log in by itself.
		assertEquals("", ((EditText) again.findViewById(R.id.ed_username)).getText().toString());
	}

	@Test
	public void openedPushStartsTheOrderNotice() {
		login("seller", "123456");// push is on after a login
		JPushInterface.openNotification("新订单", "O1", "{\"orderid\":\"O1\"}");
		// A condition that never holds with zero ms makes await skip its loop and run the main
		// looper once, delivering what opening the notification posted.
		StartApp.await(() -> false, 0);

		// The notification starts TuiSongActivity from the application; its dialog's positive
		// button opens the order detail with O1 as a Serializable orderid extra.
		Intent tuisong = shadowOf(app).getNextStartedActivity();
		TuiSongActivity notice = Robolectric.buildActivity(TuiSongActivity.class, tuisong)
				.setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		Intent detail = shadowOf(notice).getNextStartedActivity();
		assertEquals(Buyers_Order_DetailsActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("O1", detail.getSerializableExtra("orderid"));

		// a buyer's closes
		login("yangguang", "123456");
		JPushInterface.openNotification("新订单", "O1", "{\"orderid\":\"O1\"}");
		StartApp.await(() -> false, 0);
		TuiSongActivity buyers = Robolectric.buildActivity(TuiSongActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
		assertTrue(buyers.isFinishing());
	}

	@Test
	public void pushSwitchedOffStaysOffAfterARestart() {
		// The settings row on the more tab opens the settings screen, where one tap turns push
		// from on to off.
		Activity more = StartApp.tab(StartApp.main(), R.id.channel_more);
		StartApp.open(more.findViewById(R.id.lineDetails_shezhi_tx), More_InstallActivity.class)
				.findViewById(R.id.newpush_on).performClick();// on → off

		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// A new login screen logs the saved user in by itself and finishes; next then takes the
		// MainActivity it started off the queue.
		StartApp.await(again::isFinishing, 10000);// the saved user logs in by itself
		StartApp.next(MainActivity.class);
		JPushInterface.openNotification("新订单", "O1", "{\"orderid\":\"O1\"}");
		StartApp.await(() -> false, 0);
		// With push off, opening the notification starts nothing.
		assertNull(shadowOf(app).getNextStartedActivity());
		// the switch shows off: a tap turns push on
		Robolectric.buildActivity(More_InstallActivity.class).setup().get()
				.findViewById(R.id.newpush_on).performClick();
		// A fresh settings screen shows the switch off, so one tap turns push on and saves
		// statedata 1.
		assertEquals(1, userdata.getInt("statedata", 0));
	}
}
