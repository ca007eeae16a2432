/*
 * Shows a grid of lines fetched for the current company, site and category, and opens
 * Buyers_Line_PrivateActivity with the tapped entry's title and id. The fetch runs on a new thread
 * and posts to mUIHandler, which refills mendLogData on the main thread and redraws the adapter. A
 * receiver registered in onCreate rereads category, company and site after a change of city and
 * loads again; onDestroy unregisters it. As the root screen, it turns the back key into a
 * two-press exit.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.adapter.Main_TypeLineAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Buyers_Private;
import com.privomex.json.JsonUtils;
import com.privomex.util.ApplicationContext;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;

import java.util.ArrayList;

public class Main_LineActivity extends Activity {
	private static final int WHAT_DID_LOAD_DATA = 0;
	private GridView mListView;
	private TextView title_name_Tex;
	private TextView site_tex;
	private LinearLayout linearLayout;
	private Dialog mDialog;

	private Main_TypeLineAdapter adapter;
	private SendCityBroadCast sCast;

	private Myappliaction app;

	/**
	 * Shared by reference with the adapter, so it is emptied and refilled in place.
	 */
	private ArrayList<Buyers_Private> mendLogData = new ArrayList<Buyers_Private>();

	private int isseller;

	private String username, cityname;
	private String cityid1, username1;
	private String zcat = "1";

	String companyid = "";
	/**
	 * Defaults that are used when the app returns an empty or null site or category; category here
	 * defaults to "1".
	 */
	String siteid = "72";
	String category = "1";

	private Intent intent;
	private String zcat1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main_typeline);

		Myappliaction.getInstance().addActivity(this);

		app = (Myappliaction) getApplication();
		isseller = app.getIsseller();

		// The value is used only when it is non-empty and non-null, because "".equals(null) is
		// false and the null check catches the rest.
		if (!"".equals(app.getSiteId()) && app.getSiteId() != null) {
			siteid = app.getSiteId();
		} else {
			siteid = "72";
		}
		if (!"".equals(ApplicationContext.getCategory()) && ApplicationContext.getCategory() != null) {
			// 分类和商家
			category = ApplicationContext.getCategory();
		} else {
			category = "1";
		}

		if (isseller == 1) {
			// 分类和商家
			if (!"".equals(app.getCompanyid()) && app.getCompanyid() != null) {
				companyid = app.getCompanyid();
			} else {
				companyid = "";
			}
		}

		// Registered after the filters are set, so the receiver's reloads and the first load use
		// the same fields.
		RegisterBroadcast();


		mListView = (GridView) findViewById(R.id.gridview);
		mListView.setSelector(new ColorDrawable(0));
		linearLayout = (LinearLayout) findViewById(R.id.dialog_viewLinearLayout);

		mListView.setBackgroundColor(getResources().getColor(R.color.beijing));
		mListView.setCacheColorHint(getResources().getColor(R.color.beijing));
		mListView.setScrollingCacheEnabled(false);

		if (mendLogData != null) {
			adapter = new Main_TypeLineAdapter(Main_LineActivity.this, mendLogData);
			mListView.setAdapter(adapter);
		}
		// This first load uses the filters read above.
		loadData();

		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes mendLogData directly because the adapter was built over
					// that same list.
					Buyers_Private xianlu = mendLogData.get(position);
					Intent intent = new Intent(Main_LineActivity.this, Buyers_Line_PrivateActivity.class);
					Bundle mBundle = new Bundle();
					mBundle.putSerializable("XianLu", xianlu);
					String name = xianlu.getTitle();
					String destid = xianlu.getId();
					mBundle.putString("name", name);
					// The key here is "destid" with a single id, while
					// MainType_PrivateLineActivity sends a joined list under "destids".
					mBundle.putString("destid", destid);
					// The current category is passed along so the next screen uses the same
					// filter.
					mBundle.putString("category", category);
					intent.putExtras(mBundle);
					startActivity(intent);

				}
			});


	}// end onCreate

	/**
	 * 注册广播
	 */
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	/**
	 * 广播接收器  换城市的时候
	 */

	public class SendCityBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.neter.broadcast.receiver.SendDownXMLBroadCast".equals(intent.getAction())) {
				System.out.println("接受到广播");
				username = intent.getStringExtra("username");
				category = ApplicationContext.getCategory();
				isseller = app.getIsseller();

				if (!"".equals(ApplicationContext.getCategory()) && ApplicationContext.getCategory() != null) {
					// 分类和商家
					category = ApplicationContext.getCategory();
				} else {
					category = "1";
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

				// Clears the grid and posts code 6 so stale entries are not shown while loadData
				// fetches for the new site or category.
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
	 * 加载数据  含改变城市时
	 */
	private void loadData() {
		new Thread(new Runnable() {
			public void run() {
				// Same request as in MainType_PrivateLineActivity, but the reply is parsed with
				// parseBuyers_PrivatelineList.
				String logStr = HttpUtils.getBuyers_PrivateLineInfo(companyid, siteid, category);
				ArrayList<Buyers_Private> mLogList = new ArrayList<Buyers_Private>();
				// On a null reply an empty list is still posted, which clears the grid.
				if (logStr != null) {
					final ArrayList<Buyers_Private> publishLogList = JsonUtils.parseBuyers_PrivatelineList(logStr);
					for (Buyers_Private body : publishLogList) {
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
	 * Created on the main thread, so results posted from the loader thread are applied there.
	 */
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case WHAT_DID_LOAD_DATA:
					setProgressBarIndeterminateVisibility(false);
					closeDialog();
					// The loader sends a list even when it is empty, so this branch runs and
					// replaces the contents.
					if (msg.obj != null) {
						linearLayout.setVisibility(View.GONE);
						if (mendLogData != null && mendLogData.size() > 0) {
							mendLogData.removeAll(mendLogData);
						}
						ArrayList<Buyers_Private> logLoad = (ArrayList<Buyers_Private>) msg.obj;
						mendLogData.addAll(logLoad);
					}
					adapter.setZhoubiansell(mendLogData);
					break;
				// Redraw only, posted by the receiver after it empties mendLogData.
				case 6:
					adapter.setZhoubiansell(mendLogData);
					break;
			}
		}
	};


	/**
	 * 销毁页面时
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		closeDialog();
		unregisterReceiver(sCast);

	}

	// 取消正在加载dialog
	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}



	LocationManager locationManager;
	LocationListener locationListener;


	/**
	 * The window in milliseconds in which a second back press exits; touchTime holds the time of
	 * the last press that showed the toast.
	 */
	long waitTime = 2000;
	long touchTime = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Example: a press at 10000 with touchTime 0 gives 10000 ≥ 2000, so the toast shows and
		// touchTime becomes 10000; a press at 11500 gives 1500 < 2000, so the app exits.
		if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
			long currentTime = System.currentTimeMillis();
			if ((currentTime - touchTime) >= waitTime) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				touchTime = currentTime;
			} else {
				Myappliaction.getInstance().exit();
			}
			// Back is consumed in both branches, so the default handling never finishes this
			// activity.
			flag = true;
		} else {
			// Keys other than back go to the default handling.
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}



}
