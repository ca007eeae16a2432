/*
 * Message hub screen with two entries, site notices and system notices, plus a back button and a
 * marker that shows whether unread items exist. loadUnReaddata posts a signed request for unread
 * notices and shows or hides the marker from the parsed list. It runs from onCreate and again in
 * every onResume, so the marker refreshes after returning from either list screen. loaddata builds
 * a similar signed GET for a total unread count and stores the parsed result in noticeUnRead.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.privomex.bean.MyAds;
import com.privomex.bean.NoticeUnRead;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessageActivity extends Activity implements View.OnClickListener {
	private Myappliaction app;
	private LinearLayout tv_notice, tv_ads;

	private TextView unread_ads_number;
	/**
	 * Page and size are sent as strings and appear both in the signed string and in the post body,
	 * so the two must keep the same values.
	 */
	private String page = "1";
	private String pagesize = "20";
	private List<MyAds> list = new ArrayList<MyAds>();
	private ImageView iv_back;
	private Intent intent;
	private NoticeUnRead noticeUnRead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		app = (Myappliaction) getApplication();
		setContentView(R.layout.message_activity);
		initView();
		loadUnReaddata();
		initListener();

	}

	private void initView() {
		tv_ads = (LinearLayout) findViewById(R.id.tv_ads);
		tv_notice = (LinearLayout) findViewById(R.id.tv_notice);
		unread_ads_number = (TextView) findViewById(R.id.unread_ads_number);
		iv_back = (ImageView) findViewById(R.id.iv_back);
	}

	// 异步网络获取站内信未读条数
	private void loadUnReaddata() {
		String v = "1.0";
		String appkey = "YOUR_APP_KEY";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		// The timestamp is divided by 1000 before use, and this same reduced value goes into both
		// the signature and the timestamp parameter.
		Long timestamps = timestamp / 1000;
		// The signature input lists the parameters as key=value pairs joined by & in alphabetical
		// key order; a constant suffix is appended and the whole string is MD5-hashed. Adding or
		// renaming a body parameter without updating this string would leave the sign header out
		// of step with the body.
		String signs = "companyId=" + app.getCompanyid() + "&page=" + page
				+ "&pagesize=" + pagesize + "&readStatus=0" + "&timestamp="
				+ timestamps + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);
		// //添加请求头部
		HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		mapOfHeader.put("Content-Type", "text/html");
		mapOfHeader.put("charset", "UTF-8");
		mapOfHeader.put("v", v);
		mapOfHeader.put("appkey", appkey);
		mapOfHeader.put("sign", sign);

		// 构建post请求的参数Map对象
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("companyId", app.getCompanyid()); // the param
		params.put("page", page); // the param
		params.put("pagesize", pagesize); // the param
		params.put("readStatus", "0"); // the param
		params.put("timestamp", timestamps + ""); // the param

		OkHttpClientManager.postAsynWithHeaders("http://api.sample-portal.example/api/notice/tbnotice/getNoticeList",
				new OkHttpClientManager.StringCallback() {

					// The failure handler is empty, so the marker keeps whatever visibility it had
					// before the request.
					@Override
					public void onFailure(Request request, IOException e) {
						// 在此添加请求失败界面
					}

					@Override
					public void onResponse(String response) {

						// Only the presence of unread items is shown: the text view's visibility
						// changes but its text is never set, and one page of at most 20 is
						// requested.
						list = ParseUtils.getADS(response);
						if (list.size() > 0) {
							unread_ads_number.setVisibility(View.VISIBLE);
						} else {

							unread_ads_number.setVisibility(View.INVISIBLE);
						}

					}
				}, params, mapOfHeader);

	}

	

	// //网络获取所有未读信息数量
	private void loaddata() {
		String v = "1.0";
		String appkey = "YOUR_APP_KEY";
		Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
		Long timestamps = timestamp / 1000;
		String signss = "companyId=" + app.getCompanyid() + "&memberid="
				+ app.getId() + "&siteid=" + app.getSiteId() + "&timestamp="
				+ timestamps;
		String signs = signss + "YOUR_APP_SECRET";
		String sign = MD5Encode.encode(signs);
		// The signed query string is reused unchanged as the URL query, so the server receives
		// exactly the pairs that were hashed.
		String url = "http://api.sample-portal.example/news/get_unread_total?" + signss;

		HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		mapOfHeader.put("v", v);
		mapOfHeader.put("appkey", appkey);
		mapOfHeader.put("sign", sign);

		// 第二个参数传递接口的回掉
		OkHttpClientManager.getAsynWithHeaders(url, new OkHttpClientManager.StringCallback() {
			@Override
			public void onFailure(Request request, IOException e) {
			}

			@Override
			public void onResponse(String response) {
				noticeUnRead = ParseUtils.getNoticeUnread(response);
				noticeUnRead.getTotal();
			}

		}, mapOfHeader);

	}

	private void initListener() {
		tv_ads.setOnClickListener(this);
		tv_notice.setOnClickListener(this);
		iv_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_notice:
			// An analytics event is logged before each list screen opens.
			MobclickAgent.onEvent(MessageActivity.this, "SystemNewsClicked");
			intent = new Intent(MessageActivity.this, MyNoticeActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_ads:
			MobclickAgent.onEvent(MessageActivity.this, "SiteInsideClicked");
			intent = new Intent(MessageActivity.this, MyAdsActivity.class);
			startActivity(intent);
			break;
		case R.id.iv_back:
			finish();
			break;
		}
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "MessageActivity");
		MobclickAgent.onResume(this);
		loadUnReaddata();
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onStop() {
		super.onStop();
	}

	public void onDestroy() {
		super.onDestroy();
	}
}
