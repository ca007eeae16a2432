/*
 * Fills the home-screen list of travel routes, one Seller_line per row. setData stores the list
 * and refreshes the view, and getView binds each row through a ViewHolder cached in the row's tag.
 * A reused row is first partly cleared by resetViewHolder and then fully rebound. Binding builds a
 * shortened title from brand, title and subtitle, adds the departure city and a parsed
 * destination, and shows badges for points, shuttle, grade, platform and category. It also joins
 * up to four tour dates, picks a price by traveller type and loads the photo through PhotoLoader.
 * Several instance fields serve as scratch space for the row being bound, and all of the binding
 * sits inside one try/catch.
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
import com.privomex.bean.Seller_line;
import com.privomex.json.JsonUtils;
import com.privomex.ui.R;
import com.privomex.util.SystemInfoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Seller_Line_HomeAdapter extends BaseAdapter {
	private List<Seller_line> list;
	/**
	 * Scratch field holding the display title of the row currently being bound.
	 */
	private String chanpintxt ;
	private Context context;
	/**
	 * Set only for traffic codes 0–9; any other code leaves the text from the previously bound
	 * row.
	 */
	String line_jiaotong_txt ;
	String line_tuanqi_txt ;
	/**
	 * Built in the constructor from the application context and used by getView to show each row's
	 * photo.
	 */
	public PhotoLoader imageLoader;
	/**
	 * Static, so it is shared by every instance, and each constructor replaces it.
	 */
	private static LayoutInflater inflater = null;
	/**
	 * These four fields hold the first four date pieces; getView resets them to null before each
	 * row's dates are built.
	 */
	String line_tuanqi_Str;
	String line_tuanqies;
	String line_tuanqis;
	String line_tuanqi;
	String didastrs;
	
	/** getter and setter about list **/
	public List<Seller_line> getData() {
		return list;
	}
	/**
	 * Keeps the given list reference and calls notifyDataSetChanged so the rows are rebuilt from
	 * it.
	 */
	public void setData(List<Seller_line> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}
	
	
	public Seller_Line_HomeAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater)context.
		getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new PhotoLoader(context.getApplicationContext());
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero rows.
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null rather than throwing for a missing list or a position outside 0..size-1.
		return (list != null && list.size() > 0 && position >=0 && position < list.size()) ? list
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ViewHolder holder = null;
		// A new row is inflated and its views looked up only once; after that they are reached
		// through the holder stored as the tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.line_listitem_home, null);
			holder=new ViewHolder();
			holder.line_type_btn = (ImageView) convertView.findViewById(R.id.line_type_btn); 
			holder.image = (ImageView) convertView.findViewById(R.id.image);//图片
			holder.chanpinTxt = (TextView) convertView.findViewById(R.id.line_item_tx);//产品标题
			holder.line_goday_tx = (TextView) convertView.findViewById(R.id.line_goday_tx);//天数
			holder.line_jiaotong_tx = (TextView) convertView.findViewById(R.id.line_jiaotong_tx);//交通方式
			holder.line_go_tx = (TextView) convertView.findViewById(R.id.line_go_tx);//出发地到目的地
			holder.jifentext = (LinearLayout) convertView.findViewById(R.id.jifen);//积分赠送
			holder.line_jiesong_tx = (LinearLayout) convertView.findViewById(R.id.line_jiesong_tx);
			holder.integralTxt = (TextView) convertView.findViewById(R.id.line_integral_tx);//积分赠送分数
			holder.line_tuanqi_txt = (TextView) convertView.findViewById(R.id.line_tuanqi);//团期
			holder.priceTxt = (TextView) convertView.findViewById(R.id.line_price_tx);//价格
			holder.line_pingtai_txt = (TextView) convertView.findViewById(R.id.line_pingtai_txt);//平台
			holder.line_pingtai_layout = (LinearLayout) convertView.findViewById(R.id.line_pingtai_layout);//标签
			holder.line_jiesong_txt = (TextView) convertView.findViewById(R.id.line_jiesong_txt);//接送
			holder.line_fangshi_txt = (TextView) convertView.findViewById(R.id.line_fangshi_txt);//方式
			holder.line_fangshi_layout = (LinearLayout) convertView.findViewById(R.id.line_fangshi_layout);//方式标签
			holder.line_leixing_txt= (TextView) convertView.findViewById(R.id.line_leixing_txt);//标签内容
			convertView.setTag(holder);
		}else {
			holder=(ViewHolder) convertView.getTag();
			// Clears the points text, price, category background and image background left over
			// from this view's previous row, since later steps may not set all of them.
			resetViewHolder(holder);
		}
		// Any exception while binding is printed and swallowed, so the row is still returned with
		// whatever fields were set before the failure.
		try {
			//品牌标题
			String brandtitle = list.get(position).getBrandtitle();
			String subtitle = list.get(position).getSubtitle();
			String chanpingtext1 = "";
			//拼接产品名称加品牌加副标题
			if(!"".equals(brandtitle)&& brandtitle != null){
				chanpingtext1 = "【"+brandtitle+"】"+list.get(position).getTitle();
			}else{
				chanpingtext1 = list.get(position).getTitle();
			}
			String chanpingtext="";
			if(!"".equals(subtitle) && subtitle != null){
				chanpingtext = chanpingtext1+"|"+subtitle;
			}else{
				chanpingtext=chanpingtext1;
			}
			// Titles of 40 or more characters go through SubString with bounds 0 and 40, and "..."
			// is appended; shorter titles are shown unchanged.
			if (chanpingtext.length()>= 40) {
				chanpintxt = SystemInfoUtil.SubString(chanpingtext.toString(), 0, 40) + "...";
			}else {
				chanpintxt = chanpingtext.toString();
			}
			holder.chanpinTxt.setText(chanpintxt);//标题
			holder.line_goday_tx.setText(list.get(position).getDays()+"天");//天数
			
			String didastr = list.get(position).getDestination(); //目的地
			// Parsed only when the destination is non-empty and not the text "null"; otherwise
			// didastrs, a field, is left empty for this row.
			didastrs = "";
			if(!"".equals(didastr) && didastr != null && !didastr.equals("null") ){
				didastrs	 = JsonUtils.cityOrProvince (didastr);
				System.out.println("didastrs===="+didastrs);
			}	
			holder.line_go_tx.setText(list.get(position).getGocity()+"/"+didastrs);//出发地
			// A zero value hides the whole points box, and any other value shows it with the
			// number.
			if(list.get(position).getHongbaoprice() == 0){ // 积分赠送分数
				holder.jifentext.setVisibility(View.GONE);
			}else{
				holder.jifentext.setVisibility(View.VISIBLE);
				holder.integralTxt.setText(list.get(position).getHongbaoprice()+"");
			}
			// A non-empty takeinfo shows one shuttle triangle. Otherwise a non-empty takeids shows
			// the other triangle, and if both are empty the badge is hidden.
			if(!"".equals(list.get(position).getTakeinfo())){
				holder.line_type_btn.setVisibility(View.VISIBLE);
				holder.line_type_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.triangle_shuttle));
			}else{
				if(!list.get(position).getTakeids().equals("")){
					holder.line_type_btn.setVisibility(View.VISIBLE);
					holder.line_type_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tag_triangle_shuttle));
				}else{
					holder.line_type_btn.setVisibility(View.GONE);
				}
			}
			// Grades 0–3 set the label and background. Any other grade sets neither, leaving what
			// the reused row had.
			switch(list.get(position).getGrade()){
			case 0:
				holder.line_fangshi_txt.setText("跟团游");
				holder.line_fangshi_layout.setBackgroundResource(R.color.line_huantu_color);//标签背景
				break;
			case 1:
				holder.line_fangshi_txt.setText("自由行");
				holder.line_fangshi_layout.setBackgroundResource(R.color.line_huantu_color);//标签背景
				break;
			case 2:
				holder.line_fangshi_txt.setText("自驾游");
				holder.line_fangshi_layout.setBackgroundResource(R.color.line_huantu_color);//标签背景
				break;
			case 3:
				holder.line_fangshi_txt.setText("游轮");
				holder.line_fangshi_layout.setBackgroundResource(R.color.line_huantu_color);//标签背景
				break;
			}
					//交通
			switch (list.get(position).getTraffictool()) {
			case 0:
				line_jiaotong_txt = "不限";
				break;

			case 1:
				line_jiaotong_txt = "飞机";
				break;
			case 2:
				line_jiaotong_txt = "火车";
				break;
			case 3:
				line_jiaotong_txt = "高铁";
				break;
			case 4:
				line_jiaotong_txt = "动车";
				break;
			case 5:
				line_jiaotong_txt = "巴士";
				break;
			case 6:
				line_jiaotong_txt = "飞机+火车";
				break;
			case 7:
				line_jiaotong_txt = "飞机+巴士";
				break;
			case 8:
				line_jiaotong_txt = "邮轮";
				break;
			case 9:
				line_jiaotong_txt = "待定";
				break;
			}
			
			//平台
			switch(list.get(position).getWebsite()){
			case 1:
				holder.line_pingtai_txt.setText("驰誉");
				holder.line_pingtai_layout.setBackgroundResource(R.color.juse);//标签背景
				break;
			case 2:
				holder.line_pingtai_txt.setText("欢途");
				holder.line_pingtai_layout.setBackgroundResource(R.color.line_huantu_color);//标签背景
				break;
			case 4:
				holder.line_pingtai_txt.setText("美程");
				holder.line_pingtai_layout.setBackgroundResource(R.color.line_huantu_color);//标签背景
				break;
			}
			holder.line_jiaotong_tx.setText(line_jiaotong_txt);//交通
			//团期：去掉首尾括号和引号后按逗号拆分，最多取前四个
			String datelist=list.get(position).getDatelist();
			// A null datelist throws at length() and lands in the catch, leaving the date and
			// price views unbound.
			String datelists= SystemInfoUtil.SubString(datelist,1,datelist.length()-1);	
		
			String [] stringArr= datelists.replace("\"", "").split(",");
			
			List myList = new ArrayList();  
			Collections.addAll(myList, stringArr);  
			
			line_tuanqi = null;
			line_tuanqis = null;
			line_tuanqies = null;
			line_tuanqi_Str = null;
			// The loop index reaches 4, but only indexes 0–3 are read, and every piece after the
			// first gets a leading comma. Pieces a, b, c, d and e give "a,b,c,d"; a single piece a
			// gives "a".
			for (int i = 0; i <= 4; i++) {
				if(myList.size() > 0 && i== 0){
					line_tuanqi= myList.get(i).toString(); 
				}
				if(myList.size() > 1 && i == 1){
					line_tuanqis= ","+myList.get(i).toString(); 
				}
				if(myList.size() > 2 && i==2){
					line_tuanqies= ","+myList.get(i).toString(); 
				}
				if(myList.size() > 3 && i==3){
					line_tuanqi_Str= ","+myList.get(i).toString(); 
				}
			}
			// Turning unset pieces into "" keeps the literal text "null" out of the joined date
			// string.
			if(line_tuanqi == null){
				line_tuanqi="";
			}
			if(line_tuanqis == null){
				line_tuanqis="";
			}
			if(line_tuanqies == null){
				line_tuanqies="";
			}
			if(line_tuanqi_Str ==null){
				line_tuanqi_Str="";
			}
			line_tuanqi_txt = line_tuanqi+line_tuanqis+line_tuanqies+line_tuanqi_Str; 
			holder.line_tuanqi_txt.setText(line_tuanqi_txt); //线路团期
			
			// The flags are checked in the order adult, child, baby, and the first one equal to 1
			// sets the price. If none is 1, priceTxt keeps the empty text set by resetViewHolder
			// on reused rows.
			if(list.get(position).getIstakeadult() == 1){
				holder.priceTxt.setText("￥"+list.get(position).getAdultpricemarket());  //线路价格 成人
			}else if(list.get(position).getIstakechild() == 1){
				holder.priceTxt.setText("￥"+list.get(position).getChildpricemarket());  //线路价格 小孩子
			}else if(list.get(position).getIstakebaby() == 1){
				holder.priceTxt.setText("￥"+list.get(position).getBabypricemarket());  //线路价格 宝宝
			}
			
			//加载图片
			String url ="http://img.photohost.example/"+list.get(position).getPhoto();
			// The photo path is appended to a fixed host prefix and passed to PhotoLoader along
			// with the default route image resource.
			imageLoader.DisplayImage(url,holder.image, R.drawable.xianlu_img_default);
			
			 // Categories 0–15 each set a tag color and label, with 9 and 10 sharing a color and
			 // 14 and 15 sharing another. For any other category a reused row keeps its old label
			 // text, but its background has already been cleared.
			 switch(list.get(position).getCategory()){
			  case 0:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_new_color);
				  holder.line_leixing_txt.setText("New");
				break;
			  case 1:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_rexiao_color);
				  holder.line_leixing_txt.setText("热销");
				break;
			  case 2:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_tuijian_color);
				  holder.line_leixing_txt.setText("推荐");
				break;
			  case 3:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_tejia_color);
				  holder.line_leixing_txt.setText("特价");
				break;
			  case 4:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_haohua_color);
				  holder.line_leixing_txt.setText("豪华");
				break;
			  case 5:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_chongwan_color);
				  holder.line_leixing_txt.setText("纯玩");
				break;
			  case 6:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_yuyue_color);
				  holder.line_leixing_txt.setText("预约");
				break;
			  case 7:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_huoche_color);
				  holder.line_leixing_txt.setText("火车专列");
				break;
			  case 8:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.blue);
				  holder.line_leixing_txt.setText("自由行");
				break;
			  case 9:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_chunjiexian_color);
				  holder.line_leixing_txt.setText("国庆线");
				break;
			  case 10:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_chunjiexian_color);
				  holder.line_leixing_txt.setText("春节线");
				break;
			  case 11:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_xialingying_color);
				  holder.line_leixing_txt.setText("夏令营");
				break;
			  case 12:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_xiyanghong_color);
				  holder.line_leixing_txt.setText("夕阳红");
				break;
			  case 13:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_qinziyong_color);
				  holder.line_leixing_txt.setText("亲子游");
				break;
			  case 14:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_zijiayong_color);
				  holder.line_leixing_txt.setText("自驾游");
				break;
			  case 15:
				  holder.line_jiesong_tx.setBackgroundResource(R.color.huantu_zijiayong_color);
				  holder.line_leixing_txt.setText("品质");
				break;
			  }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
		
	}
	/**
	 * Clears only these four views. Every other view in the holder is overwritten during binding,
	 * or keeps its old state when its switch has no matching case.
	 */
	private void resetViewHolder(ViewHolder holder) { 
		holder.integralTxt.setText(null);
		holder.priceTxt.setText(null);
		holder.line_jiesong_tx.setBackgroundDrawable(null);
		holder.image.setBackgroundDrawable(null);
	}
	/**
	 * Caches the row's views so getView can fill recycled rows without looking them up again.
	 */
	static class ViewHolder {
		LinearLayout line_jiesong_tx;
		ImageView image; //图片
		TextView chanpinTxt; //产品名称
		TextView line_goday_tx; //出游多少天
		TextView line_jiaotong_tx; // 交通方式
		TextView line_go_tx; //出发地到目的地
		LinearLayout jifentext; //积分赠送
		TextView integralTxt; //积分赠送返回值
		TextView line_tuanqi_txt; //团期
		TextView priceTxt; //价格
		TextView line_pingtai_txt; //平台
		LinearLayout line_pingtai_layout; //平台标签
		TextView line_jiesong_txt; //接送
		/**
		 * Receives the grade label, and its layout receives the grade background.
		 */
		TextView line_fangshi_txt;
		LinearLayout line_fangshi_layout;
		TextView line_leixing_txt;
		ImageView line_type_btn; //接送标识
	}
}
