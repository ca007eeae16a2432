/*
 * Shows trade statistics in a list, either per day or per week depending on the "type" intent
 * extra, and lets the day view be narrowed to a date range through a drop-down search popup.
 * onCreate builds the views, wires every clickable to the single onClick, then fires one
 * asynchronous GET. loadData and SearchData send type=day, while loadWeekData and weekSearchData
 * send type=week. Each request carries an MD5 "sign" header built from the same parameters as its
 * query string, and its callback parses the response with JsonUtils and swaps a fresh adapter into
 * lv_trade_record. Both date fields are filled by DatePickerDialogs that share mYear, mMonth and
 * mDay, which onResume resets to today.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.squareup.okhttp.Request;
import com.privomex.adapter.DayTradeDtailAdapter;
import com.privomex.adapter.WeekTradeDtailAdapter;
import com.privomex.bean.DayCountEntity;
import com.privomex.bean.WeekCountEntity;
import com.privomex.json.JsonUtils;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnClickListener itself, so one switch on view id handles the back arrow, the filter
 * icon and every control inside the popup.
 */
public class DayOfTradeDetailActivity extends Activity implements View.OnClickListener {

	private View line_view,cancel_view;
	private EditText et_startDate,et_endDate;
	private Button btn_search_action,btn_clear_action;
	private ImageView iv_back_home,iv_change_condition;
	private View searchView;
	private PopupWindow popupWindow;
	private ListView lv_trade_record;
	/**
	 * Each successful response builds a new adapter rather than updating the existing one.
	 */
	private DayTradeDtailAdapter myaAdapter;
	private WeekTradeDtailAdapter myweekAdapter;
	/**
	 * Year, month and day used to seed both date pickers; the month is 0-based as Calendar and
	 * DatePicker give it, and the values are overwritten by whichever picker was set last.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private List<DayCountEntity> dayCountDatas;
	private List<WeekCountEntity> weekCountDatas;
	private Myappliaction app;
	/**
	 * Copied from the text fields only when the search button is pressed, so blank fields send
	 * empty strings in both the signed string and the URL.
	 */
	private String startDate="",endDate="";
	private static final String  TAG="okhttp";
	private  String type;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daytrade_deatil_activity);
		app=(Myappliaction) getApplication();
		 // Any value other than "day", including a missing extra, selects week mode; calling
		 // equals on the literal keeps a null extra from throwing.
		 type = getIntent().getStringExtra("type");
		// initViews must run first because initListenner attaches listeners to the fields it
		// assigns.
		initViews();
		initListenner();
		if("day".equals(type)){
			loadData();
			
		}else{
			loadWeekData();
			// With the icon gone, the search popup has no way to open in week mode.
			iv_change_condition.setVisibility(View.GONE);
		}
		
		
	}
	
	private void loadWeekData() {
		String v = "1.0";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		// Dividing by 1000 drops the last three digits, e.g. 1234567 becomes 1234, and that value
		// goes into both the signed string and the query.
		long timestamps = timestamp / 1000;
		// the signing salt is appended directly after the last parameter
		String signs ="companyid="+ app.getCompanyid()+"&timestamp="+timestamps+"&"
				     + "type=week" + "YOUR_SIGN_SALT";

		// The signed text lists the query parameters in the same order as the URL below, followed
		// by the salt, so any change to the URL parameters has to be repeated here to keep the two
		// in step.
		String sign = MD5Encode.encode(signs);

		Map<String, String> mapOfDayHeader = new HashMap<String, String>();
		mapOfDayHeader.put("Content-Type", "text/html");
		mapOfDayHeader.put("charset", "HTTP.UTF_8");
		mapOfDayHeader.put("v", v);
		mapOfDayHeader.put("appkey", "YOUR_APP_KEY");
		mapOfDayHeader.put("sign", sign);
		String url="/sellerapp/orderchart?companyid="+app.getCompanyid()+"&timestamp="+timestamps+"&type=week";
		Log.w(TAG, "过去7天的链接=="+url);
		// The call returns at once, so the list stays empty until onResponse runs.
		OkHttpClientManager
				.getAsynWithHeaders(
						"http://api.shop-backend.example" + url,
						new OkHttpClientManager.StringCallback() {

							@Override
							public void onResponse(String response) {
								String jsons=response;
								Log.w(TAG, "过去4周交易统计数据=="+jsons);
								weekCountDatas = JsonUtils.getWeekTradeCount(response);
								// A null or empty parse result leaves whatever adapter the list
								// already had.
								if(weekCountDatas!=null&&weekCountDatas.size()!=0){
									Log.w(TAG, "过去4周的统计数据----"+ weekCountDatas.toString());
									myweekAdapter = new WeekTradeDtailAdapter(DayOfTradeDetailActivity.this,
											null);
									myweekAdapter.setDatas(weekCountDatas);
									lv_trade_record.setAdapter(myweekAdapter);
								}
								
								
								
							}

							@Override
							public void onFailure(Request request, IOException e) {
								
							}
						}, mapOfDayHeader);
		
	}

	/**
	 * Same request and handling as loadWeekData, but with type=day in both the signed string and
	 * the query, filling dayCountDatas and myaAdapter.
	 */
	private void loadData() {
		String v = "1.0";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		long timestamps = timestamp / 1000;
		String signs ="companyid="+ app.getCompanyid()+"&timestamp="+timestamps+"&"
				     + "type=day" + "YOUR_SIGN_SALT";

		String sign = MD5Encode.encode(signs);

		Map<String, String> mapOfDayHeader = new HashMap<String, String>();
		mapOfDayHeader.put("Content-Type", "text/html");
		mapOfDayHeader.put("charset", "HTTP.UTF_8");
		mapOfDayHeader.put("v", v);
		mapOfDayHeader.put("appkey", "YOUR_APP_KEY");
		mapOfDayHeader.put("sign", sign);
		String url="/sellerapp/orderchart?companyid="+app.getCompanyid()+"&timestamp="+timestamps+"&type=day";
		Log.w(TAG, "过去7天的链接=="+url);
		OkHttpClientManager
				.getAsynWithHeaders(
						"http://api.shop-backend.example" + url,
						new OkHttpClientManager.StringCallback() {

							@Override
							public void onResponse(String response) {
								String jsons=response;
								Log.w(TAG, "过去7天交易统计数据=="+jsons);
								dayCountDatas = JsonUtils.getDayTradeCount(response);
								if(dayCountDatas!=null&&dayCountDatas.size()!=0){
									Log.w(TAG, "过去7天的统计数据----"+ dayCountDatas.toString());
									myaAdapter = new DayTradeDtailAdapter(DayOfTradeDetailActivity.this,
											null);
									myaAdapter.setDatas(dayCountDatas);
									lv_trade_record.setAdapter(myaAdapter);
								}
								
								
								
							}

							@Override
							public void onFailure(Request request, IOException e) {
								
							}
						}, mapOfDayHeader);
		
	}

	/**
	 * Day query limited to startDate and endDate; the parameters are signed in alphabetical order
	 * (companyid, endDate, startDate, timestamp, type), which matches the order in the query
	 * string.
	 */
	private void SearchData() {
		String v = "1.0";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		long timestamps = timestamp / 1000;
		String signs ="companyid="+ app.getCompanyid()+"&endDate="+endDate+"&startDate="+startDate+"&timestamp="+timestamps+"&"
				     + "type=day" + "YOUR_SIGN_SALT";

		String sign = MD5Encode.encode(signs);

		Map<String, String> mapOfDayHeader = new HashMap<String, String>();
		mapOfDayHeader.put("Content-Type", "text/html");
		mapOfDayHeader.put("charset", "HTTP.UTF_8");
		mapOfDayHeader.put("v", v);
		mapOfDayHeader.put("appkey", "YOUR_APP_KEY");
		mapOfDayHeader.put("sign", sign);
		String url="/sellerapp/orderchart?companyid="+app.getCompanyid()+"&endDate="+endDate+"&startDate="+startDate+"&timestamp="+timestamps+"&type=day";
		Log.w(TAG, "过去7天的链接=="+url);
		OkHttpClientManager
				.getAsynWithHeaders(
						"http://api.shop-backend.example" + url,
						new OkHttpClientManager.StringCallback() {

							@Override
							public void onResponse(String response) {
								String jsons=response;
								// Empties the previous list object before the reference is
								// replaced by the new parse result.
								if(dayCountDatas!=null&&dayCountDatas.size()!=0)
									dayCountDatas.clear();
								Log.w(TAG, "过去7天交易统计数据=="+jsons);
								dayCountDatas = JsonUtils.getDayTradeCount(response);
								if(dayCountDatas!=null&&dayCountDatas.size()!=0){
									Log.w(TAG, "过去7天的统计数据----"+ dayCountDatas.toString());
									myaAdapter = new DayTradeDtailAdapter(DayOfTradeDetailActivity.this,
											null);
									myaAdapter.setDatas(dayCountDatas);
									lv_trade_record.setAdapter(myaAdapter);
								}else{
									myaAdapter = new DayTradeDtailAdapter(DayOfTradeDetailActivity.this,
											null);
									myaAdapter.setDatas(dayCountDatas);
									lv_trade_record.setAdapter(myaAdapter);
								}
								
								
								
							}

							@Override
							public void onFailure(Request request, IOException e) {
								
							}
						}, mapOfDayHeader);
		
	}
	/**
	 * Week counterpart of SearchData, with the same parameter order and type=week.
	 */
	private void weekSearchData() {
		String v = "1.0";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		long timestamps = timestamp / 1000;
		String signs ="companyid="+ app.getCompanyid()+"&endDate="+endDate+"&startDate="+startDate+"&timestamp="+timestamps+"&"
				     + "type=week" + "YOUR_SIGN_SALT";

		String sign = MD5Encode.encode(signs);

		Map<String, String> mapOfDayHeader = new HashMap<String, String>();
		mapOfDayHeader.put("Content-Type", "text/html");
		mapOfDayHeader.put("charset", "HTTP.UTF_8");
		mapOfDayHeader.put("v", v);
		mapOfDayHeader.put("appkey", "YOUR_APP_KEY");
		mapOfDayHeader.put("sign", sign);
		String url="/sellerapp/orderchart?companyid="+app.getCompanyid()+"&endDate="+endDate+"&startDate="+startDate+"&timestamp="+timestamps+"&type=week";
		Log.w(TAG, "过去4周的链接=="+url);
		OkHttpClientManager
				.getAsynWithHeaders(
						"http://api.shop-backend.example" + url,
						new OkHttpClientManager.StringCallback() {

							@Override
							public void onResponse(String response) {
								String jsons=response;
								if(weekCountDatas!=null&&weekCountDatas.size()!=0)
									weekCountDatas.clear();
								Log.w(TAG, "过去4周交易统计数据=="+jsons);
								weekCountDatas = JsonUtils.getWeekTradeCount(response);
								if(weekCountDatas!=null&&weekCountDatas.size()!=0){
									Log.w(TAG, "过4周天的统计数据----"+ weekCountDatas.toString());
									myweekAdapter = new WeekTradeDtailAdapter(DayOfTradeDetailActivity.this,
											null);
									myweekAdapter.setDatas(weekCountDatas);
									lv_trade_record.setAdapter(myweekAdapter);
								}else{
									myweekAdapter = new WeekTradeDtailAdapter(DayOfTradeDetailActivity.this,
											null);
									myweekAdapter.setDatas(weekCountDatas);
									lv_trade_record.setAdapter(myweekAdapter);
								}
								
								
								
							}

							@Override
							public void onFailure(Request request, IOException e) {
								
							}
						}, mapOfDayHeader);
		
	}

	/**
	 * The popup controls get listeners here even though searchView is only shown once the popup
	 * opens.
	 */
	private void initListenner() {
		et_endDate.setOnClickListener(this);
		et_startDate.setOnClickListener(this);
		btn_search_action.setOnClickListener(this);
		btn_clear_action.setOnClickListener(this);
		iv_back_home.setOnClickListener(this);
		iv_change_condition.setOnClickListener(this);
		cancel_view.setOnClickListener(this);
	}

	private void initViews() {
		line_view=findViewById(R.id.line_view);
		
		// Inflated without a parent, so this view lives only inside the popup; its controls are
		// looked up on searchView while the rest are found in the activity layout.
		searchView = getLayoutInflater().inflate(R.layout.search_layout_view, null);
		cancel_view=searchView.findViewById(R.id.cancel_view);
		et_startDate=(EditText) searchView.findViewById(R.id.et_startDate);
		et_endDate=(EditText) searchView.findViewById(R.id.et_endDate);
		btn_search_action=(Button) searchView.findViewById(R.id.btn_search_action);
		btn_clear_action=(Button) searchView.findViewById(R.id.btn_clear_action);
		iv_back_home=(ImageView) findViewById(R.id.iv_back_home);
		iv_change_condition=(ImageView) findViewById(R.id.iv_change_condition);
		lv_trade_record=(ListView) findViewById(R.id.lv_tade_record);
		// The popup spans the full width and wraps its content in height.
		popupWindow = new PopupWindow(searchView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back_home:
			finish();
			break;
		case R.id.iv_change_condition:
			if (popupWindow.isShowing()) {
				popupWindow.dismiss();
			} else {
				// Anchors the popup directly below line_view, and a second tap on the icon closes
				// it.
				popupWindow.showAsDropDown(line_view);
			}
			break;
		case R.id.et_startDate:
			// showDialog routes the id to onCreateDialog; Android's managed dialogs are created
			// once per id and reused, so the picker's starting date is fixed when it first opens.
			showDialog(R.id.et_startDate);
			break;
		case R.id.et_endDate:
			showDialog(R.id.et_endDate);
			break;
		case R.id.btn_search_action:
			// The range is read from the fields at this moment, then the request matching the
			// current mode is sent.
			startDate=et_startDate.getText().toString();
			endDate=et_endDate.getText().toString();
			if("day".equals(type)){
				SearchData();
			}else{
				weekSearchData();
			}
			// The popup closes right after the request is started, and the list updates later when
			// the response arrives.
			popupWindow.dismiss();
			break;
		case R.id.btn_clear_action:
			// Clears only the text fields; startDate and endDate keep the last searched values
			// until the next search.
			et_endDate.setText("");
			et_startDate.setText("");
			
			break;
		case R.id.cancel_view:
			// 点击取消关闭弹窗
			popupWindow.dismiss();

			break;

		default:
			break;
		}
	}
	
	/**
	 * With flag true the value is treated as a 0-based month and shifted up by one before
	 * two-digit padding, e.g. 2 gives "03" and 11 gives "12"; with flag false it is padded
	 * unchanged, e.g. 7 gives "07".
	 */
	private String changeDateFormat(int params, boolean flag) {
		String reFormatStr = "";
		if (flag) {
			// The cut-off is 9, not 10, because of the +1: index 8 becomes "09" while index 9
			// becomes "10".
			if (params < 9) {
				reFormatStr = "0" + (params + 1);
			} else {
				reFormatStr = String.valueOf(params + 1);
			}
		} else {
			if (params < 10) {
				reFormatStr = "0" + params;
			} else {
				reFormatStr = String.valueOf(params);
			}
		}
		return reFormatStr;
	}
	/**
	 * 时间弹窗监听
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		// Writes the chosen date as year-month-day into the start field and stores it in the
		// shared fields, so the end picker, if opened for the first time afterwards, starts on
		// this date.
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// Example: month index 2 and day 7 are appended after the year as "-03-07".
			et_startDate.setText(new StringBuilder().append(mYear).append("-")
					.append(changeDateFormat(mMonth, true)).append("-")
					.append(changeDateFormat(mDay, false)));
		}
	};
	/**
	 * Mirror of mDateSetListener that fills the end field instead.
	 */
	private DatePickerDialog.OnDateSetListener mDateendSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_endDate.setText(new StringBuilder().append(mYear).append("-")
					.append(changeDateFormat(mMonth, true)).append("-")
					.append(changeDateFormat(mDay, false)));
		}
	};
	@Override
	protected Dialog onCreateDialog(int id) {
		// Keyed by the view ids passed to showDialog; any other id falls through to the default
		// handling.
		if (id == R.id.et_startDate) {
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);

		} else if (id == R.id.et_endDate) {
			return new DatePickerDialog(this, mDateendSetListener, mYear,
					mMonth, mDay);
		}
		return super.onCreateDialog(id);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Reports every touch that reaches the activity as consumed.
		return true;
	}

	

	@Override
	protected void onResume() {

		// Reset before each resume, but since managed dialogs are built once, only pickers not yet
		// opened start from today.
		Calendar currentDate = Calendar.getInstance();
		mYear = currentDate.get(Calendar.YEAR);
		mMonth = currentDate.get(Calendar.MONTH);
		mDay = currentDate.get(Calendar.DAY_OF_MONTH);
		
		super.onResume();
	}
}
