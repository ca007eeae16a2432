/*
 * Shows a line's departure dates as a month calendar. load fetches the dates on a worker thread,
 * show jumps to the month of the first date, and showMonth rebuilds two lists that run side by
 * side, the cell texts and each cell's date or null. The month arrows move the shown month and
 * rebuild the grid from the same loaded dates. A tap on a cell that holds a date calls pick with
 * its id and start date.
 */
package com.privomex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.bean.Line_Calendar;
import com.privomex.json.JsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The departure dates of a line as a month calendar: a day with a departure shows its price. A
 * pick hands the date's "id" and "startDate" to the booking screens.
 */
public class CalendarViewActivity extends BookingPickActivity<Line_Calendar> {
	/**
	 * Passed straight to the calendar request in load.
	 */
	private String lineid;//线路id或团期id
	/**
	 * Only its year and month are used; showMonth works on a copy set to the first day of the
	 * month.
	 */
	private Calendar month = Calendar.getInstance();
	/**
	 * Each index is one grid cell, matched by the same index in dayDates.
	 */
	private ArrayList<String> days = new ArrayList<String>();
	private ArrayList<Line_Calendar> dayDates = new ArrayList<Line_Calendar>();//每格的团期，没有为null
	private ArrayAdapter<String> adapter;
	private TextView day_message;
	private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.date);
		lineid = getIntent().getStringExtra("lineid");
		day_message = (TextView) findViewById(R.id.day_message);
		View.OnClickListener monthListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// left_img moves back one month and any other view forward one; Calendar rolls the
				// year over, so January minus one is December of the year before.
				month.add(Calendar.MONTH, v.getId() == R.id.left_img ? -1 : 1);
				showMonth();
			}
		};
		findViewById(R.id.left_img).setOnClickListener(monthListener);
		findViewById(R.id.right_img).setOnClickListener(monthListener);
		GridView calendar_main = (GridView) findViewById(R.id.calendar_main);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, days);
		calendar_main.setAdapter(adapter);
		calendar_main.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Line_Calendar date = dayDates.get(position);
				// Leading blanks and days without a departure hold null, so a tap on them does
				// nothing.
				if (date != null) {
					pick(new Intent().putExtra("id", date.getId()).putExtra("startDate", day(date)));
				}
			}
		});
		// Shows the current month without prices at once, while init loads the dates.
		showMonth();
		init("选择出发日期");
	}

	@Override
	List<Line_Calendar> load() {
		return JsonUtils.parseLine_CalendarList(HttpUtils.getLine_CalendarInfo(lineid));
	}

	/** Shows the month of the first departure. */
	@Override
	void show() {
		if (mendLogData.size() > 0) {
			// gotime is read as seconds since the epoch and multiplied by 1000 for Date; the
			// calendar jumps to the month of the first row as it arrived.
			month.setTime(new Date(Long.valueOf(mendLogData.get(0).getGotime()) * 1000L));
		}
		showMonth();
	}

	private String day(Line_Calendar date) {
		// Formats to yyyy-MM-dd in the device's time zone, so a date matches a cell by calendar
		// day and not by exact time.
		return sdf.format(new Date(Long.valueOf(date.getGotime()) * 1000L));
	}

	/** Fills the grid with the days of the shown month, after blanks up to its first weekday. */
	private void showMonth() {
		day_message.setText(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月");
		days.clear();
		dayDates.clear();
		Calendar c = (Calendar) month.clone();
		c.set(Calendar.DAY_OF_MONTH, 1);
		// DAY_OF_WEEK counts from 1 for Sunday; for example, if the 1st is a Wednesday (4), three
		// blanks come before it.
		for (int i = 1; i < c.get(Calendar.DAY_OF_WEEK); i++) {
			days.add("");
			dayDates.add(null);
		}
		int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
		// c moves one day forward for each d, so c always holds the day that d is labelling.
		for (int d = 1; d <= max; d++, c.add(Calendar.DAY_OF_MONTH, 1)) {
			String text = d + "";
			Line_Calendar found = null;
			// Every loaded date is checked for each day; when two share a day, the later one in
			// the list wins.
			for (Line_Calendar date : mendLogData) {
				if (day(date).equals(sdf.format(c.getTime()))) {
					found = date;
					text = d + "\n￥" + date.getAdultpricemarket();
				}
			}
			days.add(text);
			dayDates.add(found);
		}
		adapter.notifyDataSetChanged();
	}
}
