/*
 * Lists the current company's customers for one site. A signed GET runs as soon as the views are
 * bound, and the parsed MySuportBussiness list fills a ListView through MySuportBussinessAdapter.
 * The search button filters that adapter with the trimmed input, or reloads everything when the
 * input is empty. The list and adapter fields are written by the response callback and read by the
 * click handler.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.privomex.adapter.MySuportBussinessAdapter;
import com.privomex.bean.MySuportBussiness;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;
import com.privomex.util.RegisterLoadingDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class My_Custom_activity extends Activity implements View.OnClickListener,
		TextWatcher {

	private Myappliaction app;
	private ListView gridview;
	private ImageView iv_back;
	private Button btn_search_business;
	/**
	 * Starts as an empty list, but each response replaces it with the parse result, which may be
	 * null.
	 */
	private List<MySuportBussiness> list = new ArrayList<MySuportBussiness>();
	private EditText edit_search_business;
	private MySuportBussinessAdapter adapter;
	private RegisterLoadingDialog dialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (Myappliaction) getApplication();
		setContentView(R.layout.my_gongyingshang_activity);
		initView();
		initListener();
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		gridview = (ListView) findViewById(R.id.gridview);
		edit_search_business = (EditText) findViewById(R.id.edit_search_business);
		btn_search_business = (Button) findViewById(R.id.btn_search_business);
		// The fetch starts from initView, so the request is already running before initListener
		// attaches the listeners.
		loaddata();
	}

	/**
	 * 加载数据
	 */
	private void loaddata() {
		// Each reload makes a new dialog and replaces the field, so the callback closes the latest
		// one.
		dialog = new RegisterLoadingDialog(My_Custom_activity.this, "正在加载...");
		dialog.show();
		String v = "1.0";
		String appkey = "YOUR_APP_KEY";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		Long timestamps = timestamp / 1000;
		// The signing string holds companyid, siteid and timestamp in that order, for example
		// companyid=3&siteid=5&timestamp=1000. It doubles as the query, and its MD5 with the
		// secret goes in the "sign" header.
		String signss = "companyid=" + app.getCompanyid() + "&siteid="
				+ app.getSiteId() + "&timestamp" + "=" + timestamps;
		String signs = signss + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);
		String url = "http://api.voyage-hub.example/sellerapp/mycustomer?" + signss;
		Log.e("我的客户url", url + "===");
		HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		mapOfHeader.put("v", v);
		mapOfHeader.put("appkey", appkey);
		mapOfHeader.put("sign", sign);
		OkHttpClientManager.getAsynWithHeaders(url,
				new OkHttpClientManager.StringCallback() {

					@Override
					public void onResponse(String response) {
						dialog.close();
						Log.e("我的客户请求到的数据", response);
						// A null parse shows "暂无客户" and keeps any earlier adapter. On the first
						// load that adapter is still null.
						list = ParseUtils.getMyCustom(response);
						if (list != null) {
							adapter = new MySuportBussinessAdapter(
									My_Custom_activity.this, list);
							gridview.setAdapter(adapter);
						} else {
							Toast.makeText(My_Custom_activity.this, "暂无客户", Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void onFailure(Request request, IOException e) {
						dialog.close();
						Log.e("我的客户请求到的数据shibai", e.toString());
					}
				}, mapOfHeader);
	}

	private void initListener() {
		iv_back.setOnClickListener(this);
		btn_search_business.setOnClickListener(this);
		edit_search_business.addTextChangedListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.btn_search_business:
			// With empty input the full list is fetched again and the user is asked for search
			// text.
			if (edit_search_business.getText().toString().trim() == null
					|| "".equals(edit_search_business.getText().toString()
							.trim())) {
				loaddata();
				Toast.makeText(this, "请输入要搜索的内容", Toast.LENGTH_SHORT).show();
			} else {
				// Filtering works on the adapter's own Filter with the trimmed text. With no data
				// yet, a toast is shown and the keyboard is hidden through the view's window
				// token.
				if (list != null && adapter != null) {
					adapter.getFilter().filter(
							edit_search_business.getText().toString().trim());
				} else {
					Toast.makeText(this, "暂无客户", Toast.LENGTH_SHORT).show();
					InputMethodManager imm = (InputMethodManager) v
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}
				}
			}
			break;
		}
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only a null sequence triggers a reload, so normal typing does not refetch.
		if (s == null) {
			loaddata();
		}
	}
	@Override
	public void afterTextChanged(Editable s) {

	}
}
