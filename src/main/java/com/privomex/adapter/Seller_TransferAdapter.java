/*
 * Shows each Customer as a sgin_student_item row with its real name and mobile.
 */
package com.privomex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privomex.bean.Customer;
import com.privomex.ui.R;

import java.util.ArrayList;

/**
 * The contacts to hand an order to: name and mobile a row.
 */
public class Seller_TransferAdapter extends MyAbsAdapter<Customer> {

	// 列表就是调用方的那一个，调用方往里加数据后 notifyDataSetChanged 即可
	public Seller_TransferAdapter(Context context, ArrayList<Customer> list) {
		super(context, R.layout.sgin_student_item);
		setDatas(list);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, Customer data) {
	}

	/**
	 * bindDatas is empty; only realname and mobile are bound, to tv_contect_name and tv_tel.
	 */
	@Override
	public void myBindDatas(ViewHolder viewHolder, Customer data, int position) {
		((TextView) viewHolder.getView(R.id.tv_contect_name)).setText(data.getRealname());
		((TextView) viewHolder.getView(R.id.tv_tel)).setText(data.getMobile());
	}
}
