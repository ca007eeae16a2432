/*
 * Settings screen with a push on/off switch, two further switches, a cache-clear row and a logout
 * button. The push switch state is stored in the "userdata" preferences under "statedata", 1 for
 * on and 2 for off, and resetall reads it back each time the screen is created. Logout blanks the
 * saved credentials and the user fields on the application object, stops push and starts a
 * background reload of the site list. It then opens LoginActivity and finishes.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.privomex.api.HttpUtils;
import com.privomex.bean.SortModel;
import com.privomex.json.JsonUtils;
import com.privomex.util.ApplicationContext;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.privomex.widget.OnChangedListener;
import com.privomex.widget.SlipButton;
import com.privomex.widget.SlipResetButton;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class More_InstallActivity extends Activity implements OnChangedListener {

	private SlipButton push_on;
	private SlipResetButton push_sound, push_vib;
	private SharedPreferences sp;
	private SharedPreferences.Editor edit;
	private Context mContext;
	private ImageView iv_back;
	private LinearLayout guanjiashezhi_qingchu;
	private Myappliaction app;
	private Intent intent;
	private Button my_submit_bt;
	/**
	 * Platform id sent when fetching the site list on logout.
	 */
	private String platformid = "2";
	private String siteName;
	private String siteid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.install);

		mContext = More_InstallActivity.this;
		app = (Myappliaction) getApplication();
		sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);
		edit = sp.edit();

		initLayout();
		initListener();
		resetall();

		edit = sp.edit();

	}

	private void initLayout() {

		iv_back = (ImageView) findViewById(R.id.iv_back);

		guanjiashezhi_qingchu = (LinearLayout) findViewById(R.id.guanjiashezhi_qingchu);
		push_on = (SlipButton) findViewById(R.id.newpush_on);

		push_vib = (SlipResetButton) findViewById(R.id.push_vib);
		push_sound = (SlipResetButton) findViewById(R.id.push_sound);
		my_submit_bt = (Button) findViewById(R.id.my_submit_bt);
	}

	private void initListener() {
		guanjiashezhi_qingchu.setOnClickListener(new viewClickListener());
		push_on.SetOnChangedListener(this);
		my_submit_bt.setOnClickListener(new viewClickListener());
		iv_back.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.iv_back) {
				finish();
			} else if (id == R.id.guanjiashezhi_qingchu) {
				SystemInfoUtil.showToast(mContext, "缓存文件已清除！");

			} else if (id == R.id.my_submit_bt) {
				SystemInfoUtil.NEXT_CLICK = 0;
				// Credentials are overwritten with empty strings rather than removed, so later
				// reads of these keys get "" instead of a default.
				edit.putString("username", "");
				edit.putString("password", "");
				edit.commit();
				app.setSiteId("");
				app.setMobile("");
				app.setId("");
				app.setCompanyid("");
				app.setIsseller(0);
				app.setUsername("");
				app.setJiesongid("");
				app.setJiesongid("");
				app.setJiesongprice(0);
				app.setFavouritetotal(0);
				ApplicationContext.setRedEnvelope_id("");
				ApplicationContext.setPrice(0);
				JPushInterface
						.stopPush(More_InstallActivity.this.getApplicationContext());
				// The site reload runs on its own thread and writes only to the application
				// object, so it can finish after this activity has called finish.
				loadData(platformid);
				intent = new Intent(More_InstallActivity.this,
						LoginActivity.class);
				startActivity(intent);
				SystemInfoUtil.showToast(
						More_InstallActivity.this.getApplicationContext(),
						R.string.logoutsuccess);
				finish();
			}
		}
	}

	// 切换站点入口
	private void loadData(final String platformid) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String logStr = HttpUtils.getUserSiteInfo(platformid);
				ArrayList<SortModel> mLogList = new ArrayList<SortModel>();
				List<String> list = new ArrayList<String>();
				// A null response changes nothing on the application object. Otherwise the loop
				// sets the current site to the first entry on every pass, so with one or more
				// sites the result is the first site, and with an empty list no site is set and
				// the id stays as logout cleared it.
				if (logStr != null) {
					ArrayList<SortModel> loadDataList = JsonUtils
							.parseAllSitelist(logStr);
					for (SortModel body : loadDataList) {
						siteName = loadDataList.get(0).getSiteName();
						siteid = loadDataList.get(0).getSiteId();
						app.setSiteName(siteName);
						app.setSiteId(siteid);

						list.add(body.getSiteName());
						mLogList.add(body);
					}
					app.setListData(list);
					app.setSiteData(mLogList);
				}

			}
		}).start();
	}

	private void resetall() {
		// The default of 1 means push shows as on until the user has turned it off once, which
		// stores 2.
		push_on.setChecked(sp.getInt("statedata", 1) != 2);
		// The vibration and sound switches always start unchecked; no stored value is read for
		// them and no listener is attached.
		push_vib.setChecked(false);
		push_sound.setChecked(false);

	}

	// 推送是否开启
	@Override
	public void OnChanged(boolean CheckState) {
		if (CheckState) {
			JPushInterface
					.resumePush(More_InstallActivity.this.getApplicationContext());
			// Each change is committed at once, so the stored state matches the switch even if the
			// screen is left right after toggling.
			edit.putInt("statedata", 1);
		} else {
			JPushInterface
					.stopPush(More_InstallActivity.this.getApplicationContext());
			edit.putInt("statedata", 2);
		}
		edit.commit();

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(More_InstallActivity.this, "More_InstallActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
