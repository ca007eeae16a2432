/*
 * Lists the red envelope records of the user's company, with a help button that opens
 * Seller_Hongbao_BangzhuActivity. load and show are this screen's hooks for LoadListActivity,
 * which provides listView and app. load requests the records by company id, and show hands the
 * rows to the adapter.
 */
package com.privomex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.privomex.adapter.Seller_Envelope_JiLuAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Envelope;
import com.privomex.json.JsonUtils;

import java.util.ArrayList;

/**
 * 红包: 本旅行社发出的红包记录，帮助见Seller_Hongbao_BangzhuActivity
 */
public class Seller_EnvelopeActivity extends LoadListActivity<Envelope> {
	/**
	 * Only page 1 is requested, so the list holds at most this many records.
	 */
	private static final int pagesize = 20;
	private Seller_Envelope_JiLuAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.seller_envelope, "红包");
		findViewById(R.id.shop_help).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Seller_EnvelopeActivity.this, Seller_Hongbao_BangzhuActivity.class));
			}
		});
		adapter = new Seller_Envelope_JiLuAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	protected ArrayList<Envelope> load() {
		return JsonUtils.parseBuyers_Envelope_list(HttpUtils.getBonusRecordInfo(app.getCompanyid(), 1, pagesize));
	}

	@Override
	protected void show(ArrayList<Envelope> rows) {
		adapter.setData(rows);
	}
}
