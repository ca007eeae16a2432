/*
 * Shows the signed-in user's profile header and a menu of rows that open other screens or dial a
 * phone number, and makes the back key need a double press to exit. onCreate loads the layout and
 * creates the photo loader. initView then reads photo, nickname and company from the shared
 * application object, and initListener routes every row's click to the single onClick switch.
 * onResume and onPause pair the analytics session calls, and the two time fields hold the
 * back-press window.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.api.PhotoLoader;
import com.privomex.util.HeadPortraitImageView;
import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

public class Main_MoreActivity extends Activity implements View.OnClickListener {
	private Myappliaction app;
	private Intent intent;
	private RelativeLayout lineDetails_jifen_tx,
			lineDetails_shezhi_tx, lineDetails_about_tx;
	private RelativeLayout lineDetails_kehu_tx, lineDetails_kefu_tx;
	private TextView tv_username;
	private TextView tv_company;
	/**
	 * Created in onCreate before initView runs, because initView uses it to load the avatar.
	 */
	public PhotoLoader imageLoader;
	private HeadPortraitImageView iv_photo;
	private TextView my_kefu_txt;
	private RelativeLayout re_img;
	/**
	 * Milliseconds within which a second back press must arrive to exit; touchTime holds when the
	 * last warning toast was shown and starts at 0, so the first press always warns.
	 */
	long waitTime = 2000;
	long touchTime = 0;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_activity);
		app = (Myappliaction) getApplication();
		imageLoader= new PhotoLoader(this);
		initView();
		initListener();
	}

	private void initView() {
		iv_photo = (HeadPortraitImageView) findViewById(R.id.iv_photo);
		tv_username = (TextView) findViewById(R.id.tv_username);
		tv_company = (TextView) findViewById(R.id.tv_company);
		lineDetails_jifen_tx = (RelativeLayout) findViewById(R.id.lineDetails_jifen_tx);
		lineDetails_kehu_tx = (RelativeLayout) findViewById(R.id.lineDetails_kehu_tx);

		lineDetails_shezhi_tx = (RelativeLayout) findViewById(R.id.lineDetails_shezhi_tx);
		lineDetails_kefu_tx = (RelativeLayout) findViewById(R.id.lineDetails_kefu_tx);
		lineDetails_about_tx = (RelativeLayout) findViewById(R.id.lineDetails_about_tx);
		my_kefu_txt = (TextView) findViewById(R.id.my_kefu_txt);
		re_img = (RelativeLayout) findViewById(R.id.re_img);

		// These values are read once at creation, so profile changes made elsewhere appear only
		// when the activity is created again.
		imageLoader.DisplayImage(app.getPhoto(), iv_photo, R.drawable.xianlu_img_default);// 用户头像
		tv_username.setText(app.getUsername());// 昵称
		tv_company.setText(app.getCompanyname());// 公司

	}

	private void initListener() {
		lineDetails_jifen_tx.setOnClickListener(this);
		lineDetails_kehu_tx.setOnClickListener(this);
		lineDetails_shezhi_tx.setOnClickListener(this);
		lineDetails_kefu_tx.setOnClickListener(this);
		lineDetails_about_tx.setOnClickListener(this);
		re_img.setOnClickListener(this);
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& KeyEvent.KEYCODE_BACK == keyCode) {
			long currentTime = System.currentTimeMillis();
			// Example: a press at 10000 ms shows the toast and stores 10000; a press at 11500 is
			// 1500 ms later, under 2000, so the app exits; a press at 12500 would instead warn
			// again and reset the window.
			if (currentTime - touchTime >= waitTime) {
				Toast.makeText(Main_MoreActivity.this, "再按一次退出", Toast.LENGTH_SHORT)
						.show();
				touchTime = currentTime;
			} else {
				Myappliaction.getInstance().exit();
			}

			// Returning true consumes the back key, so the default finish of this activity never
			// runs.
			return true;
		} else {

			return super.onKeyDown(keyCode, event);

		}
	}
 

	@Override
	public void onResume() {
		super.onResume();
		// Logs a view event every time the screen comes to the foreground, not only on creation.
		MobclickAgent.onEvent(Main_MoreActivity.this, "Main_MoreActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.lineDetails_about_tx:
			intent = new Intent(Main_MoreActivity.this, AboutActivity.class);
			startActivity(intent);
			break;

		case R.id.re_img:
			intent = new Intent(Main_MoreActivity.this,
					MyHappyTooActivity.class);
			startActivity(intent);

			break;
		case R.id.lineDetails_jifen_tx:
			intent = new Intent(Main_MoreActivity.this,
					Seller_IntegalActivity.class);
			startActivity(intent);

			break;
		case R.id.lineDetails_kehu_tx:
			intent = new Intent(Main_MoreActivity.this,
					My_Custom_activity.class);
			startActivity(intent);
			break;
		case R.id.lineDetails_shezhi_tx:

			intent = new Intent(Main_MoreActivity.this,
					More_InstallActivity.class);
			startActivity(intent);
			break;

		// ACTION_CALL places the call directly instead of opening the dialer, so this needs the
		// phone call permission to be granted.
		case R.id.lineDetails_kefu_tx:// 拨打电话
			intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ "400-000-0000"));
			startActivity(intent);
			break;
		}
	}

}
