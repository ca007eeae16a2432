/*
 * Fills a grid of departure dates. Each cell shows a weekday name and a shortened date, and is
 * highlighted when its date equals ApplicationContext.getGotime(). setZhoubiansell swaps the list
 * and calls notifyDataSetChanged so the grid redraws, and getCount reports 0 for a null or empty
 * list.
 */
package com.privomex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.bean.Line;
import com.privomex.ui.R;
import com.privomex.util.ApplicationContext;
import com.privomex.util.SystemInfoUtil;

import java.util.ArrayList;

public class Line_dateLineAdapter extends BaseAdapter{
	private Context mContext;
	private ArrayList<Line> zhoubiansell = new ArrayList<Line>();
	/**
	 * Kept as a field, so it carries the weekday name from one getView call to the next.
	 */
	String weeks ;
	public Line_dateLineAdapter(Context mContext,
			ArrayList<Line> zhoubiansell) {
		super();
		this.zhoubiansell = zhoubiansell;
		this.mContext = mContext;
	}
public ArrayList<Line> getZhoubiansell() {
	return zhoubiansell;
}

public void setZhoubiansell(ArrayList<Line> zhoubiansell) {
	this.zhoubiansell = zhoubiansell;
	notifyDataSetChanged();
}

	@Override
	public int getCount() {
		return zhoubiansell != null && zhoubiansell.size() > 0 ? zhoubiansell.size(): 0;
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
		Line zhoubian = zhoubiansell.get(position);
		if(convertView==null){
			convertView = LayoutInflater.from(mContext).inflate(R.layout.line_date_griditem, null);
		}
		// Exceptions while binding, such as a null date, are printed, and the cell is returned
		// showing whatever it held before.
		try {
			int week = zhoubian.getWeek();
			// Week numbers run from 0 for Sunday (星期日) to 6 for Saturday (星期六).
			switch (week) {
			case  0:
				weeks = "星期日" ;
				break;
			case 1 :
				weeks = "星期一" ;
				break;
			case 2 :
				weeks = "星期二" ;
				break ;
			case 3 :
				weeks = "星期三" ;
				break ;
			case 4 :
				weeks = "星期四" ;
				break ;
			case 5 :
				weeks = "星期五" ;
				break ;
			case 6 :
				weeks = "星期六" ;
				break ;
		}
		TextView biaotiTxt = (TextView) convertView.findViewById(R.id.line_week);
		biaotiTxt.setText(weeks);
		TextView dateTxt = (TextView) convertView.findViewById(R.id.line_date_tx);
		LinearLayout imageView = (LinearLayout) convertView.findViewById(R.id.tuanqi_xuanzhong);
		String datetxt = zhoubian.getDate();
		String datetxts;
		// Strings shorter than 10 characters are shown unchanged; longer ones go through
		// SystemInfoUtil.SubString with 5 and 10.
		if(datetxt.length()>=10){
			datetxts = SystemInfoUtil.SubString(datetxt,5,10);
		}else{
			datetxts = datetxt;
		}
	
		dateTxt.setText(datetxts);
		// The full date string, not the shortened one, is compared with the stored departure date.
		// Both branches set the text colours and the background, so a recycled cell never keeps an
		// earlier highlight.
		if(ApplicationContext.getGotime().equals(datetxt)){
			biaotiTxt.setTextColor(Color.parseColor("#FFFFFF"));
			dateTxt.setTextColor(Color.parseColor("#FFFFFF"));
			imageView.setBackgroundResource(R.drawable.common_btn_1);
		}else{
			imageView.setBackgroundResource(R.color.white);
			biaotiTxt.setTextColor(Color.parseColor("#A6AAB4"));
			dateTxt.setTextColor(Color.parseColor("#2D2D2D"));
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return convertView;
	}

}
