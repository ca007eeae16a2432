/*
 * Shows a printable itinerary for one tour date in a WebView. The page address is built from the
 * member id held by the application object and the "dateid" extra, with all twelve section flags
 * set to "2". That address and a fixed title are stored in ApplicationContext, and the share
 * button opens CustomPlatform_OrderActivity. A broadcast with action "xuanzexincheng" carries the
 * names of the checked sections; the receiver turns them into the twelve flags and reloads the
 * page. After each page load, injected JavaScript passes the document's scroll width through a
 * bridge object into a static field.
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
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privomex.util.ApplicationContext;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;

import java.util.ArrayList;

public class Order_TourActivity extends Activity {
	/**
	 * These are twelve flags, one per itinerary section in the order listed above getisCheckOrNo.
	 * Each is "1" when its section name appears in the last received list and "2" otherwise.
	 */
	private String dateid = "", reminder1 = "2", reminder2 = "2", reminder3 = "2",
			reminder4 = "2", reminder5 = "2", reminder6 = "2", reminder7 = "2",
			reminder8 = "2", reminder9 = "2", reminder10 = "2",
			reminder11 = "2", reminder12 = "2";
	private IMContactsReceiver receiver;
	/**
	 * list stays null until the first "xuanzexincheng" broadcast arrives, and each broadcast
	 * replaces it.
	 */
	private ArrayList<String> list;
	private Myappliaction app;
	private WebView webview;
	/**
	 * The field is static, so every instance of this activity writes the same value and the last
	 * page to finish wins.
	 */
	private static int webviewContentWidth = 0;
	private String mid, url = "http://wap.tourdesk.example/print.html?",
			share_url;
	private ImageButton share_btn;
	private TextView registion_title_tv, registion_return_tv,
			order_yingcang_txt;
	private ImageView order_tour_Imageview;
	/**
	 * This flag only toggles the check image: true means the next tap shows the _h drawable.
	 * Nothing else reads it.
	 */
	private Boolean boolean1 = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_tour_dan);

		app = (Myappliaction) getApplication();
		IntentFilter filter = new IntentFilter();
		filter.addAction("xuanzexincheng");
		receiver = new IMContactsReceiver();
		SystemInfoUtil.registerReceiver(this, receiver, filter);
		// mid must be read before share_url is built; a null id would be concatenated as the text
		// "null".
		mid = app.getId();

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The starting screen has to pass "dateid" in the extras, since both the first page
		// address and every reload use it.
		dateid = bundle.getString("dateid");
		// For mid "12" and dateid "34", this yields the base address followed by
		// mid=12&dateid=34&reminder= and twelve comma-separated "2" values.
		share_url = url + "mid=" + mid + "&dateid=" + dateid + "&reminder="
				+ "2,2,2,2,2,2,2,2,2,2,2,2";
		// Only this first address is stored for sharing; reloads from getisCheckOrNo change the
		// WebView but not the stored share address.
		ApplicationContext.setShare_url(share_url);
		ApplicationContext.setShare_title("行程单");

		initLayout();
		initListener();
	}

	@SuppressLint("JavascriptInterface")
	private void initLayout() {
		registion_title_tv = (TextView) findViewById(R.id.main_title);
		registion_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		order_yingcang_txt = (TextView) findViewById(R.id.order_yingcang_txt);
		webview = (WebView) findViewById(R.id.wv_oauth);

		webview.getSettings().setJavaScriptEnabled(true);
		webview.setSaveEnabled(true);
		// The bridge is added only on API 17 and later, where only @JavascriptInterface methods
		// are reachable from script. The same flag gates the injected call, so pages on older
		// devices never call a missing HTMLOUT.
		final boolean bridgeAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
		if (bridgeAvailable) {
			webview.addJavascriptInterface(new JavaScriptInterface(), "HTMLOUT");
		}
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				// 页面加载完成后把内容宽度回传给 HTMLOUT
				if (bridgeAvailable) {
					// This runs after every finished load, including reloads triggered by the
					// receiver, and hands the html element's scrollWidth to getContentWidth.
					webview.loadUrl("javascript:window.HTMLOUT.getContentWidth("
							+ "document.getElementsByTagName('html')[0].scrollWidth);");
				}
			}
		});
		// The client is set before this first load so that its onPageFinished fires for it.
		webview.loadUrl(share_url);

	}

	private void initListener() {
		// The title gets a listener, but no case in layoutClickListener matches main_title, so
		// tapping it does nothing.
		registion_title_tv.setOnClickListener(new layoutClickListener());
		registion_title_tv.setText("行程单");
		registion_return_tv.setOnClickListener(new layoutClickListener());
		order_yingcang_txt.setOnClickListener(new layoutClickListener());
		// share_btn and the check image are looked up here, after initLayout has already started
		// the page load.
		share_btn = (ImageButton) findViewById(R.id.share_btn);
		share_btn.setOnClickListener(new layoutClickListener());
		order_tour_Imageview = (ImageView) findViewById(R.id.order_tour_Imageview);
		order_tour_Imageview.setOnClickListener(new layoutClickListener());
	}

	class layoutClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_ivTitleBtnLeft:
				finish();
				break;
			case R.id.order_yingcang_txt:// 设置行程
				Intent intent = new Intent(Order_TourActivity.this,
						XingChengActivity.class);
				startActivity(intent);
				break;
			case R.id.share_btn:
				Intent intent2 = new Intent(Order_TourActivity.this,
						CustomPlatform_OrderActivity.class);
				startActivity(intent2);
				break;
			case R.id.order_tour_Imageview:
				if (boolean1) {
					order_tour_Imageview
							.setBackgroundResource(R.drawable.dingdan_icon_cb_h);
					boolean1 = false;
				} else {
					order_tour_Imageview
							.setBackgroundResource(R.drawable.dingdan_icon_cb_n);
					boolean1 = true;
				}
				break;
			default:
				break;
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.unregisterReceiver(receiver);
	}

	// 1 基本信息,2 行程信息,3 温馨提示,4 包含项目,5 不含项目,6 儿童安排,7 购物安排,8 可选项目,9 注意事项,10
	// 地接资质,11 其他事项,12报名须知
	private void getisCheckOrNo() {
		// Every flag is reset first, so a section missing from the new list goes back to "2"
		// instead of keeping "1" from an earlier broadcast.
		reminder1 = reminder2 = reminder3 = reminder4 = reminder5 = reminder6 = "2";
		reminder7 = reminder8 = reminder9 = reminder10 = reminder11 = reminder12 = "2";
		// Names must match exactly; unknown names are skipped, and a repeated name just sets the
		// same flag again.
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).equals("基本信息")) {
				reminder1 = "1";
			} else if (list.get(i).equals("行程信息")) {
				reminder2 = "1";
			} else if (list.get(i).equals("温馨提示")) {
				reminder3 = "1";
			} else if (list.get(i).equals("包含项目")) {
				reminder4 = "1";
			} else if (list.get(i).equals("不含项目")) {
				reminder5 = "1";
			} else if (list.get(i).equals("儿童安排")) {
				reminder6 = "1";
			} else if (list.get(i).equals("购物安排")) {
				reminder7 = "1";
			} else if (list.get(i).equals("可选项目")) {
				reminder8 = "1";
			} else if (list.get(i).equals("注意事项")) {
				reminder9 = "1";
			} else if (list.get(i).equals("地接资质")) {
				reminder10 = "1";
			} else if (list.get(i).equals("其他事项")) {
				reminder11 = "1";
			} else if (list.get(i).equals("报名须知")) {
				reminder12 = "1";
			}
		}
		// For example, a list holding only the itinerary-info and sign-up-notice names gives
		// "2,1,2,2,2,2,2,2,2,2,2,1".
		StringBuffer buffer = new StringBuffer();
		buffer.append(reminder1 + "," + reminder2 + "," + reminder3 + ","
				+ reminder4 + "," + reminder5 + "," + reminder6 + "," + reminder7
				+ "," + reminder8 + "," + reminder9 + "," + reminder10 + ","
				+ reminder11 + "," + reminder12);

		// The reload writes the base address out literally instead of using the url field, so a
		// change to one has to be made to the other as well.
		webview.loadUrl("http://wap.tourdesk.example/print.html?mid=" + mid
				+ "&dateid=" + dateid + "&reminder=" + buffer.toString());

	}

	/**
	 * 接收选中的行程项目并重新加载页面
	 */
	class IMContactsReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The sender must put a Bundle under "bundle" that holds a string ArrayList under
			// "checked".
			Bundle bundle = intent.getBundleExtra("bundle");
			list = bundle.getStringArrayList("checked");
			Log.e("有没有收到广播", list.toString());
			// onReceive runs on the main thread, so getisCheckOrNo can call the WebView directly.
			getisCheckOrNo();
		}
	};

	class JavaScriptInterface {
		@JavascriptInterface
		public void getContentWidth(String value) {
			// A null value is ignored; otherwise the reported width is parsed and stored in the
			// shared static field.
			if (value != null) {
				webviewContentWidth = Integer.parseInt(value);
			}
		}
	}
}
