/*
 * Binds Buyers_Promotion records to seller-side rows inflated from seller_promotion_listitem. It
 * shares the buyer list adapter's list handling, text truncation, pricing, photo loading and type
 * badges, but differs in the time display. Before a promotion starts, two AuthCodeTimer instances
 * run on promotion_men_tex and promotion_textview_time, created from the record's begin and end
 * values. Once it has started or ended, those same two views show begin and end as formatted dates
 * instead. Recycled rows pass through resetViewHolder, which cancels both timers and blanks texts
 * and backgrounds before rebinding.
 */
package com.privomex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Buyers_Promotion;
import com.privomex.ui.AuthCodeTimer;
import com.privomex.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SellerPromotion_LiebiaoAdapter extends BaseAdapter {
	/**
	 * Static, so all instances share it; each constructor swaps in one from its own context.
	 */
	private static LayoutInflater inflater = null;
	private Context context;
	private List<Buyers_Promotion> list;
	private String biaoti;
	private String UserName;

	public PhotoLoader imageLoader;

	public SellerPromotion_LiebiaoAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new PhotoLoader(context.getApplicationContext());
	}

	public List<Buyers_Promotion> getData() {
		return list;
	}

	/**
	 * Stores the caller's list, not a copy, and triggers a redraw; null means zero rows.
	 */
	public void setData(List<Buyers_Promotion> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Null for a null list or any position outside 0 to size minus 1.
		return (list != null && list.size() > 0 && position >= 0 && position < list
				.size()) ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// No recycled row: inflate one and look each child up once, keeping them in a holder set
		// as the row tag.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.seller_promotion_listitem,
					null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.classroom_button_state = (ImageView) convertView
					.findViewById(R.id.classroom_button_state);
			viewHolder.promotion_title_tex = (TextView) convertView
					.findViewById(R.id.promotion_title_tex);
			viewHolder.promotion_xinxi_tex = (TextView) convertView
					.findViewById(R.id.promotion_xinxi_tex);
			viewHolder.promotion_price_tex = (TextView) convertView
					.findViewById(R.id.promotion_price_tex);
			viewHolder.promotion_shichangprice_tex = (TextView) convertView
					.findViewById(R.id.promotion_shichangprice_tex);
			viewHolder.promotion_men_tex = (TextView) convertView
					.findViewById(R.id.promotion_men_tex);
			viewHolder.promotion_textview_time = (TextView) convertView
					.findViewById(R.id.promotion_textview_time);
			viewHolder.state = (TextView) convertView.findViewById(R.id.state);
			
			viewHolder.gray_bg=(ImageView) convertView.findViewById(R.id.gray_bg);
			
			viewHolder.promotion_price_Imv = (ImageView) convertView.findViewById(R.id.promotion_price_Imv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// Stops both timers of the previous record and blanks its texts before this record is
			// bound.
			resetViewHolder(viewHolder);
		}
		String title = list.get(position).getTitle();
		String intro = list.get(position).getIntro();
		// A 25-character title shows its first 10 characters plus five dots; intros over 40
		// characters are cut the same way. Both getters must return non-null strings.
		if (title.length() > 10) {
			biaoti = title.substring(0, 10) + ".....";
		} else {
			biaoti = title;
		}

		if (intro.length() > 40) {
			UserName = intro.substring(0, 40) + ".....";
		} else {
			UserName = intro;
		}

		viewHolder.promotion_title_tex.setText(biaoti);
		viewHolder.promotion_xinxi_tex.setText(UserName);
		viewHolder.promotion_price_tex.setText("￥"
				+ list.get(position).getPrice());
		// Replaces every paint flag with strike-through alone.
		viewHolder.promotion_shichangprice_tex.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		viewHolder.promotion_shichangprice_tex.setText("￥"
				+ list.get(position).getPricemarket());// 市场价（删除线）
	
		String url = "http://img.travel-trade.example/" + list.get(position).getPhoto();// 图片
		imageLoader.DisplayImage(url, viewHolder.image,
				R.drawable.xianlu_img_default);
		// The start gap is treated as seconds and scaled to milliseconds: begin 2,000 and now
		// 2,500 give -500 * 1000 = -500,000, which skips the timer branch and falls to the started
		// and ended checks.
		long chaValue = list.get(position).getBegintime()
				- list.get(position).getNowtime();
		long shengyutime = chaValue * 1000;
		if (shengyutime > 0) {
			// Each not-started row gets a fresh pair of timers fed with the record's begin and end
			// values, and both references stay in the holder so resetViewHolder can cancel them.
			viewHolder.authCodeTimer = new AuthCodeTimer(list.get(position).getBegintime(), 1,
					viewHolder.promotion_men_tex);
			viewHolder.authCodeTimer.start();
			
			viewHolder.authCodeTimers = new AuthCodeTimer(list.get(position).getEndtime(), 1,
					viewHolder.promotion_textview_time);
			viewHolder.authCodeTimers.start();//结束时间
			System.out.println("还没有开始.....");
		} else if (shengyutime < 0
				&& list.get(position).getEndtime() - list.get(position).getNowtime() > 0) {// 没过期
				
				// Not sold out needs both the remaining per-user quota and the remaining stock to
				// be positive; otherwise the sold-out stamp is shown as well. Both cases write the
				// same two dates.
				if (list.get(position).getMaxbuy()
						- list.get(position).getExchangenum() > 0
						&& list.get(position).getProductnum()
								- list.get(position).getExchangetotal() > 0) {// 没卖完
					// Stored times are seconds: a begin value of 1,000,000 becomes
					// Date(1,000,000,000 ms), formatted in the device's default time zone.
					SimpleDateFormat sdfs   =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
					long lcc_times   =   Long.valueOf(list.get(position).getBegintime()); 
					String startDate   =   sdfs.format(new Date(lcc_times*1000L)); //开始时间
					
					SimpleDateFormat sdf   =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
					long lcc_time   =   Long.valueOf(list.get(position).getEndtime()); 
					String startDates   =   sdf.format(new Date(lcc_time*1000L)); //结束时间
					
					viewHolder.promotion_men_tex.setText(startDate);
					viewHolder.promotion_textview_time.setText(startDates);
				} else {// 卖完了
					SimpleDateFormat sdfs   =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
					long lcc_times   =   Long.valueOf(list.get(position).getBegintime()); 
					String startDate   =   sdfs.format(new Date(lcc_times*1000L)); //开始时间
					
					SimpleDateFormat sdf   =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
					long lcc_time   =   Long.valueOf(list.get(position).getEndtime()); 
					String startDates   =   sdf.format(new Date(lcc_time*1000L)); //结束时间
					
					viewHolder.promotion_men_tex.setText(startDate);
					viewHolder.promotion_textview_time.setText(startDates);
					viewHolder.promotion_price_Imv.setVisibility(View.VISIBLE);
					viewHolder.promotion_price_Imv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.promotion_stamp_out));
				}
		} else if (list.get(position).getEndtime()
				- list.get(position).getNowtime() < 0) {// 这种情况是过期的
				SimpleDateFormat sdfs   =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
				long lcc_times   =   Long.valueOf(list.get(position).getBegintime()); 
				String startDate   =   sdfs.format(new Date(lcc_times*1000L)); //开始时间
				
				SimpleDateFormat sdf   =   new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );
				long lcc_time   =   Long.valueOf(list.get(position).getEndtime()); 
				String startDates   =   sdf.format(new Date(lcc_time*1000L)); //结束时间
				
				viewHolder.promotion_men_tex.setText(startDate);
				viewHolder.promotion_textview_time.setText(startDates);
				
				viewHolder.promotion_price_Imv.setVisibility(View.VISIBLE);
				viewHolder.promotion_price_Imv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.promotion_stamp_end));
		}
		int typeline = list.get(position).getType();// 促销类型：7为1元，6为砍价，5为爆款，4为团购，3为半价
		// Types 0 and 1 share one badge; values outside 0 to 7 leave the badge as cleared by
		// resetViewHolder or as inflated.
		switch (typeline) {
		case 0:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources().getDrawable(R.drawable.sale_tipclass_50off));
			break;
		case 1:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources().getDrawable(R.drawable.sale_tipclass_50off));
			break;
		case 2:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources().getDrawable(R.drawable.sale_tipclass_0yuan));
			break;
		case 3:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources().getDrawable(R.drawable.sale_tipclass_banjia));
			break;
		case 4:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources().getDrawable(R.drawable.sale_tipclass_tuangou));
			break;
		case 5:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources().getDrawable(R.drawable.sale_tipclass_baokuan));
			break;
		case 6:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources().getDrawable(R.drawable.sale_tipclass_liajian));
			break;
		case 7:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources().getDrawable(R.drawable.sale_tipclass_1yuan));
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Both timers are only ever assigned together, so a non-null authCodeTimer implies
	 * authCodeTimers is set. Only texts and backgrounds are reset; visibility carries over from
	 * the previous record.
	 */
	private void resetViewHolder(ViewHolder viewHolder) {
		// 复用的行停掉上一条的倒计时
		if (viewHolder.authCodeTimer != null) {
			viewHolder.authCodeTimer.cancel();
			viewHolder.authCodeTimers.cancel();
		}
		viewHolder.promotion_title_tex.setText(null);
		viewHolder.promotion_xinxi_tex.setText(null);
		viewHolder.promotion_price_tex.setText(null);
		viewHolder.promotion_shichangprice_tex.setText(null);
		viewHolder.promotion_men_tex.setText(null);
		viewHolder.promotion_textview_time.setText(null);
		viewHolder.state.setText(null);
		viewHolder.promotion_price_Imv.setBackgroundDrawable(null);
		viewHolder.classroom_button_state.setBackgroundDrawable(null);// 图片
	}

	static class ViewHolder {

		TextView promotion_title_tex, promotion_xinxi_tex,
				promotion_price_tex, promotion_shichangprice_tex,
				promotion_men_tex, promotion_textview_time, state;
		
		ImageView image, classroom_button_state,gray_bg,promotion_price_Imv;
		/**
		 * The two timers currently attached to this row, built from its begin and end values.
		 */
		AuthCodeTimer authCodeTimer, authCodeTimers;
	}

}
