/*
 * Lets a new user pick one of two registration types and passes the choice on to RegisterActivity.
 * Both image buttons and the title's back text share the inner listener class. For a type button
 * it builds an intent carrying an isseller flag and a display label; for the back text it finishes
 * the screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class Main_RegisterActivity extends Activity {

	private TextView main_ivTitleBtnLeft;
	private TextView main_title;
	private ImageButton zutuoshe_ralative, dijieshe_ralative;
	private Intent intent;
	
	private String register;

    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration);
		initLayout();
		initListener();

	}

	private void initLayout() {
		main_ivTitleBtnLeft = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		main_title = (TextView) findViewById(R.id.main_title);
		zutuoshe_ralative = (ImageButton) findViewById(R.id.zutuoshe_ralative);
		dijieshe_ralative = (ImageButton) findViewById(R.id.dijieshe_ralative);
	}

	private void initListener() {
		main_ivTitleBtnLeft.setOnClickListener(new layoutClickListener());
		// The title text is set here with the listeners, so it is written only after initLayout
		// has bound the views.
		main_title.setText("会员注册");
		zutuoshe_ralative.setOnClickListener(new layoutClickListener());
		dijieshe_ralative.setOnClickListener(new layoutClickListener());

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent
				.onEvent(Main_RegisterActivity.this, "Main_RegisterActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Each view gets its own instance, but the class keeps no state of its own; it writes the
	 * activity's register and intent fields.
	 */
	class layoutClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.zutuoshe_ralative) {
				register = "我是组团社(门市)";
				intent = new Intent(Main_RegisterActivity.this,
						RegisterActivity.class);
				// isseller is sent as the string "0" here and "1" for the other type, not as an
				// int, so the receiver has to read it with getStringExtra.
				intent.putExtra("isseller", "0");
				intent.putExtra("register", register);
				startActivity(intent);

			} else if (id == R.id.dijieshe_ralative) {
				register = "我是地接社(批发)";
				intent = new Intent(Main_RegisterActivity.this,
						RegisterActivity.class);
				intent.putExtra("isseller", "1");
				intent.putExtra("register", register);
				startActivity(intent);

			} else if (id == R.id.main_ivTitleBtnLeft) {
				finish();
			}
		}
	}

}
