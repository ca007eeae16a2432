/*
 * Fills a grid with one text cell per promotion option, showing its name; setZhoubiansell swaps in
 * a new list and refreshes the grid.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privomex.bean.Promotin_Option;
import com.privomex.ui.R;

import java.util.ArrayList;

public class PromotionAdapter extends BaseAdapter
{

	private ArrayList<Promotin_Option> zhoubiansell = new ArrayList<Promotin_Option>();
	private Context mContext;
	public PromotionAdapter(Context mContext, ArrayList<Promotin_Option> zhoubiansell)
	{
		this.zhoubiansell = zhoubiansell;
		this.mContext = mContext;
	}

	public ArrayList<Promotin_Option> getZhoubiansell()
	{
		return zhoubiansell;
	}

	public void setZhoubiansell(ArrayList<Promotin_Option> zhoubiansell)
	{
		this.zhoubiansell = zhoubiansell;
		notifyDataSetChanged();
	}

	public int getCount()
	{
		// A null list counts as empty, so an adapter view never calls getView, which does not
		// check for null, for it.
		return (zhoubiansell != null) && (zhoubiansell.size() > 0) ? zhoubiansell.size() : 0;
	}

	public Object getItem(int position)
	{
		return zhoubiansell.get(position);
	}
	
	public long getItemId(int position)
	{
		return position;
	}
	public View getView(int position, View convertView, ViewGroup parent)
	{
		Promotin_Option zhoubian = zhoubiansell.get(position);
		
		if (convertView == null)
		{
			// Rows are inflated only when no recycled view is given; the text view is looked up
			// again on every bind, since no holder is cached.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.griditem, null);
		}
		TextView biaotiTxt = (TextView)convertView.findViewById(R.id.ItemText);
		biaotiTxt.setText(zhoubian.getName());
		return convertView;
	}

}
