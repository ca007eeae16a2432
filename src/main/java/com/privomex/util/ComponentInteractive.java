/*
 * Starts another app's component from any Context.
 */
package com.privomex.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands work to other apps' components.
 */
public class ComponentInteractive {

	// 打开拨号界面并填好号码
	public static void launchPhone(Context context, String number) {
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
		// Required when context is not an Activity, because starting an activity from such a
		// context needs a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
