/*
 * Shows a grid of destination entries fetched for the current company, site and category. Tapping
 * an entry fetches that destination's line list and opens Buyers_Line_PrivateActivity with the ids
 * of those lines joined by commas. Both fetches run on their own threads and post their results to
 * mUIHandler, which refills the backing lists on the main thread. A receiver registered in
 * onCreate rereads the filters and reloads, and onDestroy unregisters it. On each tap the steps
 * run in order: onItemClick stores destid and name, loadData1 fetches, WHAT_DID_CHUJING_DATA runs
 * GetEnvelopeID, then startActivity.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.privomex.adapter.Buyers_ChuJingAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Buyers_Private;
import com.privomex.bean.Line_ChuJing;
import com.privomex.json.JsonUtils;
import com.privomex.util.ApplicationContext;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;

import java.util.ArrayList;
import java.util.List;

public class MainType_PrivateLineActivity extends Activity {
	/**
	 * Codes for mUIHandler: 0 carries the list from loadData and 1 the list from loadData1; code 6
	 * only redraws the adapter.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int WHAT_DID_CHUJING_DATA = 1;

	private GridView mListView;
	private LinearLayout linearLayout;
	private Dialog progressDialog;
	private Buyers_ChuJingAdapter adapter;
	private SendCityBroadCast sCast;

	/**
	 * The same list object is given to the adapter at construction and on every refresh, so it is
	 * emptied and refilled in place instead of replaced.
	 */
	private ArrayList<Buyers_Private> mendLogData = new ArrayList<Buyers_Private>();
	private  ArrayList<Line_ChuJing> chujing_mendLogDatas = new ArrayList<Line_ChuJing>();// 数据总列
	/**
	 * Static, so the last joined id string is shared by every instance of this screen.
	 */
	private static String chujing_destids;
	private static  StringBuilder Id;
	private Myappliaction app;

	/**
	 * Filters sent by loadData; companyid stays empty unless the user is a seller (isseller == 1)
	 * and the app holds a non-empty company id.
	 */
	private String companyid = "";
	private String siteid = "72";
	private String category = "2";

	private int isseller;
	/**
	 * Set from the tapped entry so that loadData1 and the handler can still read them after the
	 * background fetch returns.
	 */
	private String name;
	private String destid;

	ArrayList<Line_ChuJing> loadDataList = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.maintype_line);
		Myappliaction.getInstance().addActivity(this);

		app = (Myappliaction) getApplication();
		isseller = app.getIsseller();
		RegisterBroadcast();
		// Taken here without the empty-string fallback to "72" that the receiver applies.
		siteid = app.getSiteId();
		// 判断来自什么身份
		if (isseller == 1) {
			// 分类和商家
			if (!"".equals(app.getCompanyid()) && app.getCompanyid() != null) {
				// Reached only when the id is non-empty and non-null; "".equals(null) is false, so
				// a null id still falls to the else branch.
				companyid = app.getCompanyid();
			} else {
				companyid = "";
			}
		}

		mListView = (GridView) findViewById(R.id.gridview);
		// A selector drawable of colour 0 is fully transparent, so tapped cells show no highlight.
		mListView.setSelector(new ColorDrawable(0));

		linearLayout = (LinearLayout) findViewById(R.id.dialog_viewLinearLayout);

		mListView.setBackgroundColor(getResources().getColor(R.color.beijing));
		mListView.setCacheColorHint(getResources().getColor(R.color.beijing));
		mListView.setScrollingCacheEnabled(false);

		// mendLogData is set at its declaration, so this is true and the adapter exists before any
		// handler message arrives.
		if (mendLogData != null) {
			adapter = new Buyers_ChuJingAdapter(MainType_PrivateLineActivity.this, mendLogData);
			mListView.setAdapter(adapter);
		}
		loadData();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes mendLogData directly because the adapter displays that same
				// list.
				Buyers_Private xianlu = mendLogData.get(position);
				destid = xianlu.getDestId();
				name = xianlu.getDestName();
				loadData1();
			}
		});

	}


	/**
	 * The Handler is created on the main thread, so handleMessage runs there even though the
	 * worker threads post to it.
	 */
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case WHAT_DID_LOAD_DATA:
					setProgressBarIndeterminateVisibility(false);
					closeDialog();
					// The workers send a list even after a failed request, so an empty result
					// still hides the loading layout and clears the grid.
					if (msg.obj != null) {
						linearLayout.setVisibility(View.GONE);
						if (mendLogData != null && mendLogData.size() > 0) {
							// removeAll of the list itself empties it, the same as clear().
							mendLogData.removeAll(mendLogData);
						}

						ArrayList<Buyers_Private> logLoad = (ArrayList<Buyers_Private>) msg.obj;
						mendLogData.addAll(logLoad);
					}
					adapter.setZhoubiansell(mendLogData);
					break;
				case WHAT_DID_CHUJING_DATA:
					// 出境线路
					if (msg.obj != null) {
						if (chujing_mendLogDatas != null && chujing_mendLogDatas.size() > 0) {
							chujing_mendLogDatas.removeAll(chujing_mendLogDatas);
						}
						ArrayList<Line_ChuJing> logLoad = (ArrayList<Line_ChuJing>) msg.obj;
						System.out.println("logLoad=====0" + logLoad.size());
						chujing_mendLogDatas.addAll(logLoad);
						// 将list<> 做出以id为key 隔开的字符串
						chujing_destids = GetEnvelopeID(chujing_mendLogDatas);
						// An empty Buyers_Private is passed under XianLu; the destination travels
						// in name and destids.
						Buyers_Private xianlu = new Buyers_Private();
						// 出境线路
						Intent intent = new Intent(MainType_PrivateLineActivity.this, Buyers_Line_PrivateActivity.class);
						Bundle mBundle = new Bundle();
						mBundle.putSerializable("XianLu", xianlu);
						mBundle.putString("name", name);
						mBundle.putString("destids", chujing_destids);
						mBundle.putString("category", category);
						intent.putExtras(mBundle);
						// Starts even when the line list is empty, in which case destids is "".
						startActivity(intent);
					}
					break;
				// Sent by the receiver after it empties mendLogData, so the grid is drawn blank
				// while the reload is in progress.
				case 6:
					adapter.setZhoubiansell(mendLogData);
					break;
			}
		}
	};

	private void closeDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * 注册广播
	 */
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		// Main_LineActivity listens for the same action string, so one broadcast reloads both
		// screens.
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	/**
	 * 广播接收器
	 */
	public class SendCityBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.neter.broadcast.receiver.SendDownXMLBroadCast".equals(intent.getAction())) {
				System.out.println("接受到广播");
				category = ApplicationContext.getCategory();
				isseller = app.getIsseller();
				// 判断来自什么身份
				if (!"".equals(ApplicationContext.getCategory()) && ApplicationContext.getCategory() != null) {
					// 分类和商家
					category = ApplicationContext.getCategory();
				} else {
					// This screen falls back to category "2" when the value is empty or null.
					category = "2";
				}
				if (isseller == 1) {
					// 分类和商家
					if (!"".equals(app.getCompanyid()) && app.getCompanyid() != null) {
						companyid = app.getCompanyid();
					} else {
						companyid = "";
					}
				}
				if (!"".equals(app.getSiteId()) && app.getSiteId() != null) {
					siteid = app.getSiteId();
				} else {
					siteid = "72";
				}

				// Empties the grid at once and posts code 6 so old entries disappear before
				// loadData returns with the new filters.
				if (mendLogData != null && mendLogData.size() > 0) {
					mendLogData.removeAll(mendLogData);
					ArrayList<Buyers_Private> mLogList = new ArrayList<Buyers_Private>();
					for (Buyers_Private body : mendLogData) {
						mLogList.add(body);
					}
					mUIHandler.sendEmptyMessage(6);
				}

				loadData();
			}

		}
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		// Each call starts a new thread; if calls overlap, each posts its own result and the last
		// one handled fills the grid.
		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.getBuyers_PrivateLineInfo(companyid, siteid, category);
				ArrayList<Buyers_Private> LogList = new ArrayList<Buyers_Private>();
				// A null response leaves LogList empty, and it is still posted.
				if (logStr != null) {
					final ArrayList<Buyers_Private> publishLogList = JsonUtils.parseBuyers_ChujinglineList(logStr);
					for (Buyers_Private body : publishLogList) {
						LogList.add(body);
					}
				}
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = LogList;
				msg.sendToTarget();
			}
		}).start();
	}
	// 赋值，通过Id获取
	private void loadData1() {
		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.getBuyers_PrivateLineInfo(destid);
				ArrayList<Line_ChuJing> mLogList = new ArrayList<Line_ChuJing>();
				if (logStr != null) {
					loadDataList = JsonUtils.parseBuyers_ChuJinglineList(logStr);
					for (Line_ChuJing body : loadDataList) {
						mLogList.add(body);
					}
				}
				Message msg = mUIHandler.obtainMessage(WHAT_DID_CHUJING_DATA);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();
	}

	// 拼成串
	public static String GetEnvelopeID(List<Line_ChuJing> Line_chujings) {
		// Id and chujing_destids are static and are overwritten on each call.
		Id = new StringBuilder();
		for (Line_ChuJing lsEnvelope : Line_chujings) {
			Id.append(lsEnvelope.getDestinationId());
			Id.append(",");
		}
		chujing_destids = Id.toString();
		// 去掉末尾的逗号
		if (Id.length() > 0) {
			chujing_destids = chujing_destids.substring(0, Id.length() - 1);
		}
		return chujing_destids;
	}
	/**
	 * 销毁页面时
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		closeDialog();
		// Pairs with the registration in RegisterBroadcast called from onCreate.
		unregisterReceiver(sCast);
	}



}
