/*
 * Shows a paged grid of purchase orders for the signed-in company and member. Each page is fetched
 * on a worker thread through HttpUtils.getSeller_Order and JsonUtils, and the result goes to
 * mUIHandler on the main thread; workers never touch listData or the views. The page counter begin
 * and about thirty filter strings are fields shared by every fetch. loadData and SeachData use
 * begin and then set it to 2, a footer pull uses it and adds one, and a header pull asks for page
 * 0 and then sets begin to 2. Filter tabs open separate selection screens, and filters change only
 * when SendCityBroadCast receives its action, resets begin to 1, empties the list and runs
 * SeachData. Tapping an order opens its detail screen, and two back presses within two seconds
 * exit the app.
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
import android.view.KeyEvent;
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
import com.privomex.util.ApplicationContext;
import com.privomex.util.Myappliaction;
import com.privomex.util.PullToRefreshView;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购
 * 
 */
public class Buyers_OrderActivity extends Activity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private PullToRefreshView mPullToRefreshView;
	private GridView gridview;
	private LinearLayout linearLayout;
	private Seller_Order_NewAdapter adapter;
	/**
	 * The single list given to the adapter. It is changed only in mUIHandler and
	 * SendCityBroadCast, never by the worker threads, and is emptied in place rather than
	 * replaced.
	 */
	private List<Seller_Order> listData = new ArrayList<Seller_Order>();
	private Dialog mDialog;
	private Intent intent;
	/**
	 * Next page number for loadData, onFooterRefresh and SeachData. It starts at 1 and is reset to
	 * 1 by the receiver and by CANCELLATIONS. It becomes 2 after a non-empty first page and rises
	 * by one per non-empty footer page.
	 */
	private int begin = 1;
	private int isseller;
	private Myappliaction app;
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
	/**
	 * "-1" is the unfiltered value of state that onResume tests to grey the status tabs; the
	 * receiver replaces it with the chosen status.
	 */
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
	private String memberid = "";

	private String createeds = "";
	private String createbes = "";

	private String order_details = "android";
	private String sellercompanyid;
	private String platforms = "2";
	private int orderapp = 1;
	private String siteid = "";

	private String linetype1;
	private String name;
	private String states;
	private String statename;
	private String pay_state;
	private String pay_statename;
	private String edate1;
	private String sdate1;
	private String egroup1;
	private String sgroup1;
	private String resourcess;
	private ImageView name_quanbu_imageview;
	private ImageView name_start_imageview;
	private ImageView name_leave_imageview;
	private ImageView name_seach_imageview;
	private ImageView name_state_imageview;
	private TextView name_quanbu_txt;// 采购类型
	private TextView name_start;
	private TextView name_leave;
	private TextView name_state;
	private TextView name_seach;
	private TextView boss_unipay_head_big_uptv;
	private String chengshi;

	private String names;
	/**
	 * code and Msg are read only by the CANCELLATIONS case: 200 reloads the list, and anything
	 * else shows Msg as a toast.
	 */
	private int code;
	private String Msg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_order);

		/**
		 * 应用全局变量Myappliaction
		 */
		app = (Myappliaction) Buyers_OrderActivity.this.getApplication();
		// Company and member ids are read from the application object once, here; every later
		// fetch sends these copies.
		companyid = app.getCompanyid();
		isseller = app.getIsseller();
		resourcess = app.getResourcess();
		memberid = app.getId();
		name_quanbu_txt = (TextView) findViewById(R.id.name_quanbu_txt);
		name_start = (TextView) findViewById(R.id.name_start);
		name_leave = (TextView) findViewById(R.id.name_leave);
		name_state = (TextView) findViewById(R.id.name_state);
		name_seach = (TextView) findViewById(R.id.name_seach);
		name_quanbu_imageview = (ImageView) (findViewById(R.id.name_quanbu_imageview));
		name_start_imageview = (ImageView) (findViewById(R.id.name_start_imageview));
		name_leave_imageview = (ImageView) (findViewById(R.id.name_leave_imageview));
		name_seach_imageview = (ImageView) (findViewById(R.id.name_seach_imageview));
		name_state_imageview = (ImageView) (findViewById(R.id.name_state_imageview));

		boss_unipay_head_big_uptv = (TextView) findViewById(R.id.boss_unipay_head_big_uptv);

		initListener();
		// 广播
		RegisterBroadcast();

		// loadData starts before the grid, adapter and pull view are assigned below. Its result
		// reaches them only through mUIHandler, whose messages run on the main thread after
		// onCreate returns, so they are set by then.
		loadData();
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view);

		linearLayout = (LinearLayout) findViewById(R.id.dialog_viewLinearLayout);
		gridview = (GridView) findViewById(R.id.gridview);

		adapter = new Seller_Order_NewAdapter(Buyers_OrderActivity.this);
		// A transparent selector removes the default pressed highlight on grid items.
		gridview.setSelector(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		gridview.setAdapter(adapter);

		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		
		

		// The order is looked up by grid position in listData, so listData must match what the
		// adapter shows. The detail screen gets the whole order under "ZiXun" plus its id and int
		// state.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // This int shadows the activity's String state filter inside the listener, so
            // assigning it leaves the filter untouched.
            private int state;

            @Override
			public void onItemClick(AdapterView<?> arg0, final View arg1,
					int arg2, long arg3) {
				int positions = arg2;
				LinearLayout linerlayout = (LinearLayout) arg1
						.findViewById(R.id.order_pingtai_layout);
				Seller_Order business = listData.get(positions);
				// The photo address is built from a fixed image host plus the order's photo path,
				// and is passed through ApplicationContext rather than the intent.
				String photo = "http://img.orders.example/"+business.getPhoto();
				ApplicationContext.setPhoto(photo);
				Intent intent = new Intent(Buyers_OrderActivity.this,Buyers_Order_DetailsActivity.class);
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("ZiXun", business);
				String orderid = business.getId();
				state = business.getState();
				sellercompanyid = business.getSellercompanyid();
			 
				mBundle.putString("orderid",orderid);
				mBundle.putInt("state", state);		
				intent.putExtras(mBundle);
				startActivity(intent);

			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
	    // Each check greys a tab and turns its arrow down when its filter is still unset, undoing
	    // the highlight viewClickListener applied before opening a selection screen. Example:
	    // coming back from the status screen with no choice leaves state "-1" and statename null,
	    // so the status tab resets.
	    if(linetype1 == null && name==null){
	    	name_start.setTextColor(getResources().getColor(R.color.line_ziti));
	    	name_start_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
	    	}
	    if("-1".equals(state) && statename==null){
	    	name_leave.setTextColor(getResources().getColor(R.color.line_ziti));
	    	name_leave_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
	    	}
	    // The pay tab resets on the same test as the status tab, state and statename; ispay is not
	    // checked here.
	    if("-1".equals(state) && statename==null){
	    	name_state.setTextColor(getResources().getColor(R.color.line_ziti));
	    	name_state_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
	    	}
	    // The search tab resets only when the keyword, the creation range and the gobe/goed range
	    // are all empty.
	    if(kw.equals("") && createbe.equals("")&& createed.equals("")&& gobe.equals("")&& goed.equals("")){
	    	name_seach.setTextColor(getResources().getColor(R.color.line_ziti));
	    	name_seach_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
	    	}
		
		// Records an analytics event and starts the session that MobclickAgent.onPause below ends.
		MobclickAgent.onEvent(Buyers_OrderActivity.this,"Buyers_Order_DetailsActivity");
		MobclickAgent.onResume(Buyers_OrderActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(Buyers_OrderActivity.this);
	}

	/**
	 * 刷新
	 */
	private static final int WHAT_DID_REFRESH = 1;
	/**
	 * 加载更多
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	/**
	 * 条件：订单
	 */
	private static final int WHAT_ORDER_LOAD_DATA = 3;
	/**
	 * 搜索
	 */
	private static final int WHAT_ORDER_SEARCH_LOAD_DATA = 5;
	/**
	 * 每页大小
	 */
	private static final int pagesize = 10;

	/**
	 * 下拉刷新
	 * */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down asks for page 0 with the current filters. A non-empty reply replaces the
		// list and sets begin to 2; an empty or absent one falls to message 4.
		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// Every worker waits one second before fetching. An interrupt only prints the
					// trace, and the fetch still runs.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				System.out.println("下拉更新");
				// Page 0 is requested whatever begin holds, with pagesize 10.
				ArrayList<Seller_Order> businesses = getData(companyid,
						memberid, orderid, kw, createbe, createed, gobe, goed,
						besd, beed, orderids, buyercompanyid, buyerid, state,
						mg, ispay, paybe, payed, icl, clearbe, cleared, ltype,
						orderby, configrmbe, configrmed, isActivity,
						orderapp, siteid, 0, pagesize);
				if (null != businesses && businesses.size() > 0) {

					// The next footer pull then fetches page 2.
					begin = 2;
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

	/**
	 * 初始化数据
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
				// begin is 1 on first start, so page 1 is requested.
				ArrayList<Seller_Order> businesses = getData(companyid,
						memberid, orderid, kw, createbe, createed, gobe, goed,
						besd, beed, orderids,buyercompanyid,
						buyerid, state, mg, ispay, paybe, payed, icl, clearbe,
						cleared, ltype, orderby, configrmbe, configrmed,
						isActivity, orderapp, siteid, begin, pagesize);
				if (null != businesses && businesses.size() > 0) {
					begin = 2;
					Message msg = mUIHandler
							.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = businesses;
					msg.sendToTarget();
				} else {
					// An empty first load only shows the end toast, and the grid stays empty.
					mUIHandler.sendEmptyMessage(4);
				}

			}

		}).start();
	}

	/**
	 * 上拉加载更多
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
						besd, beed, orderids, buyercompanyid,
						buyerid, state, mg, ispay, paybe, payed, icl, clearbe,
						cleared, ltype, orderby, configrmbe, configrmed,
						isActivity, orderapp, siteid, begin, pagesize);
				if (null != businesses && businesses.size() > 0) {
					// Incremented only on a non-empty page, so after the last page each further
					// pull asks for the same page number again and gets message 4. Example: begin
					// 3 fetches page 3; if orders come back, begin becomes 4.
					begin++;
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

	/**
	 * Returns null when the reply is the empty string and the parsed list otherwise; callers treat
	 * null and an empty list alike and send message 4. The filter values are the fields as they
	 * stand when the worker reaches this call, one second after the request began.
	 */
	private ArrayList<Seller_Order> getData(String companyid, String memberid, String orderid,
			String kw, String createbe, String createed, String gobe,
			String goed, String besd, String beed, String orderids, String buyercompanyid,String buyerid,
			String state, String mg, String ispay, String paybe, String payed,
			String icl, String clearbe, String cleared, String ltype,
			String orderby, String configrmbe, String configrmed,
			String isActivity, int orderapp, String siteid, int begin, int pagesize) {
		ArrayList<Seller_Order> businesses = null;
		String refreshLogStr = HttpUtils.getSeller_Order(companyid,
				memberid, orderid, kw, createbe, createed, gobe,
				goed, besd, beed, orderids, buyercompanyid,buyerid,  state, mg,
				ispay, paybe, payed, icl, clearbe, cleared, ltype, orderby,
				configrmbe, configrmed,
				siteid, begin, pagesize);
		if (!"".equals(refreshLogStr))
			businesses = JsonUtils
					.parseBuyersOrderlist(refreshLogStr);
		return businesses;
	}

	/**
	 * Built with the no-argument constructor while the activity is created, so it is bound to the
	 * main thread's looper. Every list and view change that follows a fetch runs here.
	 */
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Appends a page. Workers never send this case with an empty list; they send message 4
			// instead.
			case WHAT_DID_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					List<Seller_Order> logLoad = (ArrayList<Seller_Order>) msg.obj;
					if (null != logLoad && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						// The same listData object is passed to setData after every change.
						listData.addAll(logLoad);
						adapter.setData(listData);
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
                break;
			// Replaces the list with the page-0 result and ends the header animation.
			case WHAT_DID_REFRESH: {
				closeDialog();
	             
					if (listData != null && listData.size() > 0) {
						// removeAll given the list itself removes every element, emptying it in
						// place while keeping the same listData object.
						listData.removeAll(listData);
					}

					List<Seller_Order> logLoad = (ArrayList<Seller_Order>) msg.obj;
					if (null != logLoad && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						listData.addAll(logLoad);
						adapter.setData(listData);
					}
					mPullToRefreshView.onHeaderRefreshComplete();
					

				break;
			}
			// Replaces the list like WHAT_ORDER_LOAD_DATA, but on an empty payload it also hands
			// the empty list to the adapter and toasts that there is no data.
			case WHAT_ORDER_SEARCH_LOAD_DATA:
				closeDialog();
				
				// 新的集合为 、 ， 把对应adapter刷新数据
				if (msg.obj != null) {
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
					}

					List<Seller_Order> logLoad = (ArrayList<Seller_Order>) msg.obj;
					if (null != logLoad && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						listData.addAll(logLoad);
						adapter.setData(listData);
					} else {
						listData.removeAll(listData);
						adapter.setData(listData);
						Toast.makeText(Buyers_OrderActivity.this, "暂无数据!",
								Toast.LENGTH_SHORT).show();
				}
					mPullToRefreshView.onFooterRefreshComplete();
	
				}
				break;
			// Result of SeachData: the filtered first page replaces the list and the footer
			// animation ends.
			case WHAT_ORDER_LOAD_DATA:
				closeDialog();
				if (msg.obj != null) {
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
					}

					List<Seller_Order> logLoad = (ArrayList<Seller_Order>) msg.obj;
					if (null != logLoad && logLoad.size() > 0) {
						linearLayout.setVisibility(View.GONE);
						gridview.setVisibility(View.VISIBLE);
						listData.addAll(logLoad);
						adapter.setData(listData);
					}
					mPullToRefreshView.onFooterRefreshComplete();
				}
				break;
			// 到底了
			case 4:
				// Message 4 covers both the end of paging and an empty or failed request. It only
				// ends the header and footer animations, shows a toast and leaves listData as it is.
				closeDialog();
				linearLayout.setVisibility(View.GONE);
				gridview.setVisibility(View.VISIBLE);
				Toast.makeText(Buyers_OrderActivity.this, "数据加载完毕",
						Toast.LENGTH_SHORT).show();
				mPullToRefreshView.onHeaderRefreshComplete();
				mPullToRefreshView.onFooterRefreshComplete();
				break;
			// Hands the just-emptied listData to the adapter so the grid clears before the new
			// result arrives. The receiver and CANCELLATIONS post this right after emptying the
			// list.
			case 6:
				adapter.setData(listData);
				break;
			// On code 200 the list is emptied, paging goes back to 1 and loadData refetches the
			// first page with the current filters.
			case CANCELLATIONS:
				closeDialog();
				if (code == 200) {
					begin = 1;
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
						mUIHandler.sendEmptyMessage(6);
					}
					loadData();
					SystemInfoUtil.showToast(getApplicationContext(), R.string.order_success);	
				}else{
					SystemInfoUtil.showToast(getApplicationContext(), Msg);
				}
				break;

			}
		}

	};

	private static final int CANCELLATIONS = 10;

	/**
	 * One switch on the clicked view's id serves every tab. A tab is highlighted with its arrow
	 * turned up while the other three revert, then its selection screen opens. No filter changes
	 * here; the list is refetched only by SendCityBroadCast.
	 */
	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.name_start:
				name_start.setTextColor(getResources().getColor(
						R.color.huantu_chengse_color));
				name_leave.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_state.setTextColor(getResources().getColor(
						R.color.line_ziti));
				name_seach.setTextColor(getResources().getColor(
						R.color.line_ziti));//搜索
				name_start_imageview.setBackgroundResource(R.drawable.common_icon_arrow_up);
			    name_leave_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
				name_state_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
			    name_seach_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
			    
				// The intent field is overwritten on each click.
				intent = new Intent(Buyers_OrderActivity.this,
						Order_Search_AllActivity.class);
				startActivity(intent);

				break;
			case R.id.name_leave:
				name_start.setTextColor(getResources().getColor(R.color.line_ziti));
		    	name_leave.setTextColor(getResources().getColor(R.color.huantu_chengse_color));
		    	name_state.setTextColor(getResources().getColor(R.color.line_ziti));
		    	name_seach.setTextColor(getResources().getColor(R.color.line_ziti));//搜索
		    	name_start_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
			    name_leave_imageview.setBackgroundResource(R.drawable.common_icon_arrow_up);
				name_state_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
			    name_seach_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
				
				intent = new Intent(Buyers_OrderActivity.this, Order_Search_StateActivity.class);
				startActivity(intent);
				break;
			case R.id.name_state:
				name_start.setTextColor(getResources().getColor(R.color.line_ziti));
		    	name_leave.setTextColor(getResources().getColor(R.color.line_ziti));
		    	name_state.setTextColor(getResources().getColor(R.color.huantu_chengse_color));
		    	name_seach.setTextColor(getResources().getColor(R.color.line_ziti));//搜索
		    	
		    	name_start_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
			    name_leave_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
				name_state_imageview.setBackgroundResource(R.drawable.common_icon_arrow_up);
				name_seach_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
				intent = new Intent(Buyers_OrderActivity.this,
						Order_Search_Pay_StateActivity.class);
				startActivity(intent);
				break;
			case R.id.name_seach:
				name_start.setTextColor(getResources().getColor(R.color.line_ziti));
		    	name_leave.setTextColor(getResources().getColor(R.color.line_ziti));
		    	name_state.setTextColor(getResources().getColor(R.color.line_ziti));
		    	name_seach.setTextColor(getResources().getColor(R.color.huantu_chengse_color));//搜索
		    	name_start_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
			    name_leave_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
				name_state_imageview.setBackgroundResource(R.drawable.common_icon_arrow_down_2);
			    name_seach_imageview.setBackgroundResource(R.drawable.common_icon_arrow_up);
				intent = new Intent(Buyers_OrderActivity.this,
						Order_SearchActivity.class);
				startActivity(intent);
				break;
			// The type label and the city header open their screens without changing tab colors.
			case R.id.name_quanbu_txt:
				intent = new Intent(Buyers_OrderActivity.this,
						Order_Type_Search_AllActivity.class);
				startActivity(intent);
				break;
			case R.id.boss_unipay_head_big_uptv:
				intent = new Intent(Buyers_OrderActivity.this,Site_DetailsActivity.class);
				startActivity(intent);
				break;
				

			}
		}
	}

  @Override
  public void onDestroy()
  {
    // The adapter is detached from the grid, and the receiver registered in onCreate is
    // unregistered, so no broadcast reaches this activity after destruction.
    gridview.setAdapter(null);
    super.onDestroy();
    closeDialog();
    unregisterReceiver(sCast);
  }

  /**
   * Does nothing when mDialog is null, so each handler case can call it unconditionally.
   */
  private void closeDialog()
  {  if (mDialog != null)
      mDialog.dismiss();
  }
	/**
	 * Each view gets its own viewClickListener instance, and all of them share the same id switch.
	 */
	private void initListener() {
		name_quanbu_txt.setOnClickListener(new viewClickListener());
		name_start.setOnClickListener(new viewClickListener());
		name_leave.setOnClickListener(new viewClickListener());
		name_state.setOnClickListener(new viewClickListener());
		name_seach.setOnClickListener(new viewClickListener());

		boss_unipay_head_big_uptv.setOnClickListener(new viewClickListener());
	}

	/**
	 * Listens for a single action. Registration goes through SystemInfoUtil and is undone in
	 * onDestroy.
	 */
	private void RegisterBroadcast() {
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");// 接受广播
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, mFilter);
	}

	/**
	 * Applies filter choices carried in the broadcast extras, then restarts the list from page 1
	 * through SeachData.
	 */
	public class SendCityBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction() == "com.neter.broadcast.receiver.Seller_PrivateLineActivity") {
				System.out.println("接受到广播");
				// Every extra is read into its field on each broadcast, so one missing now
				// overwrites the old value with null. onResume relies on linetype1, name and
				// statename being null to reset the tabs.
				linetype1 = intent.getExtras().getString("linetype");
				String chengshi1 = intent.getStringExtra("cityname");
				String sid1 = intent.getStringExtra("cityid");
				
				String createedss = intent.getExtras().getString("createeds");//年月
				String createbess = intent.getExtras().getString("createbes");
				name = intent.getExtras().getString("name");
				states = intent.getExtras().getString("state");
				statename = intent.getExtras().getString("statename");
			    pay_state = intent.getExtras().getString("pay_state");
			    pay_statename = intent.getExtras().getString("pay_statename");
			    
				edate1 = intent.getExtras().getString("edate");//结束时间
				sdate1 = intent.getExtras().getString("sdate");//开始时间
				egroup1 = intent.getExtras().getString("sgroup");//结束团号
				sgroup1 = intent.getExtras().getString("outdate");//开始团号
				kw1 = intent.getExtras().getString("uid");//订单号
				names = intent.getExtras().getString("names");
				String isActivitys = intent.getExtras().getString("isActivity");
				// Paging restarts so the SeachData call below fetches the first page.
				begin = 1;
				// kw, gobe and goed are cleared when their extra is missing or empty, whereas
				// createed and createbe below keep their earlier value in that case.
				if(kw1 != null && !kw1.equals("")){
					kw = kw1;
				}else{
					kw ="";
				}
				// gobe comes from the "outdate" extra, and goed from the "sgroup" extra.
				if(sgroup1 != null && !sgroup1.equals("")){
					gobe = sgroup1;
				}else{
					gobe ="";
				}
				if(egroup1 != null && !egroup1.equals("")){
					goed = egroup1;
				}else{
					goed ="";
				}
				
				
				if(edate1 != null && !edate1.equals("")){
					createed = edate1;
				}
				
				if(sdate1 != null && !sdate1.equals("")){
					createbe = sdate1;
				}
				
				// A non-empty linetype in the same broadcast clears isActivity again, in the
				// branch below.
				if(isActivitys != null && !isActivitys.equals("")){
					isActivity = isActivitys;
					name_quanbu_txt.setText(name);
				}
				// Only the first matching branch runs, in this order: line type, city, order
				// status, creation range, the "全部" label, pay status, and otherwise a plain
				// re-search. Each branch empties listData, posts message 6 and calls SeachData.
				if (linetype1 != null && !linetype1.equals("")) {
					ltype = linetype1;
					isActivity = "";
				    name_quanbu_txt.setText(name);
					 linearLayout.setVisibility(View.VISIBLE);
                    if (listData != null && listData.size() > 0) {
					listData.removeAll(listData);
					mUIHandler.sendEmptyMessage(6);
				 }
                    SeachData();
					// 发送命令
				} else if (chengshi1 != null && !chengshi1.equals("")&& sid1 != null && !sid1.equals("")) {
					chengshi = chengshi1;
					siteid = sid1;
					boss_unipay_head_big_uptv.setText(chengshi);// 设置当前城市
					app.setSiteName(chengshi);
					app.setSiteId(siteid);
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
						mUIHandler.sendEmptyMessage(6);
					}
					

					SeachData();
					} else if (states != null && !states.equals("")	) {
						        state = states;
								name_leave.setText(statename);
								 linearLayout.setVisibility(View.VISIBLE);
			                if (listData != null && listData.size() > 0) {
							    listData.removeAll(listData);
							    mUIHandler.sendEmptyMessage(6);
						     }
			                    SeachData();
							} else if (createbess != null && !createbess.equals("")) {
								        name_start.setText(names);
								        createed = createbess;
										createbe = createedss;
										
										 linearLayout.setVisibility(View.VISIBLE);
					                if (listData != null && listData.size() > 0) {
									    listData.removeAll(listData);
									    mUIHandler.sendEmptyMessage(6);
								     }
					                    SeachData();
									} else if (names != null && !names.equals("")&& names.equals("全部")) {
										        name_start.setText(names);
										        createed = "";
												createbe = "";
												
												 linearLayout.setVisibility(View.VISIBLE);
							                if (listData != null && listData.size() > 0) {
											    listData.removeAll(listData);
											    mUIHandler.sendEmptyMessage(6);
										     }
							                    SeachData();
											} else if (pay_state != null && !pay_state.equals("")) {
												        ispay = pay_state;
														name_state.setText(pay_statename);

														 linearLayout.setVisibility(View.VISIBLE);
									                if (listData != null && listData.size() > 0) {
													    listData.removeAll(listData);
													    mUIHandler.sendEmptyMessage(6);
												     }
									                    SeachData();
														
			 } else {
					// Reached when none of the branch keys above is set, for example a
					// keyword-only search; the kw, gobe, goed, date and isActivity values set
					// above take effect through this re-search.
					linearLayout.setVisibility(View.VISIBLE);
					if (listData != null && listData.size() > 0) {
						listData.removeAll(listData);
						mUIHandler.sendEmptyMessage(6);
					}
					SeachData();
				}

			}
		}
	}

	private SendCityBroadCast sCast;
	/**
	 * Back presses less than waitTime milliseconds apart exit the app.
	 */
	long waitTime = 2000;
	long touchTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (KeyEvent.KEYCODE_BACK == keyCode)) {
			// touchTime starts at 0, so the first press always toasts. Example: a press at 10000
			// ms sets touchTime to 10000; a press at 11500 is 1500 apart, under 2000, and exits;
			// one at 12500 toasts again and restarts the window.
			long currentTime = System.currentTimeMillis();
			if ((currentTime - touchTime) >= waitTime) {

				Toast.makeText(Buyers_OrderActivity.this, "再按一次退出",
						Toast.LENGTH_SHORT).show();
				touchTime = currentTime;
			} else {
				Myappliaction.getInstance().exit();
			}
			// Back is consumed either way, so the default back handling never finishes the
			// activity.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Fetches page begin, which is 1 after a broadcast, and sends WHAT_ORDER_LOAD_DATA, which
	 * replaces the list rather than appending; on success begin becomes 2.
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
				ArrayList<Seller_Order> businesses = getData(companyid,
						memberid, orderid, kw, createbe, createed, gobe, goed,
						besd, beed, orderids, buyercompanyid,
						buyerid, state, mg, ispay, paybe, payed, icl, clearbe,
						cleared, ltype, orderby, configrmbe, configrmed,
						isActivity, orderapp, siteid, begin, pagesize);
				if (null != businesses && businesses.size() > 0) {
					begin = 2;
					Message msg = mUIHandler
							.obtainMessage(WHAT_ORDER_LOAD_DATA);
					msg.obj = businesses;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(4);
				}

			}

		}).start();

	}

}
