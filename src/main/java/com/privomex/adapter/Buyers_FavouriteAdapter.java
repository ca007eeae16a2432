/*
 * Feeds a list of Buyers_Favourite items, where each row shows a possibly shortened title, a
 * prefixed adult price, and a logo image that PhotoLoader fetches from a fixed image host plus the
 * item's logo path. Rows are inflated once and their views cached in a ViewHolder tag. Recycled
 * rows are cleared by resetViewHolder before rebinding. The whole binding sits in a try block, so
 * a failing item prints its stack trace and leaves the row partly filled.
 */
package com.privomex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Buyers_Favourite;
import com.privomex.ui.R;
import com.privomex.util.SystemInfoUtil;

import java.util.List;

public class Buyers_FavouriteAdapter extends BaseAdapter{
	/**
	 * 我的收藏
	 */
	private List<Buyers_Favourite> list;
	@SuppressWarnings("unused")
	private Context context;
	private static LayoutInflater inflater = null;
	/**
	 * Built with the application context rather than the context passed in; getView hands it every
	 * row's image.
	 */
	public PhotoLoader imageLoader;
	
	//线路内容和价格
	String line_tuanqi_txt;
	String line_jiaotong_txt;
	String line_tuanqi_Str;
	String line_tuanqies;
	String line_tuanqis;
	String line_tuanqi;
    /**
     * Scratch field overwritten on each getView call with the title text to display; it carries
     * nothing between rows.
     */
    private String chanpintxt;

	public Buyers_FavouriteAdapter(Context context){
		this.context = context;
		this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new PhotoLoader(context.getApplicationContext());
	}

	public List<Buyers_Favourite> getData() {
		return list;
	} 

	public void setData(List<Buyers_Favourite> list) {
		this.list = list;
		notifyDataSetChanged();
	} 

	@Override
	public int getCount() {
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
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
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.buyser_favourite, null);
			vh = new ViewHolder();
			vh.image = (ImageView) convertView.findViewById(R.id.image);
			vh.chanpinTxt = (TextView) convertView.findViewById(R.id.line_item_tx);
			vh.priceTxt = (TextView) convertView.findViewById(R.id.line_price_tx);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
			// Clears the price text and image background left from the item this view last showed.
			resetViewHolder(vh);
		}
		try {
	                String chanpingtext = list.get(position).getGettitle();
	                // Titles of 40 or more characters go through SystemInfoUtil.SubString with
	                // bounds 0 and 40 and get an ellipsis appended, so a 40-character title is
	                // also marked while a 39-character one is shown whole.
	                if(chanpingtext.length() >= 40){
	                	chanpintxt = SystemInfoUtil.SubString(chanpingtext.toString(), 0, 40) +"...";
	                }else{
	                	chanpintxt = chanpingtext.toString();
	                }
		            vh.chanpinTxt.setText(chanpintxt);
	                

			vh.priceTxt.setText("谐写"+list.get(position).getAdult());
			String url = "http://img.travel-images.example/"+list.get(position).getLogo();
			imageLoader.DisplayImage(url, vh.image, R.drawable.tu);
		} catch (Exception e) {
			e.printStackTrace();
		}		

		return convertView;
	}

	static class ViewHolder {
		ImageView image;
		TextView chanpinTxt;
		TextView priceTxt; 
	}

	/**
	 * Called only for recycled rows; the title is not cleared because every successful bind
	 * overwrites it.
	 */
	private void resetViewHolder(ViewHolder vh) {
		vh.priceTxt.setText(null);
		vh.image.setBackgroundDrawable(null);
	}
	
}
