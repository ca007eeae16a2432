/*
 * Shows the detail of one notice. onCreate reads the integer "id" extra, binds the views and
 * starts a signed asynchronous GET. The response callback parses a MyNoticeDetail into the shared
 * noticeDetail field, sets the title, shows or hides the photo and loads the body into the
 * WebView. The back button reads noticeDetail: once it is set, the button broadcasts the notice id
 * before the screen finishes.
 */
package com.privomex.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.privomex.bean.MyNoticeDetail;
import com.privomex.util.DateUtil;
import com.privomex.util.HTML;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;
import com.privomex.util.RegisterLoadingDialog;

import java.io.IOException;
import java.util.HashMap;

/**
 * 系统详细消息
 * 
 */
public class MyNoticeDetailActivity extends Activity implements
		android.view.View.OnClickListener {

	private ImageView iv_back;
	private Intent intent;
	private Myappliaction app;
	private WebView tv_content;
	private TextView tv_send;
	private ImageView iv_notice;
	private String id;
	/**
	 * Sent as the isShow query parameter and never changed here.
	 */
	private String isShow = "1";
	private MyNoticeDetail noticeDetail;
	private final String mimeType = "text/html";
	private final String encoding = "utf-8";
	private RegisterLoadingDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (Myappliaction) getApplication();
		setContentView(R.layout.notice_detail_activity);
		intent = getIntent();
		// A missing extra gives the default 0, so the request is sent with id=0.
		id = String.valueOf(intent.getIntExtra("id", 0));
		// Views must be bound before the request, because the response callback writes into them.
		initView();
		loaddataNews();
		initListener();
	}

	/** 加载详细数据 */
	private void loaddataNews() {
		String v = "1.0";
		String appkey = "YOUR_APP_KEY";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		// The clock value is in milliseconds, and the query carries whole seconds.
		Long timestamps = timestamp / 1000;
		// The same parameter string is both the query and the signing input. The MD5 of the string
		// plus the secret goes in the "sign" header, not in the URL. Example:
		// companyid=3&id=12&isShow=1&memberid=7&timestamp=1000.
		String signss = "companyid=" + app.getCompanyid() + "&id=" + id
				+ "&isShow=" + isShow + "&memberid=" + app.getId()
				+ "&timestamp=" + timestamps;
		String signs = signss + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);
		final String url = "http://api.voyage-hub.example/news/list_lite/detail?"
				+ signss;
		HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		mapOfHeader.put("v", v);
		mapOfHeader.put("appkey", appkey);
		mapOfHeader.put("sign", sign);
		Log.e("系统消息详情url", url);
		dialog = new RegisterLoadingDialog(this, "正在加载,请稍后...");
		dialog.show();
		OkHttpClientManager.getAsynWithHeaders(url,
				new OkHttpClientManager.StringCallback() {
					@SuppressLint("SimpleDateFormat")
					@Override
					public void onResponse(String response) {
						// The dialog is closed first in both callbacks, so it does not stay on
						// screen after the request ends.
						dialog.close();
						Log.e("系统消息详情", response);
						noticeDetail = ParseUtils.getNoticeDetail(response);
						// The photo is shown only for a non-null, non-empty path, which is
						// appended to the image host. Otherwise the view is set to GONE and takes
						// no space.
						if (noticeDetail.getPhoto() != null
								&& !"".equals(noticeDetail.getPhoto())) {
							iv_notice.setVisibility(View.VISIBLE);
							Picasso.with(MyNoticeDetailActivity.this)
									.load("http://img.voyage-hub.example/"
											+ noticeDetail.getPhoto())
									.placeholder(R.drawable.im_img)
									.into(iv_notice);
						} else {
							iv_notice.setVisibility(View.GONE);
						}
						// The detail is passed through HTML.Html3Text and trimmed, and the result
						// is what the WebView renders as HTML.
						String str_text = HTML
								.Html3Text(noticeDetail.getDetail()).trim()
								.toString();
						System.out.println("str_text============" + str_text);
						tv_send.setText(noticeDetail.getTitle());
						// JavaScript is turned off before any content is loaded.
						tv_content.getSettings().setJavaScriptEnabled(false);

						localHtmlImage(str_text);
						
					}
					@Override
					public void onFailure(Request request, IOException e) {
						dialog.close();
						Log.e("系统消息详情请求错误", e.toString());
					}
				}, mapOfHeader);	
	}
	//加载html
	private void localHtmlImage(String text) {
	try {
	//使用weiview的loaddatawithbaseurl方法来加载文件
	tv_content.loadDataWithBaseURL("about:blank",text, mimeType, encoding, "");

	} catch (Exception e) {
	e.printStackTrace();
	}
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		tv_content = (WebView) findViewById(R.id.tv_content);
		tv_send = (TextView) findViewById(R.id.tv_send);
		iv_notice = (ImageView) findViewById(R.id.iv_notice);
	}

	private void initListener() {
		iv_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// the detail may not have loaded yet
			if (noticeDetail != null) {
				Bundle bundle = new Bundle();
				// The id is turned into a string and wrapped in a Bundle under "newid", carried in
				// the "bundle" extra of a "canclenew" broadcast.
				bundle.putString("newid", noticeDetail.getId() + "");
				Intent intent = new Intent();
				intent.setAction("canclenew");
				intent.putExtra("bundle", bundle);
				Log.e("详情发送广播传递的值", noticeDetail.getId() + "--------------");
				sendBroadcast(intent);
			}
			// The activity finishes whether or not a broadcast was sent.
			finish();
			break;
		}
	}
}
