/*
 * Binds one travel line entity into an item_line_list row. The row shows a photo loaded through
 * Picasso, the title, a state label, the nearest departure date, up to three departure dates and
 * two prices. All the work happens in myBindDatas, which gets the row position as well as the
 * data; bindDatas is left empty.
 */
package com.privomex.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.privomex.bean.LineEntity;
import com.privomex.ui.R;
import com.privomex.util.AppUtil;
import com.privomex.util.DateUtil;

public class LineListAdapter extends MyAbsAdapter<LineEntity> {
	private Context context;
	public LineListAdapter(Context context, int[] resid) {
		super(context, R.layout.item_line_list);
		this.context = context;
	}
	
	@Override
	public void bindDatas(ViewHolder viewHolder, LineEntity data) {
		
	}

	@SuppressWarnings("static-access")
	@Override
	public void myBindDatas(ViewHolder viewHolder, LineEntity data, int position) {
		// The photo path is appended to a fixed host, and the placeholder drawable shows in the
		// recycled ImageView until Picasso finishes loading.
		ImageView iv_line = (ImageView) viewHolder.getView(R.id.iv_line);
		((Picasso) Picasso.with(context))
		.load("http://img.lineshop.example/"+data.getPhoto())
		.placeholder(R.drawable.xianlu_img_default)
		.into(iv_line);
		TextView tv_line_title = (TextView)viewHolder.getView(R.id.tv_line_title);
		TextView tv_lastgotime = (TextView)viewHolder.getView(R.id.tv_lastgotime);
		TextView tv_daylist= (TextView)viewHolder.getView(R.id.tv_daylist);
		TextView tv_line_state = (TextView)viewHolder.getView(R.id.tv_line_state);
		TextView tv_marketprice = (TextView)viewHolder.getView(R.id.tv_marketprice);
		TextView tv_jiesuanjia = (TextView)viewHolder.getView(R.id.tv_jiesuanjia);
		
		tv_line_title.setText(data.getTitle());
		// Only the state "0" reads as 正常; any other value, null included, shows 停止.
		if("0".equals(data.getState())){
			tv_line_state.setText("正常");
		}else{
			tv_line_state.setText("停止");
		}
		Long timestamp=DateUtil.getGMTUnixTimeByCalendar();
		// A non-empty gotime must be a numeric string, or parseLong throws. A departure earlier
		// than now gets the (截止) suffix.
		if (TextUtils.isEmpty(data.getGotime()))
			tv_lastgotime.setText("最近出发团期：");
		else {
		Long gotime = Long.parseLong(data.getGotime());
		if(timestamp>gotime)
		tv_lastgotime.setText("最近出发团期："+AppUtil.getDate(gotime)+"(截止)");
		else
			tv_lastgotime.setText("最近出发团期："+AppUtil.getDate(gotime));	
		}
		// gotimes is a comma-separated list of numbers. An empty string gives no dates.
		String[] array = TextUtils.isEmpty(data.getGotimes()) ? new String[0] : data.getGotimes().split(",");
		// Dates are first joined with 、 and then split back on it, so the three-date cut below
		// works on formatted strings. For gotimes "a,b,c,d" the four dates give a daylistArray of
		// length 4, and only the first three are shown. An empty gotimes leaves daylist empty;
		// split then yields one empty element, and the row reads 团期： alone.
		String daylist = "";
		for (int i = 0; i < array.length; i++) {
		if (i == array.length - 1)
			daylist += AppUtil.getDate1(Long.parseLong(array[i]));
		else
			daylist += AppUtil.getDate1(Long.parseLong(array[i])) + "、";
		}
		String dayString = "";
		String[] daylistArray = daylist.split("、");

		// show at most the first three dates
		if (daylistArray.length > 3) {
			dayString = daylistArray[0] + "、" + daylistArray[1] + "、"
					+ daylistArray[2];
		} else {
			for (int i = 0; i < daylistArray.length; i++) {

				if (i == daylistArray.length - 1)
					dayString += daylistArray[i];
				else
					dayString += daylistArray[i] + "、";
			}
		}
		tv_daylist.setText("团期："+ dayString);
		// Prices are concatenated as given with ".00" appended, so a value of 1280 shows as
		// 1280.00.
		tv_marketprice.setText("门市价：￥"+data.getAdultpricemarket()+".00");
		tv_jiesuanjia.setText(data.getAdultprice()+".00");
	}
	
}
