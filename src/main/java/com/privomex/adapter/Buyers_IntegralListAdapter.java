/*
 * Fills the points-mall grid: each Seller_Integral becomes an integral_list_item cell showing its
 * line title and its points.
 */
package com.privomex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privomex.bean.Seller_Integral;
import com.privomex.ui.R;

import java.util.List;

/**
 * The points mall's grid: each gift's title and the points it costs.
 */
public class Buyers_IntegralListAdapter extends MyAbsAdapter<Seller_Integral> {

	public Buyers_IntegralListAdapter(Context context) {
		super(context, R.layout.integral_list_item);
	}

	/**
	 * Replaces the whole list and refreshes the grid through setDatas.
	 */
	public void setData(List<Seller_Integral> list) {
		setDatas(list);
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, Seller_Integral data) {
	}

	/**
	 * The points get the suffix "积分", so 500 shows as "500积分"; bindDatas is empty, so all binding
	 * happens here.
	 */
	@Override
	public void myBindDatas(ViewHolder viewHolder, Seller_Integral data, int position) {
		((TextView) viewHolder.getView(R.id.integral_name_txt)).setText(data.getLinetitle());
		((TextView) viewHolder.getView(R.id.integral_jifen_txt)).setText(data.getIntegral() + "积分");
	}
}
