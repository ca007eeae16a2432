/*
 * Asks the user to confirm cancelling an order and sends the cancellation to the server. onCreate
 * takes the order and seller company ids from the intent and the member id from the application
 * object. It also registers a receiver that ignores what it gets. A tap on jidiao_txt shows a
 * loading dialog, and a worker thread sends the request, parses the reply into code and Msg, and
 * posts CANCELLATIONS to mUIHandler. On the UI thread the handler closes the dialog. On code 200
 * it broadcasts the change to two other screens and finishes; on any other code it toasts the
 * server message.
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

public class Order_QuXiaoActivity extends Activity {
	private Button line_chakan;
	private TextView jidiao_txt;
	private TextView dingdanlist_txt;
	private Myappliaction app;
	private String orderid;// 订单号
	private String jidiao_telephone;
	private String memberid;
	private TextView install_title_tv;
	/**
	 * Both strings are sent unchanged with every cancellation request, alongside the order, seller
	 * company and member ids.
	 */
	private String order_details = "android";
	private String platforms = "2";

	/**
	 * Message what value that routes the worker thread's result to its branch in mUIHandler.
	 */
	private static final int CANCELLATIONS = 10;
	private Dialog mDialog;// 进度条
	private SendCityBroadCast sCast;// 接收广播
	/**
	 * Msg and code are written by the request thread and read by mUIHandler once the message
	 * arrives; they hold the last parsed reply.
	 */
	private String Msg;
	private String sellercompanyid;
	private int code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since a window feature cannot be requested after
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.order_quxiao);
		app = (Myappliaction) getApplication();
		Intent i = getIntent();
		Bundle b = i.getExtras();
		orderid = b.getString("orderid");
		sellercompanyid = b.getString("sellercompanyid");
		// The member id comes from application-wide state rather than from the intent.
		memberid = app.getId();
		RegisterBroadcast();
		initLayout();
		initListener();
	}

	/**
	 * 注册广播
	 */
	private void RegisterBroadcast() {
		IntentFilter intentFilter = new IntentFilter();
		// 只有持有相同的action的接受者才能接收此广播
		intentFilter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, intentFilter);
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
		public void onClick(View v) {
			int i = v.getId();
			if (i == R.id.cancle_txt) {
				finish();
			} else if (i == R.id.jidiao_txt) {
				Cancellations();
			} else if (i == R.id.dingdanlist_txt) {
				finish();
			}
		}

	}

	/**
	 * Created during activity construction on the main thread, so this handler runs handleMessage
	 * there, where dialogs and toasts may be touched.
	 */
	private Handler mUIHandler = new Handler() {
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case CANCELLATIONS:
				closeDialog();
				// 200 is the only code treated as success; any other value shows the server's
				// message instead.
				if (code == 200) {
					SystemInfoUtil.showToast(Order_QuXiaoActivity.this.getApplicationContext(), R.string.order_success);
					Intent transferintent2 = new Intent();
					transferintent2.setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity");
					transferintent2.putExtra("order_quxiao", "order_quxiao");
					// The same order_quxiao marker goes out in two separate broadcasts, one per
					// receiving action, before this screen closes.
					Order_QuXiaoActivity.this.sendBroadcast(transferintent2);

					Intent transferintent3 = new Intent();
					transferintent3.setAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
					transferintent3.putExtra("order_quxiao", "order_quxiao");
					Order_QuXiaoActivity.this.sendBroadcast(transferintent3);
					Order_QuXiaoActivity.this.finish();
				} else {
					SystemInfoUtil.showToast(Order_QuXiaoActivity.this.getApplicationContext(), Msg);
				}
				break;
			}
		}

	};

	/**
	 * 商家取消此次订单
	 */
	private void Cancellations() {
		// A new dialog is created on each call, and closeDialog dismisses the one stored last.
		mDialog = MyProgress.createLoadingDialog(this, "数据加载中......");
		mDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 得到查询返回信息
				String logStr = HttpUtils.putCancellationsinfo(orderid, sellercompanyid, memberid, order_details, platforms);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				// With a null reply or an empty parsed list, code and Msg keep their earlier
				// values (0 and null before any reply), so the failure branch runs.
				if (logStr != null) {
					// 从接口上得到解析完成的结果
					ArrayList<Main_Success> list = JsonUtils.parseIntegral_Exchangeinfoinfo(logStr);
					// When the list has several entries, the handler sees the code and message of
					// the last one.
					for (Main_Success body : list) {
						code = body.getCode();
						Msg = body.getMessage();
						mLogList.add(body);
					}
				}
				// Posting through the handler moves result handling back to the UI thread, where
				// the dialog can be closed.
				Message msg = mUIHandler.obtainMessage(CANCELLATIONS);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs an analytics event every time the screen comes to the foreground, not once per
		// cancellation.
		MobclickAgent.onEvent(Order_QuXiaoActivity.this, "Line_Success");
		MobclickAgent.onResume(Order_QuXiaoActivity.this);
	}

	/**
	 * 
	 * @Description 关闭进度条
	 */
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
		// Pairs with RegisterBroadcast in onCreate, so the receiver stays registered for the
		// activity's whole lifetime.
		unregisterReceiver(sCast);
	}

	/**
	 * 
	 * @ClassName SendCityBroadCast
	 * @Description 接收广播，收到后不做处理
	 */
	public class SendCityBroadCast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Reads the action and discards it, so matching broadcasts have no effect here.
			intent.getAction();

		}
	}
}
