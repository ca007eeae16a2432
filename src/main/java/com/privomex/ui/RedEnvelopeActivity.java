/*
 * Shows a company's red envelopes and records the user's pick for the order page. load and show
 * fill in the loading hooks of BookingPickActivity. The adapter is bound to the inherited
 * mendLogData list, so show only needs to refresh it. The picked id stored in ApplicationContext
 * also decides which row shows a check mark, so an earlier pick stays marked when the screen opens
 * again.
 */
package com.privomex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.adapter.MyAbsAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Envelope;
import com.privomex.bean.RedEnvelope;
import com.privomex.json.JsonUtils;
import com.privomex.util.ApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The red envelopes of the line's company for the order page. A pick is kept in ApplicationContext
 * (price, id) and announced with leixing "hongbao" and its "hongprice".
 */
public class RedEnvelopeActivity extends BookingPickActivity<RedEnvelope> {
	private MyAbsAdapter<RedEnvelope> adapter;
	private String companyid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_transfer);
		companyid = getIntent().getStringExtra("companyid");
		ListView mListView = (ListView) findViewById(R.id.listView);
		// bindDatas is left empty; the rows are drawn by myBindDatas, which also receives the
		// position.
		adapter = new MyAbsAdapter<RedEnvelope>(this, R.layout.envelop_listitem) {
			@Override
			public void bindDatas(ViewHolder viewHolder, RedEnvelope data) {
			}

			@Override
			public void myBindDatas(ViewHolder viewHolder, RedEnvelope data, int position) {
				((TextView) viewHolder.getView(R.id.envelope_title_tx)).setText(data.getTitle());
				((TextView) viewHolder.getView(R.id.envelope_jine_tx)).setText("￥" + data.getPrice());
				// 已选的红包打勾
				((ImageView) viewHolder.getView(R.id.ib_check)).setImageResource(
						data.getId().equals(ApplicationContext.getRedEnvelope_id()) ? R.drawable.common_select_h
								: R.drawable.common_select_n);
			}
		};
		// The adapter holds the same list object that load's rows end up in, so
		// notifyDataSetChanged is enough to redraw.
		adapter.setDatas(mendLogData);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				RedEnvelope hongbao = mendLogData.get(position);
				// ApplicationContext is updated before pick, so the new id and price are already
				// stored when the pick is delivered.
				ApplicationContext.setPrice(hongbao.getPrice());
				ApplicationContext.setRedEnvelope_id(hongbao.getId());
				pick(new Intent().putExtra("leixing", "hongbao").putExtra("hongprice", hongbao.getPrice()));
			}
		});
		init("选择红包");
	}

	@Override
	List<RedEnvelope> load() {
		List<RedEnvelope> list = new ArrayList<RedEnvelope>();
		// Each Envelope is copied into a RedEnvelope; its hongbaoid becomes the id that the check
		// mark compares against.
		for (Envelope body : JsonUtils.parseBuyers_Envelope_list(HttpUtils.getRedEnvelopeInfo(companyid))) {
			list.add(new RedEnvelope(body.getHongbaoid(), body.getPrice(), body.getIscash(), body.getTitle()));
		}
		return list;
	}

	@Override
	void show() {
		adapter.notifyDataSetChanged();
	}
}
