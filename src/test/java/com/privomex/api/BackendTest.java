/*
 * Runs the HTTP helpers against the in-process BackendServer: a blocking order-list call and
 * asynchronous OkHttp calls whose bodies JsonUtils or JSONObject parse. A failing proxy then shows
 * how errors come back, as empty text from the blocking helper and as onFailure from the
 * asynchronous one. Each test starts and resets the server first. Afterwards the server is started
 * again and pooled connections are evicted. Asynchronous calls go through await, which pumps the
 * Robolectric main looper until a callback has written the answer.
 */
package com.privomex.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privomex.bean.Login;
import com.privomex.bean.Seller_Order;
import com.privomex.json.JsonUtils;
import com.privomex.ui.StartApp;
import com.privomex.util.OkHttpClientManager;
import com.squareup.okhttp.ConnectionPool;
import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** HttpUtils and OkHttpClientManager reach the backend replacement through the JVM's proxy. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

	@Before
	public void startBackend() throws IOException {
		BackendServer.startForTests();
		// Resetting after starting gives every test the same seeded rows, such as the five orders
		// and the stored password asserted below.
		BackendServer.reset();
	}

	@After
	public void backToTheBackend() throws IOException {
		BackendServer.startForTests();
		// Evicting idle pooled connections keeps a connection opened during the test, such as one
		// to the failing proxy, from being reused by the next test.
		ConnectionPool.getDefault().evictAll();
	}

	@Test
	public void theSellersOrdersAndCountersComeBackParsed() throws Exception {
		// unset filters come as null, as from Home_OrderActivity without intent extras
		List<Seller_Order> orders = JsonUtils.parseBuyersOrderlist(HttpUtils.getSeller_Order("C1", "M1", "", "",
				"", "", "", "", "", "", "", "", "", null, "-1", null, "", "", "", "", "", "-1", "", "", "", "72", 0, 5));
		assertEquals(5, orders.size());
		assertEquals("LY100001", orders.get(0).getOrderid());
		assertEquals("阳光旅行社", orders.get(0).getBuyercompanyname());

		// The state counters come back through the asynchronous header call, and await returns the
		// raw body.
		String counters = await(new Call() {
			public void start(OkHttpClientManager.StringCallback callback) {
				OkHttpClientManager.getAsynWithHeaders(
						"http://api.travelseller.example/sellerapp/orderstate?companyid=C1&timestamp=1", callback,
						headers());
			}
		});
		// The counters sit under result and are read as strings, so 8 and 1 are compared as text.
		JSONObject result = new JSONObject(counters).getJSONObject("result");
		assertEquals("8", result.getString("allorder"));
		assertEquals("1", result.getString("unconfirmedorder"));
	}

	@Test
	public void loginTakesTheStoredPasswordOnly() {
		Login seller = JsonUtils.parseReturnLoginMsg(login("123456")).get(0);
		assertEquals(200, seller.getCode());
		assertEquals("C1", seller.getCompanyid());
		assertEquals("张伟", seller.getRealname());
		// The same user with another password gets code 400 instead of the seller's data.
		assertEquals(400, JsonUtils.parseReturnLoginMsg(login("654321")).get(0).getCode());
	}

	@Test
	public void aFailingServerGivesAnEmptyAnswerOrOnFailure() throws Exception {
		// The proxy answers in place of the backend until stopped, so both helpers below see its
		// failures.
		HttpServer failing = StartApp.failingProxy(new AtomicInteger());
		try {
			assertEquals("", HttpUtils.getOrderInfo("O1", "C1"));
			assertEquals("failure", await(new Call() {
				public void start(OkHttpClientManager.StringCallback callback) {
					OkHttpClientManager.getAsynWithHeaders(
							"http://api.travelseller.example/sellerapp/orderstate?companyid=C1", callback, headers());
				}
			}));
		} finally {
			// Stopped in finally so a failed assertion doesn't leave the proxy in place; the After
			// method then starts the backend again.
			failing.stop(0);
		}
	}

	private interface Call {
		void start(OkHttpClientManager.StringCallback callback);
	}

	/** Runs the call and the main looper until a callback came; "failure" for onFailure. */
	private static String await(Call call) throws InterruptedException {
		// A one-element array lets the anonymous callback store the answer that this method's loop
		// then reads.
		final String[] answer = new String[1];
		call.start(new OkHttpClientManager.StringCallback() {
			@Override
			public void onFailure(Request request, IOException e) {
				answer[0] = "failure";
			}

			@Override
			public void onResponse(String response) {
				// Fails the test unless onResponse is delivered on the main looper, which is why
				// the loop below must idle that looper for the callback to run at all.
				assertTrue(Looper.myLooper() == Looper.getMainLooper());
				answer[0] = response;
			}
		});
		// Up to 200 rounds of 25 ms, about five seconds; if no callback arrives, null is returned
		// and the caller's assertion fails on it.
		for (int i = 0; i < 200 && answer[0] == null; i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return answer[0];
	}

	private static String login(final String password) {
		try {
			return await(new Call() {
				public void start(OkHttpClientManager.StringCallback callback) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("username", "seller");
					params.put("password", password);
					OkHttpClientManager.postAsynWithHeaders(ServerConfig.LOGIN_URL, callback, params, headers());
				}
			});
		} catch (InterruptedException e) {
			// Rethrown unchecked so login can be used inside expressions without declaring
			// InterruptedException.
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> headers() {
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Type", "text/html");
		headers.put("appkey", "YOUR_APP_KEY");
		headers.put("sign", "0");
		return headers;
	}
}
