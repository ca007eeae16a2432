// Stand-in for Umeng share's UMShareAPI (no registry serves Umeng share): no platform app answers here,
// so a result handed on carries nothing to deliver.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
	private static final UMShareAPI api = new UMShareAPI();

	public static UMShareAPI get(Context context) {
		return api;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
