package com.privomex.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the screen size in pixels, read once by initScreenUtils when the application starts.
 */
public class ScreenUtils {

	private static int screenWidth;
	private static int screenHeight;

	public static void initScreenUtils(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}
}
