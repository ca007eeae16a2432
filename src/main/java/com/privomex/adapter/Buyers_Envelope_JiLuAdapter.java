/*
 * Feeds a list view of Envelope records. setData stores the list and asks the view to redraw,
 * while getCount and getItem report zero or null when the list is missing, empty or the position
 * is out of range. getView inflates buyers_envelopjilu_item only for rows it cannot reuse, and
 * caches the row's text views in a ViewHolder kept in the view's tag. Each row shows the formatted
 * issue date, the price, the company name, a fixed scope label and the title. It also shows a
 * usage label chosen from the state code, along with the remaining days.
 */
package com.privomex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.bean.Envelope;
import com.privomex.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Buyers_Envelope_JiLuAdapter extends BaseAdapter{
	/**
	 * Null until setData is called; getView reads it without a null check and relies on getCount
	 * returning zero in that case.
	 */
	private List<Envelope> list;
	@SuppressWarnings("unused")
	private Context context;
	/**
	 * Static, so all instances share it and each constructor call replaces it.
	 */
	private static LayoutInflater inflater = null;
	public Buyers_Envelope_JiLuAdapter(Context context){
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public List<Envelope> getData() {
		return list;
	} 

	public void setData(List<Envelope> list) {
		this.list = list;
		notifyDataSetChanged();
	} 

	@Override
	public int getCount() {
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null instead of throwing for a negative or too-large position, for example
		// position 3 on a 3-item list.
		return (list!= null && list.size() > 0 &&  position >= 0 && position < list.size()) ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		// Only a fresh row pays for inflation and findViewById; a recycled row gets its holder
		// back from the tag set below.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.buyers_envelopjilu_item, null);
			vh = new ViewHolder();
			vh.envelope_tyte_tx = (TextView) convertView.findViewById(R.id.envelope_tyte_tx);
			vh.envelope_title_tx = (TextView) convertView.findViewById(R.id.envelope_title_tx);
			vh.envelope_jine_tx = (TextView) convertView.findViewById(R.id.envelope_jine_tx);
			vh.envelope_shiyong_tx = (TextView) convertView.findViewById(R.id.envelope_shiyong_tx);
			vh.envelope_time_tx = (TextView) convertView.findViewById(R.id.envelope_time_tx);
			vh.envelope_tianshu_tx = (TextView) convertView.findViewById(R.id.envelope_tianshu_tx);
			vh.buyer_envelop_name = (TextView) convertView.findViewById(R.id.buyer_envelop_name);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		//获取并转换时间
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		// The stored time is treated as seconds since the epoch, hence the multiplication by 1000:
		// 86400 becomes 86,400,000 ms, one day after the epoch, formatted as yyyy-MM-dd in the
		// device's default time zone.
		long lcc_time = Long.valueOf(list.get(position).getHongbaotime());
		String startDates = sdf.format(new Date(lcc_time * 1000));
		vh.envelope_time_tx.setText(startDates);
		vh.envelope_jine_tx.setText(list.get(position).getPrice()+"");
		// The company name is set only when it is non-null and not the literal text "null".
		// Otherwise the view is cleared.
		if( !"null".equals(list.get(position).getCompanyname()) && list.get(position).getCompanyname() != null){
			vh.buyer_envelop_name.setText(list.get(position).getCompanyname());
		} else {
			// Clearing is needed because the row may be recycled and would otherwise keep the
			// previous record's name.
			vh.buyer_envelop_name.setText("");
		}
		vh.envelope_tyte_tx.setText("仅限APP使用");
		
		int state =list.get(position).getState();
		// States 1 and 3 both give the used label, 2 the unused one and 4 the expired one, and
		// each branch shows the remaining days; any other state leaves both fields as a recycled
		// row last had them.
		if(state==1){
			//已经使用
			vh.envelope_shiyong_tx.setText("已使用");
			vh.envelope_tianshu_tx.setText("剩余"+list.get(position).getLimitdays()+"天");
		}else if(state==2){
			//未使用
			vh.envelope_shiyong_tx.setText("未使用");
			vh.envelope_tianshu_tx.setText("剩余"+list.get(position).getLimitdays()+"天");
		}else if(state==3){
			//已经使用
			vh.envelope_shiyong_tx.setText("已使用");
			vh.envelope_tianshu_tx.setText("剩余"+list.get(position).getLimitdays()+"天");
		}else if(state==4){
			//已经过期
			vh.envelope_shiyong_tx.setText("已过期");
			vh.envelope_tianshu_tx.setText("剩余"+list.get(position).getLimitdays()+"天");
		}
		vh.envelope_jine_tx.setText(list.get(position).getPrice()+"");
		
		vh.envelope_title_tx.setText(list.get(position).getTitle());
		
		return convertView;
	}
	
	static class ViewHolder {
		TextView envelope_hongbaoleixing_tx;//红包类型（仅限使用）
		TextView envelope_tyte_tx;//卡券类型
		TextView envelope_title_tx;//卡券title
		TextView envelope_jine_tx;//金额
		TextView envelope_shiyong_tx;//使用状态
		TextView envelope_time_tx;//有效期
		TextView envelope_tianshu_tx;//有效天数
		TextView buyer_envelop_name;//公司名称
		LinearLayout envelop_layout;
	}

}
