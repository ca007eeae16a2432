/*
 * Lists the lines for buying, a page of 10 at a time, in a pull-to-refresh grid. Each load runs
 * HttpUtils on a worker thread with the current filters and hands the parsed rows to mUIHandler,
 * whose message code decides whether the rows replace the list or are added to it. Filters are
 * held in fields that the search broadcast updates on the UI thread before it reloads page 1.
 * Tapping a row opens its details, storing the line and date ids both in the application object
 * and in the extras.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.privomex.adapter.Buyer_Line_HomeAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Seller_line;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.PullToRefreshView;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购线路: the lines of a destination for buying. Started with "name", "destid" and "category"
 * (Main_LineActivity), or "destids", the comma list of sub-destinations (MainType_PrivateLineActivity);
 * without extras it lists the lines of the site. The search dialog (Buyers_Search_dialogActivity:
 * price, keyword, dates) and the supplier grid (Buyers_Line_Search_OutActivity) answer through the
 * "...Buyers_Line_Search_OutActivity" broadcast, and the list is loaded again with what they send.
 */
public class Buyers_Line_PrivateActivity extends Activity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	/**
	 * Message code for a footer load: the new rows are added after the current ones.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	/**
	 * Message code for a reload from page 1: the current rows are cleared first.
	 */
	private static final int WHAT_DID_REFRESH = 1;
	/**
	 * Rows asked for per request.
	 */
	private static final int pagesize = 10;
	/**
	 * The last page that returned rows; the footer asks for page + 1.
	 */
	private int page = 1;
	private PullToRefreshView mPullToRefreshView;
	private List<Seller_line> listData = new ArrayList<Seller_line>();
	private LinearLayout linearLayout;
	private GridView gridview;
	private Buyer_Line_HomeAdapter adapter;
	private Myappliaction app;
	private SearchBroadCast sCast;
	private TextView install_title_tv, back_tv, line_seach, tv_company;

	private String siteid, name, destid, category;
	// 筛选条件，由搜索框和供应商广播带回
	private String jiage = "", keyword = "", gotimebegin = "", gotimeend = "", companyid = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_line);
		app = (Myappliaction) getApplication();
		siteid = app.getSiteId();
		// Without a site in the application object, the site id falls back to "72".
		if ("".equals(siteid) || siteid == null) {
			siteid = "72";
		}
		Intent intent = getIntent();
		name = intent.getStringExtra("name");
		category = intent.getStringExtra("category");
		// 出境线路带来的是子目的地串
		destid = intent.getStringExtra("destids") != null ? intent.getStringExtra("destids")
				: intent.getStringExtra("destid");

		install_title_tv = (TextView) findViewById(R.id.main_title);
		back_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		line_seach = (TextView) findViewById(R.id.line_seach);
		tv_company = (TextView) findViewById(R.id.tv_company);
		install_title_tv.setText(name != null ? name : "线路");
		back_tv.setOnClickListener(new viewClickListener());
		line_seach.setOnClickListener(new viewClickListener());
		tv_company.setOnClickListener(new viewClickListener());

		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		gridview = (GridView) findViewById(R.id.gridview);
		adapter = new Buyer_Line_HomeAdapter(this);
		gridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridview.setAdapter(adapter);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Seller_line line = listData.get(position);
				// The ids go into the application object as well as into the extras of the details
				// screen.
				app.setLineid(line.getLineid());
				app.setDateid(line.getDateid());
				Intent intent = new Intent(Buyers_Line_PrivateActivity.this, Buyser_Line_DetailsActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("ZiXun", line);
				mBundle.putString("lineid", line.getLineid());
				mBundle.putString("dateid", line.getDateid());
				intent.putExtras(mBundle);
				startActivity(intent);
			}
		});

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.Buyers_Line_Search_OutActivity");
		sCast = new SearchBroadCast();
		// Registered before the first load and removed in onDestroy, so search answers reach this
		// screen for its whole life.
		SystemInfoUtil.registerReceiver(this, sCast, filter);
		// The first load goes through the refresh path, which also clears the list and ends the
		// header refresh.
		loadData(1, WHAT_DID_REFRESH);
	}

	/**
	 * 搜索框带回 jiage, guanjiazi, statedate, enddate；供应商带回 companyname, companynameid
	 * (the first, empty row of the supplier grid clears the supplier).
	 */
	public class SearchBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A supplier answer changes only companyid, and the search filters are kept; any other
			// answer replaces all four search filters, and a missing extra becomes null.
			if (intent.hasExtra("companynameid")) {
				companyid = intent.getStringExtra("companynameid");
			} else {
				jiage = intent.getStringExtra("jiage");
				keyword = intent.getStringExtra("guanjiazi");
				gotimebegin = intent.getStringExtra("statedate");
				gotimeend = intent.getStringExtra("enddate");
			}
			// Every answer reloads from page 1, so what the filters change is never mixed with
			// rows loaded earlier.
			loadData(1, WHAT_DID_REFRESH);
		}
	}

	/** Loads page begin; WHAT_DID_REFRESH replaces the rows, WHAT_DID_LOAD_DATA adds them. */
	private void loadData(final int begin, final int what) {
		// The network call stays off the UI thread; the filter fields are read at the moment the
		// thread runs.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 价格: "100以下", "201-500", "5000以上"；"不限"为空
				String pricebegin = "", priceend = "";
				// "以下" and "以上" are checked before "-". For example "100以下" gives priceend "100",
				// "5000以上" gives pricebegin "5000", "201-500" gives 201 and 500, and "不限" or null
				// leaves both empty.
				if (jiage != null && jiage.endsWith("以下")) {
					priceend = jiage.replace("以下", "");
				} else if (jiage != null && jiage.endsWith("以上")) {
					pricebegin = jiage.replace("以上", "");
				} else if (jiage != null && jiage.contains("-")) {
					pricebegin = jiage.split("-")[0];
					priceend = jiage.split("-")[1];
				}
				String logStr = HttpUtils.getBuyers_LineList(siteid, category, destid, companyid,
						keyword, gotimebegin, gotimeend, pricebegin, priceend, begin, pagesize);
				// arg1 carries the requested page, so the handler can record it once rows come
				// back.
				Message msg = mUIHandler.obtainMessage(what, begin, 0, JsonUtils.parseSellerList(logStr));
				msg.sendToTarget();
			}
		}).start();
	}

	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {
			List<Seller_line> logLoad = (ArrayList<Seller_line>) msg.obj;
			// The loading view is hidden on the first result, whether or not it held rows.
			linearLayout.setVisibility(View.GONE);
			if (msg.what == WHAT_DID_REFRESH) {
				// A refresh clears the list even when nothing comes back, so an empty search shows
				// an empty grid and the "暂无数据!" toast.
				listData.clear();
				mPullToRefreshView.onHeaderRefreshComplete();
			} else {
				mPullToRefreshView.onFooterRefreshComplete();
			}
			// page moves only when rows come back. For example, with page 3 a footer load asks for
			// 4; if that is empty, page stays 3, the toast says "数据加载完毕", and the next pull asks
			// for 4 again.
			if (logLoad.size() > 0) {
				page = msg.arg1;
				listData.addAll(logLoad);
			} else {
				Toast.makeText(getApplicationContext(),
						msg.what == WHAT_DID_REFRESH ? "暂无数据!" : "数据加载完毕", Toast.LENGTH_SHORT).show();
			}
			// The adapter is given the list after every result, including an empty one, so a
			// cleared list shows up as well.
			adapter.setData(listData);
		}
	};

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		loadData(page + 1, WHAT_DID_LOAD_DATA);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		loadData(1, WHAT_DID_REFRESH);
	}

	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.main_ivTitleBtnLeft) {
				finish();
			} else if (v.getId() == R.id.line_seach) {
				Intent intent = new Intent(Buyers_Line_PrivateActivity.this, Buyers_Search_dialogActivity.class);
				intent.putExtra("sid", siteid);
				intent.putExtra("name", name);
				// The search dialog gets the category under the key "zid".
				intent.putExtra("zid", category);
				startActivity(intent);
			} else if (v.getId() == R.id.tv_company) {
				Intent intent = new Intent(Buyers_Line_PrivateActivity.this, Buyers_Line_Search_OutActivity.class);
				intent.putExtra("siteid", siteid);
				intent.putExtra("linecategory", category);
				// The supplier grid is scoped to the same site, category and destinations as this
				// list.
				intent.putExtra("destid", destid);
				startActivity(intent);
			}
		}
	}

	@Override
	public void onDestroy() {
		// Detaching the adapter before super.onDestroy lets the grid drop its rows first.
		gridview.setAdapter(null);
		super.onDestroy();
		unregisterReceiver(sCast);
	}

	public void onResume() {
		super.onResume();
		// Records a Umeng event on every resume, then starts the page's session timing, which
		// onPause ends.
		MobclickAgent.onEvent(this, "Buyers_Line_PrivateActivity");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
