/*
 * Shows each Buyers_Private entry's destination name in a grid cell inflated from
 * typeline_griditem. The list passed to the constructor or to setZhoubiansell is stored as given,
 * and the setter also asks the attached view to refresh.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privomex.bean.Buyers_Private;
import com.privomex.ui.R;

import java.util.ArrayList;

public class Buyers_ChuJingAdapter extends BaseAdapter {

	/**
	 * The empty initial list is replaced by whatever the constructor receives. If that is null,
	 * getCount reports zero.
	 */
	private ArrayList<Buyers_Private> zhoubiansell = new ArrayList<Buyers_Private>();
	private Context mContext;
	public Buyers_ChuJingAdapter(Context mContext,
								ArrayList<Buyers_Private> zhoubiansell) {
			this.zhoubiansell = zhoubiansell;
			this.mContext = mContext;
		}
	
	public ArrayList<Buyers_Private> getZhoubiansell() {
		return zhoubiansell;
	}

	public void setZhoubiansell(ArrayList<Buyers_Private> zhoubiansell) {
		this.zhoubiansell = zhoubiansell;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return zhoubiansell!=null&&zhoubiansell.size()>0?zhoubiansell.size():0;
	}

	@Override
	public Object getItem(int position) {
		return zhoubiansell.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Buyers_Private zhoubian = zhoubiansell.get(position);
		// Only the inflated cell is reused. The TextView is looked up again on every call, whether
		// the cell is fresh or recycled.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.typeline_griditem,null);
		}
		TextView biaotiTxt = (TextView) convertView
				.findViewById(R.id.ItemText);
		biaotiTxt.setText(zhoubian.getDestName());
		return convertView;
	}

}
