/*
 * Shows one in-site message fetched by id through a signed HTTP request, and on leaving tells
 * listeners which fragment opened it. onCreate reads the id and source fragment from the launching
 * intent, binds the views, then starts the request whose callback fills the content, sender and
 * date views. Both the back image and the hardware back key send a broadcast with action "read"
 * carrying the same fromFragment value before finishing.
 */
package com.privomex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.privomex.bean.MyAds;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class AdsDetailsActivity extends Activity implements View.OnClickListener {
	private TextView tv_content, tv_send, tv_time;
	private ImageView iv_back;
	private Intent intent;
	private Myappliaction app;
	private MyAds adsDetail;
	private String id;
	private String fromWhichFragment;;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (Myappliaction) getApplication();
		setContentView(R.layout.ads_detail_activity);
		intent = getIntent();
		// A missing id extra yields 0, so the request is then made for id "0".
		id = intent.getIntExtra("id", 0) + "";
		// May be null if the launcher did not set it; it is then passed on unchanged in the return
		// broadcast.
		fromWhichFragment = intent.getStringExtra("fromFragment");
		Log.e("已读未读进入详情传值====", fromWhichFragment+"111111");
		initView();
		loaddata();
		initListener();

	}

	/**
	 * 加载站内信详情
	 */
	private void loaddata() {
		String v = "1.0";
		String appkey = "YOUR_APP_KEY";
		// 获取时间戳。。。。
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		// Milliseconds from DateUtil are cut to whole seconds, e.g. 12345678 becomes 12345.
		Long timestamps = timestamp / 1000;
		// This exact string is sent as the URL query and, with the secret appended, hashed by MD5
		// into the sign header, so both must keep the same fields in the same order.
		String signss = "id=" + id + "&" + "timestamp=" + timestamps + "";
		String signs = signss + "YOUR_SIGN_SECRET";
		String sign = MD5Encode.encode(signs);// MD5加密
		String url = "http://api.booking-service.example/api/notice/tbnotice/getNoticeDetail?"
				+ signss;
		// Headers carry the API version, app key and signature, while the URL carries only id and
		// timestamp.
		HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		mapOfHeader.put("v", v);
		mapOfHeader.put("appkey", appkey);
		mapOfHeader.put("sign", sign);
		Log.e("站内信详情url", url);
		OkHttpClientManager.getAsynWithHeaders(url,
				new OkHttpClientManager.StringCallback() {

					@SuppressLint("SimpleDateFormat")
					@Override
					public void onResponse(String response) {
						Log.e("站内信详情", response);
						adsDetail = ParseUtils.getAdsDetail(response);
						tv_content.setText(adsDetail.getContent());
						tv_send.setText("发件人：" + adsDetail.getOperator());
						// createDate goes through Long.valueOf and is read by Date as milliseconds
						// since the epoch, then shown as year-month-day.
						SimpleDateFormat format = new SimpleDateFormat(
								"yyyy-MM-dd");
						tv_time.setText("发布时间："
								+ format.format(new Date(Long
										.valueOf(adsDetail.getCreateDate()))));
					}

					// On failure only a log line is written, and the views keep their layout text.
					@Override
					public void onFailure(Request request, IOException e) {
						Log.e("站内信详情请求错误", e.toString());
					}
				}, mapOfHeader);
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_send = (TextView) findViewById(R.id.tv_send);
	}

	private void initListener() {
		iv_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// Tells listeners of action "read" which fragment opened this screen, then closes it,
			// the same as the hardware back key.
			Intent intent = new Intent();
			intent.setAction("read");
			intent.putExtra("fromFragment", fromWhichFragment);
			Log.e("详情传值====", fromWhichFragment+"====");
			sendBroadcast(intent);
			finish();
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only key-down events are handled; returning true for back consumes it so the default
		// back handling does not also run, while other keys go to the superclass.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				Intent intent = new Intent();
				intent.setAction("read");
				intent.putExtra("fromFragment", fromWhichFragment);
				Log.e("详情传值====", fromWhichFragment+"====");
				sendBroadcast(intent);
				finish();
				return true;
			default:
				break;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
