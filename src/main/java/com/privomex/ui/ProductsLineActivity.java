/*
 * Shows a paged list of lines and lets the user narrow it with four dropdown filters (category,
 * trip length, line state, destination) and an advanced search popup with a keyword and a date
 * range. Each filter choice writes a string field. The three line-request methods build the same
 * alphabetically ordered query from those fields, sign it with an MD5 of the query plus an
 * appended constant, and fetch it asynchronously through OkHttpClientManager. searchData replaces
 * the list from page 1, the pull-down path reloads page 1, and the pull-up path advances the page
 * and appends. A destination request at startup supplies the destination grid, and a broadcast
 * carrying a city name and id switches the site and reruns the search.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.privomex.adapter.ConditionAdapter;
import com.privomex.adapter.DestinationAdapter;
import com.privomex.adapter.LineListAdapter;
import com.privomex.bean.ConditionEntity;
import com.privomex.bean.DestinationEntity;
import com.privomex.bean.LineEntity;
import com.privomex.util.ApplicationContext;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;
import com.privomex.util.PullToRefreshView;
import com.privomex.util.RegisterLoadingDialog;
import com.privomex.util.SystemInfoUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the click listener for every tab, popup button and date field, and both
 * pull-to-refresh callbacks, so onClick dispatches on view id and the refresh callbacks drive
 * paging.
 */
public class ProductsLineActivity extends Activity implements View.OnClickListener, PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener  {

	/**
	 * Used only by the keyword field's touch handler to force the soft keyboard up or down.
	 */
	private InputMethodManager inputMethodManager;
	/**
	 * drawable0 and drawableB load the same up-arrow resource and drawableA loads a second
	 * up-arrow variant. Every setBounds call on drawableA or drawableB sizes it by drawable0's
	 * minimum size, while drawable is sized by its own.
	 */
	private Drawable drawable,drawable0,drawableA,drawableB;
	/**
	 * Five full-screen popups, each shown below line_view by its own tab; opening any one from its
	 * tab first dismisses the other four, so at most one is open.
	 */
	private PopupWindow popupWindow; //线路分类
	private PopupWindow daysPopWindow; //天数
	private PopupWindow statePop; //线路状态
	private PopupWindow destPop; //目的地
	private PopupWindow highsearchPop; //高级搜索
	private TextView tv_allproducts,tv_aroundline,tv_inlandline,tv_nationalline;
	private TextView tv_days,tv_linestate,tv_destination,tv_highsearch,tv_category;
	/**
	 * adapter backs the days grid and adapter1 the state grid; each gets its list set again every
	 * time its popup opens.
	 */
	private ConditionAdapter adapter = new ConditionAdapter(this, R.layout.item_condition);
	private ConditionAdapter adapter1 = new ConditionAdapter(this, R.layout.item_condition);
	private DestinationAdapter desadaAdapter = new DestinationAdapter(this, new int[]{R.layout.item_condition});
	/**
	 * Starts with no data; setDatas fills it after the first line search that returns rows.
	 */
	private LineListAdapter lineaAdapter = new LineListAdapter(this, null);
	/**
	 * Fixed option lists built by initData. A tap position in either grid indexes straight into
	 * these lists, so their order must match what the adapters display.
	 */
	private List<ConditionEntity> daysCondtionData,stateConditionData;
	private View category_view,Days_view,Linestate_view,highSearch_view,destination_view;
	private View days_cancel,linestate_cancel,highsearch_cancel,dest_cancel,back_view;
	private RelativeLayout rl_days,rl_linestate,rl_destination,rl_highsearch;
	private GridView gv_days,gv_Linestate,gv_destination;
	private EditText et_keyword,et_startDate,et_endDate;
	/**
	 * Current filter values sent by every line request. An empty string leaves a parameter blank,
	 * and sLineState and sLinecategory use -1 for no restriction. They persist across requests, so
	 * a new choice in one filter is combined with the earlier choices in the others.
	 */
	private String sDay="",sLineState="-1",sDestination="",skeywords="",sStartTime="",sEndTime="",sLinecategory="-1";
	private Button btn_searchaction,btn_clearaction;
	private ListView lv_products;
	private View line_view;
	/**
	 * 1-based page number for the pagesize=10 query; searchData and header refresh reset it to 1,
	 * and footer refresh increments it before requesting.
	 */
	private int page = 1;
	private PullToRefreshView mPullToRefreshView;
	protected static final String TAG = "okhttp";
	private Myappliaction app;
	private RegisterLoadingDialog dialog;
	/**
	 * Rows currently shown; list taps index into it, so it must stay in step with the data last
	 * handed to lineaAdapter.
	 */
	private List<LineEntity> lineEntityData;
	private TextView boss_unipay_head_big_uptv;
	/**
	 * Written only by the city broadcast, which also pushes the id into app; the line requests
	 * read the site id from app.
	 */
	private String siteid="";
	private String chengshi;
	/**
	 * Destination options with a "不限" entry at index 0, filled asynchronously by loadData; null
	 * until that response arrives.
	 */
	private List<DestinationEntity> DestinationDatas;
	
	/**
	 * 拿年月日
	 */
	private int mYear;
	/**
	 * Shared seed for both date pickers, set to today in onResume and overwritten by whichever
	 * picker last reported a date.
	 */
	private int mMonth;
	private int mDay;
	
	/**
	 * 选择出发时间
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		// Formats the chosen date as year-MM-dd, e.g. month index 2 and day 5 end in "-03-05", and
		// writes it into the start field; the text only reaches sStartTime when search is pressed.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_startDate.setText(new StringBuilder().append(mYear).append("-").append(changeDateFormat(mMonth, true)).append("-").append(changeDateFormat(mDay, false)));
		}
	};
	
	/**
	 * 选择结束时间
	 */
	private DatePickerDialog.OnDateSetListener mDateendSetListener = new DatePickerDialog.OnDateSetListener() {

		// Same formatting for the end field; it also overwrites the shared mYear/mMonth/mDay seed
		// used by the start picker.
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_endDate.setText(new StringBuilder().append(mYear).append("-").append(changeDateFormat(mMonth, true)).append("-").append(changeDateFormat(mDay, false)));
		}
	};
	/**
	 * Kept so onDestroy can unregister the same receiver instance that RegisterBroadcast
	 * registered.
	 */
	private SendCityBroadCast sCast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.products_line_activity);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		app = (Myappliaction)getApplication();
		// The loading dialog is shown before any request; the line-request callbacks close it when
		// a non-empty body arrives.
		dialog = new RegisterLoadingDialog(ProductsLineActivity.this, "拼命加载中...");
		dialog.show();
		// Registered first; its handler updates the title view and starts a line search.
		RegisterBroadcast();
		initData();
		// initViews must run before initListenner, which attaches listeners to the views initViews
		// looks up; in the other order those fields would still be null.
		initViews();
		initListenner();
		// The destination fetch and the first line search run concurrently; the destination grid
		// is only filled when its tab is opened.
		loadData();
		searchData();
	}
	
	/**
	 * 拿线路的数据请求
	 */
	private void searchData() {
		// A new search always starts over from the first page, so a later pull-up asks for page 2.
		page = 1;
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		// Integer division by 1000 drops the last three digits, e.g. 1234567 becomes 1234; the
		// result is the timestamp parameter in both the URL and the signature.
		long timestamps = timestamp / 1000;
		String version = "1.0";
		String appkey = "YOUR_APP_KEY";
		// Keys are listed in alphabetical order and values are concatenated as they stand. This
		// exact string is both the URL query and the signature input, so any change to one must be
		// made to the other.
		String signss = "companyid=" + app.getCompanyid() + "&days=" + sDay + "&destination=" + sDestination + "&gocity=&gotimebegin="+sStartTime+"&gotimeend="+sEndTime+"&grade=-1" +
				"&keywords=" + skeywords + "&linecategory=" + sLinecategory + "&memberid=&page=" + page + "&pagesize=10&pricebegin=&priceend=&siteid=" + app.getSiteId() + "&state=" + sLineState +
				"&timestamp=" +  timestamps + "&website=1";

		// The signature input is the query with a constant appended. Only its MD5 digest leaves
		// the device, in the sign header.
		String signs = signss + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);

		// The URL carries the unsigned query; the signature travels separately as a header.
		String USER_URL = "http://api.tourdesk.example/line/sellerlist?" + signss;
		System.out.println("USER_URL=======线路列表===" + USER_URL);
		// Headers carry the API version, app key and signature alongside the content type and
		// charset.
		Map<String, String> headOfmap = new HashMap<String, String>();
		headOfmap.put("Content-Type", "text/html");
		headOfmap.put("charset", "HTTP.UTF_8");
		headOfmap.put("v", version);
		headOfmap.put("appkey", appkey);
		headOfmap.put("sign", sign);
		Log.e(TAG, "线路数据请求URL链接**searchData()searchData()searchData()**" + USER_URL);
		OkHttpClientManager.getAsynWithHeaders(USER_URL, new OkHttpClientManager.StringCallback(){

			@Override
			public void onResponse(String response) {
				// A null or empty body is only logged, and lineEntityData is left untouched.
				if (response != null && !"".equals(response)) {
					dialog.close();
					Log.w(TAG, "线路数据请求成功****" + response);
					if (lineEntityData != null && lineEntityData.size() != 0) {
						lineEntityData.clear();
					}
					// ParseUtils parses the body again on each call. An empty parse hides both the
					// list and the refresh container, and lineEntityData stays as cleared above.
					if (!ParseUtils.getLineEntitys(response).isEmpty()) {
						lineEntityData = ParseUtils.getLineEntitys(response);
						lv_products.setVisibility(View.VISIBLE);
						mPullToRefreshView.setVisibility(View.VISIBLE);
					}else {
						lv_products.setVisibility(View.GONE);
						mPullToRefreshView.setVisibility(View.GONE);
					}
					Log.e(TAG, "解析返回来的结果======1" + ParseUtils.getLineEntitys(response));
					if (lineEntityData != null && lineEntityData.size() != 0) {
						lv_products.setVisibility(View.VISIBLE);
						Log.e(TAG, "解析出来的线路数据+++++" + lineEntityData.toString());
						// setAdapter, rather than notifyDataSetChanged, rebinds the list, which
						// also returns it to the top for a fresh search.
						lineaAdapter.setDatas(lineEntityData);
						Log.e(TAG, "适配器更改数据");
						lv_products.setAdapter(lineaAdapter);
					}
				}else {
					Log.e(TAG, "请求数据失败或者为空");
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				Log.w(TAG, "请求数据失败===" + e.toString());			
				dialog.close();
				Toast.makeText(ProductsLineActivity.this, "请求数据失败", Toast.LENGTH_SHORT).show();
			}
		}, headOfmap);
	}
	
	/**
	 * 下拉刷新的数据请求
	 */
	private void searchDataHeader() {
		// Reloads the page set by onHeaderRefresh, always 1, using the same query and signing as
		// searchData.
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		long timestamps = timestamp / 1000;
		String version = "1.0";
		String appkey = "YOUR_APP_KEY";
		String signss = "companyid=" + app.getCompanyid() + "&days=" + sDay + "&destination=" + sDestination + "&gocity=&gotimebegin="+sStartTime+"&gotimeend="+sEndTime+"&grade=-1" +
				"&keywords=" + skeywords + "&linecategory=" + sLinecategory + "&memberid=&page=" + page + "&pagesize=10&pricebegin=&priceend=&siteid=" + app.getSiteId() + "&state=" + sLineState +
				"&timestamp=" +  timestamps + "&website=1";

		String signs = signss + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);

		String USER_URL = "http://api.tourdesk.example/line/sellerlist?" + signss;
		System.out.println("USER_URL===searchDataHeader====线路列表===" + USER_URL);
		Map<String, String> headOfmap = new HashMap<String, String>();
		headOfmap.put("Content-Type", "text/html");
		headOfmap.put("charset", "HTTP.UTF_8");
		headOfmap.put("v", version);
		headOfmap.put("appkey", appkey);
		headOfmap.put("sign", sign);
		Log.e(TAG, "线路数据请求URL链接**searchDataHeadersearchDataHeadersearchDataHeader**" + USER_URL);
		OkHttpClientManager.getAsynWithHeaders(USER_URL, new OkHttpClientManager.StringCallback(){

			@Override
			public void onResponse(String response) {
				if (response != null && !"".equals(response)) {
					dialog.close();
					Log.w(TAG, "线路数据请求成功**searchDataHeader**" + response);
					// The pull-down indicator is reset as soon as any non-empty body arrives,
					// before parsing.
					mPullToRefreshView.onHeaderRefreshComplete();
					if (lineEntityData != null && lineEntityData.size() != 0) {
						lineEntityData.clear();
					}
					// A non-null parse result, even an empty one, replaces lineEntityData; the
					// emptiness test below then decides visibility.
					if (!"".equals(ParseUtils.getLineEntitys(response)) && ParseUtils.getLineEntitys(response) != null) {
						lineEntityData = ParseUtils.getLineEntitys(response);
					}
					Log.e(TAG, "解析返回来的结果===searchDataHeader===1" + ParseUtils.getLineEntitys(response));
					if (lineEntityData != null && lineEntityData.size() != 0) {
						lv_products.setVisibility(View.VISIBLE);
						Log.e(TAG, "解析出来的线路数据++searchDataHeader+++" + lineEntityData.toString());
						lineaAdapter.setDatas(lineEntityData);
						Log.e(TAG, "适配器更改数据");
						lv_products.setAdapter(lineaAdapter);
					}else {
						// Once hidden, the refresh container stays gone until searchData finds
						// rows and makes it visible again; this path and the footer path never
						// re-show it.
						lv_products.setVisibility(View.GONE);
						mPullToRefreshView.setVisibility(View.GONE);
					}
				}else {
					Log.e(TAG, "请求数据失败或者为空");
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				Log.w(TAG, "请求数据失败===" + e.toString());			
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, headOfmap);
	}
	
	/**
	 * 上拉加载更多的数据请求
	 */
	private void searchDataFoot() {
		// Requests the page already incremented by onFooterRefresh and appends its rows to the
		// current list.
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		long timestamps = timestamp / 1000;
		String version = "1.0";
		String appkey = "YOUR_APP_KEY";
		String signss = "companyid=" + app.getCompanyid() + "&days=" + sDay + "&destination=" + sDestination + "&gocity=&gotimebegin="+sStartTime+"&gotimeend="+sEndTime+"&grade=-1" +
				"&keywords=" + skeywords + "&linecategory=" + sLinecategory + "&memberid=&page=" + page + "&pagesize=10&pricebegin=&priceend=&siteid=" + app.getSiteId() + "&state=" + sLineState +
				"&timestamp=" +  timestamps + "&website=1";

		String signs = signss + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);

		String USER_URL = "http://api.tourdesk.example/line/sellerlist?" + signss;
		System.out.println("USER_URL====searchDataFoot===线路列表===" + USER_URL);
		Map<String, String> headOfmap = new HashMap<String, String>();
		headOfmap.put("Content-Type", "text/html");
		headOfmap.put("charset", "HTTP.UTF_8");
		headOfmap.put("v", version);
		headOfmap.put("appkey", appkey);
		headOfmap.put("sign", sign);
		Log.e(TAG, "线路数据请求URL链接**searchDataFootsearchDataFootsearchDataFoot**" + USER_URL);
		OkHttpClientManager.getAsynWithHeaders(USER_URL, new OkHttpClientManager.StringCallback(){

			@Override
			public void onResponse(String response) {
				if (response != null && !"".equals(response)) {
					dialog.close();
					Log.w(TAG, "线路数据请求成功**searchDataFoot**" + response);
					// The pull-up indicator is reset as soon as any non-empty body arrives.
					mPullToRefreshView.onFooterRefreshComplete();
					// A non-null result is appended; the list is created first if no search has
					// produced one yet.
					if (!"".equals(ParseUtils.getLineEntitys(response)) && ParseUtils.getLineEntitys(response) != null) {
						if (lineEntityData == null) {
							lineEntityData = new ArrayList<LineEntity>();
						}
						lineEntityData.addAll(ParseUtils.getLineEntitys(response));
					}
					Log.e(TAG, "解析返回来的结果===searchDataFoot===1" + ParseUtils.getLineEntitys(response));
					if (lineEntityData != null && lineEntityData.size() != 0) {
						lv_products.setVisibility(View.VISIBLE);
						Log.e(TAG, "解析出来的线路数据++searchDataFoot+++" + lineEntityData.toString());
						lineaAdapter.setDatas(lineEntityData);
						Log.e(TAG, "适配器更改数据");
						// notifyDataSetChanged keeps the scroll position, so appended rows appear
						// below what the user was reading, where setAdapter would jump back to the
						// top.
						lineaAdapter.notifyDataSetChanged();
					}else {
						lv_products.setVisibility(View.GONE);
						mPullToRefreshView.setVisibility(View.GONE);
					}
				}else {
					Log.e(TAG, "请求数据失败或者为空");
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {
				Log.w(TAG, "请求数据失败===" + e.toString());			
				// page is not rolled back on failure, so the next pull-up requests the following
				// page number.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, headOfmap);
	}
	
	/**
	 * Builds the fixed option labels for the days and state grids. The click handlers match these
	 * exact strings to map a choice to a request value, so a label change here needs the matching
	 * change there.
	 */
	private void initData() {
		daysCondtionData = new ArrayList<ConditionEntity>();
		stateConditionData = new ArrayList<ConditionEntity>();
		String[] daysArray = {"不限", "1天","2天","3天","4天","5天","6天","7天","8天","9天","10天以上"};
		String[] lineStateArray = {"不限", "正常","停止","截止","客满","过期"};
		// Index 0 in both lists is the "不限" option, which clears the corresponding filter.
		for (int i = 0; i < daysArray.length; i++) {
			daysCondtionData.add(new ConditionEntity(daysArray[i]));
		}
		for (int i = 0; i < lineStateArray.length; i++) {
			stateConditionData.add(new ConditionEntity(lineStateArray[i]));
		}
	}
	
	/**
	 * 拿目的地的数据请求
	 */
	private void loadData(){
		// Fetches destination options once at startup, signing only companyid and timestamp in the
		// same way as the line requests.
		String version = "1.0";
		String appkey = "YOUR_APP_KEY";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		long timestamps = timestamp / 1000;
		String signss = "companyid=" + app.getCompanyid() + "&timestamp=" + timestamps;
		String signs = signss + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);

		String USER_URL = "http://api.tourdesk.example/line/sellerdests?" + signss;
		Map<String, String> headerOfDest = new HashMap<String, String>();
		headerOfDest.put("Content-Type", "text/html");
		headerOfDest.put("charset", "HTTP.UTF_8");
		headerOfDest.put("v", version);
		headerOfDest.put("appkey", appkey);
		headerOfDest.put("sign", sign);
		Log.w(TAG, "目的地数据URL==" + USER_URL);
		OkHttpClientManager.getAsynWithHeaders(USER_URL, new OkHttpClientManager.StringCallback(){

			@Override
			public void onResponse(String response) {
				if (response != null && !"".equals(response)) {
					    DestinationDatas = ParseUtils.getDestinations(response);
					    // The inserted "不限" entry at index 0 makes grid position 0 clear the
					    // destination filter, and position n maps to parsed entry n-1.
					    DestinationDatas.add(0, new DestinationEntity(null, null, "不限", null, null, null, null));
					    if (DestinationDatas != null && DestinationDatas.size() != 0) {
							Log.w(TAG, "解析目的地数据==" + DestinationDatas.toString());
						}
				}
			}

			@Override
			public void onFailure(Request request, IOException e) {

			}
		}, headerOfDest);
	}
	
	private void initListenner() {

		// Touching the keyword field toggles the keyboard by force; returning false lets the
		// EditText still take focus and place the cursor.
		et_keyword.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				inputMethodManager.toggleSoftInput(
						InputMethodManager.SHOW_FORCED,

						InputMethodManager.HIDE_IMPLICIT_ONLY);

				return false;
			}
		});
		
		// All of these route to onClick, which dispatches on view id.
		days_cancel.setOnClickListener(this);
		linestate_cancel.setOnClickListener(this);
		highsearch_cancel.setOnClickListener(this);
		dest_cancel.setOnClickListener(this);
		et_startDate.setOnClickListener(this);
		et_endDate.setOnClickListener(this);

		tv_category.setOnClickListener(this);
		back_view.setOnClickListener(this);
		tv_allproducts.setOnClickListener(this);
		tv_aroundline.setOnClickListener(this);
		tv_inlandline.setOnClickListener(this);
		tv_nationalline.setOnClickListener(this);
		rl_days.setOnClickListener(this);
		rl_linestate.setOnClickListener(this);
		rl_destination.setOnClickListener(this);
		rl_highsearch.setOnClickListener(this);
		btn_searchaction.setOnClickListener(this);
		btn_clearaction.setOnClickListener(this);
		boss_unipay_head_big_uptv.setOnClickListener(this);
		
		gv_days.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				dialog.show();
				// Maps the label to the days parameter: "不限" clears it, "10天以上" sends 10, and
				// other labels drop the 天 suffix, e.g. "3天" becomes "3".
				String dayStr = daysCondtionData.get(position).getCondition();//天数
				if ("不限".equals(dayStr)) {
					sDay = "";
				}else if ("10天以上".equals(dayStr)){
					sDay = "10";
				}else {
					sDay = dayStr.replace("天", "");//传回接口的天数参数
				}
				// The tab goes back to the idle arrow and color, but its text now shows the chosen
				// option.
				drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_days.setCompoundDrawables(null, null, drawableA, null);
				tv_days.setText(dayStr);
				tv_days.setTextColor(Color.parseColor("#2D2D2D"));
				
				adapter.setDatas(stateConditionData);
				adapter.checkPosistion(position);// 更新listview数据，使选中效果及时刷新，在popWindow中间时使用
				daysPopWindow.dismiss();
				// searchData restarts at page 1 with all current filters, not just this one.
				searchData();
			}
		});
		
		gv_Linestate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				dialog.show();
				// Maps the label to the state parameter: 不限 -1, 正常 0, 停止 1, 截止 2, 客满 3, 过期 on; any
				// other label sends an empty value.
				String stateStr = stateConditionData.get(position).getCondition();
				tv_linestate.setText(stateStr);
				if ("不限".equals(stateStr)) {
					sLineState = "-1";
				}else if ("正常".equals(stateStr)) {
					sLineState = "0";
				}else if ("停止".equals(stateStr)) {
					sLineState = "1";
				}else if ("截止".equals(stateStr)) {
					sLineState = "2";
				}else if ("客满".equals(stateStr)) {
					sLineState = "3";
				}else if ("过期".equals(stateStr)) {
					sLineState = "on";
				}else {
					sLineState = "";
				}
				drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_linestate.setCompoundDrawables(null, null, drawableA, null);
				tv_linestate.setTextColor(Color.parseColor("#2D2D2D"));
				
				adapter1.setDatas(daysCondtionData);
				adapter1.checkPosistion(position);// 更新listview数据，使选中效果及时刷新，在popWindow中间时使用
				statePop.dismiss();
				searchData();
			}
		});
		
		gv_destination.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
				dialog.show();
				// position indexes DestinationDatas directly, which matches the grid because the
				// same list was handed to desadaAdapter when the popup opened.
				String destStr = DestinationDatas.get(position).getDestName();
				// Choosing the inserted "不限" entry clears the filter; any other name is sent as
				// the destination text.
				if ("不限".equals(destStr)) {
					sDestination = "";
				}else {
					try {
						sDestination = destStr;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_destination.setCompoundDrawables(null, null, drawableA, null);
				tv_destination.setText(destStr);
				tv_destination.setTextColor(Color.parseColor("#2D2D2D"));
				
				desadaAdapter.checkPosition(position);// 更新listview数据，使选中效果及时刷新，在popWindow中间时使用
				destPop.dismiss();
				searchData();
			}
		});
		
		lv_products.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(ProductsLineActivity.this, Buyser_Line_DetailsActivity.class);
				Bundle mBundle = new Bundle();
				// position indexes lineEntityData, the list last given to lineaAdapter.
				String lineid = lineEntityData.get(position).getLineid();
				String dateid = lineEntityData.get(position).getDateid();
				// The ids go both into app-wide state and into the intent extras, and the
				// departure time into ApplicationContext, for the detail screen to read.
				app.setLineid(lineid);
				app.setDateid(dateid);
				ApplicationContext.setGotime(lineEntityData.get(position).getGotime());
				mBundle.putString("lineid", lineid);
				mBundle.putString("dateid", dateid);
				mBundle.putString("state", lineEntityData.get(position).getState());
				intent.putExtras(mBundle);
				startActivity(intent);
			}
		});
		
		// Both pull directions are handled by this activity through onHeaderRefresh and
		// onFooterRefresh.
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
	}
	
	private void initViews() {
		
		mPullToRefreshView = (PullToRefreshView)findViewById(R.id.mPullToRefreshView);
		
		tv_days = (TextView) findViewById(R.id.tv_days);
		tv_linestate = (TextView) findViewById(R.id.tv_linestate);
		tv_destination = (TextView) findViewById(R.id.tv_destination);
		tv_highsearch = (TextView) findViewById(R.id.tv_highsearch);
		rl_days = (RelativeLayout) findViewById(R.id.rl_days);
		rl_linestate = (RelativeLayout) findViewById(R.id.rl_linestate);
		rl_destination = (RelativeLayout) findViewById(R.id.rl_destination);
		rl_highsearch = (RelativeLayout) findViewById(R.id.rl_highsearch);
		
		// The category tab uses drawable when closed and drawable0 when open; the days, state,
		// destination and search tabs use drawableA when idle and drawableB when open.
		drawable0 = getResources().getDrawable(R.drawable.common_icon_arrow_up);
		drawable = getResources().getDrawable(R.drawable.dingdan_icon_arrow_down);
		drawableA = getResources().getDrawable(R.drawable.common_icon_arrow_up_2);
		drawableB = getResources().getDrawable(R.drawable.common_icon_arrow_up);
		
		tv_category = (TextView) findViewById(R.id.tv_category);//分类
		// Every popup is anchored below this view with showAsDropDown.
		line_view = findViewById(R.id.line_view);//分类线
		lv_products = (ListView) findViewById(R.id.lv_products);//产品列表
		boss_unipay_head_big_uptv = (TextView) findViewById(R.id.boss_unipay_head_big_uptv);//城市选择标题
		
		/**************************************************** 线路分类  *****************************************/
        category_view = getLayoutInflater().inflate(R.layout.category_condition_view,null);	
        tv_allproducts = (TextView) category_view.findViewById(R.id.tv_allproducts);//所有产品
        tv_aroundline = (TextView) category_view.findViewById(R.id.tv_aroundline);//周边游
        tv_inlandline = (TextView) category_view.findViewById(R.id.tv_inlandline);//国内游
        tv_nationalline = (TextView) category_view.findViewById(R.id.tv_nationalline);//出境游
        back_view = category_view.findViewById(R.id.back_view);
        // The popup fills the parent in both directions; back_view inside it closes it without
        // changing the category.
        popupWindow = new PopupWindow(category_view,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        /**************************************************** 线路分类  *****************************************/
        
        /**************************************************** 天数  *****************************************/
        Days_view=getLayoutInflater().inflate(R.layout.trip_days_view, null);
        days_cancel = Days_view.findViewById(R.id.days_cancel);//取消
        gv_days = (GridView) Days_view.findViewById(R.id.gv_Days);
        daysPopWindow = new PopupWindow(Days_view,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        /**************************************************** 天数  *****************************************/
        
        /**************************************************** 线路状态  *****************************************/
        Linestate_view=getLayoutInflater().inflate(R.layout.linestate_view, null);
        gv_Linestate = (GridView) Linestate_view.findViewById(R.id.gv_Linestate);
        linestate_cancel = Linestate_view.findViewById(R.id.linestate_cancel);//取消
        statePop = new PopupWindow(Linestate_view,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        /**************************************************** 线路状态  *****************************************/
        
        /**************************************************** 高级搜索  *****************************************/
        highSearch_view=getLayoutInflater().inflate(R.layout.highsearch_view, null);
        highsearch_cancel = highSearch_view.findViewById(R.id.highsearch_cancel);//取消
        et_keyword = (EditText) highSearch_view.findViewById(R.id.et_keyword);
        et_startDate = (EditText) highSearch_view.findViewById(R.id.et_startDate);
        et_endDate = (EditText) highSearch_view.findViewById(R.id.et_endDate);
        btn_searchaction = (Button) highSearch_view.findViewById(R.id.btn_search_action);
        btn_clearaction = (Button) highSearch_view.findViewById(R.id.btn_clear_action);
        highsearchPop = new PopupWindow(highSearch_view,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        // Focusable with INPUT_METHOD_NEEDED so the keyword and date fields can take input and the
        // keyboard, and ADJUST_RESIZE so the popup resizes rather than being covered when the
        // keyboard shows.
        highsearchPop.setFocusable(true);
        highsearchPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        highsearchPop.setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        /**************************************************** 高级搜索  *****************************************/
        
        /**************************************************** 目的地  *****************************************/
        destination_view=getLayoutInflater().inflate(R.layout.trip_destination_view, null);
        dest_cancel = destination_view.findViewById(R.id.dest_cancel);//取消
        gv_destination = (GridView) destination_view.findViewById(R.id.gv_Destnation);
        destPop= new PopupWindow(destination_view,LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
        /**************************************************** 目的地  *****************************************/
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id for every view registered in initListenner.
		switch (v.getId()) {

		/**************************************************** 线路分类  *****************************************/
		case R.id.tv_allproducts://所有产品
			// The four category options differ only in label and code (all -1, around 0, inland 1,
			// outbound 2); each restores the closed arrow, reruns the search and closes the popup.
			tv_category.setText(tv_allproducts.getText().toString());
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
					.getMinimumHeight());
			tv_category.setCompoundDrawables(null, null, drawable, null);
			tv_category.setCompoundDrawablePadding(10);
			
			sLinecategory = "-1";
			searchData();//拿线路的数据请求
			popupWindow.dismiss();
			break;
			
		case R.id.tv_aroundline://周边游
			tv_category.setText(tv_aroundline.getText().toString());
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
					.getMinimumHeight());
			tv_category.setCompoundDrawables(null, null, drawable, null);
			tv_category.setCompoundDrawablePadding(10);
			
			sLinecategory = "0";
			searchData();//拿线路的数据请求
			popupWindow.dismiss();
			break;
			
		case R.id.tv_inlandline://国内游
			tv_category.setText(tv_inlandline.getText().toString());
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
					.getMinimumHeight());
			tv_category.setCompoundDrawables(null, null, drawable, null);
			tv_category.setCompoundDrawablePadding(10);
			
			sLinecategory = "1";
			searchData();//拿线路的数据请求
			popupWindow.dismiss();
			break;
			
		case R.id.tv_nationalline://出境游
			tv_category.setText(tv_nationalline.getText().toString());
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
					.getMinimumHeight());
			tv_category.setCompoundDrawables(null, null, drawable, null);
			tv_category.setCompoundDrawablePadding(10);
			
			sLinecategory = "2";
			searchData();//拿线路的数据请求
			popupWindow.dismiss();
			break;
			
		case R.id.back_view:
			// Tapping the backdrop closes the popup and restores the arrow but keeps the current
			// category.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
					.getMinimumHeight());
			tv_category.setCompoundDrawables(null, null, drawable, null);
			tv_category.setCompoundDrawablePadding(10);
			popupWindow.dismiss();
			break;
			
		/**************************************************** 线路分类  *****************************************/

		case R.id.et_startDate:
			// showDialog goes through onCreateDialog with the field's id; the dialog it builds
			// writes back into the same field.
			showDialog(R.id.et_startDate);
			break;
			
		case R.id.et_endDate:
			showDialog(R.id.et_endDate);
			break;
			
		case R.id.btn_search_action://去搜索响应
			drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
					.getMinimumHeight());
			tv_highsearch.setCompoundDrawables(null, null, drawableA, null);
			
			// The advanced fields are read only here, so edits take effect when search is pressed;
			// the date text is sent exactly as shown.
			skeywords = et_keyword.getText().toString();//关键字
			sStartTime = et_startDate.getText().toString();//出发时间
			sEndTime = et_endDate.getText().toString();//结束时间
			
			tv_highsearch.setTextColor(Color.parseColor("#2D2D2D"));
			searchData();//拿线路的数据请求
			highsearchPop.dismiss();
			break;
			
		case R.id.btn_clear_action://清空
			// Clearing only empties the fields; the stored filters keep their values until search
			// is pressed again, which then sends the empty strings.
			et_keyword.setText("");
			et_startDate.setText("");
			et_endDate.setText("");
			break;
			
		case R.id.highsearch_cancel:
			drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
					.getMinimumHeight());
			tv_highsearch.setCompoundDrawables(null, null, drawableA, null);
			tv_highsearch.setTextColor(Color.parseColor("#2D2D2D"));
			highsearchPop.dismiss();
			break;
		case R.id.boss_unipay_head_big_uptv:
			// The title view opens Site_DetailsActivity.
			Intent intent = new Intent(this, Site_DetailsActivity.class);
			startActivity(intent);
			break;
			
		case R.id.linestate_cancel:
			drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
					.getMinimumHeight());
			tv_linestate.setCompoundDrawables(null, null, drawableA, null);
			tv_linestate.setTextColor(Color.parseColor("#2D2D2D"));
			statePop.dismiss();
			break;
			
		case R.id.tv_category:
			// Toggle: if this popup is open, close it and restore the tab; otherwise close
			// whichever other popups are open, resetting their tabs, and show this one below
			// line_view. The days, state, destination and search cases follow the same pattern.
			if (popupWindow.isShowing()) {
				drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
						.getMinimumHeight());
				tv_category.setCompoundDrawables(null, null, drawable, null);
				tv_category.setTextColor(Color.parseColor("#2D2D2D"));
				popupWindow.dismiss();
				break;
			}else {
				if (statePop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_linestate.setCompoundDrawables(null, null, drawableA, null);
					tv_linestate.setTextColor(Color.parseColor("#2D2D2D"));
					statePop.dismiss();
				}
				if (destPop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_destination.setCompoundDrawables(null, null, drawableA, null);
					tv_destination.setTextColor(Color.parseColor("#2D2D2D"));
					destPop.dismiss();
				}
				if (highsearchPop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_highsearch.setCompoundDrawables(null, null, drawableA, null);
					tv_highsearch.setTextColor(Color.parseColor("#2D2D2D"));
					highsearchPop.dismiss();
				}
				if (daysPopWindow.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_days.setCompoundDrawables(null, null, drawableA, null);
					tv_days.setTextColor(Color.parseColor("#2D2D2D"));
					daysPopWindow.dismiss();
				}
				// The category tab shows drawable0 as its open arrow, with 10 padding.
				drawable0.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_category.setCompoundDrawables(null, null, drawable0, null);
				tv_category.setCompoundDrawablePadding(10);
				popupWindow.showAsDropDown(line_view);
			}
			break;
			
		case R.id.rl_days:
			if (daysPopWindow.isShowing()) {
				drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_days.setCompoundDrawables(null, null, drawableA, null);
				tv_days.setTextColor(Color.parseColor("#2D2D2D"));
				daysPopWindow.dismiss();
				break;
			}else{
				if (statePop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_linestate.setCompoundDrawables(null, null, drawableA, null);
					tv_linestate.setTextColor(Color.parseColor("#2D2D2D"));
					statePop.dismiss();
				}
				if (destPop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_destination.setCompoundDrawables(null, null, drawableA, null);
					tv_destination.setTextColor(Color.parseColor("#2D2D2D"));
					destPop.dismiss();
				}
				if (highsearchPop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_highsearch.setCompoundDrawables(null, null, drawableA, null);
					tv_highsearch.setTextColor(Color.parseColor("#2D2D2D"));
					highsearchPop.dismiss();
				}
				if (popupWindow.isShowing()) {
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
							.getMinimumHeight());
					tv_category.setCompoundDrawables(null, null, drawable, null);
					tv_category.setTextColor(Color.parseColor("#2D2D2D"));
					popupWindow.dismiss();
				}
				drawableB.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_days.setCompoundDrawables(null, null, drawableB, null);
				tv_days.setTextColor(Color.parseColor("#1EAAF1"));
				// Rebinding each time the popup opens puts the days options back into adapter,
				// whose data the days click handler replaces.
				adapter.setDatas(daysCondtionData);
				gv_days.setAdapter(adapter);
				daysPopWindow.showAsDropDown(line_view);
			}
			break;
			
		case R.id.rl_linestate:
			if (statePop.isShowing()) {
				drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_linestate.setCompoundDrawables(null, null, drawableA, null);
				tv_linestate.setTextColor(Color.parseColor("#2D2D2D"));
				statePop.dismiss();
				break;
			}else {
				if (destPop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_destination.setCompoundDrawables(null, null, drawableA, null);
					tv_destination.setTextColor(Color.parseColor("#2D2D2D"));
					destPop.dismiss();
				}
				if (highsearchPop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_highsearch.setCompoundDrawables(null, null, drawableA, null);
					tv_highsearch.setTextColor(Color.parseColor("#2D2D2D"));
					highsearchPop.dismiss();
				}
				if (popupWindow.isShowing()) {
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
							.getMinimumHeight());
					tv_category.setCompoundDrawables(null, null, drawable, null);
					tv_category.setTextColor(Color.parseColor("#2D2D2D"));
					popupWindow.dismiss();
				}
				if (daysPopWindow.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_days.setCompoundDrawables(null, null, drawableA, null);
					tv_days.setTextColor(Color.parseColor("#2D2D2D"));
					daysPopWindow.dismiss();
				}
				drawableB.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_linestate.setCompoundDrawables(null, null, drawableB, null);
				tv_linestate.setTextColor(Color.parseColor("#1EAAF1"));
				// Likewise puts the state options back into adapter1, whose data the state click
				// handler replaces.
				adapter1.setDatas(stateConditionData);
				gv_Linestate.setAdapter(adapter1);
				statePop.showAsDropDown(line_view);
			}
		break;
		case R.id.rl_destination:
			if (destPop.isShowing()) {
				drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_destination.setCompoundDrawables(null, null, drawableA, null);
				tv_destination.setTextColor(Color.parseColor("#2D2D2D"));
				destPop.dismiss();
				break;
			}else {
				if (statePop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_linestate.setCompoundDrawables(null, null, drawableA, null);
					tv_linestate.setTextColor(Color.parseColor("#2D2D2D"));
					statePop.dismiss();
				}
				if (highsearchPop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_highsearch.setCompoundDrawables(null, null, drawableA, null);
					tv_highsearch.setTextColor(Color.parseColor("#2D2D2D"));
					highsearchPop.dismiss();
				}
				if (popupWindow.isShowing()) {
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
							.getMinimumHeight());
					tv_category.setCompoundDrawables(null, null, drawable, null);
					tv_category.setTextColor(Color.parseColor("#2D2D2D"));
					popupWindow.dismiss();
				}
				if (daysPopWindow.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_days.setCompoundDrawables(null, null, drawableA, null);
					tv_days.setTextColor(Color.parseColor("#2D2D2D"));
					daysPopWindow.dismiss();
				}
				drawableB.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_destination.setCompoundDrawables(null, null, drawableB, null);
				tv_destination.setTextColor(Color.parseColor("#1EAAF1"));
				// Relies on loadData having filled DestinationDatas; before its response arrives
				// the list is still null.
				desadaAdapter.setDatas(DestinationDatas);
				gv_destination.setAdapter(desadaAdapter);
				destPop.showAsDropDown(line_view);				
			}
			break;
		case R.id.rl_highsearch:
			if (highsearchPop.isShowing()) {
				drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_highsearch.setCompoundDrawables(null, null, drawableA, null);
				tv_highsearch.setTextColor(Color.parseColor("#2D2D2D"));
				highsearchPop.dismiss();
				break;
			}else {
				if (statePop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_linestate.setCompoundDrawables(null, null, drawableA, null);
					tv_linestate.setTextColor(Color.parseColor("#2D2D2D"));
					statePop.dismiss();
				}
				if (destPop.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_destination.setCompoundDrawables(null, null, drawableA, null);
					tv_destination.setTextColor(Color.parseColor("#2D2D2D"));
					destPop.dismiss();				
				}
				if (popupWindow.isShowing()) {
					drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
							.getMinimumHeight());
					tv_category.setCompoundDrawables(null, null, drawable, null);
					tv_category.setTextColor(Color.parseColor("#2D2D2D"));
					popupWindow.dismiss();				
				}
				if (daysPopWindow.isShowing()) {
					drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
							.getMinimumHeight());
					tv_days.setCompoundDrawables(null, null, drawableA, null);
					tv_days.setTextColor(Color.parseColor("#2D2D2D"));
					daysPopWindow.dismiss();
				}
				drawableB.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
						.getMinimumHeight());
				tv_highsearch.setCompoundDrawables(null, null, drawableB, null);
				tv_highsearch.setTextColor(Color.parseColor("#1EAAF1"));
				// The search popup has no grid to rebind; its fields keep their text between
				// openings.
				highsearchPop.showAsDropDown(line_view);
			}
			break;
			
		case R.id.days_cancel:
			drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
					.getMinimumHeight());
			tv_days.setCompoundDrawables(null, null, drawableA, null);
			tv_days.setTextColor(Color.parseColor("#2D2D2D"));
			daysPopWindow.dismiss();
			break;
			
		case R.id.dest_cancel:
			drawableA.setBounds(0, 0, drawable0.getMinimumWidth(), drawable0
					.getMinimumHeight());
			tv_destination.setCompoundDrawables(null, null, drawableA, null);
			tv_destination.setTextColor(Color.parseColor("#2D2D2D"));
			destPop.dismiss();
			break;
			
		default:
			break;
		}
		
	}
	
	/**
	 * Zero-pads a date part to two digits. With flag true the value is a 0-based month shifted by
	 * one first: 8 gives "09", 9 gives "10", 11 gives "12". With flag false it is a day used as it
	 * stands: 5 gives "05", 10 gives "10".
	 */
	private String changeDateFormat(int value, boolean flag) {
		if (flag) {
			if (value < 9) {
				return "0" + (value+1);
			} else {
				return String.valueOf(value+1);
			}
		} else {
			if (value < 10) {
				return "0" + value;
			} else {
				return String.valueOf(value);
			}
		}
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
	    // Managed dialogs call this once per id and reuse the result, so each picker starts at the
	    // mYear/mMonth/mDay held when it is first opened.
	    if(id==R.id.et_startDate) {
	        return  new DatePickerDialog(this,
	                    mDateSetListener,
	                    mYear, mMonth, mDay);
	    } else if (id == R.id.et_endDate){
	    	return new DatePickerDialog(this,
                    mDateendSetListener,
                    mYear, mMonth, mDay);
	    } else
	        return super.onCreateDialog(id);
	}
	
	@Override  
    public boolean onTouchEvent(MotionEvent event){  
		// Reports every touch that reaches the activity itself as handled.
		return true;
	}

	@Override
	public void onDestroy() {
		// Unregisters the instance held in sCast, the one registered in onCreate.
		super.onDestroy();
		// 销毁广播
		this.unregisterReceiver(sCast);
	}
	
	@Override
	protected void onResume() {
		// Seeds both date pickers with today each time the activity resumes, before either picker
		// is first built.
		Calendar currentDate = Calendar.getInstance();
		mYear = currentDate.get(Calendar.YEAR);
		mMonth = currentDate.get(Calendar.MONTH);
		mDay = currentDate.get(Calendar.DAY_OF_MONTH);
		
		super.onResume();
	}
	
	  private void RegisterBroadcast() {// 注册广播
		  IntentFilter filter  = new IntentFilter();
		  // Only this action is received; onReceive checks it again before reading the extras.
		  filter.addAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
		  sCast = new SendCityBroadCast();
			SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	/**
	 * Back-to-exit window in milliseconds, compared with the time of the last back press held in
	 * touchTime.
	 */
	long waitTime = 2000;
		long touchTime = 0;
		
	/**
	 * A back press at least waitTime after the previous one only shows a toast and records the
	 * time; one within the window exits the app. E.g. presses at t and t+1500 exit, while t and
	 * t+2500 show the toast twice. Back is consumed; other keys get the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
			if (event.getAction() == KeyEvent.ACTION_DOWN){
				if ((KeyEvent.KEYCODE_BACK) == keyCode){
					long currentTime = System.currentTimeMillis();
					if ((currentTime - touchTime) >= waitTime) {
						Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
						touchTime = currentTime;
					}else
						Myappliaction.getInstance().exit();
					return true;
				}
			}
			return super.onKeyDown(keyCode, event);
					
		}
	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Pull-down always reloads page 1.
		page = 1;
		searchDataHeader();
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Advances the page before the request so searchDataFoot fetches the next one.
		page += 1;
		searchDataFoot();
	}
	
	/**
	 * On a city change carrying both a name and an id, shows the name in the title, stores name
	 * and id in app and reruns the search, which reads the new site id from app.
	 */
	public class SendCityBroadCast extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if("com.neter.broadcast.receiver.Seller_PrivateLineActivity".equals(intent.getAction())){
				String chengshi1 = intent.getStringExtra("cityname");
				String sid1 = intent.getStringExtra("cityid");
				System.out.println("chengshi1==home===="+chengshi1);
				System.out.println("sid1===home==="+sid1);
				// A missing or empty name or id leaves the title, app state and list unchanged.
				if(chengshi1!=null&&!chengshi1.equals("")){
					if(sid1!=null&&!sid1.equals("")){
					    chengshi = chengshi1;
						siteid = sid1;
						boss_unipay_head_big_uptv.setText(chengshi);
						app.setSiteName(chengshi);
						app.setSiteId(siteid);
						searchData();//拿线路的数据请求
					}
				}
			}
		}
	}
}
