/*
 * Builds the news list of the user's site. load() runs on LoadListActivity's worker thread and
 * asks for page 1 of up to 20 items, then swaps each row for the item its own detail request
 * returns. show() then appends the rows to the adapter's list on the main thread.
 */
package com.privomex.ui;

import android.os.Bundle;

import com.privomex.adapter.Information_ItemAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Information;
import com.privomex.json.JsonUtils;

import java.util.ArrayList;

/**
 * 消息: 所在站点的资讯列表
 */
public class InformationActivity extends LoadListActivity<Information> {
	/**
	 * Only page 1 is ever requested, so at most this many items appear.
	 */
	private static final int pagesize = 20;
	private ArrayList<Information> listData = new ArrayList<Information>();
	private Information_ItemAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState, R.layout.information, "消息");
		adapter = new Information_ItemAdapter(this, listData);
		listView.setAdapter(adapter);
	}

	@Override
	protected ArrayList<Information> load() {
		ArrayList<Information> rows = JsonUtils.parseZiXunList(HttpUtils.getNewsListInfo(app.getSiteId(), app.getId(), 1, pagesize));
		for (int i = 0; i < rows.size(); i++) {
			// the list gives no detail (新闻内容): each row is the item as its detail gives it
			ArrayList<Information> detail = JsonUtils.parseZiXunInfoList(HttpUtils.getNewsDetailInfo(rows.get(i).getId()));
			// A row whose detail comes back empty keeps its list entry.
			if (!detail.isEmpty()) {
				rows.set(i, detail.get(0));
			}
		}
		return rows;
	}

	@Override
	protected void show(ArrayList<Information> rows) {
		listData.addAll(rows);
		adapter.notifyDataSetChanged();
	}
}
