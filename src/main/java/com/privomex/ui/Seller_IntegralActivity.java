/*
 * Shows a paged list of points records in a grid with pull-to-refresh, with four balance figures
 * from the shared application object above it. onCreate reads the company id and seller flag,
 * picks the record type and starts the first load. The initial load, the pull-down refresh and the
 * pull-up load each fetch a page through getData on a new worker thread and post the result to
 * mUIHandler, which updates listData and the adapter on the main thread. The worker threads
 * advance page and begin, so the next pull-up asks for the following page.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.adapter.Buyers_IntegralAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Seller_Integral;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/** 
 * 项目名称：Privomex 
 * 类描述：积分页面 
 */  
public class Seller_IntegralActivity extends Activity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private Myappliaction app;
	private String companyid;
	private String memberid;
	private int ctype;
	private TextView back_tv;
	private TextView install_title_tv;
	private PullToRefreshView mPullToRefreshView;
	private Buyers_IntegralAdapter adapter;
	private Dialog mDialog;
	//下拉刷新
	private static final int WHAT_DID_REFRESH = 1;
	//listview数据
	private List<Seller_Integral> listData = new ArrayList<Seller_Integral>();
	private LinearLayout linearLayout;
	
	///下拉更新的相关
	private GridView gridview;
	/**
	 * Page number sent with the next pull-up request; it starts at 1 and becomes 2 after the first
	 * non-empty load or refresh.
	 */
	private int begin = 1;
	private static final int WHAT_DID_LOAD_DATA = 0;
	/**
	 * Number of records asked for in each request.
	 */
	private static final int pagesize = 20;
	/**
	 * Counter behind begin; it is incremented once for each non-empty pull-up page.
	 */
	private int page = 1;
	private String type="2";
	private static final int WHAT_LINE_LOAD_DATA = 3;
	private static final int WHAT_DID_INTEGRAL_DATA = 6;
	private TextView tv_use;
	private TextView tv_used;
	private TextView tv_freeze;
	private TextView tv_jiesuan;
	private String notesettled;
	private String used;
	private String settled;
	private String freeze;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.buyers_integral);
		app = (Myappliaction) getApplication();
		companyid = app.getCompanyid();
		memberid = app.getId();
		notesettled = app.getNotesettled();
		used = app.getUsed();
		settled = app.getSettled();
		freeze = app.getFreeze();
		
		// Sellers (flag 1) get record type 2 and everyone else gets type 1, so a buyer sends "1"
		// in every request.
		if (app.getIsseller() == 1) {
			ctype = 2;
		} else {
			ctype = 1;
		}
		// Overwrites the field's default of "2" before any request is made, so every fetch uses
		// the type chosen from the seller flag.
		type = String.valueOf(ctype);
		// The load is started before the views below are looked up. Its result is handled on the
		// main thread only after onCreate returns, and by then gridview, linearLayout and
		// mPullToRefreshView are set.
		loadData();
		initLayout();
		initListener();
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		gridview = (GridView) findViewById(R.id.gridview);
		adapter = new Buyers_IntegralAdapter(this);
		// A fully transparent selector, so tapping a cell shows no highlight.
		gridview.setSelector(new ColorDrawable(0));
		gridview.setAdapter(adapter);
		// The activity is the listener for both directions, so the two refresh callbacks below are
		// only reached through this view.
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	
	@Override  
    public void onDestroy() {  
        gridview.setAdapter(null);  
        super.onDestroy();   
        closeDialog();  
    } 
	
	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
	
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Runs off the main thread because getData does network I/O, and only the handler touches
		// views.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.out.println("上拉加载");
				// Requests page begin. For example, after the first load begin is 2, so this asks
				// for page 2, then page becomes 3 and begin becomes 3 for the next pull.
				ArrayList<Seller_Integral> businesses = getData(companyid, begin, pagesize,type);

				if (businesses != null && businesses.size() > 0) {
					page++;
					begin = page;
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = businesses;
					msg.sendToTarget();
				} else {
					// A null or empty page sends message 4, which shows the "all loaded" toast and
					// ends both refresh animations without advancing the page.
					mUIHandler.sendEmptyMessage(4);
				}
			}
		}).start();
	}
	//获取积分数据
	private ArrayList<Seller_Integral> getData(String companyid1, int begin, int pagesize,String type) {
		// Returns null when the response string is empty, otherwise the parsed list. Callers treat
		// null and an empty list the same way. The begin parameter hides the field of the same
		// name.
		ArrayList<Seller_Integral> businesses = null;
		String refreshLogStr = HttpUtils.getSeller_IntegralListInfo(companyid1, begin, pagesize,type);
		if (!"".equals(refreshLogStr)) {
			businesses = JsonUtils.parsedoMy_Integrallist(refreshLogStr);
		}
		return businesses;
	}
	
	/**
	 * Created on the main thread, so every case runs there. Message 4 ends loading, 5 only shows
	 * the toast, WHAT_DID_LOAD_DATA appends, WHAT_DID_REFRESH replaces, and WHAT_LINE_LOAD_DATA
	 * replaces or clears.
	 */
	private Handler mUIHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 4:
				closeDialog();
				linearLayout.setVisibility(View.GONE);
				gridview.setVisibility(View.VISIBLE);
				Toast.makeText(Seller_IntegralActivity.this.getApplicationContext(), "数据加载完毕", Toast.LENGTH_SHORT)
						.show();
				mPullToRefreshView.onFooterRefreshComplete();
				mPullToRefreshView.onHeaderRefreshComplete();
				break;
			case 5:
				closeDialog();
				linearLayout.setVisibility(View.GONE);
				gridview.setVisibility(View.VISIBLE);
				Toast.makeText(Seller_IntegralActivity.this.getApplicationContext(), "数据加载完毕", Toast.LENGTH_SHORT)
						.show();
				break;
			case WHAT_DID_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					List<Seller_Integral> logLoad = (ArrayList<Seller_Integral>) msg.obj;
					if (logLoad != null && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						// Appends the page to the records already shown, and the adapter is handed
						// the same list each time.
						listData.addAll(logLoad);
						adapter.setData(listData);
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
				break;
			case WHAT_DID_REFRESH:
				closeDialog();
				List<Seller_Integral> logLoad = (ArrayList<Seller_Integral>) msg.obj;
				if (logLoad != null && logLoad.size() > 0) {
					linearLayout.setVisibility(View.GONE);
					gridview.setVisibility(View.VISIBLE);
					// A refresh throws away all loaded pages and keeps only the fresh first page.
					listData.clear();
					listData.addAll(logLoad);
					adapter.setData(listData);
				}
				mPullToRefreshView.onHeaderRefreshComplete();
				break;
			case WHAT_LINE_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					if (listData != null && listData.size() > 0) {
						// Removing the list from itself empties it before the new records are
						// added.
						listData.removeAll(listData);
					}
					List<Seller_Integral> logLoad1 = (ArrayList<Seller_Integral>) msg.obj;
					if (logLoad1 != null && logLoad1.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						listData.addAll(logLoad1);
						adapter.setData(listData);
					} else {
						// An empty result clears the grid and shows the "no data" toast instead of
						// keeping the old records.
						listData.removeAll(listData);
						adapter.setData(listData);
						Toast.makeText(Seller_IntegralActivity.this.getApplicationContext(), "暂无数据!", Toast.LENGTH_SHORT).show();
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
				break;
			}

		};
	};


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
				// Always asks for page 1 whatever begin is. On success page and begin are reset to
				// 2, so the next pull-up continues from the second page.
				ArrayList<Seller_Integral> businesses = getData(companyid, 1, pagesize,type);
				if (businesses != null && businesses.size() > 0) {
					page = 2;
					begin = page;
					Message msg = mUIHandler.obtainMessage(WHAT_DID_REFRESH);
					msg.obj = businesses;
					msg.sendToTarget();
				}else{
					mUIHandler.sendEmptyMessage(4);
				}
			}
		}).start();
	}

	private void initLayout() {
		install_title_tv = (TextView) findViewById(R.id.main_title);
		back_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		tv_use = (TextView) findViewById(R.id.tv_use);
		tv_used = (TextView) findViewById(R.id.tv_used);
		tv_freeze = (TextView) findViewById(R.id.tv_freeze);
		tv_jiesuan = (TextView) findViewById(R.id.tv_jiesuan);
		// Shows the balance strings read in onCreate, so this must run after those fields are
		// assigned.
		tv_use.setText(notesettled);
		tv_used.setText(used);
		tv_freeze.setText(freeze);
		tv_jiesuan.setText(settled);

	}
	
	//第一次加载数据
	private void loadData() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// begin is still 1 at this point, so the first page is requested. On success page
				// and begin move to 2, and the result is appended to the empty listData.
				ArrayList<Seller_Integral> loadDataList = getData(companyid, begin, pagesize,type);
				if (loadDataList != null && loadDataList.size() > 0) {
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

	private void initListener() {
		
		// Must run after initLayout, which looks up the views this method uses.
		install_title_tv.setOnClickListener(new viewClickListener());
		install_title_tv.setText("积分记录");
		back_tv.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Only the back button reacts. A click on the title reaches this listener but does
			// nothing.
			if (v.getId() == R.id.main_ivTitleBtnLeft) {
				finish();
			} 

		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Records an analytics event named after this screen each time it comes to the front,
		// before the session resume call.
		MobclickAgent.onEvent(this, "Seller_IntegralActivity");	
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
