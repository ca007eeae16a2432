/*
 * Drives the home screen: on creation it reads the user's photo, real name, company name and
 * company id from the application object, then fires four asynchronous signed requests whose
 * callbacks write straight into the views. The four requests fetch order-state counts, a seven-day
 * chart series, a four-week chart series and the unread notice list. Each request signs its own
 * parameter text with MD5 and sends that sign in a header along with a version and an app key. The
 * radio group swaps between the day and week chart panels, and whichever panel is visible decides
 * what the detail link opens. A pull-down refresh re-requests only the order counts, while a city
 * broadcast reruns the full load.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.privomex.bean.DayCountEntity;
import com.privomex.bean.MyAds;
import com.privomex.bean.WeekCountEntity;
import com.privomex.json.JsonUtils;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;
import com.privomex.util.PullToRefreshView;
import com.privomex.util.ScreenUtils;
import com.privomex.util.SystemInfoUtil;
import com.privomex.view.CircleImageView;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for clicks, radio changes and pull-to-refresh, so onClick and
 * onCheckedChanged dispatch on view ids instead of using one listener per view.
 */
public class Main_HomeActivity extends Activity implements View.OnClickListener,
		RadioGroup.OnCheckedChangeListener,PullToRefreshView.OnHeaderRefreshListener{

	/**
	 * Kept as strings because they go both into the unread-notice signature text and into the
	 * posted form values, so the two uses must carry the same text.
	 */
	private String page = "1";
	private String pagesize = "20";

	/**
	 * Replaced by each unread-notice response; only whether it holds any items is used, to show or
	 * hide the badge.
	 */
	private List<MyAds> list = new ArrayList<MyAds>();
	private ImageView iv_message;
	private TextView tv_chakanmingxi;
	private RadioButton rbt_first, rbt_second;
	private RadioGroup rg_home;
	private TextView unread_ads_number;
	protected static final String TAG = "okhttp";
	private RelativeLayout pastSevenDayView;
	private RelativeLayout fourWeekView;
	private Myappliaction app;
	private CircleImageView iv_touxiang;
	/**
	 * Last city name and id accepted from the broadcast; the receiver also pushes them into the
	 * application object.
	 */
	private String chengshi;
	private String siteid = "";
	private SendCityBroadCast sCast;
	/**
	 * Pull header whose refresh is ended only from the callbacks in RefreshData.
	 */
	private PullToRefreshView mpullToRefreshView;
	/**
	 * The order matters: app is assigned before initViews reads the real name and company name
	 * from it, and the views are looked up before listeners are attached and before any request
	 * callback can write into them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_home_activity);
		app = (Myappliaction) getApplication();
		RegisterBroadcast();
		initViews();
		loadUnReaddata();
		initListenner();
		loadData();
	}

	private void loadData() {
		Log.w("okhttp", "首页头像链接地址：http://img.travelseller.example/" + app.getPhoto());
		Picasso.with(this).load(app.getPhoto()).placeholder(R.drawable.login_icon_username).into(iv_touxiang);
		String v = "1.0";
		// The clock value is divided by 1000 once, and the same quotient feeds the signature text
		// and the URL of every request in this method, so all three requests carry one timestamp.
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		long timestamps = timestamp / 1000;

		// request signature: MD5 of the query string followed by the secret
		String signs0 = "companyid=" + app.getCompanyid() + "&timestamp="
				+ timestamps + "YOUR_SECRET_KEY";
		// The signed text must list the same parameters, in the same order and spelling, as the
		// URL query built below; adding a query parameter means adding it here too.
		String sign0 = MD5Encode.encode(signs0);
		// One header map per request: the app key and the sign travel as headers, not as query
		// parameters.
		Map<String, String> mapOfDayHeader0 = new HashMap<String, String>();
		mapOfDayHeader0.put("Content-Type", "text/html");
		mapOfDayHeader0.put("charset", "HTTP.UTF_8");
		mapOfDayHeader0.put("v", v);
		mapOfDayHeader0.put("appkey",
				"YOUR_APP_KEY");
		mapOfDayHeader0.put("sign", sign0);
		Log.e(TAG, "订单状态链接====http://api.travelseller.example/sellerapp/orderstate?companyid="
				+ app.getCompanyid() + "&timestamp=" + timestamps);
		// Order-state request; its callback fills the eight count labels from the result object.
		OkHttpClientManager
				.getAsynWithHeaders(
						"http://api.travelseller.example/sellerapp/orderstate?companyid="
								+ app.getCompanyid() + "&timestamp="
								+ timestamps, new OkHttpClientManager.StringCallback() {
							@Override
							public void onResponse(String response) {
								// A null or empty body is ignored, leaving the previous counts on
								// screen.
								if (response != null && !"".equals(response)) {
									Log.e(TAG, "订单状态数据===="
											+ response);
									// getString throws when a key is missing, so one absent field
									// skips the whole label update instead of leaving some labels
									// updated and others stale.
									try {
										JSONObject obj = new JSONObject(
												response);
										JSONObject object2 = obj
												.getJSONObject("result");
										String allorder = object2
												.getString("allorder");
										String cancelorder = object2
												.getString("cancelorder");
										String confirmedorder = object2
												.getString("confirmedorder");
										String incompleteorder = object2
												.getString("incompleteorder");
										String ispayorder = object2
												.getString("ispayorder");
										String refunded = object2
												.getString("refunded");
										String refunding = object2
												.getString("refunding");
										String ticketorder = object2
												.getString("ticketorder");
										String unconfirmedorder = object2
												.getString("unconfirmedorder");
										tv_weiqueren
												.setText(unconfirmedorder);
										tv_yiqueren.setText(confirmedorder);
										tv_yifukuan.setText(ispayorder);
										tv_mingdanbuquan
												.setText(incompleteorder);
										tv_quxiao.setText(cancelorder);
										tv_yichupiao.setText(ticketorder);
										tv_yituikuan.setText(refunded);
										tv_daituikuan.setText(refunding);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
								}
							}

							@Override
							public void onFailure(Request request,
									IOException e) {

							}
						}, mapOfDayHeader0);
		
		// Same signing scheme with type=day appended both to the signed text and to the URL below,
		// in the same position.
		String sign = MD5Encode.encode("companyid=" + app.getCompanyid()
		+ "&timestamp=" + timestamps + "&type=day" + "YOUR_SECRET_KEY");
		Map<String, String> mapOfDayHeader = new HashMap<String, String>();
		mapOfDayHeader.put("Content-Type", "text/html");
		mapOfDayHeader.put("charset", "HTTP.UTF_8");
		mapOfDayHeader.put("v", v);
		mapOfDayHeader.put("appkey",
				"YOUR_APP_KEY");
		mapOfDayHeader.put("sign", sign);
		String url = "/sellerapp/orderchart?companyid=" + app.getCompanyid()
				+ "&timestamp=" + timestamps + "&type=day";
		Log.w("okhttp", "过去7天的链接==" + url);
		// Day-series request; its callback stores dayCountDatas, fills the seven date labels and
		// entries, then draws the day chart.
		OkHttpClientManager
		.getAsynWithHeaders(
				"http://api.travelseller.example/sellerapp/orderchart?companyid="
						+ app.getCompanyid() + "&timestamp="
								+ timestamps + "&type=day", new OkHttpClientManager.StringCallback() {
			@Override
			public void onResponse(String response) {
				Log.w("okhttp", "过去7天交易统计数据==" + response);
				// A null or empty parse result returns early, so the labels and the chart keep
				// their previous content.
				dayCountDatas = JsonUtils.getDayTradeCount(response);
				if (dayCountDatas == null
						|| dayCountDatas.size() == 0) {
					return;
				}
				Log.w("okhttp", "过去7天的统计数据----" + dayCountDatas.toString());
				// The seven labels read indexes 0 to 6, so this path expects at least seven days
				// in the response; each label drops the first five characters of the pay date, so
				// a yyyy-MM-dd value keeps only its MM-dd part.
				tv_first.setText(dayCountDatas.get(0).getPayDate().substring(5));
				tv_second.setText(dayCountDatas.get(1).getPayDate().substring(5));
				tv_third.setText(dayCountDatas.get(2).getPayDate().substring(5));
				tv_fourth.setText(dayCountDatas.get(3).getPayDate().substring(5));
				tv_fifth.setText(dayCountDatas.get(4).getPayDate().substring(5));
				tv_sixth.setText(dayCountDatas.get(5).getPayDate().substring(5));
				tv_seventh.setText(dayCountDatas.get(6).getPayDate().substring(5));
				// entries is the field that generateLineData wraps; clearing it first keeps a
				// repeated load, such as one triggered by the city broadcast, from appending a
				// second set of points. Each point's x is its list index, so seven days give x = 0
				// to 6.
				entries.clear();
				for (int i = 0; i < dayCountDatas.size(); i++) {
					entries.add(new Entry(i, Float.valueOf((dayCountDatas.get(i).getPayamount()))));
				}
				setChart();
					
			}

			@Override
			public void onFailure(Request request, IOException e) {

			}
		}, mapOfDayHeader);
		
		// Week series: the same signing with type=week in both the signed text and the URL.
		String sign1= MD5Encode.encode("companyid=" + app.getCompanyid()
		+ "&timestamp=" + timestamps + "&type=week" + "YOUR_SECRET_KEY");
		Map<String, String> mapOfDayHeader1 = new HashMap<String, String>();
		mapOfDayHeader1.put("Content-Type", "text/html");
		mapOfDayHeader1.put("charset", "HTTP.UTF_8");
		mapOfDayHeader1.put("v", v);
		mapOfDayHeader1.put("appkey",
				"YOUR_APP_KEY");
		mapOfDayHeader1.put("sign", sign1);
		Log.w("okhttp", "过去4周的链接==" + "/sellerapp/orderchart?companyid=" + app.getCompanyid()
				+ "&timestamp=" + timestamps + "&type=week");
		OkHttpClientManager
		.getAsynWithHeaders(
				"http://api.travelseller.example/sellerapp/orderchart?companyid="
						+ app.getCompanyid() + "&timestamp="
						+ timestamps + "&type=week", new OkHttpClientManager.StringCallback() {
			@Override
			public void onResponse(String response) {
				Log.w("okhttp", "过去4周交易统计数据==" + response);
				// As with the day series, a null or empty result returns before any label or chart
				// is touched.
				weekCountDatas = JsonUtils.getWeekTradeCount(response);
				if (weekCountDatas == null
						|| weekCountDatas.size() == 0) {
					return;
				}
				Log.w("okhttp", "4周的统计数据----" + weekCountDatas.toString());
				ArrayList<Entry> entries = new ArrayList<Entry>();
				// Each week label joins the Monday and Sunday values with a slash after dropping
				// the first five characters of each, and the four labels read indexes 0 to 3.
				tv_first_week.setText(weekCountDatas.get(0).getMonday().substring(5) + "/" +
						weekCountDatas.get(0).getSunday().substring(5));
				tv_second_week.setText(weekCountDatas.get(1).getMonday().substring(5) + "/" +
						weekCountDatas.get(1).getSunday().substring(5));
				tv_third_week.setText(weekCountDatas.get(2).getMonday().substring(5) + "/" +
						weekCountDatas.get(2).getSunday().substring(5));
				tv_fourth_week.setText(weekCountDatas.get(3).getMonday().substring(5) + "/" +
						weekCountDatas.get(3).getSunday().substring(5));
				// entriesFour feeds generateLineFourData; clearing it first keeps a repeated load
				// from stacking points, and x runs from 0 to 3 for four weeks.
				entriesFour.clear();
				for (int i = 0; i < weekCountDatas.size(); i++) {
					float numFour = Float.valueOf(weekCountDatas.get(i).getPayamount());
					entriesFour.add(new Entry(i, numFour));
				}
				setChartFour();
			}

			@Override
			public void onFailure(Request request, IOException e) {

			}
		}, mapOfDayHeader1);
		
	}

	/**
	 * Must run after initViews, since every target here is a field that method assigns; each event
	 * comes back to this activity's onClick, onCheckedChanged or onHeaderRefresh.
	 */
	private void initListenner() {
		iv_message.setOnClickListener(this);
		tv_chakanmingxi.setOnClickListener(this);
		rg_home.setOnCheckedChangeListener(this);
		ll_weiqueren.setOnClickListener(this);
		ll_yiqueren.setOnClickListener(this);
		ll_yifukuan.setOnClickListener(this);
		ll_mingdanbuquan.setOnClickListener(this);
		ll_quxiao.setOnClickListener(this);
		ll_yichupiao.setOnClickListener(this);
		ll_yituikuan.setOnClickListener(this);
		ll_daituikuan.setOnClickListener(this);
		mpullToRefreshView.setOnHeaderRefreshListener(this);
	}

	/**
	 * The tv_ fields show counts and chart labels; the ll_ layouts are the clickable tiles that
	 * onClick maps to the filtered order list.
	 */
	private LinearLayout ll_past_seven, ll_past_four;
	private TextView tv_first, tv_second, tv_third, tv_fourth, tv_fifth,
			tv_sixth, tv_seventh, tv_first_week, tv_second_week, tv_third_week,
			tv_fourth_week, tv_weiqueren,tv_yiqueren,tv_yifukuan,tv_mingdanbuquan,
			tv_quxiao,tv_yichupiao,tv_yituikuan,tv_daituikuan,tv_lvxingshe,tv_myname,zhandiantv;
	private LinearLayout ll_weiqueren,ll_yiqueren,ll_yifukuan,ll_mingdanbuquan,ll_quxiao,ll_yichupiao,ll_yituikuan,ll_daituikuan;

	private void initViews() {
		mpullToRefreshView=(PullToRefreshView) findViewById(R.id.mpullToRefreshView);
		ll_past_seven = (LinearLayout) findViewById(R.id.ll_past_seven);
		ll_past_four = (LinearLayout) findViewById(R.id.ll_past_four);
		// The four-week rows and panel start hidden, so the first screen shows the day panel, and
		// the detail link picks day details until the tab is switched.
		ll_past_four.setVisibility(View.GONE);
		fourWeekView = (RelativeLayout) findViewById(R.id.past_four);
		pastSevenDayView = (RelativeLayout) findViewById(R.id.past_seven);
		iv_touxiang=(CircleImageView) findViewById(R.id.iv_touxiang);
		fourWeekView.setVisibility(View.INVISIBLE);
		iv_message = (ImageView) findViewById(R.id.iv_message);
		tv_myname=(TextView) findViewById(R.id.tv_myname);
		tv_lvxingshe=(TextView) findViewById(R.id.tv_lvxingshe);
		tv_weiqueren=(TextView) findViewById(R.id.tv_weiqueren);
		tv_yiqueren=(TextView) findViewById(R.id.tv_yiqueren);
		tv_yifukuan=(TextView) findViewById(R.id.tv_yifukuan);
		tv_mingdanbuquan=(TextView) findViewById(R.id.tv_mingdanbuquan);
		tv_quxiao=(TextView) findViewById(R.id.tv_quxiao);
		tv_yichupiao=(TextView) findViewById(R.id.tv_yichupiao);
		tv_yituikuan=(TextView) findViewById(R.id.tv_yituikuan);
		tv_daituikuan=(TextView) findViewById(R.id.tv_daituikuan);
		tv_chakanmingxi = (TextView) findViewById(R.id.tv_chakanmingxi);
		rbt_first = (RadioButton) findViewById(R.id.rbt_first);
		rbt_second = (RadioButton) findViewById(R.id.rbt_second);
		rg_home = (RadioGroup) findViewById(R.id.rg_home);
		unread_ads_number = (TextView) findViewById(R.id.unread_ads_number);
		mChart=(CombinedChart) findViewById(R.id.chart1);
		mChartFour = (CombinedChart) findViewById(R.id.chartFour);
		RelativeLayout.LayoutParams rl1 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Charts fill their parent minus a side margin of one eighteenth of the screen width; on a
		// 1080-pixel-wide screen that is 1080 / 18 = 60 pixels on each side.
		rl1.setMargins(ScreenUtils.getScreenWidth() / 18, 0, ScreenUtils.getScreenWidth() / 18, 0);
		mChart.setLayoutParams(rl1);
		
		RelativeLayout.LayoutParams rl11 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// The week chart uses one thirteenth instead: 1080 / 13 = 83 pixels on each side under
		// integer division, so its four points sit further in.
		rl11.setMargins(ScreenUtils.getScreenWidth() / 13, 0, ScreenUtils.getScreenWidth() / 13, 0);
		mChartFour.setLayoutParams(rl11);
		
		tv_myname.setText(app.getRealname());
		// Company names longer than 14 characters are cut to their first 15 characters plus an
		// ellipsis, so a 20-character name shows 15 characters followed by "...".
		if(app.getCompanyname().length()>14){
			tv_lvxingshe.setText(app.getCompanyname().substring(0, 15)+"...");
		}else{
			tv_lvxingshe.setText(app.getCompanyname());
		}
		
		
		tv_first = (TextView) findViewById(R.id.tv_first);
		tv_second = (TextView) findViewById(R.id.tv_second);
		tv_third = (TextView) findViewById(R.id.tv_third);
		tv_fourth = (TextView) findViewById(R.id.tv_fourth);
		tv_fifth = (TextView) findViewById(R.id.tv_fifth);
		tv_sixth = (TextView) findViewById(R.id.tv_sixth);
		tv_seventh = (TextView) findViewById(R.id.tv_seventh);

		tv_first_week = (TextView) findViewById(R.id.tv_first_week);
		tv_second_week = (TextView) findViewById(R.id.tv_second_week);
		tv_third_week = (TextView) findViewById(R.id.tv_third_week);
		tv_fourth_week = (TextView) findViewById(R.id.tv_fourth_week);
		
		ll_weiqueren=(LinearLayout) findViewById(R.id.ll_weiqueren);
		ll_yiqueren=(LinearLayout) findViewById(R.id.ll_yiqueren);
		ll_yifukuan=(LinearLayout) findViewById(R.id.ll_yifukuan);
		ll_mingdanbuquan=(LinearLayout) findViewById(R.id.ll_mingdanbuquan);
		ll_quxiao=(LinearLayout) findViewById(R.id.ll_quxiao);
		ll_yichupiao=(LinearLayout) findViewById(R.id.ll_yichupiao);
		ll_yituikuan=(LinearLayout) findViewById(R.id.ll_yituikuan);
		ll_daituikuan=(LinearLayout) findViewById(R.id.ll_daituikuan);

	}

	/**
	 * Latest parsed chart rows, each list replaced by its own chart callback.
	 */
	private List<WeekCountEntity> weekCountDatas;
	private List<DayCountEntity> dayCountDatas;
	private  CombinedChart mChart;
	private CombinedChart mChartFour;
	/**
	 * Point lists shared between the network callbacks, which clear and refill them, and the
	 * generate methods, which wrap them in a line data set.
	 */
	ArrayList<Entry> entries = new ArrayList<Entry>();
	ArrayList<Entry> entriesFour = new ArrayList<Entry>();
	/**
	 * Rebuilds the week chart from entriesFour with touch, axes, legend and description all
	 * switched off, so only the filled curve and its value labels show. It is called both from the
	 * week callback and from the radio switch, so it draws whatever entriesFour holds at that
	 * moment.
	 */
	private void setChartFour() {
		mChartFour.getDescription().setEnabled(false);
		mChartFour.setBackgroundColor(Color.WHITE);
		mChartFour.setDrawBarShadow(false);
		mChartFour.setHighlightFullBarEnabled(false);
		mChartFour.setDrawBorders(false);
		mChartFour.setTouchEnabled(false);
		mChartFour.setDragEnabled(false);
		mChartFour.setScaleEnabled(false);
		mChartFour.setPinchZoom(false);
		mChartFour.setDrawBorders(false);
		mChartFour.setDrawGridBackground(false);
		
		// Only the line layer is drawn, since the combined data here holds only line data.
		mChartFour.setDrawOrder(new CombinedChart.DrawOrder[] {
			CombinedChart.DrawOrder.LINE,
		});

		Legend l = mChartFour.getLegend();
		l.setEnabled(false);
		l.setWordWrapEnabled(false);
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
		l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		l.setDrawInside(false);

		YAxis rightAxis = mChartFour.getAxisRight();
		rightAxis.setDrawGridLines(false);
		rightAxis.setAxisMinimum(0f);
		rightAxis.setEnabled(false);
		YAxis leftAxis = mChartFour.getAxisLeft();
		leftAxis.setDrawGridLines(false);
		leftAxis.setAxisMinimum(0f); 
		leftAxis.setEnabled(false); 
		XAxis xAxis = mChartFour.getXAxis();
		xAxis.setGridColor(Color.WHITE);//移除ｘ轴的线
		xAxis.setPosition(XAxis.XAxisPosition.BOTH_SIDED);
		xAxis.setAxisMinimum(0f);
		xAxis.setGranularity(1f);
		xAxis.setEnabled(false);
		CombinedData data = new CombinedData();

		data.setData(generateLineFourData());

		// The x range is pinned from 0 to the last index, so four weekly points span 0 to 3 with
		// no padding at either end.
		xAxis.setAxisMaximum(data.getXMax());
		// clear() drops the previous data before setData installs the new set, and invalidate then
		// requests the redraw.
		mChartFour.clear();
		mChartFour.setData(data);
		mChartFour.invalidate();
	}
	/**
	 * Wraps entriesFour in one blue, filled, horizontally smoothed line set with value labels,
	 * plotted against the left axis, whose minimum is 0.
	 */
	private LineData generateLineFourData() {

		LineData d = new LineData();

		LineDataSet set = new LineDataSet(entriesFour, "");
		set.setColor(Color.parseColor("#34B2F3"));
		set.setLineWidth(2.5f);
		set.setCircleColor(Color.parseColor("#34B2F3"));
		set.setCircleRadius(5f);
		set.setFillColor(Color.parseColor("#34B2F3"));
		set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
		set.setDrawValues(true);
		set.setValueTextSize(8f);
		// Label text per point: positive values keep two decimals, and since the "#.00" pattern
		// prints no leading zero, values under 1 get a "0" prefixed, so 0.5 formats as ".50" and
		// shows as "0.50", while 12.3 shows as "12.30". Zero and negative values go through a
		// DecimalFormat with an empty pattern instead.
		set.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry,
					int dataSetIndex, ViewPortHandler viewPortHandler) {
				String s = "";
				if(value>0){
					if(value<1){
						DecimalFormat df = new DecimalFormat("#.00");
						s = "0"+ df.format(value);
					}else{
						DecimalFormat df = new DecimalFormat("#.00");
						s = "" + df.format(value);
					}
				}else{
					DecimalFormat df = new DecimalFormat("");
					s  = "" + df.format(value);
				}
				return s;
			}
		});
		set.setDrawFilled(true);
		set.setDrawCircleHole(true);
		set.setValueTextColor(Color.BLACK);
		set.setAxisDependency(YAxis.AxisDependency.LEFT);
		d.addDataSet(set);
		return d;
	}
	/**
	 * Same settings as setChartFour, but it draws the seven-day chart from entries and sets the
	 * x-axis position to the bottom; it is called from the day callback and from the radio switch.
	 */
	private void setChart() {
		mChart.getDescription().setEnabled(false);
		mChart.setBackgroundColor(Color.WHITE);
		mChart.setDrawBarShadow(false);
		mChart.setHighlightFullBarEnabled(false);
		mChart.setDrawBorders(false);
		mChart.setTouchEnabled(false);
		mChart.setDragEnabled(false);
		mChart.setScaleEnabled(false);
		mChart.setPinchZoom(false);
		mChart.setDrawBorders(false);
		mChart.setDrawGridBackground(false);
		
		mChart.setDrawOrder(new CombinedChart.DrawOrder[] {
			CombinedChart.DrawOrder.LINE,
		});

		Legend l = mChart.getLegend();
		l.setEnabled(false);
		l.setWordWrapEnabled(false);
		l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
		l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
		l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
		l.setDrawInside(false);

		YAxis rightAxis = mChart.getAxisRight();
		rightAxis.setDrawGridLines(false);
		rightAxis.setAxisMinimum(0f);
		rightAxis.setEnabled(false);
		YAxis leftAxis = mChart.getAxisLeft();
		leftAxis.setDrawGridLines(false);
		leftAxis.setAxisMinimum(0f); 
		leftAxis.setEnabled(false); 
		XAxis xAxis = mChart.getXAxis();
		xAxis.setGridColor(Color.WHITE);//移除ｘ轴的线
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setAxisMinimum(0f);
		xAxis.setGranularity(1f);
		xAxis.setEnabled(false);
		CombinedData data = new CombinedData();
		data.setData(generateLineData());
		// Seven daily points give an x range of 0 to 6.
		xAxis.setAxisMaximum(data.getXMax());

		mChart.clear();
		mChart.setData(data);
		mChart.invalidate();
	}

	
	/**
	 * Builds the day series from entries with the same styling and label formatter as the week
	 * series; the two formatters are separate copies, so a change to one is not picked up by the
	 * other.
	 */
	private LineData generateLineData() {

		LineData d = new LineData();

		LineDataSet set = new LineDataSet(entries, "");
		set.setColor(Color.parseColor("#34B2F3"));
		set.setLineWidth(2.5f);
		set.setCircleColor(Color.parseColor("#34B2F3"));
		set.setCircleRadius(5f);
		set.setFillColor(Color.parseColor("#34B2F3"));
		set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
		set.setDrawValues(true);
		set.setValueTextSize(8f);
		set.setValueFormatter(new IValueFormatter() {
			@Override
			public String getFormattedValue(float value, Entry entry,
					int dataSetIndex, ViewPortHandler viewPortHandler) {
				String s = "";
				if(value>0){
					if(value<1){
						DecimalFormat df = new DecimalFormat("#.00");
						s = "0"+ df.format(value);
					}else{
						DecimalFormat df = new DecimalFormat("#.00");
						s = "" + df.format(value);
					}
				}else{
					DecimalFormat df = new DecimalFormat("");
					s  = "" + df.format(value);
				}
				return s;
			}
		});
		set.setDrawFilled(true);
		set.setDrawCircleHole(true);
		set.setValueTextColor(Color.BLACK);
		set.setAxisDependency(YAxis.AxisDependency.LEFT);
		d.addDataSet(set);
		return d;
	}
	
	private void loadUnReaddata() {
		String v = "1.0";
		String appkey = "YOUR_APP_KEY";
		
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		Long timestamps = timestamp / 1000;
		// The signed text lists the parameters alphabetically (companyId, page, pagesize,
		// readStatus, timestamp) with the same values as the params map below; a change on either
		// side must be mirrored on the other.
		String signs = "companyId=" + app.getCompanyid() + "&page=" + page
				+ "&pagesize=" + pagesize + "&readStatus=" + 0 + "&timestamp="
				+ timestamps + "YOUR_SECRET_KEY";
		String sign = MD5Encode.encode(signs);
		HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		mapOfHeader.put("Content-Type", "text/html");
		mapOfHeader.put("charset", "UTF-8");
		mapOfHeader.put("v", v);
		mapOfHeader.put("appkey", appkey);
		mapOfHeader.put("sign", sign);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("companyId", app.getCompanyid());
		params.put("page", page);
		params.put("pagesize", pagesize);
		params.put("readStatus", "0");
		params.put("timestamp", timestamps + "");
		OkHttpClientManager.postAsynWithHeaders(
				"http://api.travelseller.example/api/notice/tbnotice/getNoticeList",
				new OkHttpClientManager.StringCallback() {

					@Override
					public void onFailure(Request request, IOException e) {

					}

					@Override
					public void onResponse(String response) {
						// A non-empty result shows the badge and a null or empty one hides it; a
						// failure leaves the badge as it was.
						list = ParseUtils.getADS(response);
						if (list != null && list.size() > 0) {
							unread_ads_number.setVisibility(View.VISIBLE);
						} else {
							unread_ads_number.setVisibility(View.INVISIBLE);
						}
					}
				}, params, mapOfHeader);
	}

	/**
	 * Each order tile opens the same order-list screen with one extra: most tiles pass a state
	 * value, while the three tiles whose labels show the ispayorder, refunded and refunding counts
	 * pass an ispay value instead, so only one of the two keys is present.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_message:
			Intent intent=new Intent(Main_HomeActivity.this,MessageActivity.class);
			Main_HomeActivity.this.startActivity(intent);
			break;
		case R.id.ll_weiqueren:
			Intent intentA=new Intent(Main_HomeActivity.this, Home_OrderActivity.class);
			intentA.putExtra("state", "0");
			this.startActivity(intentA);
			break;
		case R.id.ll_yiqueren:
			Intent intentB=new Intent(Main_HomeActivity.this, Home_OrderActivity.class);
			intentB.putExtra("state", "1");
			this.startActivity(intentB);
			break;
		case R.id.ll_yifukuan:
			Intent intentC=new Intent(Main_HomeActivity.this, Home_OrderActivity.class);
			intentC.putExtra("ispay", "1");
			this.startActivity(intentC);
			break;
		case R.id.ll_mingdanbuquan:
			Intent intentD=new Intent(Main_HomeActivity.this, Home_OrderActivity.class);
			intentD.putExtra("state", "3");
			this.startActivity(intentD);
			break;
		case R.id.ll_quxiao:
			Intent intentE=new Intent(Main_HomeActivity.this, Home_OrderActivity.class);
			intentE.putExtra("state", "2");
			this.startActivity(intentE);
			break;
		case R.id.ll_yichupiao:
			Intent intentF=new Intent(Main_HomeActivity.this, Home_OrderActivity.class);
			intentF.putExtra("state", "4");
			this.startActivity(intentF);
			break;
		case R.id.ll_yituikuan:
			Intent intentG=new Intent(Main_HomeActivity.this, Home_OrderActivity.class);
			intentG.putExtra("ispay", "-3");
			this.startActivity(intentG);
			break;
		case R.id.ll_daituikuan:
			Intent intentH=new Intent(Main_HomeActivity.this, Home_OrderActivity.class);
			intentH.putExtra("ispay", "6");
			this.startActivity(intentH);
			break;
		// The detail link has no state of its own; it reads which panel is visible, opening day
		// details while the seven-day panel shows and week details otherwise.
		case R.id.tv_chakanmingxi:
			Intent intentchakanmingxi = new Intent();
			if (pastSevenDayView.getVisibility() == View.VISIBLE) {
				intentchakanmingxi.putExtra("type", "day");
			} else {
				intentchakanmingxi.putExtra("type", "week");
			}
			intentchakanmingxi.setClass(Main_HomeActivity.this,
					DayOfTradeDetailActivity.class);
			startActivity(intentchakanmingxi);
			break;
		default:
			break;
		}
	}
	/**
	 * Switching tabs rebuilds the chosen chart from whatever its entry list holds, restyles both
	 * buttons, and swaps the label rows and chart panels; the panel visibility set here is what
	 * onClick later reads.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.rbt_first:
			setChart();
			tv_chakanmingxi.setText("查看每日交易明细");
			rbt_first.setBackgroundResource(R.drawable.home_btn_riqi);
			rbt_second.setBackgroundColor(Color.parseColor("#ffffff"));

			rbt_first.setTextColor(Color.parseColor("#1EAAF1"));
			rbt_second.setTextColor(Color.parseColor("#2D2D2D"));

			ll_past_seven.setVisibility(View.VISIBLE);
			ll_past_four.setVisibility(View.GONE);
			pastSevenDayView.setVisibility(View.VISIBLE);
			fourWeekView.setVisibility(View.GONE);
			break;
		case R.id.rbt_second:
			setChartFour();
			tv_chakanmingxi.setText("查看过去4周明细");
			rbt_first.setBackgroundColor(Color.parseColor("#ffffff"));
			rbt_second.setBackgroundResource(R.drawable.home_btn_riqi);
			rbt_second
					.setTextColor(Color.parseColor("#1EAAF1"));
			rbt_first
					.setTextColor(Color.parseColor("#2D2D2D"));

			ll_past_seven.setVisibility(View.GONE);
			ll_past_four.setVisibility(View.VISIBLE);
			pastSevenDayView.setVisibility(View.GONE);
			fourWeekView.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}

	}
	// 注册广播
	private void RegisterBroadcast() {
		// The receiver is created and registered here during onCreate; sCast holds it so that
		// onDestroy unregisters the same instance.
		IntentFilter filter = new IntentFilter();
		// 接收com.neter.broadcast.receiver.SendDownXMLBroadCast广播
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 销毁广播
		this.unregisterReceiver(sCast);
	}

	/**
	 * Inner receiver, so it can reach the activity's fields and app. It accepts only a broadcast
	 * carrying both a non-empty cityname and cityid, stores them on the activity and on the
	 * application, then reruns the full load and the unread check.
	 */
	public class SendCityBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction() == "com.neter.broadcast.receiver.SendDownXMLBroadCast") {
				String chengshi1 = intent.getStringExtra("cityname");
				String sid1 = intent.getStringExtra("cityid");
				System.out.println("chengshi1==home===="+chengshi1);
				System.out.println("sid1===home==="+sid1);
				// A missing or empty name or id leaves the current site unchanged and triggers no
				// reload.
				if(chengshi1!=null && !chengshi1.equals("") && sid1!=null && !sid1.equals("")){
					chengshi = chengshi1;
					siteid = sid1;
					app.setSiteName(chengshi);
					app.setSiteId(siteid);
					// Reloading repeats every signed request; the chart callbacks clear their
					// entry lists first, so points are replaced rather than appended.
					loadData();
					loadUnReaddata();
				}
			}
		}
	}
	/**
	 * Pull-to-refresh path: repeats the avatar load and only the order-state request from
	 * loadData, without the chart or unread-notice requests.
	 */
	private void RefreshData(){
		Log.w("okhttp", "首页头像链接地址：http://img.travelseller.example/" + app.getPhoto());
		Picasso.with(this).load(app.getPhoto()).placeholder(R.drawable.login_icon_username).into(iv_touxiang);
		String v = "1.0";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		long timestamps = timestamp / 1000;

		String signs0 = "companyid=" + app.getCompanyid() + "&timestamp="
				+ timestamps + "YOUR_SECRET_KEY";
		String sign0 = MD5Encode.encode(signs0);
		Map<String, String> mapOfDayHeader0 = new HashMap<String, String>();
		mapOfDayHeader0.put("Content-Type", "text/html");
		mapOfDayHeader0.put("charset", "HTTP.UTF_8");
		mapOfDayHeader0.put("v", v);
		mapOfDayHeader0.put("appkey",
				"YOUR_APP_KEY");
		mapOfDayHeader0.put("sign", sign0);
		Log.e(TAG, "订单状态链接====http://api.travelseller.example/sellerapp/orderstate?companyid="
				+ app.getCompanyid() + "&timestamp=" + timestamps);
		OkHttpClientManager
				.getAsynWithHeaders(
						"http://api.travelseller.example/sellerapp/orderstate?companyid="
								+ app.getCompanyid() + "&timestamp="
								+ timestamps, new OkHttpClientManager.StringCallback() {
							@Override
							public void onResponse(String response) {
								if (response != null && !"".equals(response)) {
									Log.e(TAG, "订单状态数据===="
											+ response);
									try {
										JSONObject obj = new JSONObject(
												response);
										JSONObject object2 = obj
												.getJSONObject("result");
										String allorder = object2
												.getString("allorder");
										String cancelorder = object2
												.getString("cancelorder");
										String confirmedorder = object2
												.getString("confirmedorder");
										String incompleteorder = object2
												.getString("incompleteorder");
										String ispayorder = object2
												.getString("ispayorder");
										String refunded = object2
												.getString("refunded");
										String refunding = object2
												.getString("refunding");
										String ticketorder = object2
												.getString("ticketorder");
										String unconfirmedorder = object2
												.getString("unconfirmedorder");
										tv_weiqueren
												.setText(unconfirmedorder);
										tv_yiqueren.setText(confirmedorder);
										tv_yifukuan.setText(ispayorder);
										tv_mingdanbuquan
												.setText(incompleteorder);
										tv_quxiao.setText(cancelorder);
										tv_yichupiao.setText(ticketorder);
										tv_yituikuan.setText(refunded);
										tv_daituikuan.setText(refunding);
									} catch (JSONException e1) {
										e1.printStackTrace();
									}
								}
								// Runs after the body is handled, including when it is empty or
								// fails to parse, so the pull header closes whenever a response
								// arrives.
								mpullToRefreshView.onHeaderRefreshComplete();
							}

							@Override
							public void onFailure(Request request,
									IOException e) {
								// A network failure also ends the refresh, so the pull header
								// closes whether or not the counts were updated.
								mpullToRefreshView.onHeaderRefreshComplete();
							}
						}, mapOfDayHeader0);
	}
	/**
	 * Registered in initListenner; each pull starts one order-state request whose callback ends
	 * the refresh.
	 */
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		RefreshData();
	}
}
