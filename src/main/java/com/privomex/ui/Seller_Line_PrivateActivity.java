/*
 * Shows the signed-in supplier's own routes in a pull-to-refresh grid, filtered by the destination
 * passed in the launching intent's "name" extra. There are three loaders: the initial load, the
 * footer page load and the header refresh. Each starts a worker thread, waits one second, fetches
 * one page through getData and posts the rows to mUIHandler. The handler appends the rows to
 * listData or replaces it, then hands the list to the adapter. The fields begin and page hold the
 * paging state shared by all three loaders, and tapping a route opens its detail screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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

import com.privomex.adapter.Seller_Line_HomeAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Seller_line;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.PullToRefreshView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商我的线路
 * 
 */
public class Seller_Line_PrivateActivity extends Activity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	// 下拉刷新View
	private PullToRefreshView mPullToRefreshView;
	// 数据存储集合
	private List<Seller_line> listData = new ArrayList<Seller_line>();
	/**
	 * Message codes for mUIHandler: WHAT_DID_LOAD_DATA appends rows and WHAT_DID_REFRESH replaces
	 * them. The literal code 4 is what every loader sends when its fetch returns null or no rows.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int WHAT_DID_REFRESH = 1;
	private static final int WHAT_LINE_LOAD_DATA = 3;
	/**
	 * begin is the page number sent to the server and starts at 1 for the first load; page holds
	 * the value begin was last advanced to. Both are written from worker threads and read by the
	 * next loader.
	 */
	private int begin = 1;
	private static final int pagesize = 10;
	private int page = 1;
	private LinearLayout linearLayout;
	private GridView gridview;
	private Seller_Line_HomeAdapter adapter;
	private Dialog mDialog;
	private String lineid;
	private String dateid;
	private Myappliaction app;
	private TextView install_title_tv, back_tv;
	/**
	 * The filter fields below are sent unchanged on every request. Only siteid and destination are
	 * set in onCreate; the rest keep these string defaults, such as grade "-1", website "1" and
	 * status "0".
	 */
	private String siteid = "";
	private String keyword = "";
	private String days = "";
	private String gotimebegin = "";
	private String gotimeend = "";
	private String pricebegin = "";
	private String priceend = "";
	private String grade = "-1";
	private String destination = "";

	private String gocity = "";

	private String companyid = "";
	private String website = "1";
	private String status = "0";
	private String memberid = "";

	// 获取线路时间戳
	private Long timestamp;
	// 热门目的地
	private String name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_line_1);
		app = (Myappliaction) getApplication();
		companyid = app.getCompanyid();
		memberid = app.getId();
		// 获取热门目的地
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		siteid = app.getSiteId();
		// The literal comes first in the equals call, so a null site id reaches the second check
		// instead of throwing, and either case falls back to "72".
		if ("".equals(siteid) || siteid == null) {
			siteid = "72";
		}
		// The route list is filtered only by the destination taken from the "name" extra.
		name = bundle.getString("name");
		destination = name;
		// The loader starts before the views below are found. This works because mUIHandler
		// handles messages on the main thread only after onCreate has returned, by which time the
		// grid, layout and adapter are assigned.
		loadData();
		initLayout();// 初始化
		initListener();// 点击事件
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		gridview = (GridView) findViewById(R.id.gridview);
		// The adapter is not built on listData; it receives the list through setData after each
		// change in the handler.
		adapter = new Seller_Line_HomeAdapter(Seller_Line_PrivateActivity.this);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridview.setAdapter(adapter);

		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int position = arg2;
				// 获取所点击的线路
				Seller_line line = listData.get(position);
				// 创建一Intent意图，用来跳转　
				Intent intent = new Intent(Seller_Line_PrivateActivity.this,
						Buyser_Line_DetailsActivity.class);
				Bundle mBundle = new Bundle();
				// 用Bundler将对象传递到新的Activity中
				mBundle.putSerializable("ZiXun", line);
				// 　将数据添加到mBundle中
				lineid = line.getLineid();
				dateid = line.getDateid();
				// The line and date ids go both to the application object and into the bundle,
				// next to the serialized route under "ZiXun".
				app.setLineid(lineid);
				app.setDateid(dateid);
				mBundle.putString("lineid", lineid);
				mBundle.putString("dateid", dateid);
				intent.putExtras(mBundle);
				startActivity(intent);
			}
		});
	}

	@Override
	public void onDestroy() {
		// The adapter is detached before the activity is destroyed. closeDialog afterwards does
		// nothing unless a dialog exists.
		gridview.setAdapter(null);
		super.onDestroy();
		closeDialog();
	}

	// 关闭Dialog
	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * Created on the main thread, so it runs on the main looper; all view changes and listData
	 * writes happen here rather than in the workers.
	 */
	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Used by both the initial load and footer loads, so the new rows are appended after
			// the existing ones. Workers send it only with a non-empty list.
			case WHAT_DID_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					List<Seller_line> logLoad = (ArrayList<Seller_line>) msg.obj;
					if (logLoad != null && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						listData.addAll(logLoad);
						adapter.setData(listData);
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
				break;
			// 头部刷新
			case WHAT_DID_REFRESH:
				closeDialog();
				// The header refresh replaces the whole list with page 0. If the list is empty
				// nothing changes, but the header indicator is still closed.
				List<Seller_line> logLoad = (ArrayList<Seller_line>) msg.obj;
				if (logLoad != null && logLoad.size() > 0) {
					linearLayout.setVisibility(View.GONE);
					gridview.setVisibility(View.VISIBLE);
					listData.clear();
					listData.addAll(logLoad);
					adapter.setData(listData);
				}
				mPullToRefreshView.onHeaderRefreshComplete();
				break;
			// 重新加载，替换现有数据
			case WHAT_LINE_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
					}
					List<Seller_line> logLoad1 = (ArrayList<Seller_line>) msg.obj;
					if (logLoad1 != null && logLoad1.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						listData.addAll(logLoad1);
						adapter.setData(listData);
					} else {
						listData.removeAll(listData);
						adapter.setData(listData);
						Toast.makeText(getApplicationContext(), "暂无数据!",
								Toast.LENGTH_SHORT).show();
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
				break;
			// A worker reaches this code after an empty or failed fetch. The grid is shown even if
			// it is empty, and both refresh indicators are ended because either a header or a
			// footer refresh may be pending.
			case 4:
				closeDialog();
				linearLayout.setVisibility(View.GONE);
				gridview.setVisibility(View.VISIBLE);
				Toast.makeText(getApplicationContext(), "暂无数据!",
						Toast.LENGTH_SHORT).show();
				mPullToRefreshView.onFooterRefreshComplete();
				mPullToRefreshView.onHeaderRefreshComplete();
				break;
			case 5:
				closeDialog();
				linearLayout.setVisibility(View.GONE);
				gridview.setVisibility(View.VISIBLE);
				Toast.makeText(getApplicationContext(), "数据加载完毕",
						Toast.LENGTH_SHORT).show();
				break;
			case 6:
				adapter.setData(listData);
				break;
			}
		}
	};

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Each pull starts its own worker thread. The one-second sleep runs before the network
		// call, so results post at least a second after the gesture.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.out.println("上拉加载");
				// Requests the current begin page. begin is advanced only after rows come back.
				ArrayList<Seller_line> businesses = getData(companyid, memberid,
						siteid, website, keyword, days, gotimebegin,
						gotimeend, pricebegin, priceend, status, grade,
						destination, gocity, begin, pagesize, timestamp);
				if (businesses != null && businesses.size() > 0) {
					page = page + 1;
					// Worked numbers: after the first load page is 2, so this fetch uses begin 2,
					// then page becomes 3 and begin 3. The next fetch uses 3 and moves begin to
					// 4.
					begin = page;
					Message msg = mUIHandler
							.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = businesses;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(4);
				}
			}

		}).start();
	}

	// 后台获取数据
	private ArrayList<Seller_line> getData(String companyid, String memberid,
			String siteid, String website, String keyword, String days,
			String gotimebegin, String gotimeend, String pricebegin,
			String priceend, String status, String grade, String destination,
			String gocity, int begin, int pagesize, Long timestamp) {
		ArrayList<Seller_line> businesses = null;
		// The filters and the begin/pagesize paging values are passed straight to the HTTP helper.
		String refreshLogStr = HttpUtils.getSeller_PrivateLine(companyid,
				memberid, siteid, website, keyword, days, gotimebegin,
				gotimeend, pricebegin, priceend, status, grade, destination,
				gocity, begin, pagesize);
		// An empty response leaves businesses null, and callers treat null like an empty list by
		// sending code 4.
		if (!"".equals(refreshLogStr)) {
			businesses = JsonUtils.parseSellerList(refreshLogStr);
		}
		return businesses;
	}

	// 加载头部刷新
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
				// Always requests page 0, whatever begin holds.
				ArrayList<Seller_line> businesses = getData(companyid, memberid,
						siteid, website, keyword, days, gotimebegin,
						gotimeend, pricebegin, priceend, status, grade,
						destination, gocity, 0, pagesize, timestamp);
				// On success page becomes 2 and begin is set to page, so the next footer fetch
				// continues after the refreshed rows. When nothing comes back both stay as they were.
				if (businesses != null && businesses.size() > 0) {
					// Reset to 2 on success, so paging restarts after the refreshed first page.
					page = 2;
					begin = page;
					Message msg = mUIHandler
							.obtainMessage(WHAT_DID_REFRESH);
					msg.obj = businesses;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(4);
				}
			}
		}).start();
	}

	private void initLayout() {
		install_title_tv = (TextView) findViewById(R.id.main_title);
		back_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
	}

	/**
	 * Runs once from onCreate with begin still at 1. On success begin moves to 2 for the first
	 * footer load.
	 */
	private void loadData() {
			// 新开线程加载数据
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The same getData path as the footer load, so the rows arrive through
					// WHAT_DID_LOAD_DATA and are appended to the empty list.
					ArrayList<Seller_line> loadDataList = getData(companyid,
							memberid, siteid, website, keyword, days,
							gotimebegin, gotimeend, pricebegin, priceend,
							status, grade, destination, gocity, begin, pagesize,
							timestamp);
					if (loadDataList != null && loadDataList.size() > 0) {
						page = 2;
						begin = page;
						Message msg = mUIHandler
								.obtainMessage(WHAT_DID_LOAD_DATA);
						msg.obj = loadDataList;
						msg.sendToTarget();
					} else {
						mUIHandler.sendEmptyMessage(4);
					}
				}
			}).start();
	}

	/**
	 * 点击事件监听
	 */
	private void initListener() {
		// Only the back button finishes the activity; the title shares the listener, but its id
		// matches no branch.
		install_title_tv.setOnClickListener(new viewClickListener());
		install_title_tv.setText("我的线路");
		back_tv.setOnClickListener(new viewClickListener());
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
		// Sends a named analytics event on each resume, then starts session timing, which onPause
		// ends.
		MobclickAgent.onEvent(this, "Seller_Line_PrivateActivity");
		MobclickAgent.onResume(this); // 统计时长
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this); // 统计时长
	}

}
