/*
 * Shows promotion options in a grid; tapping one broadcasts its id under the SendDownXMLBroadCast
 * action and closes the screen. onCreate starts a worker thread that hands a list to the
 * main-thread handler. The handler copies that list into mendLogData, the same list the adapter
 * was built with, and passes it to the adapter. Touches no view consumes also close the screen,
 * and lifecycle events are reported to Umeng.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.privomex.adapter.PromotionAdapter;
import com.privomex.bean.Promotin_Option;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class PromotionActivity extends Activity {
	/**
	 * Message code shared by the worker thread in loadData and the switch in mUIHandler.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	private Intent intent;
	private GridView mListView;
	private LinearLayout linearLayout;
	/**
	 * Backing list shared with the adapter. It is changed only inside mUIHandler on the main
	 * thread, and the item click listener reads it by index.
	 */
	private ArrayList<Promotin_Option> mendLogData = new ArrayList<Promotin_Option>();
	private Myappliaction app;
	private PromotionAdapter adapter;
	private SendCityBroadCast sCast;

	/**
	 * Created while the activity is constructed on the main thread, so it binds to the main
	 * looper. handleMessage therefore runs where views and the adapter may be touched.
	 */
	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				PromotionActivity.this
						.setProgressBarIndeterminateVisibility(false);
				linearLayout.setVisibility(View.GONE);
				// A null payload keeps the old items, while a non-null one replaces them. For
				// example, 3 old items and 5 loaded leaves 5.
				if (msg.obj != null) {
					if (mendLogData != null && mendLogData.size() > 0) {
						// Removing a list from itself empties it, the same effect as clear().
						mendLogData.removeAll(mendLogData);
					}
					@SuppressWarnings("unchecked")
					ArrayList<Promotin_Option> logLoad = (ArrayList<Promotin_Option>) msg.obj;
					mendLogData.addAll(logLoad);

				}
				// Runs even when no payload arrived, so the adapter is refreshed once the loading
				// panel is hidden.
				adapter.setZhoubiansell(mendLogData);
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.site_gridview);
		RegisterBroadcast();

		// The thread may finish before the adapter is assigned below. Its message waits on the
		// main looper until onCreate returns, so adapter is set by the time the handler runs.
		loadData();

		mListView = (GridView) findViewById(R.id.gridview);
		linearLayout = (LinearLayout) this.findViewById(R.id.dialog_view);
		mListView.setSelector(new ColorDrawable(0));
		mListView.setBackgroundColor(getResources().getColor(R.color.beijing));
		mListView
				.setCacheColorHint(getResources().getColor(R.color.beijing));
		mListView.setScrollingCacheEnabled(false);
		if (mendLogData != null) {
			adapter = new PromotionAdapter(this, mendLogData);
			mListView.setAdapter(adapter);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes mendLogData directly, which lines up because the adapter was
				// built on this same list.
				Promotin_Option xianlu = mendLogData.get(position);
				intent = new Intent();
				intent.setAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
				intent.putExtra("companyid", xianlu.getId());
				sendBroadcast(intent);
				PromotionActivity.this.finish();
			}

		});
	}

	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	/**
	 * Builds the result off the main thread and posts it through obtainMessage and sendToTarget,
	 * because only the main thread may update views.
	 */
	private void loadData() {
		new Thread(new Runnable() {

			@Override
			public void run() {
				ArrayList<Promotin_Option> loadDataList = null;
				ArrayList<Promotin_Option> mLogList = new ArrayList<Promotin_Option>();
				if (loadDataList != null) {
					for (Promotin_Option body : loadDataList) {
						mLogList.add(body);
					}
				}
				final Message msg = mUIHandler
						.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(sCast);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		PromotionActivity.this.finish();
		return true;
	}

	public class SendCityBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.neter.broadcast.receiver.SendDownXMLBroadCast".equals(intent.getAction())) {
				System.out.println("接受到广播");
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(PromotionActivity.this, "PromotionActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
