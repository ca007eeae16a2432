/*
 * Shows a fixed "about us" screen with its title set in code, and the return text closes it when
 * tapped. Page resume and pause are reported to the analytics library.
 */
package com.privomex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class Trib2b_AboutActivity extends Activity {
	private TextView install_return_tv;
	private TextView install_title_tv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about1);
		initLayout();
	}
	
	private void initLayout() {
		install_title_tv = (TextView)findViewById(R.id.main_title);
		install_return_tv = (TextView)findViewById(R.id.main_ivTitleBtnLeft);
		install_title_tv.setText("关于我们");
		install_return_tv.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements android.view.View.OnClickListener {



		@Override
		public void onClick(View v) {
			// The listener is attached only to the return text, so this check matches only that
			// view.
			if (v.getId()==R.id.main_ivTitleBtnLeft){
				finish();
			}
		}
	}	
	public void onResume(){ 
		super.onResume();
		MobclickAgent.onEvent(this, "Trib2b_AboutActivity");
		MobclickAgent.onResume(this); 
	} 
	public void onPause(){ 
		super.onPause(); 
		MobclickAgent.onPause(this); 
	}	
}
