package com.privomex.util;

import android.content.Context;
import android.util.Log;

/**
 * The app-wide handler of uncaught exceptions: logs the crash, then hands it on to the handler
 * that was in place before init.
 */
public class PrivomexHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "PrivomexHandler";
	private static final PrivomexHandler INSTANCE = new PrivomexHandler();
	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

	private PrivomexHandler() {
	}

	public static PrivomexHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {
		mContext = context;
		mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Log.e(TAG, mContext.getPackageName() + " crashed in " + thread.getName(), ex);
		if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
