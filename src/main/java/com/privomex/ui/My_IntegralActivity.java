/*
 * Shows a paged grid of point-mall items, fetching each page over HTTP on a new worker thread and
 * handing the parsed list to mUIHandler, which updates the grid on the main thread. loadStart and
 * the header refresh ask for page 1, and the footer refresh asks for page `begin`. The header
 * refresh replaces listData, while the other two append to it. page and begin are shared between
 * the workers and the handler: a successful first page sets both to 2, and each later successful
 * footer load advances them by one. A null or empty result sends message 4 instead, which ends
 * both refresh indicators.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.adapter.Buyers_IntegralListAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Seller_Integral;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.PullToRefreshView;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class My_IntegralActivity extends Activity implements PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {	
	private PullToRefreshView mPullToRefreshView;	
	private LinearLayout linearLayout;
	/**
	 * Page size sent with every request; each fetch asks for at most this many items.
	 */
	private static final int pagesize = 20;
    private static final int WHAT_DID_LOAD_DATA = 0;
    private static final int WHAT_DID_REFRESH = 1;
    private Myappliaction app;
	/**
	 * Single backing list handed to the adapter; it grows on footer loads and is cleared only by a
	 * successful header refresh.
	 */
	private List<Seller_Integral> listData = new ArrayList<Seller_Integral>();
	private GridView gridview;
	private Buyers_IntegralListAdapter adapter;
	private  String  id;//积分id
	private TextView install_title_tv;
	private TextView back_tv;
	/**
	 * Page number the next footer refresh requests; kept equal to page after every successful
	 * load.
	 */
	private int begin = 1;
	private int page = 1;
	/**
	 * Item type filter sent with every request; it stays empty because nothing here assigns it.
	 */
	private String  gifttype="";
	private Intent intent;
	
		@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The first fetch starts before the views below are looked up, and its worker sleeps one
		// second before requesting, while the handler reads linearLayout, gridview and adapter
		// only when the result message arrives.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral);	
		Myappliaction.getInstance().addActivity(this);//管理activity 
		
		app=(Myappliaction) getApplication();

		loadStart();
		initLayout();
		initListener();
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		linearLayout=(LinearLayout) findViewById(R.id.dialog_view);
		gridview = (GridView) findViewById(R.id.gridview);
		adapter = new Buyers_IntegralListAdapter(this);
		// A ColorDrawable of color 0 is fully transparent, so tapping a cell shows no selector
		// highlight.
		gridview.setSelector(new ColorDrawable(0)); 
		gridview.setAdapter(adapter);  
		
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener(){//跳转到积分商品详情页面（未登录时跳转登录）
			
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int positions = arg2;	
				 Seller_Integral business = listData.get(positions);
				 
					 // When NEXT_CLICK is 0 the tap goes to LoginActivity instead of the detail
					 // page, but it carries the same extras either way.
					 if(SystemInfoUtil.NEXT_CLICK==0)
				     {
				    	 intent = new Intent(My_IntegralActivity.this,LoginActivity.class);
				     }
				     else
				     {
				    	 intent = new Intent(My_IntegralActivity.this,Buyers_Integral_DetailActivity.class);
				     }
					
					Bundle mBundle=new Bundle();
					// The whole item travels under "ZiXun", and its id is also sent separately
					// under "id".
					mBundle.putSerializable("ZiXun", business); 
					id=business.getId();
					mBundle.putString("id",id);
					intent.putExtras(mBundle);
					startActivity(intent);				 
				
			}			
		}); 		
	}

	private void initLayout() {
		install_title_tv = (TextView) findViewById(R.id.main_title);
		back_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);		
	}
	
	private void initListener() {
		install_title_tv.setOnClickListener(new viewClickListener());
		install_title_tv.setText("积分商城");
		back_tv.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Only the back button reacts; the title view shares this listener but a tap on it
			// falls through.
			if(v.getId()==R.id.main_ivTitleBtnLeft)
			{
				finish();
			}
		}
	}

	/**
	 * Returns null when the HTTP helper answers with an empty string, otherwise whatever the JSON
	 * parser builds; callers treat null and an empty list alike.
	 */
	private ArrayList<Seller_Integral> getData(String gifttype,int begin, int pagesize) {
		ArrayList<Seller_Integral> businesses = null;
		String refreshLogStr = HttpUtils.getBuyers_IntegralListInfo(gifttype,begin, pagesize);
		if (!"".equals(refreshLogStr)) {
			businesses = JsonUtils
					.parsedoBuyers_Integrallist(refreshLogStr);
		}
		return businesses;
	}


	private Handler mUIHandler = new Handler() {

		public void handleMessage(Message msg) {
			List<Seller_Integral> logLoad;
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				// Workers send this message only with a non-empty list. It appends the list, hides
				// the dialog_view placeholder and shows the grid.
				if (msg.obj != null) {
					logLoad = (ArrayList<Seller_Integral>) msg.obj;
					if (logLoad != null && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);						
						listData.addAll(logLoad);
						adapter.setData(listData);
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
				break;
			case WHAT_DID_REFRESH:
				logLoad = (ArrayList<Seller_Integral>) msg.obj;
				if (logLoad != null && logLoad.size() > 0) {
					 linearLayout.setVisibility(View.GONE);
					 gridview.setVisibility(View.VISIBLE);
			         listData.clear();
			         listData.addAll(logLoad);
				     adapter.setData(listData);
				     // A refresh brings back page 1, so the next footer load must ask for page 2.
				     page = 2;
				     begin = page;
				}
					mPullToRefreshView.onHeaderRefreshComplete();
				break;
			// Sent when a fetch returns nothing; it shows a "no more data" toast and stops both
			// indicators, because either kind of refresh may be waiting.
			case 4:
				Toast.makeText(getApplicationContext(), "数据加载完毕",
						Toast.LENGTH_SHORT).show();
				mPullToRefreshView.onFooterRefreshComplete();
				mPullToRefreshView.onHeaderRefreshComplete();
				break;
			default:
				break;
			}

		}
	};

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Each fetch waits one second first, so the pull indicator stays visible at
					// least that long.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				System.out.println("上拉加载");
				ArrayList<Seller_Integral> businesses =getData(gifttype,begin, pagesize);
				if (null!=businesses&& businesses.size() > 0) {
				    // Example: after the first page both are 2; a successful footer load fetches
				    // page 2 and then sets page and begin to 3.
				    page = page + 1;
					begin = page;
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = businesses;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(4);
				}
			}
		}).start();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				System.out.println("下拉更新");
				// A header refresh always asks for page 1; page and begin are reset when its result is shown.
				ArrayList<Seller_Integral> businesses = getData(gifttype,1, pagesize);
				if (businesses!=null&&businesses.size() > 0) {
			    	Message msg = mUIHandler.obtainMessage(WHAT_DID_REFRESH);
				    msg.obj = businesses;
				    msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(4);
				}
			}
		}).start();

	}

	@Override
	public void onDestroy() {
		// 释放图片资源
		gridview.setAdapter(null);
		super.onDestroy();
	}	
	
	
	private void loadStart() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				
				ArrayList<Seller_Integral> loadDataList = getData(gifttype,page,pagesize);//加载第一页
			
				if (loadDataList!=null&&loadDataList.size() > 0) {
					page = 2;
					begin = page;
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = loadDataList;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(4);
				}
			}
		}).start();
		
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Logs a custom event named after this screen on every resume, then starts session timing
		// that onPause closes.
		MobclickAgent.onEvent(this,"My_IntegralActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
