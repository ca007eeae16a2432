/*
 * Lists the operators of a company so the user can pick one; the picked person is sent back
 * through a broadcast. The "gongyingshang" extra selects the mode. In supplier mode the company id
 * comes from the application object and the title changes; otherwise it comes from
 * ApplicationContext. A worker thread fetches the list and posts it to mUIHandler, which fills the
 * shared list behind the adapter. A tap broadcasts the chosen person's details and closes the
 * screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.adapter.Seller_TransferAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Customer;
import com.privomex.json.JsonUtils;
import com.privomex.util.ApplicationContext;
import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Seller_Line_TransferActivity extends Activity {

	// 记录列表
	private ListView mListView;
	// 数据存储集合
	private ArrayList<Customer> mendLogData = new ArrayList<Customer>();
	/**
	 * The only message code; the worker always sends it, even when the fetch returned nothing.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	private TextView return_tex, title_name_Tex;
	private Myappliaction myappliaction;
	private BaseAdapter adapter;
	private String type;
	/**
	 * Default title, replaced in supplier mode before initLayout sets the title text.
	 */
	private String name = "选择计调";
	private String companyid = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.seller_transfer);
		myappliaction = (Myappliaction) getApplication();
		Intent intent = getIntent();
		 Bundle bundle = intent.getExtras();
		 type = bundle.getString("gongyingshang");
		 // Supplier mode is chosen only when the extra's value equals "gongyingshang"; any other
		 // value uses the ApplicationContext company id.
		 if(type.equals("gongyingshang")){
			 companyid = myappliaction.getCompanyid();
			 name = "供应商操作员";
		 }else{
			 companyid = ApplicationContext.getZutuanshe_id();
		 }
		initLayout();
		initListener();
		// Loading starts before the ListView and adapter exist. This works because the result
		// message is handled on the main thread only after onCreate returns.
		loadData();
		// 实例化ListView对象
		mListView = (ListView) findViewById(R.id.listView);
		// 设置背景颜色
		mListView.setBackgroundColor(getResources().getColor(
				R.color.logListBgColor));
		// 设置分割线
		mListView.setDivider(getResources().getDrawable(R.color.blackColor));
		// 消除ListView中的黑色线
		mListView.setCacheColorHint(getResources().getColor(
				R.color.transparent));
		mListView.setScrollingCacheEnabled(false);
		
		if (mendLogData != null) {
			// The adapter is built on mendLogData itself, so the handler's addAll plus
			// notifyDataSetChanged updates the list without a new adapter.
			adapter = new Seller_TransferAdapter(Seller_Line_TransferActivity.this,
					mendLogData);
			mListView.setAdapter(adapter);
		}
		// ListView列表点击事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes mendLogData, the same list the adapter shows.
				Customer line = mendLogData.get(position);
				String contactname = line.getRealname();
				String mobile = line.getMobile();
				String tel = line.getTel();
				String ids = line.getId();
				Intent intent=new Intent();
			    // Both modes use the same action but different extras. Supplier mode sends only
			    // the name and id, under "gongyingshang" and "gongyingshangid"; the other mode
			    // sends name, mobile, tel and id.
			    intent.setAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
			    if(type.equals("gongyingshang")){
			    	System.out.println("contactname========="+contactname);
			        intent.putExtra("gongyingshang", contactname);
			        intent.putExtra("gongyingshangid", ids);
			        sendBroadcast(intent);
			    }else{
			    	intent.putExtra("contactname", contactname);
			        intent.putExtra("mobile", mobile);
			        intent.putExtra("tel", tel);
			        intent.putExtra("ids", ids);
			        sendBroadcast(intent);
			    }
			    // The screen closes right after broadcasting, so only one person can be picked per
			    // visit.
			    finish();
			}
		
		});

	}

	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				if (msg.obj != null) {
					// Rows are appended, and notifyDataSetChanged runs even when no object
					// arrived.
					ArrayList<Customer> logLoad = (ArrayList<Customer>) msg.obj;
					mendLogData.addAll(logLoad);
				}
				adapter.notifyDataSetChanged();
				break;
			}
		}
	};

	private void loadData() {
		// 新开线程加载数据
		new Thread(new Runnable() {
			@Override
			public void run() {
				String logStr;
				logStr = HttpUtils
						.GetordermemberlistInfo(companyid);
				ArrayList<Customer> mLogList = new ArrayList<Customer>();
				// A null response skips parsing, so an empty list is still posted and the adapter
				// is notified.
				if (logStr != null) {
					ArrayList<Customer> prefectureList = JsonUtils
							.parseLineTransferInfoList(logStr);
					// The parsed entries are copied into the list that is posted to the handler.
					for (Customer body : prefectureList) {
						mLogList.add(body);
					}

				}
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();
	}

	private void initLayout() {
		title_name_Tex = (TextView) findViewById(R.id.main_title);
		return_tex = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		title_name_Tex.setText(name);
	}

	private void initListener() {
		return_tex.setOnClickListener(new viewClickListener());
	}
	
	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.main_ivTitleBtnLeft) {
				finish();
			}
		}
	}
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "Seller_Line_TransferActivity");
		MobclickAgent.onResume(this);       //统计时长
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);       //统计时长
	}
}
