/*
 * Shows a grid of companies found by a line search whose parameters come from the launching
 * intent, and hands the tapped company back to the rest of the app by broadcast. loadData fetches
 * and parses the list on a worker thread. It passes the list to mUIHandler, which appends it to
 * mendLogData, the same list the adapter draws. The activity also reloads when it receives the
 * "SendDownXMLBroadCast" action, and it closes on any touch that no child view consumes.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.adapter.Buyers_Line_Search_OutAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Seller_privateLine;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Buyers_Line_Search_OutActivity extends Activity {
	private  static final int WHAT_DID_LOAD_DATA = 0;
	private GridView mListView;
	/**
	 * Shared with the adapter and changed only on the main thread inside mUIHandler, so
	 * notifyDataSetChanged shows each append.
	 */
	private ArrayList<Seller_privateLine> mendLogData = new ArrayList<Seller_privateLine>();
	private BaseAdapter adapter;
	private SendCityBroadCast sCast;	
	private String siteid, linecategory, destid, destination, companynameid;
	/**
	 * grade is replaced by the intent extra in onCreate, and becomes null if the extra is absent;
	 * website is always sent as "1".
	 */
	private String grade = "0",website = "1";
	private LinearLayout linearLayout;
	private Myappliaction app;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.seller_privateline);
		
		app = (Myappliaction) getApplication();
		
		Intent intent = getIntent();
		siteid = intent.getStringExtra("siteid");
		linecategory = intent.getStringExtra("linecategory");
		grade = intent.getStringExtra("grade");
		destid = intent.getStringExtra("destid");
		destination = intent.getStringExtra("destination");
		
		mListView = (GridView) findViewById(R.id.gridview);
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		mListView.setSelector(new ColorDrawable(0));// 选择器颜色设置为透明
		mListView.setBackgroundColor(getResources().getColor(R.color.logListBgColor));
		mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
		mListView.setScrollingCacheEnabled(false);
		
		if(mendLogData != null){
			adapter = new Buyers_Line_Search_OutAdapter(this, mendLogData);
			mListView.setAdapter(adapter);
		}
		
		// The receiver is registered before the first load and unregistered in onDestroy.
		RegisterBroadcast();
		loadData();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// position indexes mendLogData directly, because the adapter is built over this
				// same list.
				Seller_privateLine line = mendLogData.get(position);
				// The choice is delivered as a broadcast with the company name and id, not through
				// setResult.
				Buyers_Line_Search_OutActivity.this.finish();
				
				String companyname = line.getCompanyname();
				companynameid = line.getCompanyid();
				Intent intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Buyers_Line_Search_OutActivity");
				intent.putExtra("companyname", companyname);
				intent.putExtra("companynameid", companynameid);
				sendBroadcast(intent);
			}
		});
	}
	
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}
	
	public class SendCityBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.neter.broadcast.receiver.SendDownXMLBroadCast".equals(intent.getAction())) {
				System.out.println("接受到广播");
				// Each broadcast starts another load, and its results are appended to the items
				// already shown rather than replacing them.
				loadData();
			}
		}

	}
	
	private void loadData() {
		new Thread(new Runnable() {
			public void run() {

				// A null response still yields an empty list, so the handler always gets a message
				// and hides the loading view.
				String logStr = HttpUtils.getCompanyInfo(siteid, linecategory, grade, destid, destination, website);

				ArrayList<Seller_privateLine> mLogList = new ArrayList<Seller_privateLine>();
				if (logStr != null) {
					ArrayList<Seller_privateLine> list = JsonUtils.parsedoLineSearchOutInfoLineList(logStr);
					for (Seller_privateLine body : list) {
						mLogList.add(body);
					}
				}

				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA,
						mLogList);
				msg.sendToTarget();

				setProgressBarIndeterminateVisibility(false);
			}
		}).start();
	}
	
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				if (msg.obj != null) {
					// 加载完成后隐藏dialog_view
					linearLayout.setVisibility(View.GONE);
					ArrayList<Seller_privateLine> logLoad = (ArrayList<Seller_privateLine>) msg.obj;
					
					for(int i=0; i<logLoad.size(); i++){
						if(app.getDeparture()!=null&&!app.getDeparture().equals("")&&(app.getDeparture()).equals(logLoad.get(i).getCompanyname())){
							
						}
					}
					mendLogData.addAll(logLoad);
				}
				// Runs even when msg.obj is null, so the grid redraws from mendLogData either way.
				adapter.notifyDataSetChanged();
				break;

			}
		}
	};
	
	/**
	 * Touches that no child view consumes, such as taps outside the grid, close the activity.
	 */
	public boolean onTouchEvent(MotionEvent event){
		this.finish();
		return true;
	}
	
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(sCast);
	}
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		TextView ItemText = (TextView) v.findViewById(R.id.ItemText); 
		
		Seller_privateLine line = mendLogData.get(position);
		
		for(int i=0; i<position; i++){
			if(app.getDeparture()!=null&&!app.getDeparture().equals("")&&(app.getDeparture()).equals(line.getCompanyname())){
				ItemText.setBackgroundColor(getResources().getColor(R.color.blue));
			}
		}
	}
	
	public void onResume() {
		super.onResume();
		// Records an analytics event named after this screen before starting the session timer
		// that onPause ends.
		MobclickAgent.onEvent(this, "Buyers_Line_Search_OutActivity");
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
