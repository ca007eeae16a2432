// Stand-in for JPush's JPushInterface (not served on Maven Central; it is a push service's client):
// keeps whether push is on, and openNotification delivers an opened notification to the app as the
// broadcast ACTION_NOTIFICATION_OPENED with its extras.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class JPushInterface {
	public static final String ACTION_NOTIFICATION_OPENED = "jpush.NOTIFICATION_OPENED";
	public static final String EXTRA_NOTIFICATION_TITLE = "jpush.NOTIFICATION_TITLE";
	public static final String EXTRA_ALERT = "jpush.ALERT";
	public static final String EXTRA_EXTRA = "jpush.EXTRA";

	private static boolean debug;
	private static Context appContext;
	private static boolean stopped;

	public static void setDebugMode(boolean debugMode) {
		debug = debugMode;
	}

	public static void init(Context context) {
		appContext = context.getApplicationContext();
	}

	public static void stopPush(Context context) {
		stopped = true;
	}

	public static void resumePush(Context context) {
		stopped = false;
	}

	/** A notification opened by the user reaches the app only after init and while push is on. */
	public static void openNotification(String title, String alert, String extras) {
		if (appContext == null || stopped) {
			return;
		}
		if (debug) {
			Log.d("JPush", "notification opened: " + title);
		}
		Intent intent = new Intent(ACTION_NOTIFICATION_OPENED).setPackage(appContext.getPackageName())
				.putExtra(EXTRA_NOTIFICATION_TITLE, title).putExtra(EXTRA_ALERT, alert)
				.putExtra(EXTRA_EXTRA, extras);
		appContext.sendBroadcast(intent);
	}
}
