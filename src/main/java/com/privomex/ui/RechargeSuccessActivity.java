/*
 * Displays a finished recharge using values from the launching intent: amount, order number and
 * date, plus points computed as ten times the amount. The back arrow and the success title both
 * broadcast a "loaddata" action before closing. The phone button places a call to the number shown
 * in tv_tel.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class RechargeSuccessActivity extends Activity implements
		View.OnClickListener {
	private Intent intent;
	private ImageView iv_back;
	private TextView tv_recharge_sucess;
	private TextView tv_number;// 充值金额
	private TextView tv_integral_number;// 优惠获的积分
	private TextView tv_time_number;// 时间
	private TextView tv_deal_number;// 交易号
	private Button btn_tel;
	private TextView tv_tel;
	private double totalamount;
	private String orderno;
	private String dates;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recharge_success_activity);
		intent = getIntent();
		// A missing amount defaults to 0, which shows as "0.0" because the double is concatenated
		// into text.
		totalamount = intent.getDoubleExtra("totalamount", 0);
		orderno = intent.getStringExtra("orderno");
		dates = intent.getStringExtra("dates");
		initView();
		initListener();
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_recharge_sucess = (TextView) findViewById(R.id.tv_recharge_sucess);
		tv_number = (TextView) findViewById(R.id.tv_number);
		tv_integral_number = (TextView) findViewById(R.id.tv_integral_number);
		tv_time_number = (TextView) findViewById(R.id.tv_time_number);
		tv_deal_number = (TextView) findViewById(R.id.tv_deal_number);
		btn_tel = (Button) findViewById(R.id.btn_tel);
		tv_tel = (TextView) findViewById(R.id.tv_tel);
		loaddata();
	}

	private void loaddata() {
		tv_number.setText(totalamount + "");
		// Points are the amount times ten, shown as a double: 25.5 gives "255.0" and 100 gives
		// "1000.0".
		tv_integral_number.setText(totalamount * 10 + "");
		tv_time_number.setText(dates);
		tv_deal_number.setText(orderno);
	}

	private void initListener() {
		iv_back.setOnClickListener(this);
		btn_tel.setOnClickListener(this);
		tv_recharge_sucess.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			intent=new Intent();
			intent.setAction("loaddata");
			// Sent before finish so that listeners for "loaddata" can refresh. Both close paths
			// send the same action.
			sendBroadcast(intent);
			finish();
			break;
		case R.id.btn_tel:
			// ACTION_CALL dials at once instead of opening the dialer, using whatever text tv_tel
			// currently shows.
			intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ tv_tel.getText()));
			startActivity(intent);
			break;
		case R.id.tv_recharge_sucess:
			intent=new Intent();
			intent.setAction("loaddata");
			sendBroadcast(intent);
			finish();
			break;
		default:
			break;
		}
	}

}
