/*
 * Lets the user pick which sections of a trip description to include, using twelve check boxes,
 * and passes the picked labels on to the rest of the app. The selection starts from the list held
 * by the application object: onCreate copies it into list, and getUIColor highlights and checks
 * each box whose label matches an entry. Each box tap adds its text to list or removes it. The
 * confirm view stores list on the application and broadcasts it, the cancel view closes the
 * screen, and a third view resets every style and empties the selection. Umeng analytics is told
 * about each resume and pause.
 */
package com.privomex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.privomex.ui.R;
import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick serves all fifteen views registered in initListener and tells them apart by view id.
 */
public class XingChengActivity extends Activity implements OnClickListener{

	private TextView queding,
			         dingdanlist_txt,cancle_txt;
	private List<CheckBox> UnChecklist;
	private CheckBox   jiben_xinxi,
	                   xincheng_xinxi,
	                   wenxin_tishi,
	                   baohan_xiangmu,
                       bubaohan_xiangmu,
                       kids_anpai,
		               shopping_plan,
		               can_choose,
		               notice_xiangmu,
		               dijie_zhizhi,
		               other_xiangmu,
		               baoming_xuzhi;
	private CheckBox[] view = { jiben_xinxi,xincheng_xinxi,wenxin_tishi,baohan_xiangmu,
			bubaohan_xiangmu,kids_anpai,shopping_plan,can_choose,
			notice_xiangmu,dijie_zhizhi,other_xiangmu,baoming_xuzhi };
	private ArrayList<Boolean> mChecked;
	/**
	 * Working selection of option labels, in the order they were tapped. It is preloaded from the
	 * application in onCreate, written back on confirm, and emptied by changeUI.
	 */
	private ArrayList<String> list = new ArrayList<String>();
	private Intent intent;
	private String jidiao_telephone;
	/**
	 * The box most recently tapped, assigned at the start of each box case in onClick.
	 */
	private CheckBox cb;
	private Myappliaction app;
	private Button line_chakan;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The application object holds the selection between openings of this screen.
		app=(Myappliaction)getApplication();
		
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.xingcheng_yingcang);

		// Guards against a null or empty stored list. For example, if the stored list is null
		// after changeUI, list stays empty and every box starts unselected.
		if (app.getCheckList()!=null&& app.getCheckList().size()>0) {
			list.addAll(app.getCheckList());
		}
		// initLayout must run first, because initListener registers on the fields that initLayout
		// fills; the other order would dereference null views.
		initLayout();
		initListener();
	}

	private void initLayout() {

		jiben_xinxi      = (CheckBox) findViewById(R.id.jiben_xinxi);
		xincheng_xinxi   = (CheckBox) findViewById(R.id.xincheng_xinxi);
		wenxin_tishi     = (CheckBox) findViewById(R.id.wenxin_tishi);
		baohan_xiangmu   = (CheckBox) findViewById(R.id.baohan_xiangmu);
		bubaohan_xiangmu = (CheckBox) findViewById(R.id.bubaohan_xiangmu);
		kids_anpai       = (CheckBox) findViewById(R.id.kids_anpai);
		shopping_plan    = (CheckBox) findViewById(R.id.shopping_plan);
		can_choose       = (CheckBox) findViewById(R.id.can_choose);
		notice_xiangmu   = (CheckBox) findViewById(R.id.notice_xiangmu);
		dijie_zhizhi     = (CheckBox) findViewById(R.id.dijie_zhizhi);
		other_xiangmu    = (CheckBox) findViewById(R.id.other_xiangmu);
		baoming_xuzhi    = (CheckBox) findViewById(R.id.baoming_xuzhi);

		// These text views act as buttons: confirm, reset and cancel.
		queding = (TextView) findViewById(R.id.queding);
		cancle_txt=(TextView) findViewById(R.id.cancle_txt);
		dingdanlist_txt = (TextView) findViewById(R.id.dingdanlist_txt);

		cancle_txt=(TextView) findViewById(R.id.cancle_txt);

		UnChecklist = new ArrayList<CheckBox>();

		for (int i = 0; i < view.length; i++) {
			UnChecklist.add(view[i]);
		}
		
		mChecked=new ArrayList<Boolean>();
		
		// Runs only after every box has been looked up, because it writes text color, background
		// and checked state on them.
		getUIColor();

	}
	
	// Marks the options stored in the application as selected
	private void getUIColor() {
		
		// Reads the application's list again on each access. An entry that matches none of the
		// twelve fixed labels is skipped. For example, a list holding two known labels and one
		// other string highlights exactly two boxes.
		if(app.getCheckList()!=null&&app.getCheckList().size()>0){
			Log.e("okhttp", app.getCheckList().toString());
			for (int i=0;i<app.getCheckList().size();i++) {
				if (app.getCheckList().get(i).equals("基本信息")) {
					// Same blue text and drawable that onClick applies when a box is checked, so
					// preloaded and tapped boxes look alike.
					jiben_xinxi.setTextColor(Color.parseColor("#1EAAF1"));
					jiben_xinxi.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					jiben_xinxi.setChecked(true);
			     }else if (app.getCheckList().get(i).equals("行程信息")) {
			    	 xincheng_xinxi.setTextColor(Color.parseColor("#1EAAF1"));
					 xincheng_xinxi.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 xincheng_xinxi.setChecked(true);
			     }else if (app.getCheckList().get(i).equals("温馨提示")) {
			    	 wenxin_tishi.setTextColor(Color.parseColor("#1EAAF1"));
			    	 wenxin_tishi.setBackgroundResource(R.drawable.dingdan_btn_yincang);
			    	 wenxin_tishi.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("包含项目")) {
					 baohan_xiangmu.setTextColor(Color.parseColor("#1EAAF1"));
					 baohan_xiangmu.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 baohan_xiangmu.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("不含项目")) {
					 bubaohan_xiangmu.setTextColor(Color.parseColor("#1EAAF1"));
					 bubaohan_xiangmu.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 bubaohan_xiangmu.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("儿童安排")) {
					 kids_anpai.setTextColor(Color.parseColor("#1EAAF1"));
					 kids_anpai.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 kids_anpai.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("购物安排")) {
					 shopping_plan.setTextColor(Color.parseColor("#1EAAF1"));
					 shopping_plan.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 shopping_plan.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("可选项目")) {
					 can_choose.setTextColor(Color.parseColor("#1EAAF1"));
					 can_choose.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 can_choose.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("注意事项")) {
					 notice_xiangmu.setTextColor(Color.parseColor("#1EAAF1"));
					 notice_xiangmu.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 notice_xiangmu.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("地接资质")) {
					 dijie_zhizhi.setTextColor(Color.parseColor("#1EAAF1"));
					 dijie_zhizhi.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 dijie_zhizhi.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("其他事项")) {
					 other_xiangmu.setTextColor(Color.parseColor("#1EAAF1"));
					 other_xiangmu.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 other_xiangmu.setChecked(true);
				 }else if (app.getCheckList().get(i).equals("报名须知")) {
					 baoming_xuzhi.setTextColor(Color.parseColor("#1EAAF1"));
					 baoming_xuzhi.setBackgroundResource(R.drawable.dingdan_btn_yincang);
					 baoming_xuzhi.setChecked(true);
				}
			}
			
		}
	}

	/**
	 * Every view here routes to this activity's onClick. The inner viewClickListener is not
	 * attached by this method.
	 */
	private void initListener() {

		jiben_xinxi.setOnClickListener(this);
		xincheng_xinxi.setOnClickListener(this);
		wenxin_tishi.setOnClickListener(this);
		baohan_xiangmu.setOnClickListener(this);
		bubaohan_xiangmu.setOnClickListener(this);
		kids_anpai.setOnClickListener(this);
		shopping_plan.setOnClickListener(this);
		can_choose.setOnClickListener(this);
		notice_xiangmu.setOnClickListener(this);
		dijie_zhizhi.setOnClickListener(this);
		other_xiangmu.setOnClickListener(this);
		baoming_xuzhi.setOnClickListener(this);
		queding.setOnClickListener(this);
		dingdanlist_txt.setOnClickListener(this);
		cancle_txt.setOnClickListener(this);
		
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a custom event on every resume, so returning from another screen counts again, not
		// just the first open.
		MobclickAgent.onEvent(this, "Line_Success");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Paired with MobclickAgent.onResume so Umeng can measure how long the screen was shown.
		MobclickAgent.onPause(this);
	}
	/**
	 * The suppression covers View.setBackground, which lint flags against older API levels.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Resets all box styles and empties both list and the application's copy; the screen stays
		// open.
		case R.id.dingdanlist_txt:
			 changeUI();
			break;
		case R.id.queding:
			// Broadcasts the selected options and closes the screen
			Bundle bundle=new Bundle();
			// Receivers read the labels from the bundle under the key "checked". The bundle
			// travels in the intent under the extra "bundle".
			bundle.putStringArrayList("checked", list);
			// Saved before finishing so that the next onCreate can restore the same selection.
			app.setCheckList(list);
			Log.e("传递的hashmap--------------------------", list.toString());
			intent = new Intent();
			// Only receivers registered for this exact action string get the selection.
			intent.setAction("xuanzexincheng");
			intent.putExtra("bundle", bundle);
			sendBroadcast(intent);
			finish();
			break;

		case R.id.cancle_txt:
			finish();
			break;

		// A CheckBox flips its own checked state before the click listener runs, so isChecked here
		// already shows the new state. Checked means the label is added, unchecked means it is
		// removed.
		case R.id.jiben_xinxi:
			cb=(CheckBox) v;
			if (((CheckBox) v).isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				// The cast assumes getText returns a String for these boxes.
				list.add((String) cb.getText());
				Log.w("是否选中了", list.toString() + "");
			}else if(!((CheckBox) v).isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				// Resource id 0 sets no background drawable. This is done in addition to the null
				// background on the line above.
				cb.setBackgroundResource(0);
				list.remove(cb.getText());
				Log.e("是否1111选中了", list.toString() + "");
			}
			break;

		// Same add-or-remove pattern as the first box. Each case below differs only in the box and
		// the log tag.
		case R.id.xincheng_xinxi:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否2222选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否2222选中了", list.toString() + "");
			}
			break;

		case R.id.wenxin_tishi:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否3333选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否3333选中了", list.toString() + "");
			}

			break;

		case R.id.baohan_xiangmu:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否4444选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否4444选中了", list.toString() + "");
			}
			break;

		case R.id.bubaohan_xiangmu:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否5555选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否5555选中了", list.toString() + "");
			}
			break;

		// Tapping one box twice adds its text and then removes it again, which leaves list as it
		// was before.
		case R.id.kids_anpai:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否6666选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否6666选中了", list.toString() + "");
			}
			break;

		case R.id.shopping_plan:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否7777选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否7777选中了", list.toString() + "");
			}

			break;

		case R.id.can_choose:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否8888选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否8888选中了", list.toString() + "");
			}
			break;
		// A label already loaded from the application shows as checked, so the first tap on it
		// unchecks it and removes that entry.
		case R.id.notice_xiangmu:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否9999选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否9999选中了", list.toString() + "");
			}

			break;
		case R.id.dijie_zhizhi:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否1010选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否1010选中了", list.toString() + "");
			}
			break;

		case R.id.other_xiangmu:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否0101选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否0101选中了", list.toString() + "");
			}
			break;
		// Last option box. Any id not listed here falls through to default and does nothing.
		case R.id.baoming_xuzhi:
			cb=(CheckBox) v;
			if (cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#1EAAF1"));
				cb.setBackgroundResource(R.drawable.dingdan_btn_yincang);
				list.add((String) cb.getText());
				Log.e("是否1212选中了",list.toString()+"");
			}else if(!cb.isChecked()) {
				cb.setTextColor(Color.parseColor("#717171"));
				cb.setBackground(null);
				list.remove(cb.getText());
				Log.e("是否1212选中了", list.toString() + "");
			}

			break;

		// Reached only for a view registered here without its own case; initListener registers
		// none.
		default:
			break;
		}
	}
	// Restores the unselected style on all options and clears the selection
	@SuppressLint("NewApi")
	private void changeUI(){
		// Only colors, backgrounds, list and the application's copy change here. The boxes'
		// checked flags are left as they are.
		jiben_xinxi.setTextColor(Color.parseColor("#717171"));
		jiben_xinxi.setBackground(null);
		
		xincheng_xinxi.setTextColor(Color.parseColor("#717171"));
		xincheng_xinxi.setBackground(null);

		wenxin_tishi.setTextColor(Color.parseColor("#717171"));
		wenxin_tishi.setBackground(null);

		baohan_xiangmu.setTextColor(Color.parseColor("#717171"));
		baohan_xiangmu.setBackground(null);

		bubaohan_xiangmu.setTextColor(Color.parseColor("#717171"));
		bubaohan_xiangmu.setBackground(null);

		kids_anpai.setTextColor(Color.parseColor("#717171"));
		kids_anpai.setBackground(null);

		shopping_plan.setTextColor(Color.parseColor("#717171"));
		shopping_plan.setBackground(null);

		can_choose.setTextColor(Color.parseColor("#717171"));
		can_choose.setBackground(null);
		
		notice_xiangmu.setTextColor(Color.parseColor("#717171"));
		notice_xiangmu.setBackground(null);

		dijie_zhizhi.setTextColor(Color.parseColor("#717171"));
		dijie_zhizhi.setBackground(null);

		other_xiangmu.setTextColor(Color.parseColor("#717171"));
		other_xiangmu.setBackground(null);
		
		baoming_xuzhi.setTextColor(Color.parseColor("#717171"));
		baoming_xuzhi.setBackground(null);
		
		// Clearing list in place also empties what the confirm path would broadcast next.
		list.clear();
		// Stores null rather than an empty list. onCreate and getUIColor both check for null, so
		// the next opening shows no selection.
		app.setCheckList(null);
	}

	/**
	 * A non-static inner class, so it can call the activity's finish and read jidiao_telephone
	 * directly. It handles cancel and a phone call.
	 */
	class viewClickListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {

			case R.id.cancle_txt:
				XingChengActivity.this.finish();
				break;

			case R.id.jidiao_txt:
				// ACTION_CALL places the call directly instead of opening the dialer, and needs
				// the CALL_PHONE permission. The number is appended after the "tel:" scheme.
				Intent intent = new Intent(
						Intent.ACTION_CALL,
						Uri.parse("tel:" + jidiao_telephone));
				startActivity(intent);
				// The activity closes right after handing the call intent to the system.
				XingChengActivity.this.finish();
				break;

			default:
				break;
			}
		}
	}
}
