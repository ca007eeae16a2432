/*
 * Shows a title-less order-status picker. Tapping one of nine status labels broadcasts that
 * status's code and its displayed text under a fixed action, then closes the screen. onCreate
 * inflates the layout, looks up the nine TextViews, gives each a click listener and registers a
 * receiver; onDestroy unregisters that receiver, so the two calls must stay paired. A touch that
 * no view consumes also closes the screen, with no broadcast, so the listening screen keeps its
 * previous filter. Resume and pause are forwarded to the analytics agent, and each resume also
 * logs an event named after this screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import com.privomex.util.SystemInfoUtil;

public class Order_Search_StateActivity extends Activity {
	/**
	 * Both fields are overwritten by every click just before being put into the broadcast, so they
	 * carry nothing from one click to the next.
	 */
	private String state, statename;
	private SendCityBroadCast sCast;
	/**
	 * The field is replaced with a new Intent on each click, so no extras from an earlier tap leak
	 * into a later broadcast.
	 */
	private Intent intent;
	private TextView state_bx_txt, state_wqr_txt, state_yqr_txt,
			state_mdbq_txt, state_qx_txt, state_ycp_txt, state_dsh_txt,
			state_dhk_txt, state_yq_txt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before setContentView; requesting it after
		// content is added throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_state_dialog);
		initLayout();
		initListener();
		// The receiver is registered only here and unregistered in onDestroy, so each instance
		// registers and unregisters it once.
		RegisterBroadcast();
	}

	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		// onDestroy passes this same sCast object to unregisterReceiver, so the field must still
		// hold it when the screen is destroyed.
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	private void initLayout() {
		state_bx_txt = (TextView) findViewById(R.id.state_bx_txt);
		state_wqr_txt = (TextView) findViewById(R.id.state_wqr_txt);
		state_yqr_txt = (TextView) findViewById(R.id.state_yqr_txt);
		state_mdbq_txt = (TextView) findViewById(R.id.state_mdbq_txt);
		state_qx_txt = (TextView) findViewById(R.id.state_qx_txt);
		state_ycp_txt = (TextView) findViewById(R.id.state_ycp_txt);
		state_dsh_txt = (TextView) findViewById(R.id.state_dsh_txt);
		state_dhk_txt = (TextView) findViewById(R.id.state_dhk_txt);
		state_yq_txt = (TextView) findViewById(R.id.state_yq_txt);
	}

	private void initListener() {
		// Each label gets its own listener instance, but the listeners hold no state of their own;
		// all of them write the activity's state, statename and intent fields.
		state_bx_txt.setOnClickListener(new viewClickListener());
		state_wqr_txt.setOnClickListener(new viewClickListener());
		state_yqr_txt.setOnClickListener(new viewClickListener());
		state_mdbq_txt.setOnClickListener(new viewClickListener());
		state_qx_txt.setOnClickListener(new viewClickListener());
		state_ycp_txt.setOnClickListener(new viewClickListener());
		state_dsh_txt.setOnClickListener(new viewClickListener());
		state_dhk_txt.setOnClickListener(new viewClickListener());
		state_yq_txt.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The codes are not in layout order. Unrestricted sends "-1", the next two labels send
			// "0" and "1", the fourth label sends "3" and cancelled sends "2", then the rest send
			// "4" to "7". For example, tapping state_qx_txt broadcasts state "2" with that label's
			// visible text as statename.
			switch (v.getId()) {
			case R.id.state_bx_txt:// 不限
				state = "-1";
				statename = state_bx_txt.getText().toString();
				// Every branch builds the same implicit broadcast, and listeners match it by this
				// action string alone. Changing the action or the extra keys here breaks any
				// receiver that filters on them.
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				// finish follows sendBroadcast at once; delivery is asynchronous, so the picker
				// may already be closing when the listening screen receives the status.
				Order_Search_StateActivity.this.finish();
				break;
			case R.id.state_wqr_txt:// 未确认
				state = "0";
				statename = state_wqr_txt.getText().toString();
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				Order_Search_StateActivity.this.finish();
				break;
			case R.id.state_yqr_txt:// 已确认
				state = "1";
				statename = state_yqr_txt.getText().toString();
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				Order_Search_StateActivity.this.finish();
				break;
			case R.id.state_mdbq_txt:// 免定保签
				state = "3";
				statename = state_mdbq_txt.getText().toString();
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				Order_Search_StateActivity.this.finish();
				break;
			case R.id.state_qx_txt:// 取消
				state = "2";
				statename = state_qx_txt.getText().toString();
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				Order_Search_StateActivity.this.finish();
				break;
			case R.id.state_ycp_txt:// 已出票
				state = "4";
				statename = state_ycp_txt.getText().toString();
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				Order_Search_StateActivity.this.finish();
				break;
			case R.id.state_dsh_txt:// 待审核
				state = "5";
				statename = state_dsh_txt.getText().toString();
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				Order_Search_StateActivity.this.finish();
				break;
			case R.id.state_dhk_txt:// 待货款
				state = "6";
				statename = state_dhk_txt.getText().toString();
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				Order_Search_StateActivity.this.finish();
				break;
			case R.id.state_yq_txt:// 逾期
				state = "7";
				statename = state_yq_txt.getText().toString();
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("state", state);
				intent.putExtra("statename", statename);
				Order_Search_StateActivity.this.sendBroadcast(intent);
				Order_Search_StateActivity.this.finish();
				break;

			// A click from any other view id sends nothing and leaves the picker open.
			default:
				break;
			}
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	public class SendCityBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The action is read and discarded, so a matching broadcast changes nothing on this
			// screen.
			intent.getAction();

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(sCast);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The event is logged on every resume, so coming back to this screen from another one
		// counts again.
		MobclickAgent.onEvent(this, "Order_Search_StateActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
