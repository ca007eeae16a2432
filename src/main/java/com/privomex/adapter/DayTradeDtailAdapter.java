/*
 * Binds one DayCountEntity per item_trade_detail row, showing its pay date, count and total
 * amount.
 */
package com.privomex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privomex.bean.DayCountEntity;
import com.privomex.ui.R;

/**
 * 日交易明细适配器
 *
 */
public class DayTradeDtailAdapter extends MyAbsAdapter<DayCountEntity> {

	private Context context;

	public DayTradeDtailAdapter(Context context, int[] resid) {
		// resid is accepted, but the layout is always item_trade_detail.
		super(context, R.layout.item_trade_detail);
		this.context = context;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, DayCountEntity data) {
	}

	@Override
	public void myBindDatas(ViewHolder viewHolder, DayCountEntity data,
			int position) {
		TextView tv_date = viewHolder.getView(R.id.tv_date);
		TextView tv_nums = viewHolder.getView(R.id.tv_nums);
		TextView tv_totalMoney = viewHolder.getView(R.id.tv_totalmoney);
		// All three values go straight to setText without formatting.
		tv_date.setText(data.getPayDate());
		tv_nums.setText(data.getNum());
		tv_totalMoney.setText(data.getPayamount());

	}

}
