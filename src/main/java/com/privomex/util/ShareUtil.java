package com.privomex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept in the app's SharedPreferences file "share"; init must run first (Myappliaction).
 */
public class ShareUtil {

	private static SharedPreferences sp;

	public static void init(Context context) {
		sp = context.getSharedPreferences("share", Context.MODE_PRIVATE);
	}

	public static int getInt(String key) {
		return sp.getInt(key, 0);
	}

	public static void putInt(String key, int value) {
		sp.edit().putInt(key, value).apply();
	}
}
