/*
 * Shows an order's printable confirmation page in a WebView and lets the user choose which of
 * twelve sections it includes. The page address carries the order id and a reminder list of twelve
 * comma-separated flags, "1" for included and "2" for left out. onCreate starts with all twelve at
 * "2" and stores that link and a title in ApplicationContext. A broadcast with action
 * xuanzexincheng delivers the chosen section labels; getisCheckOrNo turns them into flags and
 * reloads the page.
 */
package com.privomex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privomex.util.ApplicationContext;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;

import java.util.ArrayList;

public class Order_ConfirmActivity extends Activity {
	/**
	 * Static, so the value set by getContentWidth is shared by every instance of this activity.
	 */
	private static int webviewContentWidth = 0;
	private ArrayList<String> list;
	private TextView registion_title_tv;
	private TextView registion_return_tv;
	private TextView order_yingcang_txt;
	private ImageButton share_btn;
	private WebView webview;
	private String orderid = "" ;
	private IMContactsReceiver receiver;
	private Myappliaction app;
	private String share_url;
	private String mid;
	private ImageView order_tour_Imageview;
	/**
	 * One flag per section, in the order they appear in the reminder parameter; "2" means the
	 * section is not selected.
	 */
	private String reminder1 = "2" ;
	private String reminder2 = "2" ;
	private String reminder3 = "2" ;
	private String reminder4 = "2" ;
	private String reminder5 = "2" ;
	private String reminder6 = "2" ;
	private String reminder7 = "2" ;
	private String reminder8 = "2" ;
	private String reminder9 = "2" ;
	private String reminder10 = "2" ;
	private String reminder11 = "2" ;
	private String reminder12 = "2" ;
	private String url = "http://wap.travelagent.example/print.confirm.html?";
	private Boolean isChecked = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_tour_dan);
		app = (Myappliaction) getApplication();
		IntentFilter filter = new IntentFilter();  
		filter.addAction("xuanzexincheng");  
		receiver = new IMContactsReceiver();
		SystemInfoUtil.registerReceiver(this, receiver, filter);
		mid = app.getId();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Extras must be present or bundle is null and this throws; a missing orderid key makes
		// the string concatenation below insert the text null.
		orderid = bundle.getString("orderid");
		//默认不选中任何行程提醒
		share_url = url+"orderid="+orderid+"&"+"reminder="+"2,2,2,2,2,2,2,2,2,2,2,2";
		System.out.println("share_url========"+share_url);
		// Stored with the all-"2" reminder list built just above.
		ApplicationContext.setShare_url(share_url);
		ApplicationContext.setShare_title("确认单");
		initLayout();
		initListener();
	}

	@SuppressLint("JavascriptInterface")
	private void initLayout() {
		registion_title_tv = (TextView) findViewById(R.id.main_title);
		registion_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		share_btn = (ImageButton) findViewById(R.id.share_btn);
		order_yingcang_txt  = (TextView) findViewById(R.id.order_yingcang_txt);
		//初始化webview
		webview = (WebView) findViewById(R.id.wv_oauth);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webview.setSaveEnabled(true);
		// 设置可以与javascript交互
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			// The interface is registered only on API 17 and above, under the name HTMLOUT that
			// the script in onPageFinished refers to.
			webview.addJavascriptInterface(new JavaScriptInterface(), "HTMLOUT");
		}
		// 页面加载完成后取内容宽度
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				// After each page load, including reloads from getisCheckOrNo, runs a script that
				// passes the html element's scrollWidth to HTMLOUT.getContentWidth.
				webview.loadUrl("javascript:window.HTMLOUT.getContentWidth"
						+ "(document.getElementsByTagName('html')[0].scrollWidth);");
			}
		});
		webview.loadUrl(share_url);
	}

	private void initListener() {
		registion_title_tv.setOnClickListener(new layoutClickListener());
		registion_title_tv.setText("确认单");
		registion_return_tv.setOnClickListener(new layoutClickListener());
		order_yingcang_txt.setOnClickListener(new layoutClickListener());
		share_btn.setOnClickListener(new layoutClickListener());
		order_tour_Imageview = (ImageView) findViewById(R.id.order_tour_Imageview);
		order_tour_Imageview.setOnClickListener(new layoutClickListener());
	}

	class layoutClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			//点击返回
			if (id == R.id.main_ivTitleBtnLeft) {
				finish();
			//点击行程安排
			} else if (id == R.id.order_yingcang_txt){
				Intent intent = new Intent(Order_ConfirmActivity.this,XingChengActivity.class);
				startActivity(intent);
			} else if (id == R.id.share_btn){
				Intent intent =  new Intent(Order_ConfirmActivity.this,CustomPlatform_OrderActivity.class);
				startActivity(intent);
			} else if (id == R.id.order_tour_Imageview){
				// isChecked starts true, so the first tap shows the dingdan_icon_cb_h drawable and
				// sets it false, and each later tap swaps back; only the image and the flag change
				// here.
				if(isChecked){
					order_tour_Imageview.setBackgroundResource(R.drawable.dingdan_icon_cb_h);
					isChecked = false;
				} else {
					order_tour_Imageview.setBackgroundResource(R.drawable.dingdan_icon_cb_n);
					isChecked = true;
				}
			}
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	//判断选择的行程；
	class IMContactsReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The broadcast must carry a Bundle extra named bundle holding a string list named
			// checked; if either is missing, bundle or list is null and this code throws.
			Bundle bundle = intent.getBundleExtra("bundle");
			list = bundle.getStringArrayList("checked");
			Log.e("有没有收到广播", list.toString());
			getisCheckOrNo();
		}
	}
	//判断是否被选中
	private void getisCheckOrNo() {
		// All flags are reset first so a section dropped from the new list returns to "2" rather
		// than keeping an earlier "1".
		reminder1 = reminder2 = reminder3 = reminder4 = reminder5 = reminder6 = "2";
		reminder7 = reminder8 = reminder9 = reminder10 = reminder11 = reminder12 = "2";
		// Each known label sets its own flag; unknown labels are ignored and a repeated label just
		// sets the same flag again. For example, a list holding only the second and twelfth labels
		// yields 2,1,2,2,2,2,2,2,2,2,2,1.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals("基本信息")) {
				reminder1 = "1";
			}else if (list.get(i).equals("行程信息")) {
				reminder2 = "1";
			}else if (list.get(i).equals("温馨提示")) {
				reminder3 = "1";
			}else if (list.get(i).equals("包含项目")) {
				reminder4 = "1";
			}else if (list.get(i).equals("不含项目")) {
				reminder5 = "1";
			}else if (list.get(i).equals("儿童安排")) {
				reminder6 = "1";
			}else if (list.get(i).equals("购物安排")) {
				reminder7 = "1";
			}else if (list.get(i).equals("可选项目")) {
				reminder8 = "1";
			}else if (list.get(i).equals("注意事项")) {
				reminder9 = "1";
			}else if (list.get(i).equals("地接资质")) {
				reminder10 = "1";
			}else if (list.get(i).equals("其他事项")) {
				reminder11 = "1";
			}else if (list.get(i).equals("报名须知")) {
				reminder12 = "1";
			}
		}
		StringBuffer sb = new StringBuffer();
		sb.append(reminder1+","+reminder2+","+reminder3+","+
		reminder4+","+reminder5+","+reminder6+","+reminder7+","+reminder8+","+
		reminder9+","+reminder10+","+reminder11+","+reminder12);
		// Builds the same address as share_url but with the new flags, and loads it into the
		// WebView.
		webview.loadUrl("http://wap.travelagent.example/print.confirm.html?orderid="+orderid+"&"+"reminder="
				+ sb.toString());
		
	}
	
	class JavaScriptInterface {
		@SuppressWarnings("unused")
		public void getContentWidth(String value) {
			if (value != null) {
				// Integer.parseInt throws NumberFormatException for text that is not a whole
				// number; a null value leaves the stored width unchanged.
				webviewContentWidth = Integer.parseInt(value);
			}
		}
	}
}
