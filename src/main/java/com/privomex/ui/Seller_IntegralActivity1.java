/*
 * Shows the points records in a plain ListView under the same four balance figures, using one
 * signed request instead of paging. onCreate reads the company id and balances from the
 * application object. initLayout fills the labels and then calls loaddata. loaddata builds the
 * query, signs it, sends it with three headers and, on success, parses the response and installs a
 * new adapter.
 */
package com.privomex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.privomex.adapter.Seller_IntegralAdapter;
import com.privomex.bean.Seller_Integral1;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Seller_IntegralActivity1 extends Activity implements
		View.OnClickListener {

	private TextView tv_use,tv_used,tv_freeze,tv_jiesuan;
	private ImageView iv_back;
	private Myappliaction app;
	private String companyid;
	private String memberid;
	private String notesettled;
	private String used;
	private String settled;
	private String freeze;
	private Seller_IntegralAdapter adapter;
	private List<Seller_Integral1> list;
	private int begin = 1;
	/**
	 * A single request for page 1 with up to 500 records; nothing in this class asks for a later
	 * page.
	 */
	private int pagesize = 500;
	private ListView lv;
	private String type="2";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_integral_activity);
		app = (Myappliaction) getApplication();
		companyid = app.getCompanyid();
		memberid = app.getId();
		notesettled = app.getNotesettled();
		used = app.getUsed();
		settled = app.getSettled();
		freeze = app.getFreeze();
		// Layout setup also starts the request, so loading begins as soon as the activity is
		// created.
		initLayout();
		initListener();
	}
	/**
	 * Depends on initLayout having found iv_back first, which the call order in onCreate ensures.
	 */
	private void initListener() {
		iv_back.setOnClickListener(this);
	}
	private void initLayout() {
		tv_use = (TextView) findViewById(R.id.tv_use);
		tv_used = (TextView) findViewById(R.id.tv_used);
		tv_freeze = (TextView) findViewById(R.id.tv_freeze);
		tv_jiesuan = (TextView) findViewById(R.id.tv_jiesuan);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		lv = (ListView) findViewById(R.id.lv);
		tv_use.setText(notesettled);
		tv_used.setText(used);
		tv_freeze.setText(freeze);
		tv_jiesuan.setText(settled);
		loaddata();
	}
	//我的积分记录数据加载
	private void loaddata() {
		String v = "1.0";// 提供的版本
		String appkey = "YOUR_APP_KEY";// 默认如此
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		// The server gets seconds, so milliseconds are divided by 1000 and the remainder is
		// dropped, e.g. 12345 ms becomes 12.
		Long timestamps = timestamp / 1000;
		// The same string is both the URL query and the text being signed, so any parameter added,
		// removed or reordered here changes the sign as well.
		String singss = "companyid=" + companyid + "&page=" + begin
				+ "&pagesize=" + pagesize+ "&timestamp=" + timestamps +"&type="+type;
		// The sign is the MD5 of the query with the app secret constant appended; the secret
		// itself is never sent, only the hash.
		String signs = singss + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);// md5加密
		String url = "http://api.travel-shop.example/integral/sellintegral?" + singss;
		Log.e("积分记录url", url);
		Map<String, String> mapOfHeader = new HashMap<String, String>();
		mapOfHeader.put("v", v);
		mapOfHeader.put("appkey", appkey);
		mapOfHeader.put("sign", sign);
		// The three header values go along with the GET so the request can be checked against the
		// sign.
		OkHttpClientManager.getAsynWithHeaders(url, new OkHttpClientManager.StringCallback() {
					@Override
					public void onResponse(String response) {
						Log.e("我的积分记录请求到的数据", response);
						list = ParseUtils.getJiFenJiLu(response);
						Log.e("积分记录类中list", list.toString() + "==");
						// Each successful response builds a fresh adapter over the parsed list
						// rather than updating an old one.
						adapter = new Seller_IntegralAdapter(Seller_IntegralActivity1.this, list);
						lv.setAdapter(adapter);
					}
					@Override
					public void onFailure(Request request, IOException e) {
						Log.e("我的积分巨鹿请求数据失败", e.toString());

					}
				}, mapOfHeader);

	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;

		default:
			break;
		}

	}
}
