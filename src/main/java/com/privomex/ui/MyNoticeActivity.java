/*
 * Lists announcements. onCreate registers a receiver for the "canclenew" action and binds the
 * views, and loaddata fetches up to 500 entries with a signed GET, then parses the response into
 * list and a new MyNoticeAdapter. When the broadcast carries the id of an entry in list, the list
 * is cleared and fetched again. The receiver is unregistered in onDestroy.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.squareup.okhttp.Request;
import com.privomex.adapter.MyNoticeAdapter;
import com.privomex.bean.MyNotice;
import com.privomex.util.DateUtil;
import com.privomex.util.MD5Encode;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.ParseUtils;
import com.privomex.util.RegisterLoadingDialog;
import com.privomex.util.SystemInfoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class MyNoticeActivity extends Activity implements View.OnClickListener {
	private ImageView iv_back;
	private RegisterLoadingDialog dialog;
	private List<MyNotice> list;
	private ListView listview;
	private MyNoticeAdapter adapter;
	private Myappliaction app;
	/**
	 * isshow, pagebegin and pagesize go into both the query and the signed text, so changing them
	 * changes the signature.
	 */
	int isshow = 1;
	int pagebegin = 1;
	int pagesize = 500;
	public String newid;
	private MyCancleNewReceiver newCancleReceiver;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_notice_activity);
		IntentFilter filter = new IntentFilter();
		filter.addAction("canclenew");
		newCancleReceiver = new MyCancleNewReceiver();
		SystemInfoUtil.registerReceiver(this, newCancleReceiver, filter);
		app = (Myappliaction) getApplication();
		initView();
		initListener();
	}

	private void initView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		listview = (ListView) findViewById(R.id.listview);
		dialog = new RegisterLoadingDialog(this, "正在加载,请稍后...");
		loaddata();
	}

	private void loaddata() {
	      String v = "1.0";
	      String appkey ="YOUR_APP_KEY";
	      Long timestamp = DateUtil.getGMTUnixTimeByCalendar();
	      // Converts milliseconds to seconds; for example, 12345678 ms becomes 12345.
	      Long timestamps = timestamp/1000;
	      // Keys are joined in alphabetical order. The same string serves as the query, and with
	      // the secret appended it is the MD5 input sent in the sign header.
	      String signss = "companyid="+app.getCompanyid()+"&isshow="+isshow+"&limittime="+app.getCreatetime()+"&memberid="+app.getId()
	      		+"&pagebegin="+pagebegin+"&pagesize="+pagesize+"&siteid="+app.getSiteId()+"&timestamp="+timestamps;
	      String signs = signss+"YOUR_APP_SECRET";
	      String sign = MD5Encode.encode(signs);
	      String url = "http://api.travel-portal.example/news/list_lite?"+signss;
	      HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		  mapOfHeader.put("v", v);
		  mapOfHeader.put("appkey", appkey);
		  mapOfHeader.put("sign", sign);
			Log.e("系统消息", url);
	      dialog.show();
	     // Both callbacks close the dialog. onResponse replaces list and the adapter, so the
	     // receiver sees whichever list was parsed last.
	     OkHttpClientManager.getAsynWithHeaders(url, new OkHttpClientManager.StringCallback() {
			@Override
			public void onResponse(String response) {
				dialog.close();
				  list = ParseUtils.getNotice(response);
				  Log.e("系统消息", list.toString());
				  adapter = new MyNoticeAdapter(MyNoticeActivity.this,list);
				  listview.setAdapter(adapter);
			}
			@Override
			public void onFailure(Request request, IOException e) {
				dialog.close();
				Log.e("站内信请求数据错误", e.toString());
			}
		},mapOfHeader);
	}

	private void initListener() {
		iv_back.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_back:
			this.finish();
			break;
		}
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate.
		unregisterReceiver(newCancleReceiver);
	}
	//这个广播是获取到了更新之后的广播
		class MyCancleNewReceiver extends BroadcastReceiver{
			@Override
			public void onReceive(Context context, Intent intent) {
				Bundle bundle = intent.getBundleExtra("bundle");
				newid = bundle.getString("newid");//公告的id
					Log.e("有没有收到广播=======", newid+"====");
				// list.clear() drops the size to 0, so the loop ends after the first match and
				// loaddata runs at most once per broadcast.
				for(int i = 0;i<list.size();i++){
					if(newid.equals(list.get(i).getId()+"")){
						dialog = new RegisterLoadingDialog(MyNoticeActivity.this, "正在加载,请稍后...");
						list.clear();
						loaddata();
					}
				}
			}
			
		}

}
