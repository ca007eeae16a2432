/*
 * Shows an order's printable page in a WebView. onCreate builds share_url from the base url and
 * the "orderid" extra, stores it and a fixed title in ApplicationContext, and then the layout
 * setup loads it. On API 17 and above it registers a JavaScript bridge named HTMLOUT, and after
 * each page finishes it injects a script that passes the page's scrollWidth to getContentWidth.
 * The share button opens CustomPlatform_OrderActivity without extras, after the share data has
 * already been placed in ApplicationContext.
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
import com.privomex.util.Myappliaction;

@SuppressLint("JavascriptInterface")
public class Order_ChuTuanActivity extends Activity { 
	private TextView registion_title_tv;
	private TextView registion_return_tv;	 
	private ImageButton share_btn;
	private Myappliaction app;	
	private WebView webview;
	/**
	 * Static, so the last reported width is shared by every instance of this screen.
	 */
	private static int webviewContentWidth = 0;// 网页内容宽度
	private String dateid="";
	private String orderid="";
	private  String url = "http://wap.tourportal.example/print.single.html?";
	private String share_url;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);  
	    setContentView(R.layout.order_chutuan_dan);		 
		 
	    app = (Myappliaction) getApplication();
	    Intent intent = getIntent();
	    // The launching Intent must carry extras; with none, bundle is null and the getString call
	    // throws. dateid is read but not used in the URL.
	    Bundle bundle = intent.getExtras();
	    dateid = bundle.getString("dateid");
	    orderid = bundle.getString("orderid");
	    // The base url already ends with "?", so for orderid 123 this appends the single query
	    // parameter orderid=123.
	    share_url = url+"orderid="+orderid;
	    ApplicationContext.setShare_url(share_url);  //设置分享url
	    ApplicationContext.setShare_title("出团单");
	    System.out.println("share_url============="+share_url); 
	    initLayout();  
	    initListener();
	}

	private void initLayout() {
		registion_title_tv = (TextView)findViewById(R.id.main_title);
		registion_return_tv  = (TextView)findViewById(R.id.main_ivTitleBtnLeft);	
		share_btn = (ImageButton)findViewById(R.id.share_btn);//分享
		webview = (WebView) this.findViewById(R.id.wv_oauth);
		// 开启javascript
		webview.getSettings().setJavaScriptEnabled(true); 		 
		webview.setSaveEnabled(true); 
		// 注册一个名字
		final boolean bridgeEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
		if (bridgeEnabled) {
			webview.addJavascriptInterface(new JavaScriptInterface(), "HTMLOUT");
		}
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) { 
				// 页面加载完成后，通过 JS 将网页的 scrollWidth 回传给 HTMLOUT.getContentWidth
				if (bridgeEnabled) {
					// Runs after every finished page load, including redirects, so the stored
					// width follows the last page loaded.
					webview.loadUrl("javascript:window.HTMLOUT.getContentWidth(document.getElementsByTagName('html')[0].scrollWidth);");
				}
			}
		});
			webview.loadUrl(share_url); 
		 
	}
	
	private void initListener() {
		registion_title_tv.setOnClickListener(new layoutClickListener());
		registion_title_tv.setText("出团单");
		registion_return_tv.setOnClickListener(new layoutClickListener());
		share_btn.setOnClickListener(new layoutClickListener());//分享
	}
	
	
	class layoutClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {	 
			 int id = v.getId();
				if (id == R.id.main_ivTitleBtnLeft) {
					finish(); 
				}  else if (id == R.id.share_btn) {
					Intent intent = new Intent(Order_ChuTuanActivity.this, CustomPlatform_OrderActivity.class);
						startActivity(intent);
					}
			}
	}
	
	/**
	 * 供网页 JS 回调，接收网页内容宽度
	 */
	class JavaScriptInterface {
		@JavascriptInterface
		public void getContentWidth(String value) {
			if (value != null) {
				// A value that is not a decimal integer makes parseInt throw
				// NumberFormatException; null leaves the previous width in place.
				webviewContentWidth = Integer.parseInt(value);
			}
		}
	}
	 
}
