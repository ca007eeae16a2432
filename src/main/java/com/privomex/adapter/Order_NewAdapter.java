/*
 * Shows seller orders as rows with order date, buyer company and mobile, points, status, order
 * number, payment state, departure date with weekday, passenger counts, price, photo and platform
 * label. setData swaps in a new list and refreshes the view, and getView binds one order into a
 * recycled row through a ViewHolder. All binding from the creation time onward sits in one try
 * block, so an exception stops filling that row at the failing step and only prints a stack trace.
 * The inflater is static and is replaced by each new adapter's context.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Seller_Order;
import com.privomex.ui.R;
import com.privomex.util.SystemInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Order_NewAdapter extends BaseAdapter
{
	private static LayoutInflater inflater = null;

	private List<Seller_Order> list; // 数据

	private Context context;
	/**
	 * Kept as a field, so it carries the weekday string from one getView call to the next.
	 */
	private String weeks ;
	public PhotoLoader imageLoader; // 图片封装工具类
	/**
	 * Also a field; it is overwritten with the possibly shortened title on each bind.
	 */
	private String chanpinText;
	public Order_NewAdapter(Context context)
	{
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// 直接使用。
		// 保证在Application的生命周期中，imageLoader也一直存死。不可为activity等的context。
		// 如使用，在退出mainactivity后，指向空，执行报错！
		imageLoader = new PhotoLoader(context.getApplicationContext());
	}

	public List<Seller_Order> getData()
	{
		return this.list;
	}

	public void setData(List<Seller_Order> list)
	{
		this.list = list;
		notifyDataSetChanged(); // 刷新界面
	}

	/**
	 * A null or empty list gives 0 rows, so the list view does not ask for rows before setData
	 * supplies data.
	 */
	public int getCount()
	{
		return (list != null) && (list.size() > 0) ? list.size() : 0;
	}

	/**
	 * Returns null for a null list or an out-of-range position instead of throwing.
	 */
	public Object getItem(int position)
	{
		if ((this.list != null) && (this.list.size() > 0)
				&& (position >= 0 && position < this.list.size()))
		{
			return this.list.get(position);
		}
		else
		{
			return null;
		}
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder vh = null;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.seller_orders_item, null);
			vh = new ViewHolder();

			vh.topdateTxt = (TextView) convertView
					.findViewById(R.id.order_topdate_tx); // 提交时间
			vh.stateTxt = (TextView) convertView
					.findViewById(R.id.order_state_tx); // 状态
			vh.jifenTxt = (TextView) convertView
					.findViewById(R.id.line_integral_tx); // 积分
			vh.titleTxt = (TextView) convertView
					.findViewById(R.id.order_title_tx); // 标题
			vh.companyTxt = (TextView) convertView
					.findViewById(R.id.order_company_tx); // 线路订单号
			vh.order_zhuangtai = (LinearLayout) convertView
					.findViewById(R.id.order_zhuangtai); // 状态布局
			vh.backTxt = (TextView) convertView
					.findViewById(R.id.order_renshu_tx); // 人数
			vh.priceTxt = (TextView) convertView
					.findViewById(R.id.order_price_tx); // 金额
			vh.order_image = (ImageView) convertView
					.findViewById(R.id.order_image); // 图片
			vh.order_pingtai_TXT = (TextView) convertView
					.findViewById(R.id.order_pingtai); // 平台类型
			vh.order_pingtai_layout = (LinearLayout) convertView
					.findViewById(R.id.order_pingtai_layout); // 平台类型布局
			vh.order_zhifu_txt = (TextView) convertView
					.findViewById(R.id.order_zhifu); // 支付状态
			vh.order_zhifu_layout = (LinearLayout) convertView
					.findViewById(R.id.order_zhifu_layout); // 支付状态布局
			vh.order_gotime_tx = (TextView) convertView
					.findViewById(R.id.order_gotime_tx); // 集合时间布局
			vh.order_zutuanshe_tx = (TextView) convertView
					.findViewById(R.id.order_zutuanshe_tx); // 组团社
			vh.order_moblie_tx = (TextView) convertView
					.findViewById(R.id.order_moblie_tx); // 电话
			vh.jifen_layout = (LinearLayout) convertView
					.findViewById(R.id.jifen_layout); // 积分布局

			convertView.setTag(vh);
		}
		else
		{
			vh = (ViewHolder) convertView.getTag();
			// Only date, price and order texts are cleared on reuse. Every other view keeps the
			// previous row's value unless a branch below sets it.
			resetViewHolder(vh);
		}

		// 提交时间
		Long xiadanshijian = list.get(position).getCreatetime();
		// Any exception from here on skips the remaining steps for this row, for example a null
		// creation time failing to unbox in Long.valueOf.
		try
		{
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
			long lcc_time = Long.valueOf(xiadanshijian);
			// Timestamps are in seconds, so they are multiplied by 1000 for Date. For example,
			// 86400 becomes 86,400,000 ms, one day after the epoch, formatted as yyyy-MM-dd in the
			// device's default time zone.
			String startDates = sdf.format(new Date(lcc_time * 1000));// 时间戳转换成时间
			vh.topdateTxt.setText(startDates);
			
			String order_zutuanshe;
			// Names over 13 characters go through SystemInfoUtil.SubString from 0 to 13 with "..."
			// appended; names of 13 characters or fewer are shown whole.
			if (list.get(position).getBuyercompanyname().length()>13){
				 order_zutuanshe  = SystemInfoUtil.SubString(list.get(position).getBuyercompanyname(),
                         0, 13) + "...";
			}else {
				 order_zutuanshe = list.get(position).getBuyercompanyname();
			}
			vh.order_zutuanshe_tx.setText(order_zutuanshe);
			
			vh.order_moblie_tx.setText(list.get(position).getMobile());

			// 集合时间
			long lcc_times = Long.valueOf(list.get(position).getGotime());
			// Departure time is converted the same way; it is shown later together with the
			// weekday.
			String startDate = sdfs.format(new Date(lcc_times * 1000));// 时间戳转换成时间

			// 积分
			if (list.get(position).getTotalintegral()>0){
				vh.jifen_layout.setVisibility(View.VISIBLE);
				vh.jifenTxt.setText(list.get(position).getTotalintegral() + "");
			}else {
				vh.jifen_layout.setVisibility(View.GONE);
			}
			
			
			int state = list.get(position).getState();// 订单状态,0未确定1已确定2取消3名单不全4已出票
			
			// Only states 0 to 4 set a label and colour; any other value leaves both as they were
			// on the reused row.
			if (state==0){
				vh.stateTxt.setText("未确认");
				vh.order_zhuangtai.setBackgroundResource(R.color.state_weiqueding);// 状态布局设置背景颜色
			}else if (state==1){
				vh.stateTxt.setText("已确认");
				vh.order_zhuangtai.setBackgroundResource(R.color.blue);// 状态布局设置背景颜色
			}else if (state==2){
				vh.stateTxt.setText("取消");
				vh.order_zhuangtai.setBackgroundResource(R.color.state_quxiao);// 状态布局设置背景颜色
			}else if (state==3){
				vh.stateTxt.setText("名单不全");
				vh.order_zhuangtai.setBackgroundResource(R.color.state_mingdan);// 状态布局设置背景颜色
			}else if (state==4){
				vh.stateTxt.setText("已出票");
				vh.order_zhuangtai.setBackgroundResource(R.color.state_chupiao);// 状态布局设置背景颜色
			}
			
			// 线路订单号
			vh.companyTxt.setText(list.get(position).getOrderid());

			// 是否支付
			int ispay = list.get(position).getIspay();
			int refundtype = list.get(position).getRefundtype();// 退款为5

			// The checks run in order. ispay 0 shows unpaid even when refundtype is 5, ispay 1
			// shows paid unless refundtype is 5, and refundtype 5 with any other ispay shows
			// refunded. Any other combination leaves the label unchanged.
			if (ispay == 0)
			{
				vh.order_zhifu_txt.setText("未付款");
			}
			else if (ispay == 1&&refundtype!=5)
			{
				vh.order_zhifu_txt.setText("已付款");
			}
			else if (refundtype == 5)
			{
				vh.order_zhifu_txt.setText("已退款");
			}
			
			// Only 0 to 6 are mapped, with 0 being Sunday. Because weeks is a field, any other
			// value reuses the weekday from the previous bind.
			switch (list.get(position).getWeek()) {
				case 0 : {
					weeks = "日";
				}; break;
				case 1 : {
					weeks = "一";
				}; break;
				case 2 : {
					weeks = "二";
				}; break;
				case 3 : {
					weeks = "三";
				}; break;
				case 4 : {
					weeks = "四";
				}; break;
				case 5 : {
					weeks = "五";
				}; break;
				case 6 : {
					weeks = "六";
				}; break;
			}
			
			//超过三十个字则以省略号表示	
			String chanpin = list.get(position).getLinetitle();
			// Titles over 30 characters go through SystemInfoUtil.SubString from 0 to 30 with
			// "..." appended.
			if(chanpin.length() > 30){
				chanpinText = SystemInfoUtil.SubString(chanpin,
						0, 30)+"...";
			}else {
				chanpinText =chanpin;
			}
			
			// The date is followed by the weekday character in square brackets.
			String gotime = startDate+"["+weeks+"]";
			// 标题
			vh.titleTxt.setText(chanpinText); 
			// 出团时间
			vh.order_gotime_tx.setText(gotime);

			// If these values are strings that do not parse as integers, Integer.valueOf throws,
			// and the catch skips price, photo and platform for this row.
			int chengren = Integer.valueOf(list.get(position).getAdult());
			int ertong = Integer.valueOf(list.get(position).getChild());
			int yinger = Integer.valueOf(list.get(position).getBaby());

			// Adults, children and infants in order; for example 2, 1 and 0 give 2大1小0婴儿.
			vh.backTxt.setText(chengren + "大" + ertong + "小" + yinger + "婴儿");

			// 获取价格
			vh.priceTxt.setText("￥" + list.get(position).getTotalprice()); // 价格

			// The order's photo path is appended to a fixed image host.
			String url = "http://img.travelshop.example/"+list.get(position).getPhoto(); // 图片地址

			imageLoader.DisplayImage(url, vh.order_image,
					R.drawable.xianlu_img_default);

			// 平台类型
			switch (list.get(position).getWebsite())
			{
				// Only website values 1, 2 and 4 set a label. Case 1 sets no background, so the
				// layout keeps its current background, which may come from an earlier row.
				case 1 :
				{
					vh.order_pingtai_TXT.setText("驰誉");
				}
				;
					break;
				case 2 :
				{
					vh.order_pingtai_TXT.setText("欢途");
					vh.order_pingtai_layout
							.setBackgroundResource(R.color.huantu_color);
				}
				;
					break;
				case 4 :
				{
					vh.order_pingtai_TXT.setText("美程");
					vh.order_pingtai_layout
							.setBackgroundResource(R.color.chengse);
				}
				;
					break;
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Clears six text views before rebinding. The status, payment, platform, company, mobile and
	 * points views are not cleared here.
	 */
	private void resetViewHolder(ViewHolder vh)
	{

		vh.topdateTxt.setText(null);
		vh.priceTxt.setText(null);
		vh.companyTxt.setText(null);
		vh.titleTxt.setText(null);
		vh.order_gotime_tx.setText(null);
		vh.backTxt.setText(null);
	}

	static class ViewHolder
	{

		TextView topdateTxt, stateTxt, priceTxt, order_pingtai_TXT,
				order_zhifu_txt, order_gotime_tx, order_zutuanshe_tx ,order_moblie_tx;

		TextView titleTxt, companyTxt, jifenTxt, backTxt;
		LinearLayout order_zhuangtai,order_pingtai_layout,order_zhifu_layout,jifen_layout;
		ImageView order_image;
	}
	
}
