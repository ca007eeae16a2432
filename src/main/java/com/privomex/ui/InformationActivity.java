package com.privomex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.adapter.Information_ItemAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Information;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 消息: 所在站点的资讯列表
 */
public class InformationActivity extends Activity {
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int pagesize = 20;
	private Myappliaction app;
	private ArrayList<Information> listData = new ArrayList<Information>();
	private Information_ItemAdapter adapter;
	private LinearLayout linearLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.information);
		app = (Myappliaction) getApplication();
		((TextView) findViewById(R.id.main_title)).setText("消息");
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		adapter = new Information_ItemAdapter(this, listData);
		((ListView) findViewById(R.id.listView)).setAdapter(adapter);
		loadData();
	}

	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == WHAT_DID_LOAD_DATA) {
				linearLayout.setVisibility(View.GONE);
				listData.addAll((ArrayList<Information>) msg.obj);
				adapter.notifyDataSetChanged();
			}
		}
	};

	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String logStr = HttpUtils.getNewsListInfo(app.getSiteId(), app.getId(), 1, pagesize);
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = JsonUtils.parseZiXunList(logStr);
				msg.sendToTarget();
			}
		}).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "InformationActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
