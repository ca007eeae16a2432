package com.privomex.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.squareup.okhttp.ConnectionPool;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/**
 * The start command (README: mvn -B -q -Pstart process-test-classes), not a test of the suite:
 * starts the backend replacement, then the app's LAUNCHER activity under Robolectric, and prints
 * what its first screen shows; then logs in with the seeded user and prints MainActivity's bar
 * and its home tab. Also holds the few steps the session tests share.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(StartApp.class);
		for (Failure failure : result.getFailures()) {
			System.out.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		BackendServer.startForTests();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(launcher, 0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		Activity first = Robolectric.buildActivity(Class.forName(info.activityInfo.name)
				.asSubclass(Activity.class), launcher).setup().get();
		System.out.println("== " + first.getClass().getSimpleName() + " (LAUNCHER) shows:");
		print(first.getWindow().getDecorView());

		Intent next = login(first, "seller", "123456");
		System.out.println("== after logging in as seller: " + next.getComponent().getShortClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		await(() -> false, 3000);// the home tab's requests answer
		System.out.println("bar:");
		print((View) main.findViewById(R.id.channel_home).getParent());
		Activity home = main.getLocalActivityManager().getCurrentActivity();
		System.out.println("home tab (" + home.getClass().getSimpleName() + ") shows:");
		print(home.getWindow().getDecorView());
	}

	/** Types the user name and password into LoginActivity, taps login and waits for the answer. */
	static Intent login(Activity login, String username, String password) {
		ShadowToast.reset();
		((EditText) login.findViewById(R.id.ed_username)).setText(username);
		((EditText) login.findViewById(R.id.ed_password)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		await(() -> login.isFinishing() || ShadowToast.getLatestToast() != null, 10000);
		return shadowOf(login).getNextStartedActivity();
	}

	/** Logs in as the seeded seller and opens MainActivity. */
	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class,
				login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "seller", "123456")).setup().get();
	}

	/** Taps the channel in MainActivity's bar and returns its tab. */
	static Activity tab(MainActivity main, int channel) {
		main.findViewById(channel).performClick();
		return main.getLocalActivityManager().getCurrentActivity();
	}

	/** Waits until a screen was started and returns its intent; the screen must be screen (Activity: any). */
	static Intent next(Class<?> screen) {
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000);
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (screen != Activity.class) {
			assertEquals(screen.getName(), next.getComponent().getClassName());
		}
		return next;
	}

	/** Waits for the screen last started, which must be screen (Activity: any), and builds it. */
	static <T extends Activity> T start(Class<T> screen) {
		Intent next = next(screen);
		try {
			return screen.cast(Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Taps the view and builds the screen the tap starts, which must be screen (Activity: any). */
	static <T extends Activity> T open(View tap, Class<T> screen) {
		tap.performClick();
		return start(screen);
	}

	/**
	 * Makes a server that answers each request with 500 the JVM's HTTP proxy (not a closed port:
	 * OkHttp would then try the app's host directly, past the proxy); asked counts its requests.
	 */
	public static HttpServer failingProxy(AtomicInteger asked) throws IOException {
		HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		failing.createContext("/", exchange -> {
			asked.incrementAndGet();
			exchange.sendResponseHeaders(500, -1);
			exchange.close();
		});
		failing.start();
		System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
		ConnectionPool.getDefault().evictAll();
		return failing;
	}

	/** Destroys the screen; returns by how many the receivers that take the action fell. */
	static int receiversGone(Activity screen, String action) {
		int before = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(screen);
		return before - shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(action)).size();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Runs the main looper, where the app's requests answer, until done holds or ms pass. */
	static void await(BooleanSupplier done, long ms) {
		long end = System.currentTimeMillis() + ms;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Prints the texts of the visible views, hints in brackets; a marked tab with a star. */
	private static void print(View view) {
		if (view == null || view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			String shown = text.getText().length() > 0 ? text.getText().toString()
					: text.getHint() == null ? "" : "[" + text.getHint() + "]";
			if (!shown.isEmpty()) {
				System.out.println("  " + shown + (((View) view.getParent()).isSelected() ? " *" : ""));
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
