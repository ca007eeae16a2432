/*
 * Feeds a list of Seller_Integral points records, one selle_integral_item row per record. getView
 * caches the row's text views in a ViewHolder tag. It then shows the creation date, the record's
 * detail converted to plain text, the points amount, and a label for the action code. The action
 * switch maps each known code to a label and, for some codes, also to a text color.
 */
package com.privomex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privomex.bean.Seller_Integral;
import com.privomex.ui.R;
import com.privomex.util.HTML;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Buyers_IntegralAdapter extends BaseAdapter {
	private List<Seller_Integral> list;
	@SuppressWarnings("unused")
	private Context context;
	private static LayoutInflater inflater = null;

	public Buyers_IntegralAdapter(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public List<Seller_Integral> getData() {
		return list;
	}

	public void setData(List<Seller_Integral> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A missing list or an out-of-range position gives null rather than an exception.
		return (list != null && list.size() > 0 && position >= 0 && position < list
				.size()) ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.selle_integral_item, null);
			vh = new ViewHolder();
			vh.integral_duihuan_tx = (TextView) convertView.findViewById(R.id.integral_duihuan_tx);
			vh.line_time_tx = (TextView) convertView.findViewById(R.id.line_time_tx);
			vh.integral_item_tx = (TextView) convertView.findViewById(R.id.integral_item_tx);
			vh.integral_tx = (TextView) convertView.findViewById(R.id.integral_tx);

			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		//获取并转换时间
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		// The creation time is read as epoch seconds and scaled to milliseconds: 3600 becomes
		// 3,600,000 ms, one hour after the epoch, printed as yyyy-MM-dd in the default time zone.
		long lcc_time = Long.valueOf(list.get(position).getCreatetime());
		String startDates = sdf.format(new Date(lcc_time * 1000));
		vh.line_time_tx.setText("操作时间："+startDates);
			//remarks
			String lianren_text = HTML.Html2Text(list.get(position).getDetail()).trim().toString();
			vh.integral_item_tx.setText(lianren_text);
			vh.integral_tx.setText(list.get(position).getIntegral());//积分额度

		//积分对换（积分）
		int action= list.get(position).getAction();//动作类型 1：充值|2：赠送|3：解冻|11：结算|12：冻结|13：充值计调|14：消除
		// Codes 1, 3, 11, 12 and 13 set both a color and a label, while 2, 14, 21 to 24, 31, 32,
		// 80 and 81 set only the label and keep whatever color the view last had; an unknown code
		// such as 5 falls to default and changes nothing, leaving a recycled row's previous label.
		switch(action){
			case 1://充值
					vh.integral_duihuan_tx.setTextColor(Color.parseColor("#f66923"));
					vh.integral_duihuan_tx.setText("充值");
					break;
			case 2://赠送
					vh.integral_duihuan_tx.setText("赠送");
					break;
			case 3://解冻
					vh.integral_duihuan_tx.setTextColor(Color.parseColor("#1EAAF1"));
					vh.integral_duihuan_tx.setText("解冻");
					break;
			case 11://结算
					vh.integral_duihuan_tx.setTextColor(Color.parseColor("#F5B533"));
					vh.integral_duihuan_tx.setText("结算");
					break;
			case 12://冻结
					vh.integral_duihuan_tx.setTextColor(Color.parseColor("#A6AAB4"));
					vh.integral_duihuan_tx.setText("冻结");
					break;
			case 13://充值计调
					vh.integral_duihuan_tx.setTextColor(Color.parseColor("#ff6565"));
					vh.integral_duihuan_tx.setText("充值计调");
					break;
			case 14://消除
					vh.integral_duihuan_tx.setText("消除");
					break;

			case 21://预订
					vh.integral_duihuan_tx.setText("预订");
					break;
			case 22://地接充值
					vh.integral_duihuan_tx.setText("地接充值");
					break;
			case 23://取消兑换
					vh.integral_duihuan_tx.setText("取消兑换");
					break;
			case 24://平台赠送
					vh.integral_duihuan_tx.setText("平台赠送");
					break;	
					
					
			case 31://兑换
					vh.integral_duihuan_tx.setText("兑换");
					break;
			case 32://管理员清除
					vh.integral_duihuan_tx.setText("管理员清除");
					break;

			case 80://代金充值
					vh.integral_duihuan_tx.setText("代金充值");
					break;
			case 81://预订线路消耗代金
					vh.integral_duihuan_tx.setText("预订线路消耗代金");
					break;
			default:
					break;
					
		}
		return convertView;
	}

	static class ViewHolder {
		TextView integral_duihuan_tx;
		TextView line_time_tx;
		TextView integral_item_tx;
		TextView integral_num_tx;
		TextView integral_tx;
	}

}
