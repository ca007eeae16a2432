/*
 * Shows the user's points totals taken from the application object and sends taps on the screen's
 * sections to three other screens. onCreate registers the activity with the application singleton,
 * reads the used and usable values, then initLayout binds the views, sets their text and attaches
 * one click-listener class. That listener dispatches on view id, and the resume and pause hooks
 * report sessions to the analytics agent.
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

public class Buyser_IntegalActivity extends Activity {
	private TextView install_title_tv, install_return_tv,buyers_used_txt,buyers_total_txt;
	private LinearLayout seller__integral_bangzhulayout,seller__integral_layout,my_jifenshangcheng_layout;
	private Myappliaction app;
	private String canuse,used;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_integral);
		Myappliaction.getInstance().addActivity(this); 
		
		app = (Myappliaction)getApplication();
		// Read once at creation, so changes made while this screen stays in the back stack show
		// only after it is recreated.
		canuse=app.getCanuse();
		used = app.getUsed();
		
		initLayout();
	}

	private void initLayout() {

		install_title_tv = (TextView) findViewById(R.id.main_title);
		install_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		buyers_used_txt = (TextView) findViewById(R.id.buyers_used_txt);
		buyers_total_txt = (TextView) findViewById(R.id.buyers_total_txt);
		my_jifenshangcheng_layout = (LinearLayout) findViewById(R.id.my_jifenshangcheng_layout);
		seller__integral_bangzhulayout = (LinearLayout) findViewById(R.id.seller__integral_bangzhulayout);
		install_title_tv.setText("我的积分");
		install_return_tv.setOnClickListener(new viewClickListener());
		my_jifenshangcheng_layout.setOnClickListener(new viewClickListener());
		seller__integral_bangzhulayout.setOnClickListener(new viewClickListener());
		// The field named for used points shows the used value and the total field shows the
		// usable value.
		buyers_used_txt.setText(used); //已赚取
		buyers_total_txt.setText(canuse);//可用
		// Looked up after the other bindings; it must be assigned before its listener is set or
		// that call fails on null.
		seller__integral_layout = (LinearLayout) findViewById(R.id.seller__integral_layout);
		seller__integral_layout.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
				int id = v.getId();
				// The title bar's left view acts as back and just closes this screen.
				if (id == R.id.main_ivTitleBtnLeft) {
					finish();
				} else if (id == R.id.seller__integral_layout) {
					// Opens the points records, Seller_IntegralActivity (layout buyers_integral).
					Intent i = new Intent(Buyser_IntegalActivity.this,Seller_IntegralActivity.class);
					startActivity(i);
				} else if (id == R.id.my_jifenshangcheng_layout) {
					Intent ii = new Intent(Buyser_IntegalActivity.this,My_IntegralActivity.class);
					startActivity(ii);
				} else if (id == R.id.seller__integral_bangzhulayout) {
					Intent iii = new Intent(Buyser_IntegalActivity.this,Buyser_jifen_BangzhuActivity.class);
					startActivity(iii);
				}
		}

	}
	@Override
	public void onDestroy() {
		super.onDestroy();

	}
	 @Override  
	    public void onResume() {  
	        super.onResume();  
	        //统计页面  
	        MobclickAgent.onEvent(this, "Buyser_IntegalActivity");
	        MobclickAgent.onResume(this);  
	    }  

	    @Override  
	    public void onPause() {  
	        super.onPause();  
	        MobclickAgent.onPause(this);  
	    }  
	    
}
