/*
 * Binds Promtion_Order records to rows inflated from promtion_order_item, caching child views in a
 * ViewHolder stored as the row tag. setData swaps the list and triggers a redraw. getView fills in
 * a coloured status prefix and title, a remote photo, the creation time as a date, and contact,
 * quantity and price text. All of this runs inside a try block, so a failing record still returns
 * its row.
 */
package com.privomex.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Promtion_Order;
import com.privomex.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Promotion_OrderAdapter extends BaseAdapter {
	/**
	 * Static and shared by all instances; each constructor replaces it.
	 */
	private static LayoutInflater inflater = null;
	private Context context;
	private List<Promtion_Order> list; 
	 public  PhotoLoader imageLoader;
	
	public Promotion_OrderAdapter(Context context) { 
		this.context = context;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 imageLoader=new PhotoLoader(context.getApplicationContext());
	}
	
	public List<Promtion_Order> getData() {
		return list;
	}

	public void setData(List<Promtion_Order> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return (list != null && list.size() > 0 && position>=0 && position < list.size()) ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position; 
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.promtion_order_item, null);
			viewHolder = new ViewHolder();
			
			viewHolder.order_title_tx = (TextView) convertView.findViewById(R.id.order_title_tx);
			viewHolder.order_name_tx = (TextView) convertView.findViewById(R.id.order_name_tx);
			viewHolder.order_mob_tx = (TextView) convertView.findViewById(R.id.order_mob_tx);
			viewHolder.order_outdateTxt = (TextView) convertView.findViewById(R.id.order_outdateTxt);
			viewHolder.order_num_tx = (TextView) convertView.findViewById(R.id.order_num_tx);
			viewHolder.order_price_tx = (TextView) convertView.findViewById(R.id.order_price_tx);
			viewHolder.tab_order_btn = (ImageButton) convertView.findViewById(R.id.tab_order_btn);
			viewHolder.order_image = (ImageView) convertView.findViewById(R.id.order_image);
				
			convertView.setTag(viewHolder);
		} else {
			// Recycled rows are not cleared here; every bind overwrites the same texts, but an
			// exception part-way leaves the earlier record's later fields on screen.
			viewHolder=(ViewHolder)convertView.getTag();
		} 
		
	
		try {
		    String chapintxt;
			// An isconfirm of 0 picks the first two-character prefix; any other value picks the
			// second.
			if (list.get(position).getIsconfirm()==0) {
				chapintxt = "未购 "+list.get(position).getTitle();
			} else {
				chapintxt = "已购 "+list.get(position).getTitle();
			}
		  
		    SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(
		            chapintxt);
		    
		    ForegroundColorSpan orange_fcs = new ForegroundColorSpan(context.getResources().getColor(R.color.chengse));
		    
		    // The span covers characters 0 and 1, just the prefix, in the chengse colour; the
		    // space and title keep the default colour.
		    mSpannableStringBuilder.setSpan(orange_fcs, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				viewHolder.order_title_tx.setText(mSpannableStringBuilder);
		    		
				String url="http://img.travel-trade.example/"+list.get(position).getPhoto();//图片
				imageLoader.DisplayImage(url, viewHolder.order_image, R.drawable.xianlu_img_default);	
				
				SimpleDateFormat sdf   =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
				// The creation time is taken as seconds: 1,000,000 times 1000L gives
				// Date(1,000,000,000 ms), formatted in the device's default time zone.
				long lcc_time   =   Long.valueOf(list.get(position).getCreatetime()); 
				String re_StrTime   =   sdf.format(new Date(lcc_time*1000L)); 
				viewHolder.order_outdateTxt.setText(re_StrTime);//时间
				viewHolder.order_mob_tx.setText(list.get(position).getMobile());
				viewHolder.order_name_tx.setText(list.get(position).getContactname());
				viewHolder.order_num_tx.setText(list.get(position).getTotalnumber()+"件");
				viewHolder.order_price_tx.setText("￥"+list.get(position).getPrice());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return convertView;

	}

	static class ViewHolder {
		
		TextView order_title_tx, order_name_tx,order_mob_tx,order_outdateTxt, order_num_tx,order_price_tx;
		ImageButton tab_order_btn;
		ImageView order_image;
	}

}
