/*
 * Shows the company's in-site messages in two tabs, unread and read, selected by readStatus ("0"
 * or "1"). loaddata() posts the company, page 1 of 20 and the read status with an MD5 sign header,
 * then binds the parsed list. Switching tabs reloads the list, and so do the three broadcasts the
 * receiver listens for. Tapping a row opens AdsDetailsActivity with the message id and its tab.
 * The delete button posts every id in the current list and opens a success screen on code "200".
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.privomex.adapter.MyAdsAdapter;
import com.privomex.api.ServerConfig;
import com.privomex.bean.MyAds;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;
import com.privomex.util.SystemInfoUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 站内信: 未读/已读两个标签 (readStatus 0/1)，点击一条进入详情，一键清空当前标签的消息
 */
public class MyAdsActivity extends Activity implements View.OnClickListener {
	private ImageView iv_back, iv_long_line, iv_short_line;
	private TextView tv_delete;
	private View rgb_unread, rgb_read;
	private ListView listview;
	private Myappliaction app;
	/**
	 * Each load replaces this list, and the row click and deleteAll() both read it, so positions
	 * refer to the list bound last.
	 */
	private List<MyAds> list = new ArrayList<MyAds>();
	/**
	 * Kept as strings because they go straight into the params and the signed text; page stays
	 * "1".
	 */
	private String page = "1";
	private String pagesize = "20";
	private String readStatus = "0";
	private MyAdsReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (Myappliaction) getApplication();
		setContentView(R.layout.my_ads_activity);
		IntentFilter filter = new IntentFilter();
		// All three actions only trigger loaddata() in MyAdsReceiver.
		filter.addAction("read");
		filter.addAction("yijianqingchu");
		filter.addAction("deleteAllRead");
		receiver = new MyAdsReceiver();
		SystemInfoUtil.registerReceiver(this, receiver, filter);
		initView();
		initListener();
		loaddata();
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_delete = (TextView) findViewById(R.id.tv_delete);
		rgb_unread = findViewById(R.id.rgb_unread);
		rgb_read = findViewById(R.id.rgb_read);
		iv_long_line = (ImageView) findViewById(R.id.iv_long_line);
		iv_short_line = (ImageView) findViewById(R.id.iv_short_line);
		FrameLayout frames_layout = (FrameLayout) findViewById(R.id.frames_layout);
		// The list is inflated without attaching and then added by hand, so one list view serves
		// both tabs.
		listview = (ListView) getLayoutInflater().inflate(R.layout.unread_fragment, frames_layout, false);
		frames_layout.addView(listview);
	}

	private void initListener() {
		iv_back.setOnClickListener(this);
		tv_delete.setOnClickListener(this);
		rgb_unread.setOnClickListener(this);
		rgb_read.setOnClickListener(this);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MyAdsActivity.this, AdsDetailsActivity.class);
				intent.putExtra("id", list.get(position).getId());
				// The detail screen learns the source tab: "unread" for readStatus "0", "read"
				// otherwise.
				intent.putExtra("fromFragment", "0".equals(readStatus) ? "unread" : "read");
				startActivity(intent);
			}
		});
	}

	/** 当前标签的站内信 */
	private void loaddata() {
		// These are seconds; the same value goes into both the signed text and the timestamp
		// parameter, and the two must match.
		Long timestamps = DateUtil.getGMTUnixTimeByCalendar() / 1000;
		// The signed text lists the parameters in key order as key=value joined by &, followed by
		// a fixed string. Company 7 on the unread tab at timestamp 1000 gives
		// companyId=7&page=1&pagesize=20&readStatus=0&timestamp=1000 before the suffix. Any
		// parameter changed here must also change in the map below.
		String signs = "companyId=" + app.getCompanyid() + "&page=" + page
				+ "&pagesize=" + pagesize + "&readStatus=" + readStatus + "&timestamp="
				+ timestamps + "YOUR_APP_SECRET";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("companyId", app.getCompanyid());
		params.put("page", page);
		params.put("pagesize", pagesize);
		params.put("readStatus", readStatus);
		params.put("timestamp", timestamps + "");
		OkHttpClientManager.postAsynWithHeaders(ServerConfig.URL + ServerConfig.ADS,
				new OkHttpClientManager.StringCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
					}

					@Override
					public void onResponse(String response) {
						// The adapter is rebuilt on every reply because list is replaced by a new
						// object rather than refilled.
						list = ParseUtils.getADS(response);
						listview.setAdapter(new MyAdsAdapter(MyAdsActivity.this, list));
					}
				}, params, headers(signs));
	}

	/** 一键清空当前标签的站内信，成功后弹出删除成功 */
	private void deleteAll() {
		// Ids are joined with commas, with none before the first: ids 4, 9 and 12 give "4,9,12".
		// An empty list sends an empty ids value.
		StringBuilder ids = new StringBuilder();
		for (MyAds ads : list) {
			ids.append(ids.length() > 0 ? "," : "").append(ads.getId());
		}
		Long timestamps = DateUtil.getGMTUnixTimeByCalendar() / 1000;
		// Signed the same way as loaddata(): ids, then timestamp, in key order, plus the fixed
		// string.
		String signs = "ids=" + ids + "&timestamp=" + timestamps + "YOUR_APP_SECRET";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("ids", ids.toString());
		params.put("timestamp", timestamps + "");
		OkHttpClientManager.postAsynWithHeaders(ServerConfig.URL + ServerConfig.DELETE,
				new OkHttpClientManager.StringCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
					}

					@Override
					public void onResponse(String response) {
						try {
							// getString also turns a numeric code into text, so both 200 and "200"
							// match; a reply without code, or one that is not JSON, ends in the
							// catch.
							if ("200".equals(new JSONObject(response).getString("code"))) {
								// The success screen depends on the tab; this method itself does
								// not reload the list.
								startActivity(new Intent(MyAdsActivity.this, "0".equals(readStatus)
										? DeleteSuccessActivity.class : DeleteReadSuccessActivity.class));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}, params, headers(signs));
	}

	private HashMap<String, String> headers(String signs) {
		HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		// Every request from this screen carries these headers, with sign set to the MD5 of the
		// text the caller built.
		mapOfHeader.put("Content-Type", "text/html");
		mapOfHeader.put("charset", "UTF-8");
		mapOfHeader.put("v", "1.0");
		mapOfHeader.put("appkey", "YOUR_APP_KEY");
		mapOfHeader.put("sign", MD5Encode.encode(signs));
		return mapOfHeader;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_delete:
			deleteAll();
			break;
		case R.id.rgb_unread:
		case R.id.rgb_read:
			// Both tab buttons share this case: the id picks "0" or "1", the two underline images
			// swap, and the chosen tab loads.
			readStatus = v.getId() == R.id.rgb_unread ? "0" : "1";
			iv_long_line.setVisibility("0".equals(readStatus) ? View.VISIBLE : View.INVISIBLE);
			iv_short_line.setVisibility("0".equals(readStatus) ? View.INVISIBLE : View.VISIBLE);
			loaddata();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver registered in onCreate.
		unregisterReceiver(receiver);
	}

	// 详情返回(read)、删除成功(yijianqingchu / deleteAllRead)后刷新列表
	class MyAdsReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Every action it receives reloads the current tab.
			loaddata();
		}
	}
}
