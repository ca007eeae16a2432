/*
 * Lets a user submit a price adjustment for an order. onCreate reads the order id and current
 * total price from the extras and the company and member ids from the application. Pressing
 * lineDetails_gengduo_bt reads quantity, unit price and a note, shows their product, validates
 * them and calls loadData. loadData's worker thread sends the adjustment through
 * HttpUtils.Order_ModifyPriceInfo, stores the reply's code and text in fields and posts
 * WHAT_DID_LOAD_DATA. The handler then closes the dialog, toasts the text and finishes,
 * broadcasting the order id first when code is 200.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.api.HttpUtils;
import com.privomex.bean.Buyser_Envelope;
import com.privomex.json.JsonUtils;
import com.privomex.util.MyProgress;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Order_ModifyPriceActivity extends Activity {
	private static final int WHAT_DID_LOAD_DATA = 0;
	private Dialog progressDialog;
	private SendCityBroadCast sCast;
	private TextView install_title_tv;
	private TextView install_return_tv;
	private TextView order_contentprice_txt;
	private Button lineDetails_gengduo_bt;
	private Myappliaction app;
	private EditText order_price_eit;//调整后的价格
	private EditText order_number_eit;//调整后的数量
	private EditText order_explain_eit;//调整说明；
	private String companyid;
	private String orderid;
	private String memberid;
	/**
	 * Order total passed in by the caller; used only to check that the adjustment keeps the total
	 * above zero.
	 */
	private double totalprice;
	private String detail;//调整说明
	private int num;//调整数量
	/**
	 * result and code are set by the worker thread in loadData and read by mUIHandler.
	 */
	private String result;
	private int code;
	private long price;//调整价格
	private ArrayList<Buyser_Envelope> loadDataList = null;
	
	private Handler mUIHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				setProgressBarIndeterminateVisibility(false);
				closeDialog();
				// The screen closes on both branches; only a 200 code sends the broadcast carrying
				// orderid.
				if(code ==200){
					Intent intent = new Intent();
					intent.setAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
					intent.putExtra("orderid", orderid);
					sendBroadcast(intent);
					Toast.makeText(Order_ModifyPriceActivity.this, result,Toast.LENGTH_SHORT).show();
					finish();
				}else{
					Toast.makeText(Order_ModifyPriceActivity.this, result,Toast.LENGTH_SHORT).show();
					finish();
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
		setContentView(R.layout.order_tiaojia);
		Myappliaction.getInstance().addActivity(this);
		app = (Myappliaction) getApplication();
		companyid = app.getCompanyid();
		memberid = app.getId();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		orderid = bundle.getString("orderid");
		totalprice = bundle.getDouble("totalprice");
		RegisterBroadcast();
		initLayout();
	}
	private void initLayout() {
		install_title_tv = (TextView) findViewById(R.id.main_title);
		install_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		install_title_tv.setText("调整价格");
		order_price_eit = (EditText) findViewById(R.id.order_price_eit);
		order_number_eit = (EditText) findViewById(R.id.order_number_eit);
		order_explain_eit = (EditText) findViewById(R.id.order_explain_eit);
		order_contentprice_txt = (TextView) findViewById(R.id.order_contentprice_txt);
		lineDetails_gengduo_bt = (Button) findViewById(R.id.lineDetails_gengduo_bt);
		install_return_tv.setOnClickListener(new viewClickListener());
		lineDetails_gengduo_bt.setOnClickListener(new viewClickListener());
	}
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}
	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.main_ivTitleBtnLeft) {
				finish();
			} else if (id == R.id.lineDetails_gengduo_bt) {//提交调整价格
				detail = order_explain_eit.getText().toString();
				// An empty field or the literal text null counts as missing: a toast is shown and
				// the value becomes 0, so the zero check below rejects it with a second toast.
				// Other non-numeric text makes parseInt throw.
				if(!"".equals(order_number_eit.getText().toString())&&!"null".equals(order_number_eit.getText().toString())){
					num = Integer.parseInt(order_number_eit.getText().toString());
				}else {
					Toast.makeText(Order_ModifyPriceActivity.this, "请填写调整的数量", Toast.LENGTH_SHORT).show();
					num = 0;
				}
				if(!"".equals(order_price_eit.getText().toString())&&!"null".equals(order_price_eit.getText().toString())){
					price = Long.parseLong(order_price_eit.getText().toString());
				}else {
					Toast.makeText(Order_ModifyPriceActivity.this, "请填写调整的价格", Toast.LENGTH_SHORT).show();
					price = 0;
				}
				// num is widened to long before multiplying, so the product is computed in long;
				// for example 3 and 50 show ￥150.
				order_contentprice_txt.setText("￥"+(num*price));//总价
				if (num!= 0&&price!= 0) {
					System.out.println("totalprice==================="+totalprice);
					System.out.println("price==================="+price);
					// The check adds the single price, not num*price, to totalprice: with
					// totalprice 100, a price of -50 gives 50 and is sent, while -150 gives -50
					// and is refused.
					if(totalprice+price> 0){
						loadData();
					} else {
						SystemInfoUtil.showToast(Order_ModifyPriceActivity.this, "调价后总金额必须大于0");
					}
				}else {
					SystemInfoUtil.showToast(Order_ModifyPriceActivity.this, "调整的价格和数量不能为0");
				}
			}
		}
	}
	private void loadData() {
		progressDialog = MyProgress.createLoadingDialog(Order_ModifyPriceActivity.this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.Order_ModifyPriceInfo(companyid,orderid,memberid,num,price,detail);
				// Defaults are set before parsing so a null reply leaves code 0 and the handler
				// toasts this network failure text.
				result = "调整价格失败，请检查网络";
				code = 0;
				if (logStr != null) {
					loadDataList = JsonUtils.Buyser_ModifyPrice(logStr);
						// With several entries the last one's result and code win; an empty list
						// keeps the defaults.
						for (Buyser_Envelope e : loadDataList) {
							result= e.getResult();
							code = e.getCode();
						}
				}
				// obtainMessage binds the message to mUIHandler, so handleMessage runs on the main
				// thread.
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = loadDataList;
				msg.sendToTarget();	
				setProgressBarIndeterminateVisibility(false);
				progressDialog.dismiss();
			}
		}).start();
	}
	private void closeDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	@Override
	 public void onDestroy() {
		 super.onDestroy();
		 unregisterReceiver(sCast);
	 }
	 public class SendCityBroadCast extends BroadcastReceiver {
	 @Override
	 public void onReceive(Context context, Intent intent) {
		 String action = intent.getAction();
		 if (action ==
				 "com.neter.broadcast.receiver.SendDownXMLBroadCast") {
			 System.out.println("接受到广播");
		 }
	 }
	}
	 /**
	  * Reports an analytics event and the resume to MobclickAgent; onPause below makes the
	  * matching pause call.
	  */
	 public void onResume() {
		 super.onResume();
		 MobclickAgent.onEvent(this, "Buyser_IntegalActivity");
		 MobclickAgent.onResume(this);
	 }
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(this);
	}
}
