/*
 * Loads the order's tourists on a background thread, then builds one editable row per tourist on
 * the main thread through mUIHandler. The rows and listData lists are filled together, so index i
 * in one always matches index i in the other. The confirm click relies on that pairing: it joins
 * each row's edited text with the Person fields the row does not show.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.bean.Person;
import com.privomex.json.JsonUtils;

import java.util.ArrayList;

/**
 * 编辑游客 (the order detail's "edit tourists"): the order's tourists, one row each, and an empty
 * row for each tourist still missing (the order's "person" less those listed), whose name, mobile
 * and ID card can be changed. "queding" sends every row back to Buyers_Order_DetailsActivity
 * on its broadcast ("yongkemingdan", with the row's place in the list under "positions"), where a
 * save stores them; "order_quxiao" closes without sending.
 */
public class OrderDetails_TouristListActivity extends Activity {
	private static final int WHAT_DID_LOAD_DATA = 0;
	/**
	 * Indexed by Person.getCategory(), which the handler clamps to 0..2; a category of 5 shows the
	 * last label and -1 shows the first.
	 */
	private static final String[] CATEGORIES = { "成人", "儿童", "婴儿" };
	private String orderid;
	/**
	 * Defaults to 0 when the extra is missing, and then no blank rows are added.
	 */
	private int personCount;
	private LinearLayout order_ll;
	private ArrayList<Person> listData = new ArrayList<Person>();
	/**
	 * Parallel to listData, so the confirm handler can walk both by the same index.
	 */
	private ArrayList<View> rows = new ArrayList<View>();

	/**
	 * Created on the main thread without an explicit Looper, so handleMessage runs there and may
	 * touch the views.
	 */
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == WHAT_DID_LOAD_DATA) {
				ArrayList<Person> persons = (ArrayList<Person>) msg.obj;
				// 名单不全: 每位未填的游客一行
				for (int i = persons.size(); i < personCount; i++) {
					// Example: the server returns 2 tourists and personCount is 4, so 2 blank
					// Person rows are added. If it returns more than personCount, nothing is added
					// and all of them are shown.
					persons.add(new Person());
				}
				for (Person person : persons) {
					View row = LayoutInflater.from(OrderDetails_TouristListActivity.this)
							.inflate(R.layout.order_infomationitem, order_ll, false);
					((EditText) row.findViewById(R.id.order_username_item)).setText(person.getTitle());
					((TextView) row.findViewById(R.id.order_leixing_item))
							.setText(CATEGORIES[Math.max(0, Math.min(2, person.getCategory()))]);
					((EditText) row.findViewById(R.id.order_mob_item)).setText(person.getMobile());
					((EditText) row.findViewById(R.id.order_shenfenhao_item)).setText(person.getIdcard());
					order_ll.addView(row);
					rows.add(row);
					listData.add(person);
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.orderdetail_touristlist);
		orderid = getIntent().getStringExtra("orderid");
		personCount = getIntent().getIntExtra("person", 0);
		order_ll = (LinearLayout) findViewById(R.id.order_ll);
		findViewById(R.id.queding).setOnClickListener(new viewClickListener());
		findViewById(R.id.order_quxiao).setOnClickListener(new viewClickListener());
		loadData();
	}

	// 获取游客名单
	private void loadData() {
		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.getClientsnameInfo(orderid);
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				// The parsing runs on the worker thread, so only the finished list reaches the
				// handler.
				msg.obj = JsonUtils.parseClientsnameList1(logStr);
				msg.sendToTarget();
			}
		}).start();
	}

	class viewClickListener implements View.OnClickListener {
		public void onClick(View v) {
			if (v.getId() == R.id.queding) {
				// Sends one broadcast per row; the receiver tells the rows apart by "positions".
				for (int i = 0; i < rows.size(); i++) {
					Person person = listData.get(i);
					View row = rows.get(i);
					Intent intent = new Intent("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
					intent.putExtra("yongkemingdan", "yongkemingdan");
					intent.putExtra("positions", i);
					intent.putExtra("ykeid", person.getId());
					intent.putExtra("title", text(row, R.id.order_username_item));
					intent.putExtra("mobile", text(row, R.id.order_mob_item));
					intent.putExtra("idcard", text(row, R.id.order_shenfenhao_item));
					// These fields have no input in the row, so each is sent as the Person already
					// holds it.
					intent.putExtra("remark", person.getDetail());
					intent.putExtra("youke_singleroom", person.getSingleroom());
					intent.putExtra("gender", person.getGender());
					intent.putExtra("Category", person.getCategory());
					sendBroadcast(intent);
				}
			}
			// Both buttons close the screen; only the confirm button broadcasts first.
			finish();
		}
	}

	private static String text(View row, int id) {
		return ((EditText) row.findViewById(id)).getText().toString();
	}
}
