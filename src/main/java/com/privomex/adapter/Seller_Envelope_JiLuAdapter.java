/*
 * Binds seller red-envelope records to list rows. setData swaps in a new list and refreshes the
 * view, getCount and getItem answer from that list, and getView turns one Envelope into a row,
 * reusing old rows through a ViewHolder kept in each row's tag. A row shows the count, the
 * creation time converted from seconds, the amount, the valid days and a type label chosen by the
 * lowest price. The inflater is a static field that each constructor overwrites.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privomex.bean.Envelope;
import com.privomex.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 卖家端红包记录适配器
 * @ClassName Seller_Envelope_JiLuAdapter
 */
public class Seller_Envelope_JiLuAdapter extends BaseAdapter {
	private List<Envelope> list;
	private Context context;
	/**
	 * Static, so it is shared by all instances and holds the inflater from the context of the most
	 * recently built adapter.
	 */
	private static LayoutInflater inflater = null;
	
	/** getter and setter about list **/
	public List<Envelope> getData() {
		return list;
	}

	/**
	 * Stores the caller's list reference and triggers notifyDataSetChanged so the list view asks
	 * for the count and rows again.
	 */
	public void setData(List<Envelope> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	public Seller_Envelope_JiLuAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero rows, so getView is not asked for any row.
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of throwing when the list is missing or the position is out of
		// range.
		return (list != null && list.size() > 0 && position >= 0 && position < list.size()) ? list
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		// A new row is inflated only when there is no recycled view, and its holder is stored as
		// the tag so reused rows skip the findViewById lookups.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.seller_envelopjilu_item,
					null);

			holder = new ViewHolder();
			holder.envelope_geshu_tx = (TextView) convertView
					.findViewById(R.id.envelope_geshu_tx);
			holder.envelope_hongbaoleixing_tx = (TextView) convertView
					.findViewById(R.id.buyer_leixing_name);
			holder.envelope_jine_tx = (TextView) convertView
					.findViewById(R.id.envelope_jine_tx);
			holder.envelope_time_tx = (TextView) convertView
					.findViewById(R.id.envelope_time_tx);
			holder.envelope_tianshu_tx = (TextView) convertView
					.findViewById(R.id.envelope_tianshu_tx);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.envelope_geshu_tx.setText(list.get(position).getAmount() + ""); // 红包数量
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// createtime is a string of seconds; it is parsed and multiplied by 1000 for Date, so "60"
		// becomes 60000 ms.
		long lcc_time = Long.valueOf(list.get(position).getCreatetime());
		String startDates = sdf.format(new Date(lcc_time * 1000l));
		holder.envelope_time_tx.setText(startDates);
		holder.envelope_jine_tx.setText(list.get(position).getPrice()+""); //红包金额
		holder.envelope_tianshu_tx.setText(list.get(position).getLimitdays()+"");
		// A lowest price above zero selects the lucky-draw label; zero or below selects the
		// ordinary label.
		if(list.get(position).getLowestprice()>0){
			holder.envelope_hongbaoleixing_tx.setText("拼手气红包");
		}else{
			holder.envelope_hongbaoleixing_tx.setText("普通红包");
		}
				
		holder.envelope_jine_tx.setText(list.get(position).getPrice()+"");
		return convertView;

	}

	static class ViewHolder {
		TextView envelope_geshu_tx; // 显示数量
		TextView envelope_time_tx; // 显示时间
		TextView envelope_jine_tx; // 红包金额
		TextView envelope_hongbaoleixing_tx; // 红包类型
		TextView envelope_tianshu_tx; // 有效天数
	}

}
