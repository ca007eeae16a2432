package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.adapter.Line_Details_ShuttleAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Line;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;

import java.util.ArrayList;

/**
 * The shuttles (pick-up points) of a tour date. A pick is stored in the application's jiesong
 * fields and announced by a broadcast with "jiesong".
 */
public class Line_Details_ShuttleActivity extends Activity {
	private static final int WHAT_DID_LOAD_DATA = 0;
	private ArrayList<Line> mendLogData = new ArrayList<Line>();
	private BaseAdapter adapter;
	private Myappliaction app;
	private String dateid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.line_details_shouttle);
		app = (Myappliaction) getApplication();
		// 线路详情传的是 lineid，代订和订单详情传 dateid
		dateid = getIntent().getStringExtra("dateid");
		if (dateid == null) {
			dateid = getIntent().getStringExtra("lineid");
		}
		((TextView) findViewById(R.id.main_title)).setText("选择接送地");
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView mListView = (ListView) findViewById(R.id.listView);
		adapter = new Line_Details_ShuttleAdapter(this, mendLogData);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Line jiesong = mendLogData.get(position);
				app.setJiesongid(jiesong.getId());
				app.setJiesongprice(jiesong.getPrice());
				app.setJiesongtitle(jiesong.getTitle());
				app.setJiesongtag(jiesong.getTag());
				finish();
				Intent intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
				intent.putExtra("jiesong", jiesong.getTitle());
				sendBroadcast(intent);
			}
		});
		loadData();
	}

	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String logStr = HttpUtils.doXianLuInfo(dateid);
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = JsonUtils.parseShouttleLineList(logStr);
				msg.sendToTarget();
			}
		}).start();
	}

	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == WHAT_DID_LOAD_DATA) {
				mendLogData.addAll((ArrayList<Line>) msg.obj);
				adapter.notifyDataSetChanged();
			}
		}
	};
}
