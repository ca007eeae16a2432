/*
 * Shows the tourist list for one order and tour date in a WebView, with the address built from the
 * "orderid" and "dateid" extras. That address and a fixed title are stored in ApplicationContext,
 * and the share button opens CustomPlatform_OrderActivity. After each page load, injected
 * JavaScript passes the document's scroll width through a bridge object into a static field.
 */
package com.privomex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privomex.util.ApplicationContext;

public class Order_TouristListActivity extends Activity {
	private String orderid = "", dateid = "", url = "http://wap.tourdesk.example/print.guest.html?",
			share_url;
	private WebView webview;
	private static int webviewContentWidth = 0;
	private ImageButton share_btn;
	private TextView registion_title_tv, registion_return_tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_chutuan_dan);
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		orderid = bundle.getString("orderid");
		dateid = bundle.getString("dateid");
		// For dateid "34" and orderid "9", the base address gets dateid=34&orderid=9 appended;
		// missing extras are concatenated as "null".
		share_url = url + "dateid=" + dateid + "&orderid=" + orderid;
		ApplicationContext.setShare_url(share_url);
		ApplicationContext.setShare_title("游客名单");
		initLayout();
		initListener();
	}

	@SuppressLint("JavascriptInterface")
	private void initLayout() {
		registion_title_tv = (TextView) findViewById(R.id.main_title);
		registion_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		share_btn = (ImageButton) findViewById(R.id.share_btn);
		webview = (WebView) findViewById(R.id.wv_oauth);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setSaveEnabled(true);
		// The bridge exists only on API 17 and later, and the same flag gates the injected call,
		// so older devices never script a missing HTMLOUT.
		final boolean bridgeAvailable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
		if (bridgeAvailable) {
			webview.addJavascriptInterface(new JavaScriptInterface(), "HTMLOUT");
		}
		webview.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				// 页面加载完成后把内容宽度回传给 HTMLOUT
				if (bridgeAvailable) {
					// This fires after every finished load and hands the html element's
					// scrollWidth to getContentWidth.
					webview.loadUrl("javascript:window.HTMLOUT.getContentWidth("
							+ "document.getElementsByTagName('html')[0].scrollWidth);");
				}
			}
		});
		webview.loadUrl(share_url);

	}

	private void initListener() {
		registion_title_tv.setOnClickListener(new layoutClickListener());
		// The title gets a listener, but no case in layoutClickListener handles main_title, so a
		// tap on it is ignored.
		registion_title_tv.setText("游客名单");
		registion_return_tv.setOnClickListener(new layoutClickListener());
		share_btn.setOnClickListener(new layoutClickListener());
	}

	class layoutClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_ivTitleBtnLeft:
				finish();
				break;
			case R.id.share_btn:
				Intent intent2 = new Intent(Order_TouristListActivity.this,
						CustomPlatform_OrderActivity.class);
				startActivity(intent2);
				break;
			default:
				break;
			}
		}

	}

	class JavaScriptInterface {
		@JavascriptInterface
		public void getContentWidth(String value) {
			// A null width is ignored; otherwise it is parsed into the static field shared by
			// every instance of this activity.
			if (value != null) {
				webviewContentWidth = Integer.parseInt(value);
			}
		}
	}
}
