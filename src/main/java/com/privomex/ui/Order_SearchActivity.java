/*
 * Lets the user enter an order number and four dates, then broadcasts them as order search
 * criteria. Each date field opens a DatePickerDialog. showDialog passes the field's view id to
 * onCreateDialog, which pairs it with a listener that writes the picked date back as year-MM-dd.
 * The search button reads all five fields, sends them to the Seller_PrivateLineActivity action and
 * closes the form. The clear button empties the fields and blanks matching application-wide
 * values. The picker default date lives in mYear, mMonth and mDay, which onResume resets to today
 * and every pick overwrites.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

public class Order_SearchActivity extends Activity {
	private EditText order_id_et;// 订单编号
	private EditText order_date_et;// 创建开始日期
	private EditText order_date_end_et;// 创建结束日期
	private EditText order_date_out_et;// 出发开始日期
	private EditText order_name_et;// 出发结束日期
	private String createed = "";// 创建结束日期值
	private String gobe = "";// 出发开始日期值
	private String createbe = "";// 创建开始日期值
	private String goed = "";// 出发结束日期值
	private String uid;// 订单编号
	private LinearLayout order_search_ly;// 查询确定
	private LinearLayout order_empty_ly;// 清空条件
	/**
	 * Picker date shared by all four date fields: each pick overwrites it, so a picker created
	 * afterwards opens on the last chosen date rather than today.
	 */
	private int mYear;
	private int mMonth;
	private int mDay;
	private Myappliaction app;
	private SendCityBroadCast sCast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_search);
		app = (Myappliaction) getApplication();
		initLayout();
		initListener();
		RegisterBroadcast();
	}

	private void RegisterBroadcast() {
		IntentFilter intentFilter = new IntentFilter();
		// 只有持有相同的action的接受者才接收此广播
		intentFilter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, intentFilter);
	}

	private void initLayout() {
		order_id_et = (EditText) findViewById(R.id.order_id_et);
		order_date_et = (EditText) findViewById(R.id.order_date_et);
		order_date_end_et = (EditText) findViewById(R.id.order_date_end_et);
		order_date_out_et = (EditText) findViewById(R.id.order_date_out_et);
		order_name_et = (EditText) findViewById(R.id.order_name_et);
		order_search_ly = (LinearLayout) findViewById(R.id.order_search_ly);
		order_empty_ly = (LinearLayout) findViewById(R.id.order_empty_ly);

		if (uid != null && !uid.equals("")) {
			order_id_et.setText(uid);
		}
		if (createed != null && !createed.equals("")) {
			order_date_end_et.setText(createed);
		}
		if (createbe != null && !createbe.equals("")) {
			order_date_et.setText(createbe);
		}
		if (goed != null && !goed.equals("")) {
			order_date_out_et.setText(goed);
		}
		if (goed != null && !goed.equals("")) {
			order_name_et.setText(goed);
		}
	}

	private void initListener() {
		order_id_et.setOnClickListener(new viewClickListener());
		order_date_et.setOnClickListener(new viewClickListener());
		order_date_end_et.setOnClickListener(new viewClickListener());
		order_date_out_et.setOnClickListener(new viewClickListener());
		order_name_et.setOnClickListener(new viewClickListener());

		order_search_ly.setOnClickListener(new viewClickListener());
		order_empty_ly.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {
		public void onClick(View v) {
			int id = v.getId();
			// showDialog builds a picker through onCreateDialog only the first time an id is
			// shown; later calls reuse that dialog, so its starting date is fixed at first use.
			if (id == R.id.order_date_et) {
				// 创建开始时间选择器
				showDialog(R.id.order_date_et);
			} else if (id == R.id.order_date_end_et) {
				showDialog(R.id.order_date_end_et);
			} else if (id == R.id.order_date_out_et) {
				showDialog(R.id.order_date_out_et);
			} else if (id == R.id.order_name_et) {
				showDialog(R.id.order_name_et);
			} else if (id == R.id.order_search_ly) {

				// Values are read back from the views, so the broadcast reflects exactly what is
				// shown in each field.
				uid = order_id_et.getText().toString();
				goed = order_name_et.getText().toString();
				gobe = order_date_out_et.getText().toString();
				createbe = order_date_et.getText().toString();
				createed = order_date_end_et.getText().toString();

				// sgroup carries the order_name_et date, sdate and edate the creation range, and
				// outdate the order_date_out_et date; all five keys are sent even when empty.
				Intent transferintent2 = new Intent();
				transferintent2.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				transferintent2.putExtra("uid", uid);
				transferintent2.putExtra("sgroup", goed);
				transferintent2.putExtra("sdate", createbe);
				transferintent2.putExtra("edate", createed);
				transferintent2.putExtra("outdate", gobe);
				Order_SearchActivity.this.sendBroadcast(transferintent2);
				// The form closes once the criteria are sent; any search runs in whatever receives
				// this action.
				finish();
			} else if (id == R.id.order_empty_ly) {// 清空
				order_id_et.setText("");
				order_name_et.setText("");
				order_date_et.setText("");
				order_date_end_et.setText("");
				order_date_out_et.setText("");
				// Besides the views, six application-wide values are blanked; getId is also what
				// Order_QuXiaoActivity reads as the member id.
				app.setId("");
				app.setUsername("");
				app.setCreatebe("");
				app.setCreateed("");
				app.setGobe("");
				app.setGoed("");
			}
		}

	}

	@Override
	protected void onResume() {
		// Runs each time the screen returns to the foreground, making the search button clickable
		// and resetting the picker default to today.
		order_search_ly.setClickable(true);
		Calendar currentDate = Calendar.getInstance();
		mYear = currentDate.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, the same convention DatePickerDialog takes and returns.
		mMonth = currentDate.get(Calendar.MONTH);
		mDay = currentDate.get(Calendar.DAY_OF_MONTH);
		super.onResume();
		MobclickAgent.onEvent(Order_SearchActivity.this, "Order_SearchActivity");
		MobclickAgent.onResume(Order_SearchActivity.this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			// For monthOfYear 2 and dayOfMonth 7 this writes the year followed by "-03-07".
			order_date_et.setText(new StringBuilder().append(mYear).append("-").append(changeDateFormat(mMonth, true)).append("-").append(changeDateFormat(mDay, false)));
		}
	};

	private DatePickerDialog.OnDateSetListener mDateendSetListener = new DatePickerDialog.OnDateSetListener() {// 创建时间结束
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			order_date_end_et.setText(new StringBuilder().append(mYear).append("-").append(changeDateFormat(mMonth, true)).append("-").append(changeDateFormat(mDay, false)));
		}
	};

	private DatePickerDialog.OnDateSetListener mDateoutSetListener = new DatePickerDialog.OnDateSetListener() { // 出发日期开始
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			order_date_out_et.setText(new StringBuilder().append(mYear).append("-").append(changeDateFormat(mMonth, true)).append("-").append(changeDateFormat(mDay, false)));
		}
	};

	private DatePickerDialog.OnDateSetListener mDateoutsgroupSetListener = new DatePickerDialog.OnDateSetListener() { // 出发结束
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			order_name_et.setText(new StringBuilder().append(mYear).append("-").append(changeDateFormat(mMonth, true)).append("-").append(changeDateFormat(mDay, false)));
		}
	};

	/**
	 * 日期格式转换
	 * 
	 * @param params
	 *            月份(从0开始)或日期，1-9的数字添加单0
	 * @param month
	 *            是否为月份
	 */
	private String changeDateFormat(int params, boolean month) {
		String reFormatStr;
		if (month) {
			// Months are zero-based, so 0 to 8 become "01" to "09" after adding one, and 9 to 11
			// become "10" to "12".
			if (params < 9) {
				reFormatStr = "0" + (params + 1);
			} else {
				reFormatStr = String.valueOf(params + 1);
			}
		} else {
			// Days are already one-based and only padded: 7 becomes "07", while 12 stays "12".
			if (params < 10) {
				reFormatStr = "0" + params;
			} else {
				reFormatStr = String.valueOf(params);
			}
		}

		return reFormatStr;
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Each date view's id doubles as its dialog id, pairing one view with one listener that
		// writes back into that view.
		if (id == R.id.order_date_et) {
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
		} else if (id == R.id.order_date_end_et) {
			return new DatePickerDialog(this, mDateendSetListener, mYear, mMonth, mDay);
		} else if (id == R.id.order_date_out_et) { // 出发日期
			return new DatePickerDialog(this, mDateoutSetListener, mYear, mMonth, mDay);
		} else if (id == R.id.order_name_et) { // 出发结束日期
			return new DatePickerDialog(this, mDateoutsgroupSetListener, mYear, mMonth, mDay);
		}
		// For any other id the default implementation returns null, so no dialog is shown.
		return super.onCreateDialog(id);
	}

	// 点击窗口其它地方执行关闭操作
	public boolean onTouchEvent(MotionEvent event) {
		// Runs for touches no child view consumed, so tapping outside the form fields closes the
		// screen without searching.
		finish();
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in RegisterBroadcast during onCreate.
		unregisterReceiver(sCast);
	}

	/**
	 * 
	 * @ClassName SendCityBroadCast
	 * @Description 接收广播，收到后不做处理
	 */
	public class SendCityBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reads the action and discards it, so matching broadcasts change nothing here.
			intent.getAction();

		}
	}
}
