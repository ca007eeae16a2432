/*
 * Help screen for red envelopes: it sets the title, closes on the back button, and dials the
 * number shown as the help button's own text through ComponentInteractive.
 */
package com.privomex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.privomex.util.ComponentInteractive;
import com.umeng.analytics.MobclickAgent;

public class Seller_Hongbao_BangzhuActivity extends Activity {
	private TextView registion_title_tv,registion_return_tv,hongbao_tel_btn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_red_envelope_bangzhu);
		initLayout();
		initListener();		
	}
	private void initLayout() {
		registion_title_tv = (TextView) findViewById(R.id.main_title);
		registion_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		hongbao_tel_btn = (TextView)findViewById(R.id.hongbao_tel_btn);
	}

	/**
	 * 初始化监听
	 */
	private void initListener() {
		registion_title_tv.setOnClickListener(new layoutClickListener());
		registion_title_tv.setText("红包");
		registion_return_tv.setOnClickListener(new layoutClickListener());
		hongbao_tel_btn.setOnClickListener(new layoutClickListener());
	}
/**
 * 点击事件
 */
	class layoutClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The title view also gets this listener, but its id falls to the default case and
			// nothing happens.
			switch (v.getId()) {
			case R.id.main_ivTitleBtnLeft: // 返回事件

				finish();
				break;
			case R.id.hongbao_tel_btn:	
				// The number dialled is whatever text the layout gives this view, so changing that
				// text changes the number called.
				String mobile=hongbao_tel_btn.getText().toString();
				ComponentInteractive.launchPhone(Seller_Hongbao_BangzhuActivity.this, mobile);
				break;
			default:
				break;
			}
		}
	}
	 @Override
	 public void onResume(){
		super.onResume();
		// Records a screen event on each resume, then starts Umeng session tracking, which onPause
		// closes.
		MobclickAgent.onEvent(this, "Seller_Hongbao_BangzhuActivity");
		MobclickAgent.onResume(this);
	}
	@Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(this);
	 }
}
