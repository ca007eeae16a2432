/*
 * Binds a list of Business records to list rows. setData stores the list and asks the attached
 * view to refresh; getCount and getItem answer from that list; getView fills one recycled row per
 * position. Each row shows the company name, responsible person, mobile and telephone as given,
 * and the description and contact reduced from HTML to trimmed text by HTML.Html2Text. It also
 * shows a logo that PhotoLoader fetches from the image prefix and logo path joined with a slash.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Business;
import com.privomex.ui.R;
import com.privomex.util.HTML;

import java.util.List;

public class Business_ItemAdapter extends BaseAdapter {
	private List<Business>list;
	private static LayoutInflater inflater = null;
	public  PhotoLoader imageLoader;
	private Context context;
	/**
	 * The inflater lives in a static field, so each new adapter overwrites the one shared by all
	 * instances. The photo loader is built on the application context rather than the context
	 * passed in.
	 */
	public Business_ItemAdapter(Context contexts) {
		context=contexts;	
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new PhotoLoader(context.getApplicationContext());
	}
	public List<Business> getData() {
		return list;
	}
	public void setData(List<Business> data) {
		this.list = data;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// Reports zero while no list has been set, so the view can query the adapter before
		// setData is first called.
		return list!=null&&list.size()>0?list.size():0;
	}
	@Override
	public Object getItem(int position) {
		// Returns null, rather than throwing, for a missing list or a position outside 0 to
		// size-1.
		return list!=null&&list.size()>0&&position>=0&&position<list.size()?list.get(position):null;
	}
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id names a slot, not a particular Business, across
		// setData calls.
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder  viewHolder;
		// A fresh row is inflated and its views are looked up once, then cached as the tag.
		// Recycled rows take the holder back from the tag, so findViewById is not repeated while
		// scrolling.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.businesses_details_item, null);//嵌套视图
			viewHolder = new ViewHolder();
			//公司LOGO
			viewHolder.image = (ImageView)convertView.findViewById(R.id.bussiness_image);
			viewHolder.bussiness_gongsi_text =(TextView)convertView.findViewById(R.id.bussiness_gongsi_text);//公司
			viewHolder.bussiness_lianxiren_text =(TextView)convertView.findViewById(R.id.bussiness_lianxiren_text);//联系人                                                    
			viewHolder.bussiness_gongsijiajie_text =(TextView)convertView.findViewById(R.id.bussiness_gongsijiajie_text);//公司简介
			viewHolder.bussiness_lianxifangshi_text =(TextView)convertView.findViewById(R.id.bussiness_lianxifangshi_text);//联系方式
			viewHolder.bussiness_shuji_text =(TextView)convertView.findViewById(R.id.bussiness_shuji_text);//手机
			viewHolder.bussiness_tel_text =(TextView)convertView.findViewById(R.id.bussiness_tel_text);//电话
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		 // Every shown field is overwritten on each call, so a recycled row never keeps text from
		 // the record it showed before.
		 String description=list.get(position).getDescription();
		 String jieshao=HTML.Html2Text(description).trim().toString();
		 String contact=list.get(position).getContact();
		 String lianren=HTML.Html2Text(contact).trim().toString();
		 viewHolder.bussiness_gongsi_text.setText(list.get(position).getCompanyname());
		 viewHolder.bussiness_lianxiren_text.setText(list.get(position).getResponsiblename());
		 viewHolder.bussiness_gongsijiajie_text.setText(jieshao);
		 viewHolder.bussiness_lianxifangshi_text.setText(lianren);
		 viewHolder.bussiness_shuji_text.setText(list.get(position).getResponsiblemobile());
		 viewHolder.bussiness_tel_text.setText(list.get(position).getTel());
		 // For example, prefix "a" and logo path "b.png" give "a/b.png". The default drawable is
		 // passed to DisplayImage along with the URL.
		 String url=list.get(position).getImgprefix()+"/"+list.get(position).getLogopath();
		 imageLoader.DisplayImage(url, viewHolder.image, R.drawable.xianlu_img_default);
		return convertView;
	}
	/**
	 * 控件名
	 */
	static class ViewHolder {
		ImageView image;
		TextView bussiness_gongsi_text;
		TextView bussiness_lianxiren_text;
		TextView bussiness_gongsijiajie_text;
		TextView bussiness_lianxifangshi_text;
		TextView bussiness_shuji_text;
		TextView bussiness_tel_text;
		TextView bussiness_city_text;
	}
}
