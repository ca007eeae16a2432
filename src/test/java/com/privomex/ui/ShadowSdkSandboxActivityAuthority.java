package com.privomex.ui;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host support: Robolectric (SDK 35) cannot answer the SDK-sandbox check that
 * ActivityThread.startActivityNow makes, so MainActivity's LocalActivityManager could not start its
 * tabs' screens. No intent of this app is an SDK-sandbox activity; that is the answer given here.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
		return false;
	}
}
