package com.privomex.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Registered in the manifest for JPush's opened-notification broadcast: shows TuiSongActivity
 * with the notification's extras (title, alert, and the JSON extra that holds the orderid).
 */
public class TuiSongReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent tuisong = new Intent(context, TuiSongActivity.class);
		tuisong.putExtras(intent.getExtras());
		tuisong.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(tuisong);
	}
}
