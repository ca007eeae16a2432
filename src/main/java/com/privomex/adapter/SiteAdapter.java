package com.privomex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privomex.bean.SortModel;
import com.privomex.ui.R;

import java.util.ArrayList;

/**
 * The grid of sites to choose from: one site name a cell.
 */
public class SiteAdapter extends MyAbsAdapter<SortModel> {

	// 列表就是调用方的那一个，调用方往里加数据后 notifyDataSetChanged 即可
	public SiteAdapter(Context context, ArrayList<SortModel> list) {
		super(context, R.layout.site_griditem);
		setDatas(list);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, SortModel data) {
	}

	@Override
	public void myBindDatas(ViewHolder viewHolder, SortModel data, int position) {
		((TextView) viewHolder.getView(R.id.ItemText)).setText(data.getSiteName());
	}
}
