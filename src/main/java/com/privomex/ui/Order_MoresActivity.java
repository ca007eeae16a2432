/*
 * Shows the four-entry order menu from the order_pop_windows layout and launches the screen the
 * user picks. Values from the launching intent's extras are stored in fields during onCreate. A
 * shared click listener forwards a subset of them to the chosen screen with request code 10 and
 * then finishes. Any touch that no child view handles also closes the menu.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class Order_MoresActivity extends Activity {
	private TextView order_chutuandan_txt;// 出团单
	private TextView order_xingchedan_txt;// 行程单
	private TextView order_youke_txt;// 游客资料
	private TextView order_querendan_txt;// 需求确认单
	private String orderid;// 订单号
	private String gotraffic;// 去程交通
	private String backtraffic;// 返程交通
	private String linetitle;// 标题
	private String buyercompanyid;// 买家公司id
	private String dateid;// 团期id
	/**
	 * One request code is used for all four launches.
	 */
	private static final int camera_upload_imageRequestCode = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_pop_windows);
		Intent i = getIntent();
		// The launching intent must carry extras; without them getExtras returns null and the
		// reads below throw.
		Bundle b = i.getExtras();
        orderid = b.getString("orderid");
        buyercompanyid = b.getString("buyercompanyid");
		gotraffic = b.getString("gotraffic");
		backtraffic = b.getString("backtraffic");
		linetitle = b.getString("linetitle");
		// The dateid field is filled from the "lineid" extra, and the first three entries forward
		// this value under the key "dateid".
		dateid = b.getString("lineid");
		initLayout();
		initListener();
	}

	private void initLayout() {
		order_youke_txt = (TextView) findViewById(R.id.order_youke_txt);
		order_xingchedan_txt = (TextView) findViewById(R.id.order_xingchedan_txt);
		order_chutuandan_txt = (TextView) findViewById(R.id.order_chutuandan_txt);
		order_querendan_txt = (TextView) findViewById(R.id.order_querendan_txt);
	}

	private void initListener() {
		order_youke_txt.setOnClickListener(new viewClickListener());
		order_xingchedan_txt.setOnClickListener(new viewClickListener());
		order_chutuandan_txt.setOnClickListener(new viewClickListener());
		order_querendan_txt.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.order_chutuandan_txt) {
				Intent it = new Intent(Order_MoresActivity.this, Order_ChuTuanActivity.class);
				it.putExtra("dateid", dateid);
				it.putExtra("orderid", orderid);
				it.putExtra("buyercompanyid", buyercompanyid);
				startActivityForResult(it, camera_upload_imageRequestCode);
				finish();
			} else if (id == R.id.order_xingchedan_txt) {
				Intent it1 = new Intent(Order_MoresActivity.this, Order_TourActivity.class);
				it1.putExtra("dateid", dateid);
				it1.putExtra("buyercompanyid", buyercompanyid);
				startActivityForResult(it1, camera_upload_imageRequestCode);
				finish();
			} else if (id == R.id.order_youke_txt) {
				Intent it2 = new Intent(Order_MoresActivity.this, Order_TouristListActivity.class);
				it2.putExtra("orderid", orderid);
				it2.putExtra("dateid", dateid);
				it2.putExtra("buyercompanyid", buyercompanyid);
				startActivityForResult(it2, camera_upload_imageRequestCode);
				finish();
			} else if (id == R.id.order_querendan_txt) {
				Intent it3 = new Intent(Order_MoresActivity.this, Order_ConfirmActivity.class);
				it3.putExtra("orderid", orderid);
				startActivityForResult(it3, camera_upload_imageRequestCode);
				// Every branch here finishes after launching, so no entry leaves this menu on the
				// back stack.
				finish();
			}
		}

	}

	// 点击窗口其它地方执行关闭操作
	public boolean onTouchEvent(MotionEvent event) {
		// Runs for touches that no child view consumed, so tapping outside the entries closes the
		// menu.
		finish();
		return true;
	}
}
