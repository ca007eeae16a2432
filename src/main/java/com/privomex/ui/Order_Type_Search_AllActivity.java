/*
 * Presents order-type choices as tappable text; tapping one broadcasts its type code and visible
 * label under the Seller_PrivateLineActivity action and closes the screen. onCreate binds four
 * text views, gives each a click listener, then registers a receiver that onDestroy unregisters. A
 * touch that no view consumes closes the screen without broadcasting. Resume and pause are
 * reported to the Umeng analytics agent.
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

public class Order_Type_Search_AllActivity extends Activity {
	private TextView order_all_txt;
	private TextView order_zb_txt;
	private TextView order_gn_txt;
	private TextView order_gj_txt;
	private TextView order_ct_txt;
	private TextView order_bc_txt;
	private SendCityBroadCast sCast;
	/**
	 * Code of the chosen type, set by the click listener just before it is sent: all gives "-1",
	 * zb "0", gn "1", gj "2".
	 */
	private String linetype;
	private String name;
	private	String isActivity="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_all);
		initLayout();
		initListener();
		RegisterBroadcast();
	}

	/**
	 * Pairs with onDestroy, which unregisters sCast, so the receiver does not outlive the
	 * activity.
	 */
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	private void initLayout() {
		order_all_txt = (TextView) findViewById(R.id.order_all_txt);
		order_zb_txt = (TextView) findViewById(R.id.order_zb_txt);
		order_gn_txt = (TextView) findViewById(R.id.order_gn_txt);
		order_gj_txt = (TextView) findViewById(R.id.order_gj_txt);
	}

	/**
	 * Each view gets its own listener instance. They share no state of their own, because onClick
	 * works only from the clicked view's id and the activity's fields.
	 */
	private void initListener() {
		order_all_txt.setOnClickListener(new viewClickListener());
		order_zb_txt.setOnClickListener(new viewClickListener());
		order_gn_txt.setOnClickListener(new viewClickListener());
		order_gj_txt.setOnClickListener(new viewClickListener());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Order_Type_Search_AllActivity.this.finish();
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(sCast);
	}

	/**
	 * Maps the tapped view id to a type code, copies that view's text as the label, and broadcasts
	 * both as the "linetype" and "name" extras.
	 */
	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int i = v.getId();
			if (i == R.id.order_all_txt) {
				linetype = "-1";
				name = order_all_txt.getText().toString();
				// finish() only schedules closing, so the broadcast below is still sent even
				// though it comes after this call. The other branches send first and finish
				// afterwards.
				Order_Type_Search_AllActivity.this.finish();
				Intent intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("linetype", linetype);
				intent.putExtra("name", name);
				sendBroadcast(intent);
			}else if (i == R.id.order_zb_txt) {
				linetype = "0";
				name = order_zb_txt.getText().toString();
				Intent intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("linetype", linetype);
				intent.putExtra("name", name);
				sendBroadcast(intent);
				Order_Type_Search_AllActivity.this.finish();
			}else if (i == R.id.order_gn_txt) {
				linetype = "1";
				name = order_gn_txt.getText().toString();
				Intent intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("linetype", linetype);
				intent.putExtra("name", name);
				sendBroadcast(intent);
				Order_Type_Search_AllActivity.this.finish();
			}else if (i == R.id.order_gj_txt) {
				linetype = "2";
				name = order_gj_txt.getText().toString();
				Intent intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
				intent.putExtra("linetype", linetype);
				intent.putExtra("name", name);
				sendBroadcast(intent);
				Order_Type_Search_AllActivity.this.finish();
			}
		}
	}

	public class SendCityBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Only logs receipt. The action check means other actions reaching this receiver are
			// ignored.
			if ("com.neter.broadcast.receiver.SendDownXMLBroadCast".equals(intent.getAction())) {
				System.out.println("接受到广播");
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a named custom event on every resume, not just the first, so each return to this
		// screen counts again.
		MobclickAgent.onEvent(Order_Type_Search_AllActivity.this, "Order_Search_AllActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
