package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.adapter.Seller_Envelope_JiLuAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Envelope;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 红包: 本旅行社发出的红包记录，帮助见Seller_Hongbao_BangzhuActivity
 */
public class Seller_EnvelopeActivity extends Activity {
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int pagesize = 20;
	private Myappliaction app;
	private Seller_Envelope_JiLuAdapter adapter;
	private LinearLayout linearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.seller_envelope);
		app = (Myappliaction) getApplication();
		((TextView) findViewById(R.id.main_title)).setText("红包");
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.shop_help).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Seller_EnvelopeActivity.this, Seller_Hongbao_BangzhuActivity.class));
			}
		});
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		adapter = new Seller_Envelope_JiLuAdapter(this);
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
		loadData();
	}

	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == WHAT_DID_LOAD_DATA) {
				linearLayout.setVisibility(View.GONE);
				adapter.setData((ArrayList<Envelope>) msg.obj);
			}
		}
	};

	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String logStr = HttpUtils.getBonusRecordInfo(app.getCompanyid(), 1, pagesize);
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = JsonUtils.parseBuyers_Envelope_list(logStr);
				msg.sendToTarget();
			}
		}).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "Seller_EnvelopeActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
