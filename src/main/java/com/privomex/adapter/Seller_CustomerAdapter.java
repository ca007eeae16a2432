package com.privomex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privomex.bean.Customer;
import com.privomex.ui.R;

import java.util.ArrayList;

/**
 * The travel agencies found by the customer search: one company name a row.
 */
public class Seller_CustomerAdapter extends MyAbsAdapter<Customer> {

	// 列表就是调用方的那一个，调用方往里加数据后 notifyDataSetChanged 即可
	public Seller_CustomerAdapter(Context context, ArrayList<Customer> list) {
		super(context, R.layout.item);
		setDatas(list);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, Customer data) {
	}

	@Override
	public void myBindDatas(ViewHolder viewHolder, Customer data, int position) {
		((TextView) viewHolder.getView(R.id.tv_company)).setText(data.getCompanyname());
	}
}
