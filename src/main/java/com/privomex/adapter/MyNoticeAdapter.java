/*
 * Lists notices with a title, a yyyy-MM-dd date and a new marker. Tapping a row opens
 * MyNoticeDetailActivity with the notice id. Rows are inflated from item_my_notice once and reused
 * through a ViewHolder kept as the view tag. The list is shared with the base adapter but read
 * from this class's own field.
 */
package com.privomex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privomex.bean.MyNotice;
import com.privomex.ui.MyNoticeDetailActivity;
import com.privomex.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyNoticeAdapter extends MyImContactBaseAdapter<MyNotice> {
	private Context context;
	private List<MyNotice> list;
	public MyNoticeAdapter(Context context,
			List<MyNotice> list) {
		super(context, list);
		this.context = context;
		this.list = list;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_my_notice, null);
			mViewHolder=new ViewHolder();
			mViewHolder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			mViewHolder.tv_time_show = (TextView) convertView
					.findViewById(R.id.tv_time_show);
			mViewHolder.rl_content=(RelativeLayout) convertView.findViewById(R.id.rl_content);
			mViewHolder.tv_new=(TextView) convertView.findViewById(R.id.tv_new);
			convertView.setTag(mViewHolder);
		}else{
			 mViewHolder=(ViewHolder) convertView.getTag();
		}
		mViewHolder.tv_title.setText(list.get(position).getTitle());
		// The formatter uses the device's default time zone, so the same seconds value can show a
		// different day on different devices.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// createtime is in seconds
		mViewHolder.tv_time_show.setText(format.format(new Date(list.get(position).getCreatetime()*1000L)));
		// An isread of "0" shows the marker, and "1" hides it while keeping its space. Any other
		// value leaves the visibility the recycled row had.
		if("0".equals(list.get(position).getIsread())){
			mViewHolder.tv_new.setVisibility(View.VISIBLE);
		}else if("1".equals(list.get(position).getIsread())){
			mViewHolder.tv_new.setVisibility(View.INVISIBLE);
		}
		// A fresh listener is set on every bind, so a recycled row opens the notice at its current
		// position, captured through the final parameter.
		mViewHolder.rl_content.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(context, MyNoticeDetailActivity.class);
				intent.putExtra("id",list.get(position).getId());
				context.startActivity(intent);
			}
		});
		return convertView;
	}
	class ViewHolder{
		TextView tv_new;
		RelativeLayout rl_content;
		TextView tv_time_show;
		TextView tv_title;
	}

}
