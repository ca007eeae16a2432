/*
 * Shows the seller's private routes in a grid and opens a route's detail screen on tap. onCreate
 * reads the seller flag, site id and company id from the application object and binds an adapter
 * to the shared mendLogData list. It then starts loadData, whose worker thread fetches and parses
 * the routes and posts them to mUIHandler. The handler runs on the main thread, refills
 * mendLogData in place and hands it to the adapter. The resume and pause hooks report the screen
 * to Umeng analytics.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.adapter.Buyers_ChuJingLineAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Buyers_Private;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class Seller_HomePrivateLineActivity extends Activity {
	private static final int WHAT_DID_LOAD_DATA = 0;
	private Myappliaction app;
	private GridView mListView;
	private ArrayList<Buyers_Private> mendLogData = new ArrayList<Buyers_Private>();
	private Buyers_ChuJingLineAdapter adapter;
	private Dialog progressDialog;
	private LinearLayout linearLayout;
	private TextView title_name_Tex;
	private TextView site_tex;// 返回按钮
	/**
	 * Stays empty unless the user is a seller whose application company id is non-empty; loadData
	 * sends it to the server as it is.
	 */
	String companyid="";
	String siteid="72";
	String category="3";
	private String cityname="我的线路";
	/**
	 * A value of 1 marks a seller; only then is companyid taken from the application and only then
	 * do item taps open the detail screen.
	 */
	private int isseller; 
	private String destid="";
	private String name="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main_line);
		Myappliaction.getInstance().addActivity(this);
		app=(Myappliaction) getApplication();
		isseller=app.getIsseller();
		siteid=app.getSiteId();
		if(isseller==1)
		{
			if(!"".equals(app.getCompanyid())&&app.getCompanyid()!=null)
			{
				companyid=app.getCompanyid();
			}else{
				companyid="";
			}
		
		}
		mListView = (GridView) findViewById(R.id.gridview);
		mListView.setSelector(new ColorDrawable(0));
		linearLayout = (LinearLayout) findViewById(R.id.dialog_viewLinearLayout);
		mListView.setBackgroundColor(getResources().getColor(R.color.beijing));
		mListView.setCacheColorHint(getResources().getColor(R.color.beijing));
		mListView.setScrollingCacheEnabled(false);
		if (mendLogData != null) {
			// The adapter is built before loadData starts, so the handler always finds a non-null
			// adapter, and it holds the same list object that the handler later refills.
			adapter = new Buyers_ChuJingLineAdapter(this, mendLogData);
			mListView.setAdapter(adapter);
		}
		// The result reaches mUIHandler only after onCreate returns, because the message is queued
		// on the main thread, so the views looked up in initLayout are ready by then.
		loadData();
		initLayout();
		initListener();
		if (cityname != null && !"".equals(cityname)) {
			title_name_Tex.setText(cityname);
		} else {
			title_name_Tex.setText("国内长线");
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Buyers_Private xianlu = mendLogData.get(position);
				if(isseller==1)
				{
					Intent intent=new Intent(Seller_HomePrivateLineActivity.this,Seller_Line_PrivateActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("XianLu",xianlu);
					destid=xianlu.getId();
					// The "全部" entry maps to dest id "0" with an empty name; any other entry
					// passes its own id and destination name.
					if("全部".equals(xianlu.getDestName()))
					{
						destid="0";
						name="";
					}else{
						name=xianlu.getDestName();
					}
				    mBundle.putString("name",name);
					mBundle.putString("destid",destid);
					mBundle.putString("category",category);									
					intent.putExtras(mBundle);
					startActivity(intent);
				}
							
			}
			
		});

	}

	// 关闭对话框
	private void closeDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	private void loadData() {
		
		new Thread(new Runnable() {
			@Override
			public void run() {				
				// Runs off the main thread because it is a network call; a null response yields an
				// empty list, which is still posted to the handler.
				String logStr = HttpUtils.getSeller_PrivateLineInfo(companyid);
				ArrayList<Buyers_Private> mLogList = new ArrayList<Buyers_Private>();
				if(logStr != null) {
					for (Buyers_Private body : JsonUtils.parseSeller_lineList(logStr)) {
						mLogList.add(body);	
					}					
				}			
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();

	}

	/**
	 * Created as a field on the main thread, so handleMessage runs there and may touch views and
	 * the adapter.
	 */
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				Seller_HomePrivateLineActivity.this
						.setProgressBarIndeterminateVisibility(false);
				closeDialog();
				if (msg.obj != null) {
					// Hides the loading layout once any result arrives, even an empty one.
					linearLayout.setVisibility(View.GONE);
					if(mendLogData!=null)
					{
						// Clears the list in place instead of replacing it, so the adapter keeps
						// pointing at the same object.
						if (mendLogData.size() > 0)
							mendLogData.removeAll(mendLogData);
					}
					
					ArrayList<Buyers_Private> logLoad = (ArrayList<Buyers_Private>) msg.obj;
					mendLogData.addAll(logLoad);
				}
				// Runs even when msg.obj is null, in which case the old contents are passed to the
				// adapter again.
				adapter.setZhoubiansell(mendLogData);
				break;
			}
			}
	};

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Dismisses the progress dialog if one was set, so it does not outlive the activity.
		closeDialog();// 关闭对话框
	}
	// 初始化控件
	private void initLayout() {
		title_name_Tex = (TextView) findViewById(R.id.main_title);// 头部

		site_tex = (TextView) findViewById(R.id.main_ivTitleBtnLeft);// 返回按钮
	}

	// 初始化监听
	private void initListener() {
		title_name_Tex.setOnClickListener(new viewClickListener());		
		site_tex.setOnClickListener(new viewClickListener());
	}

	// 点击事件
	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.main_ivTitleBtnLeft) {
				finish();
			} else if (id == R.id.main_ivTitleBtnLeft) {
				finish();
			}
		}
	}
	 @Override
	 public void onResume(){
		super.onResume();
		// Logs a custom event named after this screen on every resume before the session call.
		MobclickAgent.onEvent(this, "Seller_HomePrivateLineActivity");
		MobclickAgent.onResume(this);
	}
	@Override
	 public void onPause() {
		 super.onPause();
		 MobclickAgent.onPause(this);
	 }
}
