package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Pop-up of the order lists' time filter (name_start): all, today, yesterday, this week, two weeks,
 * this month, three months. A tap broadcasts the chosen creation dates and its label (names) on the
 * lists' action and closes. The lists store createbes as the last day (createed) and createeds as
 * the first (createbe); "全部" sends no dates, which clears them. A touch outside closes it.
 * Order_Search_Pay_StateActivity is the same pop-up with other choices.
 */
public class Order_Search_AllActivity extends Activity implements View.OnClickListener {
	private static final int[] IDS = { R.id.order_all_txt, R.id.order_today_txt,
			R.id.order_yesterday_txt, R.id.order_week_txt, R.id.order_erweek_txt,
			R.id.order_month_txt, R.id.order_sanmonth_txt };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout());
		for (int id : ids()) {
			findViewById(id).setOnClickListener(this);
		}
	}

	int layout() {
		return R.layout.order_all_dialog;
	}

	int[] ids() {
		return IDS;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
		putChoice(intent, v.getId(), ((TextView) v).getText().toString());
		sendBroadcast(intent);
		finish();
	}

	/** The extras of the tapped choice. */
	void putChoice(Intent intent, int id, String name) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		if (id == R.id.order_yesterday_txt) {
			calendar.add(Calendar.DAY_OF_MONTH, -1);
		}
		String createbes = sdf.format(calendar.getTime());
		if (id == R.id.order_week_txt) {
			calendar.setFirstDayOfWeek(Calendar.MONDAY);
			calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
		} else if (id == R.id.order_erweek_txt) {
			calendar.add(Calendar.DAY_OF_MONTH, -13);
		} else if (id == R.id.order_month_txt) {
			calendar.set(Calendar.DAY_OF_MONTH, 1);
		} else if (id == R.id.order_sanmonth_txt) {
			calendar.add(Calendar.MONTH, -3);
		}
		intent.putExtra("names", name);
		if (id != R.id.order_all_txt) {
			intent.putExtra("createbes", createbes);
			intent.putExtra("createeds", sdf.format(calendar.getTime()));
		}
	}

	// 点击窗口其它地方执行关闭操作
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}
}
