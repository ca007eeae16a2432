/*
 * Shows the user's points in four states: not yet settled, used, settled and frozen. They are read
 * as strings from the application object in onCreate and written into text views by initLayout.
 * One listener serves three views: back closes the screen, the points row opens
 * Seller_IntegralActivity1, and the help row opens Buyser_jifen_BangzhuActivity. Umeng analytics
 * is told of each resume and pause.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

public class Seller_IntegalActivity extends Activity {

	private TextView install_title_tv, buyers_notesettled_txt,
			buyers_used_txt, buyers_settled_txt,buyers_freeze_txt;
	private Myappliaction app;
	private LinearLayout seller__integral_layout,seller__integral_bangzhulayout;
	/**
	 * Copied once in onCreate and never refreshed, so changes made in the application while this
	 * screen is open show only after it is created again.
	 */
	private String notesettled, used, settled,freeze;
	private TextView install_return_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_integral);
		Myappliaction.getInstance().addActivity(this);
		app = (Myappliaction) getApplication();
		// Must run before initLayout, which writes these fields into the views.
		notesettled = app.getNotesettled();
		used = app.getUsed();
		settled = app.getSettled();
		freeze = app.getFreeze();
		initLayout();
		
	}

	private void initLayout() {
		install_title_tv = (TextView) this.findViewById(R.id.main_title);
		install_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);

		buyers_notesettled_txt = (TextView) findViewById(R.id.buyers_notesettled_txt);
		buyers_used_txt = (TextView) findViewById(R.id.buyers_used_txt);
		buyers_settled_txt = (TextView) findViewById(R.id.buyers_settled_txt);
		buyers_freeze_txt = (TextView)findViewById(R.id.buyers_freeze_txt);
		seller__integral_layout = (LinearLayout) findViewById(R.id.seller__integral_layout);
		seller__integral_bangzhulayout = (LinearLayout)findViewById(R.id.seller__integral_bangzhulayout);
		seller__integral_layout.setOnClickListener(new viewClickListener());
		install_return_tv.setOnClickListener(new viewClickListener());
		seller__integral_bangzhulayout.setOnClickListener(new viewClickListener());
		install_title_tv.setText("我的积分");
		buyers_notesettled_txt.setText(notesettled);
		buyers_used_txt.setText(used);
		buyers_settled_txt.setText(settled);
		buyers_notesettled_txt.setText(notesettled);
		buyers_freeze_txt.setText(freeze);
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		
	}
	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Dispatches on view id; ids that match no case are ignored.
			switch (v.getId()) {
			case R.id.main_ivTitleBtnLeft: // 返回事件
				finish();
				break;
			case R.id.seller__integral_layout:
			
				// Starts the detail screen without finishing this one, so back returns here with
				// the same figures still shown.
				Intent intent = new Intent(Seller_IntegalActivity.this,
						Seller_IntegralActivity1.class);
				
				startActivity(intent);			
				break;
			case R.id.seller__integral_bangzhulayout:
				Intent intent1 = new Intent(Seller_IntegalActivity.this,
						Buyser_jifen_BangzhuActivity.class);				
				startActivity(intent1);
				break;
			default:
				break;
			}
		}

	}
	 @Override
	 public void onResume(){
		super.onResume();
		MobclickAgent.onEvent(this, "Seller_IntegalActivity");
		MobclickAgent.onResume(this);
	}
	@Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(this);
	 }

}
