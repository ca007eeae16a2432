/*
 * Lists the promotions of the user's company and user id, and opens a promotion's detail screen on
 * tap. load and show are this screen's hooks for LoadListActivity. load fetches the first page,
 * and show replaces the adapter's data. The tap reads the row from the adapter's own data, so the
 * position and the promotion always refer to the same list.
 */
package com.privomex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.privomex.adapter.Seller_Promotion_LiebiaoAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Buyers_Promotion;
import com.privomex.json.JsonUtils;

import java.util.ArrayList;

/**
 * 促销: 本旅行社的促销活动，点一条进入Buyers_Promtion_DetailActivity
 */
public class Seller_PromotionActivity extends LoadListActivity<Buyers_Promotion> {
	private static final int pagesize = 20;
	private Seller_Promotion_LiebiaoAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.buyers_line_promotion, "促销");
		adapter = new Seller_Promotion_LiebiaoAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is used directly as an index into the adapter's data, so it must
				// match what show last set.
				Buyers_Promotion promotion = adapter.getData().get(position);
				Intent intent = new Intent(Seller_PromotionActivity.this, Buyers_Promtion_DetailActivity.class);
				intent.putExtra("id", promotion.getId());
				// 以服务器当时的时间判断活动是否开始
				intent.putExtra("Promtion_timestamp", promotion.getNowtime());
				startActivity(intent);
			}
		});
	}

	@Override
	protected ArrayList<Buyers_Promotion> load() {
		// Only the first page of up to pagesize promotions is requested.
		return JsonUtils.parseBuyser_Promotionlist(HttpUtils.getSeller_PromotionInfo(app.getCompanyid(),
				app.getId(), 1, pagesize));
	}

	@Override
	protected void show(ArrayList<Buyers_Promotion> rows) {
		adapter.setData(rows);
	}
}
