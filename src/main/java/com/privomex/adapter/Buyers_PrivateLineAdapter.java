/*
 * Feeds a grid of Buyers_Private items, putting each item's title into the ItemText view of
 * private_line_griditem. The list given to the constructor or to setZhoubiansell is used as given,
 * and setZhoubiansell triggers a redraw.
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

public class Buyers_PrivateLineAdapter extends BaseAdapter {
    //数据源
    private ArrayList<Buyers_Private> zhoubiansell = new ArrayList<Buyers_Private>();
    private Context mContext;

    public Buyers_PrivateLineAdapter(Context mContext,ArrayList<Buyers_Private> zhoubiansell){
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
        // A null list counts as zero rows, so getView is not asked for any position.
        return null != zhoubiansell && zhoubiansell.size() > 0 ? zhoubiansell.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // No bounds or null check here: the position must lie within the list.
        return zhoubiansell.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// Rows are reused without a holder, so findViewById runs on every bind.
    	Buyers_Private zhoubian = zhoubiansell.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.private_line_griditem, null);
        }
       TextView biaotiTxt = (TextView) convertView.findViewById(R.id.ItemText);
       biaotiTxt.setText(zhoubian.getTitle());

        return convertView;
    }


}
