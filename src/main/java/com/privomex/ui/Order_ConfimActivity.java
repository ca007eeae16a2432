/*
 * Confirms an order on the server from a small screen opened with an order id and buyer company id
 * in its extras. Tapping jidiao_txt sets state to 1, shows a loading dialog and runs putthread on
 * a new thread. That thread calls HttpUtils.putOrder_Confiminfo and stores the parsed code and
 * message in fields. It then posts CANCELLATIONS to mUIHandler, which closes the dialog and, on
 * success, broadcasts the change to two other screens and finishes; otherwise it toasts the server
 * message and stays open.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.bean.Main_Success;
import com.privomex.json.JsonUtils;
import com.privomex.util.MyProgress;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Order_ConfimActivity extends Activity {
	/**
	 * Message code shared by putthread, which posts it, and mUIHandler, which switches on it; the
	 * two must stay equal or the result falls into the default branch and is dropped.
	 */
	private static final int CANCELLATIONS = 10;
	private String buyercompanyid;
	private String memberid;
	private String orderid;
	private Myappliaction app;
	private Dialog mDialog ;
	/**
	 * Written by putthread and read by mUIHandler; if the request returns null or parses to no
	 * entries, code keeps its previous value, 0 before any reply, so the handler shows the failure
	 * toast.
	 */
	private int code;
	private String Msg;
	private int state;
	private String jidiao_telephone;
	private SendCityBroadCast sCast;
	private TextView install_title_tv;
	private TextView jidiao_txt;
	private TextView dingdanlist_txt;
	private Button line_chakan;

	/**
	 * Created during construction on the main thread, so handleMessage runs there and may touch
	 * views and finish the activity.
	 */
	private Handler mUIHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case CANCELLATIONS:
				closeDialog();
				if (code == 200) {
					SystemInfoUtil.showToast(getApplicationContext(),
							"确认订单成功");
					// On success two broadcasts with different actions but the same order_quxiao
					// extra go out before finish, so a receiver registered for either action hears
					// of the confirmation.
					Intent sendCityIntent = new Intent();
					sendCityIntent
							.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
					sendCityIntent.putExtra("order_quxiao", "order_quxiao");
					sendBroadcast(sendCityIntent);
					Intent sendCityIntent2 = new Intent();
					sendCityIntent2
							.setAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
					sendCityIntent2.putExtra("order_quxiao", "order_quxiao");
					sendBroadcast(sendCityIntent2);
					finish();
				} else {
					SystemInfoUtil.showToast(getApplicationContext(),
							Msg);
				}
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_queren);
		app = (Myappliaction) getApplication();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The launching intent must carry extras; without any, bundle is null and this line
		// throws.
		orderid = bundle.getString("orderid");
		buyercompanyid = bundle.getString("buyercompanyid");
		memberid = ((Myappliaction) getApplication()).getId();
		// Paired with unregisterReceiver in onDestroy; removing either side leaves the
		// registration unbalanced.
		RegisterBroadcast();
		initLayout();
		initListener();
	}

	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	private void initLayout() {
		jidiao_txt = (TextView) findViewById(R.id.jidiao_txt);
		dingdanlist_txt = (TextView) findViewById(R.id.dingdanlist_txt);
	}

	private void initListener() {
		jidiao_txt.setOnClickListener(new viewClickListener());
		dingdanlist_txt.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.cancle_txt) {
				finish();
			} else if (id == R.id.jidiao_txt) {
				state = 1;
				putOrder_Confiminfo();
			} else if (id == R.id.dingdanlist_txt) {
				finish();
			}
		}
	}

	private Runnable putthread = new Runnable() {

		@Override
		public void run() {
			String result = HttpUtils.putOrder_Confiminfo(orderid,
					buyercompanyid, memberid,state);
			ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
			if (result != null) {
				// When the reply parses to several entries, the last one's code and message win.
				for (Main_Success b : JsonUtils
						.parseIntegral_Exchangeinfoinfo(result)) {
					code = b.getCode();
					Msg = b.getMessage();
					mLogList.add(b);
				}
			}
			Message msg = mUIHandler.obtainMessage(CANCELLATIONS);
			msg.obj = mLogList;
			msg.sendToTarget();
		}
	};

	private void putOrder_Confiminfo() {
		// Shown before the thread starts and dismissed by closeDialog in the handler, so it covers
		// the whole request.
		mDialog = MyProgress.createLoadingDialog( this,
				"数据加载中......");
		mDialog.show();
		new Thread(putthread).start();
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "Line_Success");
		MobclickAgent.onResume(this);
	}

	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(sCast);
	}

	public class SendCityBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			intent.getAction();
		}
	}
	
	
}
