/*
 * Shows delete_all_popupwindow centered and stretched to fill the window, and reports its
 * dismissal through a broadcast. Tapping the ll container or pressing back both send an intent
 * with action "deleteAllRead" and extra "tagRead" holding tag, then finish, so listeners are told
 * whichever way the screen closes.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DeleteReadSuccessActivity extends Activity {

	private ImageView iv_success;
	private LinearLayout ll;
    private String tag="deleteAllRead";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.delete_all_popupwindow);
		iv_success = (ImageView) findViewById(R.id.iv_success);
		ll = (LinearLayout) findViewById(R.id.ll);
		Window lp = getWindow();
		lp.setGravity(Gravity.CENTER);
		lp.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		initListener();
	}

	private void initListener() {

		ll.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setAction("deleteAllRead");
				intent.putExtra("tagRead", tag);
				sendBroadcast(intent);
				finish();
			}
		});
	}

	@Override
	protected void onDestroy() {
		
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true after finish consumes the back key so the default back handling does not
		// run as well.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (KeyEvent.KEYCODE_BACK == keyCode) {
				Intent intent = new Intent();
				intent.setAction("deleteAllRead");
				intent.putExtra("tagRead", tag);
				sendBroadcast(intent);
				finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	

}
