/*
 * Lists the shuttle pick-up points for one tour date. load() parses the shuttle list for the date,
 * and show() redraws the adapter built over the inherited mendLogData. A tap stores the chosen
 * point in Myappliaction and hands its title to pick().
 */
package com.privomex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.privomex.adapter.Line_Details_ShuttleAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Line;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;

import java.util.List;

/**
 * The shuttles (pick-up points) of a tour date. A pick is stored in the application's jiesong
 * fields and announced with "jiesong".
 */
public class Line_Details_ShuttleActivity extends BookingPickActivity<Line> {
	private BaseAdapter adapter;
	private String dateid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.line_details_shouttle);
		// 线路详情传的是 lineid，代订和订单详情传 dateid
		dateid = getIntent().getStringExtra("dateid");
		// Either extra supplies the id sent to doXianLuInfo; with neither, dateid stays null.
		if (dateid == null) {
			dateid = getIntent().getStringExtra("lineid");
		}
		ListView mListView = (ListView) findViewById(R.id.listView);
		adapter = new Line_Details_ShuttleAdapter(this, mendLogData);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes mendLogData directly because the list view has no header rows.
				Line jiesong = mendLogData.get(position);
				Myappliaction app = (Myappliaction) getApplication();
				// All four fields come from the same row and replace any earlier pick.
				app.setJiesongid(jiesong.getId());
				app.setJiesongprice(jiesong.getPrice());
				app.setJiesongtitle(jiesong.getTitle());
				app.setJiesongtag(jiesong.getTag());
				// The title also travels back in the result intent under "jiesong".
				pick(new Intent().putExtra("jiesong", jiesong.getTitle()));
			}
		});
		init("选择接送地");
	}

	@Override
	List<Line> load() {
		return JsonUtils.parseShouttleLineList(HttpUtils.doXianLuInfo(dateid));
	}

	@Override
	void show() {
		adapter.notifyDataSetChanged();
	}
}
