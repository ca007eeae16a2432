/*
 * Fills each item_trade_detail row from one WeekCountEntity with a week span, a count and a pay
 * amount; only the position-aware myBindDatas writes views.
 */
package com.privomex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privomex.bean.WeekCountEntity;
import com.privomex.ui.R;

public class WeekTradeDtailAdapter extends
		MyAbsAdapter<com.privomex.bean.WeekCountEntity> {
	private Context context;

	public WeekTradeDtailAdapter(Context context, int[] resid) {
		super(context, R.layout.item_trade_detail);
		this.context = context;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder,
			com.privomex.bean.WeekCountEntity data) {
	}

	@Override
	public void myBindDatas(ViewHolder viewHolder,
			com.privomex.bean.WeekCountEntity data, int position) {
		TextView tv_date = (TextView) viewHolder.getView(R.id.tv_date);
		TextView tv_nums = (TextView) viewHolder.getView(R.id.tv_nums);
		TextView tv_totalMoney = (TextView) viewHolder.getView(R.id.tv_totalmoney);
		// substring(5) drops the first five characters, so yyyy-MM-dd values show as MM-dd/MM-dd;
		// a string shorter than five characters throws.
		tv_date.setText(data.getMonday().substring(5) + "/"
				+ data.getSunday().substring(5));
		tv_nums.setText(data.getNum());
		tv_totalMoney.setText(data.getPayamount());
	}
}
