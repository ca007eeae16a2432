/*
 * Binds admin messages into unread_item rows, showing the content, the operator name and the
 * creation date formatted as yyyy-MM-dd. The list is handed to the MyImContactBaseAdapter base and
 * also kept here, and getView reads from this class's own reference.
 */
package com.privomex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privomex.bean.MyAds;
import com.privomex.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyAdsAdapter extends MyImContactBaseAdapter<MyAds> {
	private Context context;
	private List<MyAds> list;

	public MyAdsAdapter(Context context, List<MyAds> list) {
		super(context, list);
		this.context = context;
		this.list = list;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.unread_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.tv_title = (TextView) convertView
					.findViewById(R.id.tv_title);
			mViewHolder.tv_admin_name = (TextView) convertView
					.findViewById(R.id.tv_admin_name);
			mViewHolder.tv_time_show = (TextView) convertView
					.findViewById(R.id.tv_time_show);
			mViewHolder.rl_content = (RelativeLayout) convertView
					.findViewById(R.id.rl_content);
			mViewHolder.tv_delete = (TextView) convertView
					.findViewById(R.id.tv_delete);
			convertView.setTag(mViewHolder);
		} else {
			// Recycled rows reuse the holder stored as the view tag, so the views are found only
			// when a row is first inflated.
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		mViewHolder.tv_title.setText(list.get(position).getContent());
		mViewHolder.tv_admin_name.setText(list.get(position).getOperator());
		// A new formatter is made for each row.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// If building or formatting the date throws, the error is printed and the date view keeps
		// the text of the recycled row.
		try {
			mViewHolder.tv_time_show.setText(format.format(new Date(list
					.get(position).getCreateDate())));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	class ViewHolder {
		TextView tv_delete;
		TextView tv_time_show;
		RelativeLayout rl_content;
		TextView tv_title;
		TextView tv_admin_name;
	}
}
