/*
 * Shows the sites in a grid, using the list held by the application object and fetching it over
 * HTTP on a background thread when that list is empty. initLayout compares the located city name,
 * minus "市", with each site name; on a match it stores that site as current in the application and
 * shows it in the title. Tapping a grid cell stores the tapped site's id, while tapping the
 * location text looks up a site id by that text. Either tap then sends the id and name under two
 * broadcast actions and closes the screen. initLayout must run before initListener, because the
 * listeners attach to views that initLayout finds.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.adapter.SiteAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.SortModel;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Site_DetailsActivity extends Activity {
	private Myappliaction app;
	private BaseAdapter adapter;
	private GridView mListView;
	private LinearLayout linearLayout;
	/**
	 * The same list is handed to SiteAdapter, and loadData later appends to it, so the adapter is
	 * notified after each change.
	 */
	private ArrayList<SortModel> mendLogData = new ArrayList<SortModel>();
	private ImageView ivTitleBtnLeft;

	private String sid;
	private String cityname;
	private String dingwei;
	private String zhandian;
	private TextView dingwei_txt;
	private TextView title_txt;
	/**
	 * 主配置文件名
	 */
	public static final String SHARED_MAIN_XML = "main";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.site_gridview);
		app = (Myappliaction) getApplication();
		dingwei = app.getDingwei();
		mendLogData.addAll(app.getSiteData());
		
		// Must come before initListener, which sets listeners on ivTitleBtnLeft and dingwei_txt;
		// without it those fields are still null.
		initLayout();
		initListener();
		mListView = (GridView)findViewById(R.id.gridview);
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		// A colour value of 0 is fully transparent, so tapped cells get no visible selector
		// highlight.
		mListView.setSelector(new ColorDrawable(0)); 
		mListView.setBackgroundColor(getResources().getColor(R.color.beijing)); 
		mListView.setCacheColorHint(getResources().getColor(R.color.beijing)); 
		mListView.setScrollingCacheEnabled(false);
		linearLayout.setVisibility(View.GONE);
		adapter = new SiteAdapter(Site_DetailsActivity.this, mendLogData);
		mListView.setAdapter(adapter);
		// 站点列表只在退出登录时取过，还没有就在这里取
		if (mendLogData.isEmpty()) {
			loadData();
		}
		//添加GridView点击事件
		mListView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				SortModel dingdan = mendLogData.get(position);
				cityname = dingdan.getSiteName();
				sid = dingdan.getSiteId();
				String sid1 = app.getSiteId();
				//等于选择的门店id的时候给以下赋值
				if (sid1!=null&&!sid1.equals("")&&sid1.equals(sid)) {
				cityname = dingdan.getSiteName();
				sid = dingdan.getSiteId();				
				app.setSiteName(cityname);
				}
				// When the tapped site has no id, the fixed id "56" is stored and broadcast
				// instead.
				if (sid!=null&&!sid.equals("")) {
				app.setSiteId(sid);
				}else {
					sid="56";
					app.setSiteId(sid);
				}
				// finish only asks for the screen to close, so the broadcasts below are still sent
				// from this call.
				finish();
				Intent intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
				intent.putExtra("cityid", sid);
				intent.putExtra("cityname", cityname);
				sendBroadcast(intent);
				// 订单列表和产品列表收的是另一个广播
				sendBroadcast(new Intent(intent).setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity"));
			}
		});	
		
	}

	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The network call and parsing run off the UI thread; the results go back through
				// runOnUiThread because the adapter and views may only be touched there.
				final ArrayList<SortModel> sites = JsonUtils.parseAllSitelist(HttpUtils.getUserSiteInfo("2"));
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						app.setSiteData(sites);
						mendLogData.addAll(sites);
						adapter.notifyDataSetChanged();
						// Runs again so the location match can use the newly loaded sites; it also
						// finds the views again.
						initLayout();
					}
				});
			}
		}).start();
	}

	private void initLayout() {
		dingwei_txt = (TextView) findViewById(R.id.dingwei_txt);
		ivTitleBtnLeft = (ImageView) findViewById(R.id.ivTitleBtnLeft);
		title_txt = (TextView) findViewById(R.id.title);
		
		// A null or empty location shows the failure text, and no site is chosen.
		if ("".equals(dingwei)||dingwei==null) {
			dingwei_txt.setText("定位失败");
		}else {								
			// Only names longer than two characters are matched. For example, "杭州市" becomes "杭州",
			// and a site named "杭州站" contains it. Each match overwrites the stored site, so the
			// last matching site in the list wins.
			if (dingwei.length() > 2) {
			String areanew = dingwei.replaceAll("市", "");
				for (int i = 0; i < mendLogData.size(); i++) {
					int index1 = mendLogData.get(i).getSiteName().lastIndexOf(areanew);
					// The label shows the shortened name unless a match replaces it with the full
					// located name.
					dingwei_txt.setText(areanew);
					if (index1!=-1) {

							SortModel dingdan = mendLogData.get(i);
							zhandian = dingdan.getSiteName();
							sid = dingdan.getSiteId();
							app.setSiteId(sid);
							app.setSiteName(zhandian);
							dingwei_txt.setText(dingwei);
							title_txt.setText("当前站点-"+zhandian);
								}
					}
				}
		}
	}
	private void initListener() {
		ivTitleBtnLeft.setOnClickListener(new layoutClickListener());
		dingwei_txt.setOnClickListener(new layoutClickListener());
	}

	class layoutClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			int i = v.getId();
			if (i == R.id.ivTitleBtnLeft) {
				finish();
			} else if (i == R.id.dingwei_txt) {	
				// The label's text becomes the search key, whether it is the shortened name, the
				// full name or the failure text. The last site whose name contains it sets sid; if
				// none matches, sid keeps its earlier value, which may be null.
				cityname = dingwei_txt.getText().toString();
				for (int j = 0; j < mendLogData.size(); j++) {
					SortModel dingdan = mendLogData.get(j);
					int index = dingdan.getSiteName().lastIndexOf(cityname);
			    	if (index!=-1){
						sid = dingdan.getSiteId();
					}
				}
				System.out.println("sid==="+sid);
				System.out.println("cityname==="+cityname);
				Intent intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
				intent.putExtra("cityid", sid);
				intent.putExtra("cityname", cityname);
				sendBroadcast(intent);
				sendBroadcast(new Intent(intent).setAction("com.neter.broadcast.receiver.Seller_PrivateLineActivity"));
				finish();
			}
		}
	}

	/**
	 * Touches that no child view consumes reach this method and close the screen.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}

	public void onResume(){ 
		super.onResume();
		// Records a named analytics event, then starts the page session that onPause ends.
		MobclickAgent.onEvent(this, "Site_DetailsActivity");
		MobclickAgent.onResume(this); 
	} 
	public void onPause(){ 
		super.onPause(); 
		MobclickAgent.onPause(this); 
	}
}
