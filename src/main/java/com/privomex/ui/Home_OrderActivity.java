/*
 * Shows a paged grid of orders loaded from the server, with filter tabs that open separate search
 * screens and a broadcast receiver that brings the chosen filters back and reloads the list. Every
 * fetch runs on a new thread that waits one second, calls getData with all filter fields plus a
 * page number, and posts the result to mUIHandler on the main thread. The handler either appends
 * the rows to listData (first load, pull-up) or replaces them (pull-down, filter change), hands
 * that same list to the adapter and ends the refresh animation. The begin field is shared by these
 * paths, so its resets and increments decide which page the next pull-up asks for.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.adapter.Seller_Order_NewAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Seller_Order;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.PullToRefreshView;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered in onCreate as both header and footer listener, so pulling down calls onHeaderRefresh
 * and pulling up calls onFooterRefresh.
 */
public class Home_OrderActivity extends Activity implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	/**
	 * closeDialog dismisses it only when non-null, so every handler case can call closeDialog
	 * whether or not a dialog exists.
	 */
	private Dialog mDialog;
	private PullToRefreshView mPullToRefreshView;
	private LinearLayout linearLayout;
	private Seller_Order_NewAdapter adapter;
	/**
	 * Rows currently shown; the same list object is passed to adapter.setData after every change,
	 * so it is cleared in place with removeAll rather than replaced.
	 */
	private List<Seller_Order> listData = new ArrayList<Seller_Order>();
	/**
	 * Page number used by loadData, SeachData and pull-up; starts at 1, becomes 2 after a first
	 * page succeeds, grows by one after each non-empty pull-up, and returns to 1 when a filter
	 * broadcast arrives or a cancellation succeeds.
	 */
	private int begin = 1;
	// 返回列表键
	private ImageView iv_back;
	private ImageView name_quanbu_imageview, name_start_imageview,
			name_leave_imageview, name_seach_imageview, name_state_imageview;
	/**
	 * This field and the ones below it through isActivity are the filter values every request
	 * sends; an empty string means unset, while state, mg and ltype use "-1" and ispay uses "-10"
	 * as their unset values.
	 */
	private String companyid = "";
	private String orderid = "";
	private String kw = "";
	private String kw1 = "";
	private String createbe = "";
	private String createed = "";
	private String gobe = "";
	private String goed = "";
	private String besd = "";
	private String beed = "";
	private String orderids = "";
	private String buyercompanyid = "";
	private String buyerid = "";
	private String state = "-1";
	private String mg = "-1";
	private String ispay = "-10";
	private String paybe = "";
	private String payed = "";
	private String icl = "";
	private String clearbe = "";
	private String cleared = "";
	private String ltype = "-1";
	private String orderby = "";
	private String configrmbe = "";
	private String configrmed = "";
	private String isActivity = "";
	/**
	 * Written by the grid click listener from the tapped order.
	 */
	private String sellercompanyid;
	/**
	 * This field through pay_statename hold raw extras of the last filter broadcast; onResume
	 * tests linetype1, name and statename for null to tell whether any filter has come back.
	 */
	private String edate1;
	private String sdate1;
	private String egroup1;
	private String sgroup1;
	private String linetype1;
	private String name;
	private String states;
	private String statename;
	private String pay_state;
	private String pay_statename;
	/**
	 * Reused for each screen the header clicks open.
	 */
	private Intent intent;
	private GridView gridview;
	private Myappliaction app;
	private String chengshi;
	private String names;
	private TextView name_quanbu_txt, name_start, name_leave, name_state,
			name_seach;
	private TextView boss_unipay_head_big_uptv;
	
	private int isseller;
	private String resourcess;
	private String memberid = "";
	private String createeds = "";
	private String createbes = "";
	private String order_details = "android";
	private String platforms = "2";
	private int orderapp=1;
	 /**
	  * Set together with chengshi only when a broadcast carries both a city name and a city id;
	  * until then it is sent as an empty string.
	  */
	 private String siteid = "";
	/**
	 * Read by the CANCELLATIONS case: 200 means success, any other value shows Msg as a toast.
	 */
	private int code;
	private String Msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_order);
		iv_back = (ImageView) findViewById(R.id.iv_back);
		Intent homeIntent=getIntent();
		if(homeIntent!=null){
			 // Any state extra other than the empty string replaces the default used by the first
			 // request.
			 if (!"".equals(homeIntent.getStringExtra("state"))) {
				 state = homeIntent.getStringExtra("state");
                } else {
                	state = "-1";
                }
			 // The back arrow becomes visible only when the screen is opened with an ispay extra
			 // other than the empty string.
			 if (!"".equals(homeIntent.getStringExtra("ispay"))) {
					ispay = homeIntent.getStringExtra("ispay");
					 iv_back.setVisibility(View.VISIBLE);
	               } else {
	            	   ispay = "-10";
	               }
		}
		// companyid and memberid from the application object become the first two arguments of
		// every request.
		app = (Myappliaction) getApplication();
		companyid = app.getCompanyid();
		isseller = app.getIsseller();
		resourcess = app.getResourcess();
		memberid = app.getId();
		 name_quanbu_txt = (TextView) findViewById(R.id.name_quanbu_txt);
		 name_start = (TextView) findViewById(R.id.name_start);
		 name_leave = (TextView) findViewById(R.id.name_leave);
		 name_state = (TextView) findViewById(R.id.name_state);
		 name_seach = (TextView) findViewById(R.id.name_seach);
		 name_quanbu_imageview = (ImageView) findViewById(R.id.name_quanbu_imageview);
		 name_start_imageview = (ImageView) findViewById(R.id.name_start_imageview);
		 name_leave_imageview = (ImageView) findViewById(R.id.name_leave_imageview);
		 name_seach_imageview = (ImageView) findViewById(R.id.name_seach_imageview);
		 name_state_imageview = (ImageView) findViewById(R.id.name_state_imageview);
		 
		 boss_unipay_head_big_uptv= (TextView) findViewById(R.id.boss_unipay_head_big_uptv);
		
		// initListener must come after the findViewById calls above because it attaches listeners
		// to those views.
		initListener();
		RegisterBroadcast();
		// The load thread starts before gridview, adapter and the refresh view are looked up; this
		// works because its result is handled by mUIHandler on the main thread, which cannot run
		// it until onCreate returns.
		loadData();
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);
		linearLayout = (LinearLayout) findViewById(R.id.dialog_viewLinearLayout);
		gridview = (GridView) findViewById(R.id.gridview);
		adapter = new Seller_Order_NewAdapter(this);
		// 这2句不能少，防止选择时背景是白色
		gridview.setSelector(new ColorDrawable(0));
		gridview.setAdapter(adapter);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// This int shadows the activity's String state filter, so the assignment below leaves
			// the filter used by later requests unchanged.
			int state;

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				int positions = arg2;
				LinearLayout layout = (LinearLayout) arg1
						.findViewById(R.id.order_pingtai_layout);
					// The grid position indexes listData directly, which holds because the adapter
					// is always given listData itself.
					Seller_Order order = listData.get(positions);
					Intent intent = new Intent(Home_OrderActivity.this,
							Buyers_Order_DetailsActivity.class);
					Bundle mBundle = new Bundle();
					// The detail screen gets the whole order under "ZiXun" and also its id and
					// state as separate extras.
					mBundle.putSerializable("ZiXun", order);
					// A local: the orderid field that the list's later getData calls send stays "".
					String orderid = order.getId();
					state=order.getState();
					sellercompanyid=order.getSellercompanyid();
					mBundle.putString("orderid", orderid);
					mBundle.putInt("state", state);
					intent.putExtras(mBundle);
					startActivity(intent);

			}
		});
	}

	/**
	 * Returns each tab whose filter is still unset to the neutral colour and arrow, undoing the
	 * highlight a tab click set when the search screen came back without a choice.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (linetype1 == null && name == null) {
			name_start.setTextColor(getResources().getColor(R.color.line_ziti));
			name_start_imageview.setBackgroundResource(R.drawable.btn_d);
		}
		if ("-1".equals(state) && statename == null) {
			name_leave.setTextColor(getResources().getColor(R.color.line_ziti));
			name_leave_imageview.setBackgroundResource(R.drawable.btn_d);
		}
		if ("-1".equals(state) && statename == null) {
			name_state.setTextColor(getResources().getColor(R.color.line_ziti));
			name_state_imageview.setBackgroundResource(R.drawable.btn_d);
		}
		// The search tab counts as unset only when the keyword and both date pairs are all empty.
		if (kw.equals("") && createbe.equals("") && createed.equals("")
				&& gobe.equals("") && goed.equals("")) {
			name_seach.setTextColor(getResources().getColor(R.color.line_ziti));
			name_seach_imageview.setBackgroundResource(R.drawable.btn_d);
		}
		// Records an analytics event and starts the Umeng session timing that onPause ends.
		MobclickAgent.onEvent(this, "Buyers_Order_DetailsActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {

		// Pull-down requests page 0 (the first page) with the current filters. Non-empty results
		// replace the list and the next pull-up fetches page 2; anything else only runs the finish
		// handling.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The one-second wait runs on the worker thread, so it delays the result
					// without blocking the UI; each fetch method waits the same way.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.out.println("下拉更新");
				ArrayList<Seller_Order> businesses = getData(companyid,
						memberid, orderid, kw, createbe, createed, gobe, goed,
						besd, beed, orderids, buyercompanyid, buyerid, state,
						mg, ispay, paybe, payed, icl, clearbe, cleared, ltype,
						orderby, configrmbe, configrmed, isActivity,
						orderapp, siteid,0, pagesize);
				if (businesses != null && businesses.size() > 0) {
					// Set to 2 rather than incremented because this first page replaces the whole
					// list.
					begin = 2;
					Message msg = mUIHandler.obtainMessage(WHAT_DID_REFRESH);
					msg.obj = businesses;
					msg.sendToTarget();
				} else {
					// A null result (empty response) or an empty page goes to the finish case,
					// which shows the all-loaded toast.
					mUIHandler.sendEmptyMessage(MSG_SHOW_FINISH);

				}
			}
		}).start();
	}

	/**
	 * Initial load: fetches page begin (1 on creation, or 1 again after a cancellation) and
	 * appends the rows through WHAT_DID_LOAD_DATA.
	 */
	private void loadData() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				ArrayList<Seller_Order> loadDataList = getData(companyid,
						memberid, orderid, kw, createbe, createed, gobe, goed,
						besd, beed, orderids, buyercompanyid, buyerid, state,
						mg, ispay, paybe, payed, icl, clearbe, cleared, ltype,
						orderby, configrmbe, configrmed, isActivity,
						orderapp, siteid,begin, pagesize);
				if (loadDataList != null && loadDataList.size() > 0) {
					// After a successful first page the next pull-up asks for page 2.
					begin = 2;
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = loadDataList;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(MSG_SHOW_FINISH);
				}
			}

		}).start();
	}

	/**
	 * Pull-up fetches page begin and appends it; begin only advances on a non-empty page, so an
	 * empty or failed fetch asks for the same page next time. Example: after the first load begin
	 * is 2, a pull-up returning 10 rows appends them and sets begin to 3.
	 */
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.out.println("上拉加载");
				ArrayList<Seller_Order> businesses = getData(companyid,
						memberid, orderid, kw, createbe, createed, gobe, goed,
						besd, beed, orderids, buyercompanyid, buyerid, state,
						mg, ispay, paybe, payed, icl, clearbe, cleared, ltype,
						orderby, configrmbe, configrmed, isActivity,
						orderapp, siteid,begin, pagesize);
				if (businesses != null && businesses.size() > 0) {
					begin++;
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = businesses;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(MSG_SHOW_FINISH);

				}
			}

		}).start();
	}

	/**
	 * Sends one request with the filters and page in the order HttpUtils.getSeller_Order takes
	 * them and parses the body into orders. The parameters shadow the activity fields of the same
	 * names; mm carries the member id and id the order id.
	 */
	private ArrayList<Seller_Order> getData(String companyid, String mm,
			String id, String kw, String createbe, String createed, String gobe,
			String goed, String besd, String beed, String orderids,
			String buyercompanyid, String buyerid, String state, String mg,
			String ispay, String paybe, String payed, String icl,
			String clearbe, String cleared, String ltype, String orderby,
			String configrmbe, String configrmed, String isActivity,
			int orderapp, String siteid,int begin, int pagesize) {

		ArrayList<Seller_Order> businesses = null;
		String refreshLogStr = HttpUtils.getSeller_Order(companyid, mm, id,
				kw, createbe, createed, gobe, goed, besd, beed, orderids,
				buyercompanyid, buyerid, state, mg, ispay, paybe, payed, icl,
				clearbe, cleared, ltype, orderby, configrmbe, configrmed,
				siteid, begin, pagesize);
		// An empty response string leaves the result null, which every caller treats the same as
		// an empty page.
		if (!"".equals(refreshLogStr)) {
			businesses = JsonUtils.parseBuyersOrderlist(refreshLogStr);
		}
		return businesses;
	}

	/**
	 * Listens for the filter broadcast under this action; the receiver is kept in sCast so
	 * onDestroy can unregister it.
	 */
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	/**
	 * Filter reload: the same fetch as loadData, but a non-empty result goes to
	 * WHAT_ORDER_LOAD_DATA, which replaces the list instead of appending; the receiver sets begin
	 * to 1 before calling this, so page 1 is fetched.
	 */
	private void SeachData() {

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ArrayList<Seller_Order> loadDataList = getData(companyid,
						memberid, orderid, kw, createbe, createed, gobe, goed,
						besd, beed, orderids, buyercompanyid, buyerid, state,
						mg, ispay, paybe, payed, icl, clearbe, cleared, ltype,
						orderby, configrmbe, configrmed, isActivity,
						orderapp, siteid,begin, pagesize);
				if (loadDataList != null && loadDataList.size() > 0) {
					begin = 2;
					Message msg = mUIHandler
							.obtainMessage(WHAT_ORDER_LOAD_DATA);
					msg.obj = loadDataList;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(MSG_SHOW_FINISH);
				}
			}

		}).start();
	}

	/**
	 * Created on the main thread while the activity is constructed, so it runs the worker threads'
	 * messages on the UI thread, where listData, the adapter and the views may be touched.
	 */
	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {
			List<Seller_Order> logLoad;
			switch (msg.what) {
			// First load and pull-up: new rows are added after those already shown.
			case WHAT_DID_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					logLoad = (ArrayList<Seller_Order>) msg.obj;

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
				closeDialog();
				// Cleared in place so the adapter keeps the same list object.
				if (listData != null && listData.size() > 0) {
					listData.removeAll(listData);
				}
				logLoad = (ArrayList<Seller_Order>) msg.obj;

				if (logLoad != null && logLoad.size() > 0) {
					linearLayout.setVisibility(View.GONE);
					gridview.setVisibility(View.VISIBLE);
					listData.addAll(logLoad);
					adapter.setData(listData);
				}
				mPullToRefreshView.onHeaderRefreshComplete();
				// 刷新后继续执行加载完毕的处理
			case MSG_SHOW_FINISH:
				closeDialog();
				// Hides the loading layout and shows the grid even when no rows arrived, then ends
				// the footer animation.
				linearLayout.setVisibility(View.GONE);
				gridview.setVisibility(View.VISIBLE);
				Toast.makeText(Home_OrderActivity.this, "数据加载完毕",
						Toast.LENGTH_SHORT).show();
				mPullToRefreshView.onFooterRefreshComplete();
				break;

			// Reached from SeachData only with a non-empty page; the old rows are dropped before
			// the first page of the new filter is added.
			case WHAT_ORDER_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
					}
					logLoad = (ArrayList<Seller_Order>) msg.obj;
					if (logLoad != null && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						listData.addAll(logLoad);
						adapter.setData(listData);
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
				break;
			// Like the filter case, except that an empty result clears the grid and shows a
			// no-data toast instead of keeping the old rows.
			case WHAT_ORDER_SEARCH_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
					}
					logLoad = (ArrayList<Seller_Order>) msg.obj;
					if (logLoad != null && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						listData.addAll(logLoad);
						adapter.setData(listData);
					} else {
						listData.removeAll(listData);
						adapter.setData(listData);
						Toast.makeText(Home_OrderActivity.this, "暂无数据!",
								Toast.LENGTH_SHORT).show();
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
				break;
			// On code 200 the list restarts from page 1: rows are cleared, loadData fetches again
			// and a success toast is shown; any other code shows the server message from Msg.
			case CANCELLATIONS:
				closeDialog();
				if (code == 200) {
					begin = 1;
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
						mUIHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
					}
					loadData();
					SystemInfoUtil.showToast(getApplicationContext(),
							R.string.order_success);
				} else {

					SystemInfoUtil.showToast(getApplicationContext(), Msg);

				}
				break;
			default:
				break;
			}
		};
	};
	/**
	 * Message codes that mUIHandler switches on; together with MSG_SHOW_DIALOG and MSG_SHOW_FINISH
	 * below they must keep distinct values.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0x00;
	private static final int WHAT_DID_REFRESH = 0x01;

	private static final int WHAT_ORDER_LOAD_DATA = 0x03;
	private static final int WHAT_ORDER_SEARCH_LOAD_DATA = 0x05;
	private static final int CANCELLATIONS = 0x0a;
	/**
	 * Rows requested per page; a short page does not stop further pull-ups, only an empty one
	 * leads to the finish toast.
	 */
	private static final int pagesize = 10;

	/**
	 * 自定义广播
	 */
	public class SendCityBroadCast extends BroadcastReceiver {

		/**
		 * Copies the broadcast's extras into fields, resets begin to 1, then reloads with
		 * SeachData after applying the first filter found in this order: line type, order state,
		 * city (name and id both present), a date range, the name "全部" clearing the dates, payment
		 * state, or none of these.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.neter.broadcast.receiver.Seller_PrivateLineActivity".equals(intent.getAction())) {
				System.out.println("接受到广播");
				linetype1 = intent.getExtras().getString("linetype");
				String chengshi1 = intent.getStringExtra("cityname");
				String sid1 = intent.getStringExtra("cityid");
				String createedss = intent.getExtras().getString("createeds");
				String createbess = intent.getExtras().getString("createbes");
				name = intent.getExtras().getString("name");
				states = intent.getExtras().getString("state");
				statename = intent.getExtras().getString("statename");
				pay_state = intent.getExtras().getString("pay_state");
				pay_statename = intent.getExtras().getString("pay_statename");
				edate1 = intent.getExtras().getString("edate");
				sdate1 = intent.getExtras().getString("sdate");
				// Keys as used here: goed comes from the "sgroup" extra, gobe from the "outdate"
				// extra and kw from the "uid" extra.
				egroup1 = intent.getExtras().getString("sgroup");
				sgroup1 = intent.getExtras().getString("outdate");
				kw1 = intent.getExtras().getString("uid");
				names = intent.getExtras().getString("names");
				String isActivitys = intent.getExtras().getString("isActivity");
				// Reset so the filtered list starts at page 1 and the following pull-up asks for
				// page 2.
				begin = 1;
				// Keyword and group range are overwritten on every broadcast, with a missing extra
				// clearing them; the dates below change only when present, so an earlier range
				// stays in force otherwise.
				if (kw1 != null && !kw1.equals("")) {
					kw = kw1;
				} else {
					kw = "";
				}
				if (sgroup1 != null && !sgroup1.equals("")) {
					gobe = sgroup1;
				} else {
					gobe = "";
				}
				if (egroup1 != null && !egroup1.equals("")) {
					goed = egroup1;
				} else {
					goed = "";
				}
				if (edate1 != null && !edate1.equals("")) {

					createed = edate1;
				}
				if (sdate1 != null && !sdate1.equals("")) {
					createbe = sdate1;
				}
				if (isActivitys != null && !isActivitys.equals("")) {
					isActivity = isActivitys;
					name_quanbu_txt.setText(name);
				}
				// A line type clears the activity flag, so the two are never sent together from
				// this branch.
				if (linetype1 != null && !linetype1.equals("")) {
					ltype = linetype1;
					isActivity = "";
					name_quanbu_txt.setText(name);
					linearLayout.setVisibility(View.VISIBLE);
					// The list is emptied before the fetch so the grid never shows old rows under
					// the new filter.
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
						mUIHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
					}
					SeachData();
				} else {
					if (states != null && !states.equals("")) {
						state = states;
						name_leave.setText(statename);
						linearLayout.setVisibility(View.VISIBLE);
						if (listData != null && listData.size() > 0) {
							listData.removeAll(listData);
							mUIHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
						}
						SeachData();
					} else {
						// The city is also stored on the application object and shown in the
						// header text.
						if (chengshi1 != null && !chengshi1.equals("")
								&& sid1 != null && !sid1.equals("")) {
							 
							chengshi = chengshi1;
							siteid = sid1;
							boss_unipay_head_big_uptv.setText(chengshi);
							app.setSiteName(chengshi);
						    app.setSiteId(siteid);
							if (listData != null && listData.size() > 0) {
								listData.removeAll(listData);
								mUIHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
							}
							SeachData();
						} else {
							if (createbess != null && !createbess.equals("")) {
								name_start.setText(names);
								// Here createed takes the createbes extra and createbe the
								// createeds extra.
								createed = createbess;
								createbe = createedss;
								linearLayout.setVisibility(View.VISIBLE);
								if (listData != null && listData.size() > 0) {
									listData.removeAll(listData);
									mUIHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
								}
								SeachData();
							} else {
								// Only the exact text "全部" clears both creation dates.
								if (names != null && !names.equals("")
										&& names.equals("全部")) {
									name_start.setText(names);
									createed = "";
									createbe = "";
									linearLayout.setVisibility(View.VISIBLE);
									if (listData != null && listData.size() > 0) {
										listData.removeAll(listData);
										mUIHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
									}
									SeachData();
								} else {
									if (pay_state != null && !pay_state.equals("")) {
										ispay = pay_state;
										name_state.setText(pay_statename);
										linearLayout.setVisibility(View.VISIBLE);
										if (listData != null && listData.size() > 0) {
											listData.removeAll(listData);
											mUIHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
										}
										SeachData();
									}else{
									// No recognised filter: the list is still reloaded with the
									// fields set above.
									linearLayout.setVisibility(View.VISIBLE);
									if (listData != null && listData.size() > 0) {
										listData.removeAll(listData);
										mUIHandler.sendEmptyMessage(MSG_SHOW_DIALOG);
									}
									SeachData();
									}
								}
							}
						}
					}
				}
			}
		}
	}

	private SendCityBroadCast sCast;

	/**
	 * Detaches the adapter before teardown, dismisses any dialog and unregisters the receiver
	 * registered in RegisterBroadcast.
	 */
	@Override
	public void onDestroy() {
		gridview.setAdapter(null);
		super.onDestroy();
		closeDialog();
		unregisterReceiver(sCast);
	}

	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	private static final int MSG_SHOW_DIALOG = 6;
	// 通知界面对话框消失
	private static final int MSG_SHOW_FINISH = 4;

	/**
	 * The four tabs, the back arrow and the city header each get a viewClickListener, which
	 * dispatches on view id.
	 */
	private void initListener() {
		name_quanbu_txt.setOnClickListener(new viewClickListener());
		name_start.setOnClickListener(new viewClickListener());
		name_leave.setOnClickListener(new viewClickListener());
		name_state.setOnClickListener(new viewClickListener());
		name_seach.setOnClickListener(new viewClickListener());
		iv_back.setOnClickListener(new viewClickListener());
		boss_unipay_head_big_uptv.setOnClickListener(new viewClickListener());

	}

	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Each of the four filter tabs highlights itself with huantu_chengse_color and btn_u,
			// returns the other three to line_ziti and btn_d, and opens its own search screen.
			int id = v.getId();
			if (id == R.id.name_start) {
				name_start.setTextColor(getResources().getColor(
						R.color.huantu_chengse_color));
				name_leave.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_state.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_seach.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_start_imageview.setBackgroundResource(R.drawable.btn_u);
				name_leave_imageview.setBackgroundResource(R.drawable.btn_d);
				name_state_imageview.setBackgroundResource(R.drawable.btn_d);
				name_seach_imageview.setBackgroundResource(R.drawable.btn_d);
				intent = new Intent(Home_OrderActivity.this,
						Order_Search_AllActivity.class);
				startActivity(intent);
			} else if (id == R.id.name_leave) {
				name_start.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_leave.setTextColor(getResources().getColor(
						R.color.huantu_chengse_color));
				name_state.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_seach.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_start_imageview.setBackgroundResource(R.drawable.btn_d);
				name_leave_imageview.setBackgroundResource(R.drawable.btn_u);
				name_state_imageview.setBackgroundResource(R.drawable.btn_d);
				name_seach_imageview.setBackgroundResource(R.drawable.btn_d);
				intent = new Intent(Home_OrderActivity.this,
						Order_Search_StateActivity.class);
				startActivity(intent);
			} else if (id == R.id.name_state) {
				name_start.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_leave.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_state.setTextColor(getResources().getColor(
						R.color.huantu_chengse_color));
				name_seach.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_start_imageview.setBackgroundResource(R.drawable.btn_d);
				name_leave_imageview.setBackgroundResource(R.drawable.btn_d);
				name_state_imageview.setBackgroundResource(R.drawable.btn_u);
				name_seach_imageview.setBackgroundResource(R.drawable.btn_d);
				intent = new Intent(Home_OrderActivity.this,
						Order_Search_Pay_StateActivity.class);
				startActivity(intent);
			} else if (id == R.id.name_seach) {
				name_start.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_leave.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_state.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_seach.setTextColor(getResources().getColor(
						R.color.huantu_chengse_color));
				name_start_imageview.setBackgroundResource(R.drawable.btn_d);
				name_leave_imageview.setBackgroundResource(R.drawable.btn_d);
				name_state_imageview.setBackgroundResource(R.drawable.btn_d);
				name_seach_imageview.setBackgroundResource(R.drawable.btn_u);
				intent = new Intent(Home_OrderActivity.this,
						Order_SearchActivity.class);
				startActivity(intent);
			} else if (id == R.id.name_quanbu_txt) {
				intent = new Intent(Home_OrderActivity.this,
						Order_Type_Search_AllActivity.class);
				startActivity(intent);
			} else if (id == R.id.iv_back) {
				// The back arrow closes the screen; it is shown only when the screen was opened
				// with an ispay extra.
				finish();
			} else if (id == R.id.boss_unipay_head_big_uptv) {
				intent = new Intent(Home_OrderActivity.this, Site_DetailsActivity.class);
				startActivity(intent);
			}

		}
	}
	
	
}
