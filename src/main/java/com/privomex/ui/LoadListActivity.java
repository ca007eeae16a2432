package com.privomex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * The older home's list screens (news, red envelopes, promotions): a title bar with a back button,
 * a loading line, and a list whose rows load() fetches on a worker thread and show() binds. The
 * rows come back on the main thread after the subclass's onCreate has set up its adapter.
 */
public abstract class LoadListActivity<T> extends Activity {
	protected Myappliaction app;
	protected ListView listView;

	protected void onCreate(Bundle savedInstanceState, int layout, String title) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);
		app = (Myappliaction) getApplication();
		((TextView) findViewById(R.id.main_title)).setText(title);
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView = (ListView) findViewById(R.id.listView);
		new Thread(new Runnable() {
			@Override
			public void run() {
				final ArrayList<T> rows = load();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						findViewById(R.id.dialog_view).setVisibility(View.GONE);
						show(rows);
					}
				});
			}
		}).start();
	}

	/** Fetches the rows; runs on a worker thread. */
	protected abstract ArrayList<T> load();

	protected abstract void show(ArrayList<T> rows);

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
