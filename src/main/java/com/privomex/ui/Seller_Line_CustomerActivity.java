/*
 * Lets the user search for client companies by keyword and pick one for an order. Typing a longer
 * keyword or pressing the search button calls loadData. loadData shows a progress dialog, fetches
 * matches on a worker thread and posts them to mUIHandler, which replaces mendLogData and
 * refreshes the adapter. Tapping a row stores the chosen id in ApplicationContext, finishes the
 * activity and broadcasts the company name and id to whichever receiver listens for that action.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.adapter.Seller_CustomerAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Customer;
import com.privomex.json.JsonUtils;
import com.privomex.util.ApplicationContext;
import com.privomex.util.MyProgress;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/** 
 * 项目名称：Privomex 
 * 类描述：选择组团社（卖家端）
 */
public class Seller_Line_CustomerActivity extends Activity{
	
	//获取id字符串
	private String gongsiid;
	private TextView return_tex;
	private ListView mListView;
	private BaseAdapter adapter;
	/**
	 * Created at declaration and never replaced, so the adapter and the handler always work on
	 * this same list instance.
	 */
	private ArrayList<Customer> mendLogData = new ArrayList<Customer>();
	private TextView title_name_Tex;
	//加载公共的进度条
	private Dialog mDialog;
	//界面名称
	private String name = "组团社";
	

	private TextView mTextView;
	private EditText sousuoEditText;
	private TextView seller_line_sousuobt;//搜索按钮
	private String keyword;//输入框输入的信息
	private static final int WHAT_DID_LOAD_DATA = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.line_sousuo);
		initLayout();
		initListener();
		mListView = (ListView) findViewById(R.id.listView);
		mListView.setBackgroundColor(getResources().getColor(R.color.logListBgColor));
		mListView.setDivider(this.getResources().getDrawable(R.color.blackColor));
		mListView.setCacheColorHint(getResources().getColor(R.color.transparent));
		mListView.setScrollingCacheEnabled(false);
		// mendLogData is never null here. The adapter keeps a reference to it, so the handler's
		// later changes appear after notifyDataSetChanged.
		if (mendLogData != null) {
			adapter = new Seller_CustomerAdapter(this, mendLogData);
			mListView.setAdapter(adapter);
		}
		//ListView监听事件
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes mendLogData directly, so it must match the adapter's
				// current contents.
				Customer line = mendLogData.get(position);
				String classname =line.getCompanyname();
				gongsiid = line.getId();
				// The id is stored globally as well as broadcast, so code that reads
				// ApplicationContext sees the choice without handling the broadcast.
				ApplicationContext.setZutuanshe_id(gongsiid);
				//该Activity结束 通过广播传回所选组团社
				Seller_Line_CustomerActivity.this.finish();
	    		Intent intent = new Intent();
	    		intent.setAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
	    		intent.putExtra("classname", classname);
	    		intent.putExtra("gongsiid", gongsiid);
				sendBroadcast(intent);
			}
		});
		
		
		//搜索功能
		sousuoEditText = (EditText) findViewById(R.id.sousuo);
		mTextView = (TextView) findViewById(R.id.tv);

		sousuoEditText.addTextChangedListener(mTextWatcher);

		sousuoEditText.getText().toString();
	}
	
	/**
	 * Searches from typing, but only when temp holds more than three characters. Shorter keywords
	 * can still be searched with the button.
	 */
	TextWatcher mTextWatcher = new TextWatcher() {

		private int editStart;
		private int editEnd;

		private CharSequence temp;

		@Override
		public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			temp = s;

		}

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			// Mirrors the current input into the mTextView label on every change.
			mTextView.setText(s);
		}

		@Override
		public void afterTextChanged(Editable s) {
			editStart = sousuoEditText.getSelectionStart();
			editEnd = sousuoEditText.getSelectionEnd();

			if (temp.length() > 3) {
				keyword=sousuoEditText.getText().toString();//得到EditText的值
				loadData();
			}

		}

	};
	
	//关闭进度条
	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}
	
	private void loadData() {
		// 先关闭上一次搜索仍在显示的进度条
		closeDialog();
		// The new dialog replaces the field, so the handler's closeDialog dismisses this one.
		mDialog = MyProgress.createLoadingDialog(this, "数据加载中....");
		mDialog.show();
		new Thread(new Runnable() {

			@Override
			public void run() {
				// The keyword read here is the one set just before loadData was called.
				String logStr = HttpUtils.GetordercompanyInfo(keyword);
				ArrayList<Customer> mLogList = new ArrayList<Customer>();
				// A null response leaves mLogList empty, and posting it clears the old results.
				if (logStr != null) {
					List<Customer> list = JsonUtils
							.parseLineClientsInfoList(logStr);

					for (Customer body : list) {
						mLogList.add(body);
					}
				}
				// A message is posted in every case, so the dialog always closes and the list
				// always reflects the latest search.
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();
	}
	
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				if (msg.obj != null) {
					closeDialog();
					if (mendLogData != null && mendLogData.size() > 0) {
						// Removes every old entry before adding the new ones, so results from
						// different searches are never mixed.
						mendLogData.removeAll(mendLogData);
					}
					ArrayList<Customer> logLoad = (ArrayList<Customer>) msg.obj;
					mendLogData.addAll(logLoad);
				}
				// Called even for an empty result, so the list view is redrawn to match the
				// cleared data.
				adapter.notifyDataSetChanged();
				break;
			}
		};
	};
	
	//控件
	private void initLayout(){
		title_name_Tex = (TextView) findViewById(R.id.main_title);
		return_tex = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		seller_line_sousuobt=(TextView) findViewById(R.id.seller_line_sousuobt);
		title_name_Tex.setText(name);
	}
	
	//事件
	private void initListener(){
		return_tex.setOnClickListener(new viewClickListener());
		seller_line_sousuobt.setOnClickListener(new viewClickListener());
	}
	
	class viewClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.main_ivTitleBtnLeft) {
				finish();
			}else if (id == R.id.seller_line_sousuobt) {
				// Reads the current text with no length check, so the button can search for short
				// or empty keywords.
				keyword=sousuoEditText.getText().toString();//得到EditText的值
				loadData();
			}

		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Logs an analytics event named after this screen on each resume.
		MobclickAgent.onEvent(this, "Seller_Line_CustomerActivity");	
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	

}
