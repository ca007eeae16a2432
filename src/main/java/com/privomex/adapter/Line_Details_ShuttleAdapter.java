/*
 * Shows one text row per Line, cutting long titles before display. The list passed to the
 * constructor is used directly, and rows are recycled through convertView.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privomex.bean.Line;
import com.privomex.ui.R;

import java.util.ArrayList;

public class Line_Details_ShuttleAdapter extends BaseAdapter{
	private Context mContext;
	private String jiesongdi;
	private ArrayList<Line> zhoubiansell = new ArrayList<Line>();
	public Line_Details_ShuttleAdapter(Context mContext,
			ArrayList<Line> zhoubiansell) {
		super();
		this.zhoubiansell = zhoubiansell;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return zhoubiansell.size();
	}

	@Override
	public Object getItem(int position) {
		return zhoubiansell.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any exception here, such as a null title, is printed, and the view is returned as it
		// stands without new text.
		try{
		Line zhoubian = zhoubiansell.get(position);
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.line_details_shuttle_item, null);
		}
		String dizhi = zhoubian.getTitle();
		
		// A title of 15 or more characters is cut to its first 15 and followed by five dots. A
		// 20-character title therefore shows 15 characters plus ".....", while a 14-character one
		// is shown whole.
		if (dizhi.length() >= 15) {
			 jiesongdi = dizhi.substring(0, 15)+".....";
        }else {
        	jiesongdi = dizhi;
        }
		TextView biaotiTxt = (TextView) convertView.findViewById(R.id.xl_jiesong_tex);
		biaotiTxt.setText(jiesongdi);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return convertView;
	}

}
