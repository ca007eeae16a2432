/*
 * Binds a list of Buyers_Promotion items to list rows. setData stores the list and notifies the
 * attached view, getCount and getItem guard access to it, and getView inflates or recycles a row
 * and caches its child views in a ViewHolder. getView then fills the row's title, intro, prices,
 * hits, image, countdown or purchase state, and a type badge. When a row is reused,
 * resetViewHolder cancels its previous timer and clears its texts before the new item is bound.
 * All images go through the one PhotoLoader built from the application context.
 */
package com.privomex.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Buyers_Promotion;
import com.privomex.ui.AuthCodeTimer;
import com.privomex.ui.R;

import java.util.List;

/**
 * The list may be null until setData is called, and getCount reports 0 in that case.
 */
public class Seller_Promotion_LiebiaoAdapter extends BaseAdapter {
	/**
	 * Static, so every instance shares it and each constructor call replaces it; getView inflates
	 * through whichever inflater was set last.
	 */
	private static LayoutInflater inflater = null;
	private List<Buyers_Promotion> list;
	/**
	 * biaoti and UserName only carry the shortened text from the truncation step to setText within
	 * one getView call.
	 */
	private String biaoti;// 标题
	private String UserName;// 简介
	private Context context;
	public PhotoLoader imageLoader;

	public Seller_Promotion_LiebiaoAdapter(Context activity) {
		context = activity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new PhotoLoader(
				context.getApplicationContext());
	}

	public List<Buyers_Promotion> getData() {
		return list;
	}

	/**
	 * Stores the given reference without copying it, then notifies observers so the attached view
	 * queries getCount again and redraws.
	 */
	public void setData(List<Buyers_Promotion> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	public int getCount() {
		// A null list and an empty list both give 0, so no row is requested.
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	public Object getItem(int position) {
		// Returns null instead of throwing for a null list or an index outside 0..size-1.
		return (list != null && list.size() > 0 && position >= 0 && position < list
				.size()) ? list.get(position) : null;
	}

	public long getItemId(int position) {
		// The position serves as the id, so an id names a slot, not an item, across setData calls.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means there is no row to reuse, so a fresh row is inflated and its
		// views are cached in the tag so later calls skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater
					.inflate(R.layout.seller_promotion_listitem, null);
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
			viewHolder.gray_bg = (ImageView) convertView
					.findViewById(R.id.gray_bg);
			viewHolder.promotion_qianggou = (TextView) convertView
					.findViewById(R.id.promotion_qianggou);
			viewHolder.promotion_qianggou_layout = (LinearLayout) convertView
					.findViewById(R.id.promotion_qianggou_layout);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A reused row still shows the previous item and may still be running its timer, so it
			// is cleared before new data is bound.
			resetViewHolder(viewHolder);
		}

		// position must lie in 0..getCount()-1, because list.get is called here without the checks
		// that getItem makes.
		String title = list.get(position).getTitle();
		String name = list.get(position).getIntro();

		// A title longer than 10 characters is cut to 10 plus five dots, so a 12-character title
		// becomes 15 characters; exactly 10 is kept. The intro below follows the same rule at 40.
		if (title.length() > 10) {
			biaoti = title.substring(0, 10) + ".....";
		} else {
			biaoti = title;
		}
		if (name.length() > 40) {
			UserName = name.substring(0, 40) + ".....";
		} else {
			UserName = name;
		}
		viewHolder.promotion_title_tex.setText(biaoti);
		viewHolder.promotion_xinxi_tex.setText(UserName);
		viewHolder.promotion_price_tex.setText("￥"
				+ list.get(position).getPrice());
		// setFlags replaces all of the paint's flags with the strike-through flag alone, which
		// draws a line through the market price.
		viewHolder.promotion_shichangprice_tex.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		viewHolder.promotion_shichangprice_tex.setText("￥"
				+ list.get(position).getPricemarket());
		viewHolder.promotion_men_tex.setText(list.get(position).getHits() + "");
		// 图片
		String url = "http://img.tourtrade.example/"
				+ list.get(position).getPhoto();

		// The photo path is appended to a fixed image host, and the loader is given the default
		// drawable for the view.
		imageLoader.DisplayImage(url, viewHolder.image,
				R.drawable.xianlu_img_default);

		// The gap is scaled by 1000 in long arithmetic. For example, begin 1060 and now 1000 give
		// 60000, which is passed to the timer.
		long shengyutime = (list.get(position).getBegintime() - list
				.get(position).getNowtime()) * 1000L;

		// Three states are chosen from begin and end relative to now. If the item has not begun,
		// the countdown shows. If it has begun and not ended, the purchase button shows. If it has
		// ended, the ended label shows. If begin equals now with the end not past, or end equals
		// now, no branch matches and the row keeps its cleared texts.
		if (shengyutime > 0) {
			viewHolder.promotion_textview_time.setVisibility(View.VISIBLE);
			// A new timer is made on each bind and kept in the holder, so that resetViewHolder can
			// cancel it when the row is reused.
			viewHolder.authCodeTimer = new AuthCodeTimer(shengyutime,
					1L, viewHolder.promotion_textview_time);
			viewHolder.authCodeTimer.start();
			System.out.println("shengyutime====" + shengyutime);
			System.out.println("getBegintime====" + list.get(position).getBegintime());
			System.out.println("getNowtime()====" + list.get(position).getNowtime() * 1000L);
			System.out.println("还没有开始.....");
		} else if (shengyutime < 0
				&& list.get(position).getEndtime()
						- list.get(position).getNowtime() > 0) {
			viewHolder.promotion_textview_time.setVisibility(View.GONE);
			// Both limits must leave room: maxbuy minus exchangenum and productnum minus
			// exchangetotal must each be positive. For example, maxbuy 5 with exchangenum 5 gives
			// 0 and selects the gray branch.
			if (list.get(position).getMaxbuy()
							- list.get(position).getExchangenum() > 0
					&& list.get(position).getProductnum()
							- list.get(position).getExchangetotal() > 0) {
				viewHolder.promotion_qianggou_layout
						.setBackgroundDrawable(context.getResources()
								.getDrawable(R.color.chengse));
				viewHolder.promotion_qianggou.setText("立即抢购");
			} else {
				viewHolder.promotion_qianggou.setText("已经抢光");
				viewHolder.promotion_qianggou_layout
						.setBackgroundDrawable(context.getResources()
								.getDrawable(R.color.huise));
			}
		} else if (list.get(position).getEndtime()
				- list.get(position).getNowtime() < 0) {
			viewHolder.promotion_textview_time.setVisibility(View.GONE);
			viewHolder.promotion_qianggou_layout
					.setBackgroundDrawable(context.getResources().getDrawable(
							R.color.huise));
			viewHolder.promotion_qianggou.setText("已经结束");
		}
		// Types 0 and 1 share the same badge. A value outside 0..7 sets no badge, so a reused row
		// keeps the null background that resetViewHolder left.
		int typeline = list.get(position).getType();
		// 按活动类型显示角标
		switch (typeline) {
		case 0:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources()
					.getDrawable(R.drawable.sale_tipclass_50off));
			break;
		case 1:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources()
					.getDrawable(R.drawable.sale_tipclass_50off));
			break;
		case 2:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources()
					.getDrawable(R.drawable.sale_tipclass_0yuan));
			break;
		case 3:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources()
					.getDrawable(R.drawable.sale_tipclass_banjia));
			break;
		case 4:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources()
					.getDrawable(R.drawable.sale_tipclass_tuangou));
			break;
		case 5:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources()
					.getDrawable(R.drawable.sale_tipclass_baokuan));
			break;
		case 6:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources()
					.getDrawable(R.drawable.sale_tipclass_liajian));
			break;
		case 7:
			viewHolder.classroom_button_state.setBackgroundDrawable(context
					.getResources()
					.getDrawable(R.drawable.sale_tipclass_1yuan));
			break;
		}

		return convertView;
	}

	/**
	 * Stops any running countdown and clears the texts and the type badge. It does not touch the
	 * time text's visibility or the purchase layout's background, so those come only from the
	 * state branches in getView.
	 */
	private void resetViewHolder(ViewHolder vHolder) {
		// 复用的行停掉上一条的倒计时
		if (vHolder.authCodeTimer != null) {
			vHolder.authCodeTimer.cancel();
		}
		vHolder.promotion_title_tex.setText(null);
		vHolder.promotion_xinxi_tex.setText(null);
		vHolder.promotion_price_tex.setText(null);
		vHolder.promotion_shichangprice_tex.setText(null);
		vHolder.promotion_men_tex.setText(null);
		vHolder.promotion_textview_time.setText(null);
		vHolder.state.setText(null);
		vHolder.promotion_qianggou.setText(null);
		vHolder.classroom_button_state.setBackgroundDrawable(null);
	}

	/**
	 * Holds the cached child views of one row, stored as the row's tag; authCodeTimer holds the
	 * countdown started for the item currently bound to the row.
	 */
	static class ViewHolder {
		ImageView image;// 线路图片
		TextView promotion_title_tex;// 标题
		TextView promotion_xinxi_tex;// 内容
		TextView promotion_price_tex;// 价格
		TextView promotion_shichangprice_tex;// 市场价
		ImageView classroom_button_state;// 活动类型
		TextView promotion_men_tex;// 人数

		TextView promotion_qianggou;// 抢购
		LinearLayout promotion_qianggou_layout;// 布局

		TextView promotion_textview_time;// 时间
		TextView state;
		ImageView gray_bg;
		AuthCodeTimer authCodeTimer;
	}

}
