/*
 * Shows a search form where the user picks a price range from a seven-item grid, types a keyword
 * and chooses start and end dates, with each field pre-filled from values held on the application
 * object. onCreate reads those saved values and the intent extras, binds views in initLayout,
 * gives all seven clickable views one click-listener class, then builds the price grid. Pressing
 * the search view writes the four fields back to the application object, broadcasts them with the
 * passed name under a fixed action and closes the form. The clear view only empties the fields.
 * The date fields open managed DatePickerDialogs whose listeners write year-month-day text.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class Buyers_Search_dialogActivity extends Activity {
	private LinearLayout line_jiage_layout,buttonSubmitjiage,line_empty_ly,line_search_ly;
	
	private TextView textviewjiage;
	private GridView gridviewjiage;
	private Myappliaction app;
	private EditText line_guanjianzi_et,lien_date_et,line_date_end_et;
	/**
	 * Current filter values, loaded from the application object in onCreate and written back to it
	 * only when search is pressed.
	 */
	private String itemText,jiage,name,statedate,enddate,guanjiazi;
	private ArrayList<String> strings ;
	private String[] texts = null;
	private String[] jiegetexts = null;
	private String keyword = "";
	private String siteid="";
	private String columnid = "";
	private String sid,zid;
	/**
	 * Seed date for both pickers: reset to today on every resume and overwritten by whichever
	 * picker the user last confirmed.
	 */
	private int mYear, mMonth, mDay;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.line_search_dialog);
		app = (Myappliaction)getApplication();
		// These must be read before initLayout, because initLayout pre-fills the fields from them;
		// moved later, the form would open blank.
		jiage = app.getJiage();
		statedate = app.getStatedate();
		enddate = app.getEnddate();
		guanjiazi = app.getGuanjiazi();
	    Intent intent = getIntent();
	   	sid = intent.getStringExtra("sid");
	   	name = intent.getStringExtra("name");
	   	zid = intent.getStringExtra("zid");
	   	siteid = sid;
	   	columnid = zid;
	   	// initLayout has to run first, since initListener attaches listeners to the views it looks
	   	// up; otherwise those fields are still null.
	   	initLayout();
	   	initListener();
		strings = new ArrayList<String>();
		// Fixed price ranges; the loop bound of 7 below must match this array's length or the loop
		// reads past it.
		jiegetexts = new String[7];
		jiegetexts[0] = "100以下";
		jiegetexts[1] = "100-200";
		jiegetexts[2] = "201-500";
		jiegetexts[3] = "501-1000";
		jiegetexts[4] = "1001-3000";
		jiegetexts[5] = "3001-5000";
		jiegetexts[6] = "5000以上";
		
		// 生成价格选项数据
		gridviewjiage = (GridView) findViewById(R.id.gridviewjiage);
		ArrayList<HashMap<String, Object>> lstImageItem2 = new ArrayList<HashMap<String, Object>>();
		for (int i = 0; i < 7; i++) {
			HashMap<String, Object> mapjiage = new HashMap<String, Object>();
			// The key "itemText" is mapped to R.id.ItemText by the adapter, and
			// ItemClickListenerjiege reads it back under the same key.
			mapjiage.put("itemText", jiegetexts[i]);
			lstImageItem2.add(mapjiage);
		}

		SimpleAdapter saImageItemsjiage = new SimpleAdapter(this, lstImageItem2,
				R.layout.line_griditem, new String[] { "itemText" }, new int[] {
					R.id.ItemText });
		gridviewjiage.setAdapter(saImageItemsjiage);
		gridviewjiage.setOnItemClickListener(new ItemClickListenerjiege());
	}
	private void initLayout() {
		line_guanjianzi_et = (EditText) findViewById(R.id.line_guanjianzi_et);
		lien_date_et = (EditText) findViewById(R.id.lien_date_et);
		line_date_end_et = (EditText) findViewById(R.id.line_date_end_et);
	    line_jiage_layout = (LinearLayout) findViewById(R.id.line_jiage_layout);
	    buttonSubmitjiage = (LinearLayout) findViewById(R.id.buttonSubmitjiage);
	    textviewjiage = (TextView) findViewById(R.id.textviewjiage);
	    line_empty_ly = (LinearLayout) findViewById(R.id.line_empty_ly);
	    line_search_ly = (LinearLayout) findViewById(R.id.line_search_ly);
	    // A null or empty saved value leaves the layout's default text in place.
	    if(jiage != null && !jiage.equals("") ){
	    	textviewjiage.setText(jiage);
	    }
	    if(statedate != null && !statedate.equals("") ){
	    	lien_date_et.setText(statedate);
	    }
	    if(enddate != null && !enddate.equals("") ){
	    	line_date_end_et.setText(enddate);
	    }
	    if(guanjiazi != null && !guanjiazi.equals("") ){
	    	line_guanjianzi_et.setText(guanjiazi);
	    }
	}
	private void initListener() {
		line_guanjianzi_et.setOnClickListener(new viewClickListener());
		lien_date_et.setOnClickListener(new viewClickListener());
		line_date_end_et.setOnClickListener(new viewClickListener());
		line_jiage_layout.setOnClickListener(new viewClickListener());
		buttonSubmitjiage.setOnClickListener(new viewClickListener());
		line_empty_ly.setOnClickListener(new viewClickListener());
		line_search_ly.setOnClickListener(new viewClickListener());
	}
	/**
	 * One class serves every view and branches on its id; clicks on the keyword field and the
	 * price layout match no branch and do nothing here.
	 */
	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
				int id = v.getId();
				if (id == R.id.lien_date_et) {
					// The view id doubles as the dialog id, which onCreateDialog matches to choose
					// the listener.
					showDialog(R.id.lien_date_et);
				} else if (id == R.id.line_date_end_et) {
					showDialog(R.id.line_date_end_et);
				} else if (id == R.id.buttonSubmitjiage) {
					// Opens the price grid; picking an item hides it again.
					line_jiage_layout.setVisibility(View.VISIBLE);
				} else if (id == R.id.line_search_ly) {
					// The price is taken as the label text shown, so a chosen range is sent as its
					// display string, such as "201-500".
					jiage = textviewjiage.getText().toString();
					guanjiazi = line_guanjianzi_et.getText().toString();
					statedate = lien_date_et.getText().toString();
					enddate = line_date_end_et.getText().toString();
					app.setJiage(jiage);
					app.setGuanjiazi(guanjiazi);
					app.setStatedate(statedate);
					app.setEnddate(enddate);
					Intent intent = new Intent();
					// Receivers registered for this action get the filter, and the application
					// object keeps it so the next opening of this form starts pre-filled.
					intent.setAction("com.neter.broadcast.receiver.Buyers_Line_Search_OutActivity");
					intent.putExtra("jiage", jiage);
					intent.putExtra("guanjiazi", guanjiazi);
					intent.putExtra("name", name);
					intent.putExtra("statedate", statedate);
					intent.putExtra("enddate", enddate);
		            sendBroadcast(intent);
			 		finish();
				} else if (id == R.id.line_empty_ly) {
					// Only the views and fields are reset; the application object keeps the old
					// values until search is pressed.
					textviewjiage.setText("不限");
					line_guanjianzi_et.setText("");
					lien_date_et.setText("");
					line_date_end_et.setText("");
					jiage = "";
					guanjiazi = "";
					statedate = "";
					enddate = "";
				}
		}

	}
	@Override
	protected void onResume() {  
		line_guanjianzi_et.setClickable(true);
	    // 获取日期时间
		final Calendar currentDate = Calendar.getInstance();
		mYear = currentDate.get(Calendar.YEAR);
		mMonth = currentDate.get(Calendar.MONTH);
		mDay = currentDate.get(Calendar.DAY_OF_MONTH);
        super.onResume();  
        //统计页面  
        MobclickAgent.onEvent(this, "Buyers_Search_dialogActivity");
        MobclickAgent.onResume(this);  
    }  

    @Override  
    public void onPause() {  
        super.onPause();  
        MobclickAgent.onPause(this);  
    } 
	/**
	 * 重置date格式，不足两位时补0
	 * 
	 * @param dateTime 月份（从0开始）或日
	 * @param isMonth 是否为月份
	 * @return 两位数字符串
	 */
	private String changeDateFormat(int dateTime, boolean isMonth) {
		// A month is stored from 0, so month 2 becomes "03" and month 11 becomes "12"; a day is
		// only padded, so 5 becomes "05".
		String reFormatStr = "";
		if (isMonth) {
			if ((dateTime + 1) < 10) {
				reFormatStr = "0" + (dateTime + 1);
			} else {
				reFormatStr = String.valueOf((dateTime + 1));
			}
			return reFormatStr;
		} else {
			if (dateTime < 10) {
				reFormatStr = "0" + dateTime;
			} else {
				reFormatStr = String.valueOf(dateTime);
			}
			return reFormatStr;
		}
	}

	/**
	 * 手工选择日期
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			// Writes the shared mYear, mMonth and mDay fields, so the start and end pickers both
			// overwrite the same seed date.
			lien_date_et.setText(new StringBuilder().append(mYear)
					.append("-").append(changeDateFormat(mMonth, true))
					.append("-")
					.append(changeDateFormat(mDay, false)));
		}

	};
	/**
	 * 手工选择日期
	 */
	private DatePickerDialog.OnDateSetListener mDateendSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			line_date_end_et.setText(new StringBuilder().append(mYear)
					.append("-").append(changeDateFormat(mMonth, true))
					.append("-")
					.append(changeDateFormat(mDay, false)));
		}

	};
	/**
	 * 生成一个日期选择对话框
	 */

	@Override
	protected Dialog onCreateDialog(int id) {
		// Managed dialogs call onCreateDialog only the first time an id is shown and reuse the
		// dialog afterwards, so each picker's initial date is the seed at that first call.
		if (id == R.id.lien_date_et) {
			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		} else if (id == R.id.line_date_end_et) {
			return new DatePickerDialog(this, mDateendSetListener, mYear, mMonth,
					mDay);
		}
		return super.onCreateDialog(id);
	}
		class ItemClickListenerjiege implements AdapterView.OnItemClickListener {
			@Override
			public void onItemClick(AdapterView<?> parent,
					View view, int position, long rowid) {
				HashMap<String, Object> item = (HashMap<String, Object>) parent
						.getItemAtPosition(position);
				// The label read here is the same string later sent as the price.
				itemText = (String) item.get("itemText");
				textviewjiage.setText(itemText);
				line_jiage_layout.setVisibility(View.GONE);
			}
	}
		@Override
		public boolean onTouchEvent(MotionEvent event) {
				// Any touch that no child view consumes closes the form without saving or
				// broadcasting.
				finish();
			return true;
		}
		@Override
		public void onDestroy() {
			super.onDestroy();
		}
}
