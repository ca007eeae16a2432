/*
 * Drives Seller_HomeActivity under Robolectric after a seller login against the local backend
 * replacement, tapping its tiles, lists and scanner and checking the screens and intents each one
 * starts. Before each test the backend is started and reset, the seller logs in through
 * LoginActivity and a fresh home is built, so no test sees another's purchases or changes. The
 * helpers tap and open take a view id and the expected screen class and assert, through
 * StartApp.next, that the next started intent names that class. The helpers rows and banners run
 * the main looper through StartApp.await until an adapter has content.
 */
package com.privomex.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Buyers_Private;
import com.privomex.bean.Buyers_Promotion;
import com.privomex.bean.Envelope;
import com.privomex.bean.Information;
import com.privomex.bean.Seller_Order;
import com.privomex.bean.Seller_line;
import com.privomex.json.JsonUtils;
import com.privomex.util.MyAdGallery;
import com.squareup.okhttp.ConnectionPool;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The older home's jobs, from Seller_HomeActivity as the host opens it, logged in as the seller. */
@RunWith(RobolectricTestRunner.class)
public class SellerHomeTest {

	/**
	 * The home built for each test after the seller login; tests that need a second home build
	 * their own.
	 */
	private Seller_HomeActivity home;

	@Before
	public void home() throws Exception {
		BackendServer.startForTests();
		// Reset comes after the start so every test begins from the seeded data, whatever an
		// earlier test bought or changed.
		BackendServer.reset();
		// The login runs first, so the seller's session is in place before the home is set up and
		// sends its requests.
		StartApp.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "seller", "123456");
		home = Robolectric.buildActivity(Seller_HomeActivity.class).setup().get();
	}

	/** Taps view on from; the screen it starts must be screen. */
	private static Intent tap(Activity from, int view, Class<?> screen) {
		// Performs the click, then StartApp.next polls the application's started activities for up
		// to 10 s and asserts the component class, so a tap that starts nothing or another screen
		// fails here.
		from.findViewById(view).performClick();
		return StartApp.next(screen);
	}

	/**
	 * Taps view on from and starts the screen it opens, which must be screen. The screen is created
	 * and resumed but not shown: shown, a promotion to come would run its row's 1 ms countdown on
	 * the test's clock for days.
	 */
	private static <T extends Activity> T open(Activity from, int view, Class<T> screen) {
		// The intent is the one the tap really started, extras included; only create, start and
		// resume run, without the visible step, for the reason given above.
		return Robolectric.buildActivity(screen, tap(from, view, screen)).create().start().resume().get();
	}

	/** The rows of the list view once they have come. */
	private static AdapterView<?> rows(Activity screen, int list) {
		AdapterView<?> rows = screen.findViewById(list);
		// Waits up to 10 s for an adapter with at least one row; on timeout the view is still
		// returned and the caller's assertions fail instead.
		StartApp.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0, 10000);
		return rows;
	}

	/**
	 * Returns the gallery's banner count once its adapter is set, waiting up to 10 s; a gallery
	 * still without an adapter after the wait throws a NullPointerException on the count.
	 */
	private static int banners(Activity home) {
		MyAdGallery gallery = home.findViewById(R.id.adgallery);
		StartApp.await(() -> gallery.getAdapter() != null, 10000);
		return gallery.getAdapter().getCount();
	}

	@Test
	public void bannerShowsTheSitesBannersThenTheLocalCopyOffline() throws Exception {
		// The seeded backend answers the home with two banners.
		assertEquals(2, banners(home));

		// a request that fails leaves the kept copy as it is
		AtomicInteger asked = new AtomicInteger();
		// failingProxy points the JVM's HTTP proxy at a server that answers 500 and counts
		// requests, so the second home built below gets a failed banner request.
		HttpServer failing = StartApp.failingProxy(asked);
		try {
			Robolectric.buildActivity(Seller_HomeActivity.class).setup();
			// At least one counted request proves the failing call was made before the proxy is
			// torn down.
			StartApp.await(() -> asked.get() > 0, 10000);
		} finally {
			failing.stop(0);
			BackendServer.startForTests();
			// startForTests runs again after the proxy was redirected, and pooled OkHttp
			// connections are evicted so no later request reuses one opened to the stopped server.
			ConnectionPool.getDefault().evictAll();
		}

		// With no active network the next home takes its banners from the copy kept on the device;
		// a count of two shows the failed request above left that copy intact.
		shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		// the two kept banners, not the four built-in pictures
		assertEquals(2, banners(Robolectric.buildActivity(Seller_HomeActivity.class).setup().get()));
	}

	@Test
	public void cityPickRetitlesAndReloadsTheBanner() {
		// The site title opens the site picker; clicking grid position 1 picks that site, and the
		// home must take the new title and reload its banners.
		Site_DetailsActivity sites = open(home, R.id.boss_unipay_head_big_uptv, Site_DetailsActivity.class);
		rows(sites, R.id.gridview).performItemClick(null, 1, 0);// 大理站
		// Polls until the reloaded gallery holds the single banner the seeded backend has for that
		// site.
		StartApp.await(() -> banners(home) == 1, 10000);

		assertEquals("大理站", ((TextView) home.findViewById(R.id.boss_unipay_head_big_uptv)).getText());
		assertEquals(1, banners(home));

		// Destroying the home must drop exactly one receiver for this broadcast action, the one
		// the home registered.
		assertEquals(1, StartApp.receiversGone(home, "com.neter.broadcast.receiver.SendDownXMLBroadCast"));
	}

	@Test
	public void latestOrdersOpenTheirDetail() {
		// The seeded backend gives the home five latest orders; clicking the first must start the
		// order detail with that order's id in the orderid extra.
		AdapterView<?> orders = rows(home, R.id.home_gridview);
		assertEquals(5, orders.getAdapter().getCount());
		Seller_Order first = (Seller_Order) orders.getAdapter().getItem(0);
		orders.performItemClick(null, 0, 0);

		assertEquals(first.getId(), StartApp.next(Buyers_Order_DetailsActivity.class).getStringExtra("orderid"));
	}

	@Test
	public void scannedLineUrlOpensThatLinesDetailAndOtherTextALink() throws Exception {
		// The top image starts the scanner for a result; the request intent is kept so the answers
		// below can be handed back against it.
		home.findViewById(R.id.Image_top).performClick();
		IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
		// Camera permission is granted before CaptureActivity is set up.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
		CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan.intent).setup().get();
		SurfaceView preview = capture.findViewById(R.id.preview_view);
		// The shadow surface holder's callbacks are fired by hand, so the capture screen goes on
		// as if its preview surface had been created.
		for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(preview.getHolder());
		}
		// a 640x480 preview frame (NV21: the luminance plane first) that holds the line's QR code
		String url = "http://pre.cy.tourshop.example/line.details.html?dateid=D1";
		BitMatrix code = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
		// NV21 holds 640 * 480 luminance bytes plus half as many again for chroma: 460800 bytes.
		// Only luminance is written: pixel i is at column i % 640, row i / 640 (i = 641 gives
		// column 1, row 1), dark code modules in the top-left 300x300 square are 0, every other
		// pixel 255.
		byte[] frame = new byte[640 * 480 * 3 / 2];
		for (int i = 0; i < 640 * 480; i++) {
			frame[i] = (byte) (i % 640 < 300 && i / 640 < 300 && code.get(i % 640, i / 640) ? 0 : 255);
		}
		// Feeding the frame to the preview callback lets the decoder run; the capture screen must
		// finish with the decoded text in its result extra.
		shadowOf(capture.camera).invokePreviewCallback(frame);
		StartApp.await(capture::isFinishing, 10000);
		assertEquals(url, shadowOf(capture).getResultIntent().getStringExtra("result"));

		// Handed back to the home, a URL with a dateid query starts the line detail for a result,
		// with the dateid copied into its extra.
		shadowOf(home).receiveResult(scan.intent, shadowOf(capture).getResultCode(),
				shadowOf(capture).getResultIntent());
		IntentForResult line = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(Buyser_Line_DetailsActivity.class.getName(), line.intent.getComponent().getClassName());
		assertEquals("D1", line.intent.getStringExtra("dateid"));

		// Any other URL is opened with ACTION_VIEW.
		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK,
				new Intent().putExtra("result", "http://www.tourtrade.example/"));
		assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException as on a device; the plain text must end up in a toast holding
		// the scanned text.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);// nothing opens plain text
		shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "欢迎光临"));
		assertEquals("欢迎光临", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchAndTheOtherTilesOpenTheirScreens() {
		// Each tile's tap must start exactly its screen; tap fails at the first tile that starts
		// another screen or none.
		tap(home, R.id.search_txt, Buyers_Line_PrivateActivity.class);
		tap(home, R.id.home_peripheral_line, Buyers_OrderActivity.class);
		tap(home, R.id.home_free_line, Seller_IntegalActivity.class);
		tap(home, R.id.home_guanyu, Trib2b_AboutActivity.class);
	}

	@Test
	public void newsShowTheirTextAndRedEnvelopesListTheSeededItems() {
		// The news tile lists two seeded items; the first row's body must reach its WebView as
		// HTML data loaded with a base URL.
		AdapterView<?> news = rows(open(home, R.id.home_jifen, InformationActivity.class), R.id.listView);
		assertEquals(2, news.getAdapter().getCount());
		assertEquals("暑期旺季线路上新", ((Information) news.getAdapter().getItem(0)).getTitle());
		// A null convertView makes the adapter build a fresh row for item 0.
		WebView text = (WebView) news.getAdapter().getView(0, null, (ViewGroup) news).findViewById(R.id.webview);
		assertEquals("<p>丽江、大理暑期团期已开放，欢迎收客。</p>", shadowOf(text).getLastLoadDataWithBaseURL().data);

		// The red-envelope tile lists three seeded envelopes, the first with the asserted title,
		// and its help button opens the help screen.
		Seller_EnvelopeActivity envelopes = open(home, R.id.home_hongbao_line, Seller_EnvelopeActivity.class);
		assertEquals(3, rows(envelopes, R.id.listView).getAdapter().getCount());
		assertEquals("暑期收客红包", ((Envelope) rows(envelopes, R.id.listView).getAdapter().getItem(0)).getTitle());
		tap(envelopes, R.id.shop_help, Seller_Hongbao_BangzhuActivity.class);
	}

	@Test
	public void aPromotionIsBoughtAndTheOrderIsInTheBackend() {
		Seller_PromotionActivity promotions = open(home, R.id.home_shangjia, Seller_PromotionActivity.class);
		AdapterView<?> rows = rows(promotions, R.id.listView);
		// Two seeded promotions: position 0 on sale now, position 1 still to come.
		assertEquals(2, rows.getAdapter().getCount());
		// the one to come counts down to its start
		Buyers_Promotion soon = (Buyers_Promotion) rows.getAdapter().getItem(1);
		// Seconds until the coming promotion starts, from the server's begin and now times; the
		// detail shows days then hours, for example 90000 gives 90000 / 86400 = 1 天 and 90000 %
		// 86400 / 3600 = 1 时.
		long left = soon.getBegintime() - soon.getNowtime();
		// The row built for the coming promotion is passed back as convertView for the on-sale
		// one, as a list does when it recycles rows.
		View row = rows.getAdapter().getView(0, rows.getAdapter().getView(1, null, rows), rows);// reused for the one on sale
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		// After 5 ms of looper time the reused row's time field must be empty, so the coming
		// promotion's 1 ms countdown no longer writes into it.
		assertEquals("", StartApp.text(row, R.id.promotion_textview_time));
		rows.performItemClick(null, 1, 0);
		TextView countdown = Robolectric.buildActivity(Buyers_Promtion_DetailActivity.class,
				StartApp.next(Buyers_Promtion_DetailActivity.class)).create().start().resume().get()
				.findViewById(R.id.primotion_shijian_txt);
		StartApp.await(() -> countdown.getText().toString().startsWith("距开始"), 10000);
		// Only days and hours are compared, since minutes and seconds move while the test waits.
		assertTrue(countdown.getText().toString().startsWith(
				"距开始：" + left / 86400 + "天" + left % 86400 / 3600 + "时"));

		// Clicking the on-sale row opens its detail; once the state reads 正在进行, the exchange
		// button buys it and the detail finishes.
		rows.performItemClick(null, 0, 0);// on sale now

		Buyers_Promtion_DetailActivity detail = Robolectric.buildActivity(Buyers_Promtion_DetailActivity.class,
				StartApp.next(Buyers_Promtion_DetailActivity.class)).setup().get();
		TextView state = detail.findViewById(R.id.primotion_shijian_txt);
		StartApp.await(() -> "正在进行".equals(state.getText().toString()), 10000);
		detail.findViewById(R.id.integral_lijiduihuan_bt).performClick();
		StartApp.await(detail::isFinishing, 10000);

		// A finished purchase starts Line_Success.
		assertEquals(Line_Success.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		// Fetched through the app's own HTTP and JSON code, the backend's detail for that
		// promotion now counts one exchange.
		assertEquals(1, JsonUtils.parsePromotion_Detailinfo(
				HttpUtils.getBuyers_Promotion_Detail("C1", "M1", "P1")).get(0).getExchangenum());
	}

	@Test
	public void myLinesListTheSellersLinesOfADestination() {
		Seller_HomePrivateLineActivity dests = open(home, R.id.home_domestic_line,
				Seller_HomePrivateLineActivity.class);
		AdapterView<?> grid = rows(dests, R.id.gridview);
		// The destination grid starts with 全部 and 云南, so 泰国 sits at position 2; picking it must
		// list the seller's single line there.
		assertEquals("泰国", ((Buyers_Private) grid.getAdapter().getItem(2)).getDestName());// after 全部, 云南
		grid.performItemClick(null, 2, 0);

		AdapterView<?> lines = rows(Robolectric.buildActivity(Seller_Line_PrivateActivity.class,
				StartApp.next(Seller_Line_PrivateActivity.class)).create().start().resume().get(), R.id.gridview);
		assertEquals(1, lines.getAdapter().getCount());
		assertEquals("泰国曼谷芭提雅6日游", ((Seller_line) lines.getAdapter().getItem(0)).getTitle());
	}
}
