package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * What the booking form's pickers share (departure date, shuttle, red envelope): their rows are
 * read on a worker thread and shown, and a pick goes back to the booking screens by the
 * "...Buyers_Order_DetailsActivity" broadcast as the picker closes.
 */
abstract class BookingPickActivity<T> extends Activity {
	protected ArrayList<T> mendLogData = new ArrayList<T>();

	/** The rows, read from the backend on a worker thread. */
	abstract List<T> load();

	/** Shows mendLogData once it is filled. */
	abstract void show();

	/** Titles the screen, lets its back button close it, and loads the rows. */
	void init(String title) {
		((TextView) findViewById(R.id.main_title)).setText(title);
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<T> rows = load();
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mendLogData.addAll(rows);
						show();
					}
				});
			}
		}).start();
	}

	/** Hands the pick (the intent's extras) to the booking screens and closes. */
	void pick(Intent intent) {
		finish();
		intent.setAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
		sendBroadcast(intent);
	}
}
