/*
 * Shows each Seller_privateLine from a line search as a line_item_search cell holding only its
 * company name.
 */
package com.privomex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privomex.bean.Seller_privateLine;
import com.privomex.ui.R;

import java.util.ArrayList;

/**
 * The suppliers found for a line search: one company name a cell.
 */
public class Buyers_Line_Search_OutAdapter extends MyAbsAdapter<Seller_privateLine> {

	// 列表就是调用方的那一个，调用方往里加数据后 notifyDataSetChanged 即可
	public Buyers_Line_Search_OutAdapter(Context context, ArrayList<Seller_privateLine> list) {
		super(context, R.layout.line_item_search);
		// setDatas also calls notifyDataSetChanged, so the grid shows whatever the list already
		// holds.
		setDatas(list);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, Seller_privateLine data) {
	}

	/**
	 * bindDatas is left empty; this hook alone fills the cell.
	 */
	@Override
	public void myBindDatas(ViewHolder viewHolder, Seller_privateLine data, int position) {
		((TextView) viewHolder.getView(R.id.line_item_tx)).setText(data.getCompanyname());
	}
}
