/*
 * Binds a list of Buyers_Promotion records to rows inflated from promotion_listitem. setData swaps
 * the backing list and asks the list view to redraw. getView then reuses or inflates a row and
 * caches its child views in a ViewHolder stored as the row tag. It fills in shortened texts,
 * prices, a remote photo, a timer or stamp chosen from the record's times and stock counts, and a
 * type badge. Reused rows first pass through resetViewHolder, which cancels the previous record's
 * timer and blanks texts and backgrounds.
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

import java.util.List;

public class Promotion_LiebiaoAdapter  extends BaseAdapter {
	/**
	 * Static, so every instance shares one inflater, and each new adapter's constructor replaces
	 * it with one from its own context.
	 */
	private static LayoutInflater inflater = null;
	private Context context; 
	private List<Buyers_Promotion> list;
	/**
	 * These two fields only carry the shortened title and intro from the truncation step to
	 * setText within one getView call; no row relies on their values afterwards.
	 */
	private String biaoti;
	private String UserName;
	
	 public  PhotoLoader imageLoader;
	public Promotion_LiebiaoAdapter(Context context) {
		this.context = context;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 imageLoader=new PhotoLoader(context.getApplicationContext());
	} 
	
	public List<Buyers_Promotion> getData() {
		return list;
	}

	/**
	 * Keeps the caller's list itself, not a copy, then triggers a redraw; a null list shows zero
	 * rows.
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
		return (list != null && list.size() > 0 && position>=0 && position < list.size()) ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.promotion_listitem, null);
			viewHolder.image = (ImageView) convertView.findViewById(R.id.image);
			viewHolder.classroom_button_state=(ImageView) convertView.findViewById(R.id.classroom_button_state);
			viewHolder.promotion_title_tex = (TextView) convertView.findViewById(R	.id.promotion_title_tex);
			viewHolder.promotion_xinxi_tex = (TextView) convertView.findViewById(R.id.promotion_xinxi_tex);
			viewHolder.promotion_price_tex = (TextView) convertView.findViewById(R.id.promotion_price_tex);
			viewHolder.promotion_shichangprice_tex = (TextView) convertView.findViewById(R.id.promotion_shichangprice_tex);
			viewHolder.promotion_men_tex = (TextView) convertView.findViewById(R.id.promotion_men_tex);
			viewHolder.promotion_textview_time = (TextView) convertView.findViewById(R.id.promotion_textview_time);
			viewHolder.state = (TextView) convertView.findViewById(R.id.state);
			
			viewHolder.gray_bg = (ImageView) convertView.findViewById(R.id.gray_bg);
			viewHolder.promotion_textview = (TextView) convertView.findViewById(R.id.promotion_textview);
			viewHolder.promotion_price_Imv = (ImageView) convertView.findViewById(R.id.promotion_price_Imv);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			// A recycled row may still have the previous record's timer running and show its
			// texts, so it is cleared before rebinding.
			resetViewHolder(viewHolder);
		}  
		
		String  title=list.get(position).getTitle();
		String intro=list.get(position).getIntro();
		// Titles over 10 characters keep the first 10 plus five dots, so a 14-character title
		// shows 15 characters; intros use the same rule with a limit of 40. Neither getter may
		// return null.
		if (title.length()>10) {
			biaoti=title.substring(0, 10)+".....";
		}else {
			biaoti=title;
		}
		
		
		if (intro.length()>40) {
			UserName=intro.substring(0,40)+".....";	
		} else {
			UserName=intro;
		}
		
		viewHolder.promotion_title_tex.setText(biaoti);
		viewHolder.promotion_xinxi_tex.setText(UserName);
		viewHolder.promotion_price_tex.setText("￥"+list.get(position).getPrice());
		// setFlags replaces all of the paint's flags with the strike-through flag alone.
		viewHolder.promotion_shichangprice_tex.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		viewHolder.promotion_shichangprice_tex.setText("￥"+list.get(position).getPricemarket());//市场价（删除线）
		viewHolder.promotion_men_tex.setText(list.get(position).getHits()+"");//人数
		String url="http://img.travel-trade.example/"+list.get(position).getPhoto();//图片
		imageLoader.DisplayImage(url, viewHolder.image, R.drawable.xianlu_img_default);	
	    // The gap between begin and now is multiplied by 1000, treating both as seconds, to get
	    // milliseconds until the start; e.g. begin 1,000,600 and now 1,000,000 give 600 * 1000 =
	    // 600,000, which takes the timer branch.
	    long chaValue=list.get(position).getBegintime()-list.get(position).getNowtime();
		long shengyutime=chaValue*1000;
		if(shengyutime>0){
			viewHolder.promotion_textview_time.setVisibility(View.VISIBLE);
			// The new timer is kept in the holder so resetViewHolder can cancel it once the row is
			// recycled for another record.
			viewHolder.authCodeTimer=new AuthCodeTimer(shengyutime, 1,viewHolder.promotion_textview_time);
			viewHolder.authCodeTimer.start();
			System.out.println("shengyutime===="+shengyutime);
			System.out.println("getBegintime===="+list.get(position).getBegintime());
			System.out.println("getNowtime()===="+list.get(position).getNowtime()*1000);
			System.out.println("还没有开始.....");
		 }else if(shengyutime<0 && list.get(position).getEndtime()-list.get(position).getNowtime()>0){//没过期
				 viewHolder.promotion_textview_time.setVisibility(View.GONE);
				 if(list.get(position).getMaxbuy()-list.get(position).getExchangenum()>0&&list.get(position).getProductnum()-list.get(position).getExchangetotal()>0){//没卖完
					 viewHolder.promotion_textview.setVisibility(View.GONE);
					}else{//卖完了
					viewHolder.promotion_textview.setVisibility(View.GONE);
					viewHolder.promotion_price_Imv.setVisibility(View.VISIBLE);
					viewHolder.promotion_price_Imv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.promotion_stamp_out));
				 }
		 }else if(list.get(position).getEndtime()-list.get(position).getNowtime()<0){//这种情况是过期的
				 viewHolder.promotion_textview_time.setVisibility(View.GONE);
			     viewHolder.promotion_textview.setVisibility(View.GONE);
			     viewHolder.promotion_price_Imv.setVisibility(View.VISIBLE);
				 viewHolder.promotion_price_Imv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.promotion_stamp_end));
		}
		int typeline=list.get(position).getType();//促销类型：7为1元，6为砍价，5为爆款，4为团购，3为半价
		// Types 0 and 1 share one badge; any value outside 0 to 7 leaves the badge as it was,
		// which for a recycled row is the background cleared by resetViewHolder.
		switch (typeline) {
		case 0:
			viewHolder.classroom_button_state.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sale_tipclass_50off));
			break;
		case 1:
			viewHolder.classroom_button_state.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sale_tipclass_50off));
			break;	
		case 2:
			viewHolder.classroom_button_state.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sale_tipclass_0yuan));
			break;
		case 3:
			viewHolder.classroom_button_state.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sale_tipclass_banjia));
			break;
		case 4:
			viewHolder.classroom_button_state.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sale_tipclass_tuangou));
			break;
		case 5:
			viewHolder.classroom_button_state.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sale_tipclass_baokuan));
			break;
		case 6:
			viewHolder.classroom_button_state.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sale_tipclass_liajian));
			break;
		case 7:
			viewHolder.classroom_button_state.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sale_tipclass_1yuan));
			break;
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Only texts and backgrounds are cleared; visibility set for an earlier record carries over
	 * until getView sets it again for the new one.
	 */
	private void resetViewHolder(ViewHolder viewHolder) {
		// 复用的行停掉上一条的倒计时
		if (viewHolder.authCodeTimer != null) {
			viewHolder.authCodeTimer.cancel();
		}
		viewHolder.promotion_title_tex.setText(null);
		viewHolder.promotion_xinxi_tex.setText(null);
		viewHolder.promotion_price_tex.setText(null);
		viewHolder.promotion_shichangprice_tex.setText(null);
		viewHolder.promotion_men_tex.setText(null);
		viewHolder.promotion_textview_time.setText(null);
		viewHolder.state.setText(null);
		viewHolder.promotion_textview.setText(null);
		viewHolder.promotion_price_Imv.setBackgroundDrawable(null);
		viewHolder.classroom_button_state.setBackgroundDrawable(null);//图片
	}
	static class ViewHolder {

		TextView promotion_title_tex, promotion_xinxi_tex,promotion_price_tex,promotion_shichangprice_tex,promotion_men_tex, promotion_textview_time,state,promotion_textview;
		ImageView image,classroom_button_state,gray_bg,promotion_price_Imv;
		AuthCodeTimer authCodeTimer;
	}
	
	
}
