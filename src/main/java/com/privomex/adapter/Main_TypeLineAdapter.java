/*
 * Shows each Buyers_Private title in a typeline_griditem cell of a grid. setZhoubiansell replaces
 * the list and calls notifyDataSetChanged. getCount gives 0 for a null list, and getItem returns
 * null for any position outside the list.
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

public class Main_TypeLineAdapter extends BaseAdapter{
	private Context mContext;
	private ArrayList<Buyers_Private> zhoubiansell = new ArrayList<Buyers_Private>();
	public Main_TypeLineAdapter(Context mContext,
			ArrayList<Buyers_Private> zhoubiansell) {
		super();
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
		return zhoubiansell != null && zhoubiansell.size() > 0 ? zhoubiansell.size(): 0;
	}

	@Override
	public Object getItem(int position) {
		return zhoubiansell != null && zhoubiansell.size() > 0 && position >= 0
				&& position < zhoubiansell.size() ? zhoubiansell.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Unlike getItem, this reads the list without a bounds check. It relies on the grid asking
		// only for positions below getCount.
		Buyers_Private zhoubian = zhoubiansell.get(position);
		if(convertView==null){
			// A recycled cell is reused as it is. Only the title text is rewritten, and ItemText
			// is looked up again on every call.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.typeline_griditem, null);
		}
		TextView biaotiTxt = (TextView) convertView.findViewById(R.id.ItemText);
		biaotiTxt.setText(zhoubian.getTitle());
		
		return convertView;
	}
}
