/*
 * Runs the exchange form for one gift. onCreate fills the gift fields from the intent, fills the
 * user's name and phone from Myappliaction, then loads provinces. Region lists load on worker
 * threads and come back to mUIHandler, whose message what picks both the list in regions and the
 * spinner to rebind. Choosing a province loads its cities, and choosing a city loads its counties.
 * The exchange button posts the form on a worker thread. The handler's WHAT_EXCHANGE branch shows
 * the server message and, on code 200, lowers the usable points and closes the screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.api.ServerConfig;
import com.privomex.bean.Main_Success;
import com.privomex.bean.Region;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 积分兑换: the exchange form of a gift. Buyers_Integral_DetailActivity hands over the gift's number,
 * name, market price and points, and the usable points as "freeze". Province, city and county come
 * from ServerConfig.REQION_*_URL; the order goes with the address, phones and remark to
 * GIFT_BUYERORDER_URL, which takes the points off, and its message is shown. An empty address is
 * refused.
 */
public class Integra_ExchangeActivity extends Activity {
	/**
	 * Message codes for mUIHandler; the three region codes also index regions, so their values 0,
	 * 1 and 2 must stay as they are.
	 */
	private static final int WHAT_PROVINCE = 0;
	private static final int WHAT_CITY = 1;
	private static final int WHAT_COUNTY = 2;
	private static final int WHAT_EXCHANGE = 3;

	private Myappliaction app;
	private Spinner province_spinner, city_spinner, county_spinner;
	private EditText integra_username_text, integra_xiangdizhi_text, integra_tel_text,
			integra_guhua_text, integra_youxiang_text, integra_beizhu_text;
	// 省、市、县，下标与 Spinner 的选项一致
	private ArrayList<ArrayList<Region>> regions = new ArrayList<ArrayList<Region>>();
	/**
	 * integral_jifen and freeze are parsed as integers when an exchange succeeds.
	 */
	private String integral_binghao, integral_jifen, freeze;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyers_integra_exchange);
		app = (Myappliaction) getApplication();
		Intent intent = getIntent();
		integral_binghao = intent.getStringExtra("integral_binghao");
		integral_jifen = intent.getStringExtra("integral_jifen");
		freeze = intent.getStringExtra("freeze");

		((TextView) findViewById(R.id.main_title)).setText("积分兑换");
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(new viewClickListener());
		findViewById(R.id.integra_duihuan_bt).setOnClickListener(new viewClickListener());
		((TextView) findViewById(R.id.integra_binghao_text)).setText(integral_binghao);
		((TextView) findViewById(R.id.integra_name_text)).setText(intent.getStringExtra("integral_name"));
		((TextView) findViewById(R.id.integra_jiage_text)).setText("￥" + intent.getStringExtra("integral_shichangjiag"));
		((TextView) findViewById(R.id.integra_duihuanjifen_text)).setText(integral_jifen);
		((TextView) findViewById(R.id.integra_jifenkeyong_text)).setText(freeze);
		((TextView) findViewById(R.id.integra_jifensuoxu_text)).setText(integral_jifen);
		integra_username_text = (EditText) findViewById(R.id.integra_username_text);
		integra_xiangdizhi_text = (EditText) findViewById(R.id.integra_xiangdizhi_text);
		integra_tel_text = (EditText) findViewById(R.id.integra_tel_text);
		integra_guhua_text = (EditText) findViewById(R.id.integra_guhua_text);
		integra_youxiang_text = (EditText) findViewById(R.id.integra_youxiang_text);
		integra_beizhu_text = (EditText) findViewById(R.id.integra_beizhu_text);
		integra_username_text.setText(app.getRealname());
		integra_tel_text.setText(app.getMobile());

		province_spinner = (Spinner) findViewById(R.id.province_spinner);
		city_spinner = (Spinner) findViewById(R.id.city_spinner);
		county_spinner = (Spinner) findViewById(R.id.county_spinner);
		// One list per level, so regions.get(what) works before any load has returned.
		for (int i = 0; i < 3; i++) {
			regions.add(new ArrayList<Region>());
		}
		// 选了省再取市，选了市再取县
		province_spinner.setOnItemSelectedListener(new RegionSelectedListener(WHAT_CITY));
		city_spinner.setOnItemSelectedListener(new RegionSelectedListener(WHAT_COUNTY));
		// The province request goes with an empty id.
		loadRegions(WHAT_PROVINCE, "");
	}

	/**
	 * what is the level to load next, and what - 1 is the level of the spinner it listens to.
	 * Picking the province at position 3 loads cities with the id of regions.get(0).get(3).
	 */
	class RegionSelectedListener implements AdapterView.OnItemSelectedListener {
		private final int what;

		RegionSelectedListener(int what) {
			this.what = what;
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The id comes from the list the handler bound to this spinner, so positions line up
			// with the titles shown.
			loadRegions(what, regions.get(what - 1).get(position).getId());
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}

	private void loadRegions(final int what, final String id) {
		// WHAT_PROVINCE picks the province URL, WHAT_CITY the city URL, and any other value the
		// county URL.
		final String url = what == WHAT_PROVINCE ? ServerConfig.REQION_PROVINCELIST_URL
				: what == WHAT_CITY ? ServerConfig.REQION_CITYLIST_URL : ServerConfig.REQION_COUNTY_URL;
		new Thread(new Runnable() {
			@Override
			public void run() {
				String logStr = HttpUtils.getRegionInfo(url, id);
				// The parsed list goes back through mUIHandler, so regions and the spinners are
				// only changed on the main thread.
				mUIHandler.obtainMessage(what, JsonUtils.parseRegionlineList(logStr)).sendToTarget();
			}
		}).start();
	}

	/** The title of the region chosen in a spinner, or "" while it has none. */
	private String chosen(Spinner spinner, int what) {
		// getSelectedItemPosition gives -1 when nothing is selected, which the first test catches.
		int position = spinner.getSelectedItemPosition();
		return position < 0 || position >= regions.get(what).size() ? "" : regions.get(what).get(position).getTitle();
	}

	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {
			// The exchange reply returns early because WHAT_EXCHANGE (3) has no entry in regions.
			if (msg.what == WHAT_EXCHANGE) {
				ArrayList<Main_Success> list = (ArrayList<Main_Success>) msg.obj;
				// An empty parse result gets the generic failure text; otherwise the server
				// message is shown whatever the code.
				if (list.size() == 0) {
					SystemInfoUtil.showToast(getApplicationContext(), R.string.order_faily);
				} else {
					SystemInfoUtil.showToast(getApplicationContext(), list.get(0).getMessage());
					// For freeze "500" and integral_jifen "120", canuse becomes "380". Only code
					// 200 closes the screen; any other code leaves the form open for another try.
					if (list.get(0).getCode() == 200) {
						// 可用积分扣去本次兑换的积分
						app.setCanuse(String.valueOf(Integer.parseInt(freeze) - Integer.parseInt(integral_jifen)));
						finish();
					}
				}
				return;
			}
			// The level's list is refilled before the spinner is rebound, which keeps positions in
			// step for chosen() and RegionSelectedListener.
			regions.get(msg.what).clear();
			regions.get(msg.what).addAll((ArrayList<Region>) msg.obj);
			ArrayList<String> titles = new ArrayList<String>();
			for (Region region : regions.get(msg.what)) {
				titles.add(region.getTitle());
			}
			Spinner spinner = msg.what == WHAT_PROVINCE ? province_spinner : msg.what == WHAT_CITY ? city_spinner : county_spinner;
			spinner.setAdapter(new ArrayAdapter<String>(Integra_ExchangeActivity.this,
					android.R.layout.simple_spinner_item, titles));
		}
	};

	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.main_ivTitleBtnLeft) {
				finish();
			} else if (v.getId() == R.id.integra_duihuan_bt) {
				// Only the detailed address is checked; the name, phones and regions may be empty.
				final String address = integra_xiangdizhi_text.getText().toString().trim();
				if ("".equals(address)) {
					SystemInfoUtil.showToast(getApplicationContext(), "请填写详细地址");
					return;
				}
				// Values are read on the main thread before the worker starts. form[0..7] are the
				// name, province, city and county titles, then the tel, guhua, youxiang and beizhu
				// fields, in the order the request takes them.
				final String[] form = { integra_username_text.getText().toString(),
						chosen(province_spinner, WHAT_PROVINCE), chosen(city_spinner, WHAT_CITY),
						chosen(county_spinner, WHAT_COUNTY), integra_tel_text.getText().toString(),
						integra_guhua_text.getText().toString(), integra_youxiang_text.getText().toString(),
						integra_beizhu_text.getText().toString() };
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The address goes between the county and the tel field, after the gift
						// number, user id and company id.
						String logStr = HttpUtils.postIntegral_Exchangeinfo(integral_binghao, app.getId(),
								app.getCompanyid(), form[0], form[1], form[2], form[3], address, form[4],
								form[5], form[6], form[7]);
						mUIHandler.obtainMessage(WHAT_EXCHANGE, JsonUtils.parseIntegral_Exchangeinfoinfo(logStr)).sendToTarget();
					}
				}).start();
			}
		}
	}

	public void onResume() {
		super.onResume();
		// Reports a custom event named after this screen plus a session resume to the Umeng agent;
		// onPause closes the session.
		MobclickAgent.onEvent(this, "Integra_ExchangeActivity");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
