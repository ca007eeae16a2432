/*
 * Binds tour-line records (Seller_line) to home-list rows. getView builds the title, day count,
 * red-packet amount, tag icon, travel mode, transport, platform label, up to four departure dates,
 * price, photo, category badge and origin/destination for each record. Rows are recycled through a
 * ViewHolder kept in the view tag. On reuse, resetViewHolder first clears the price, red-packet
 * text, category background and photo background. Several text pieces are built in instance fields
 * shared by all rows, so getView resets them on each call before filling them. Binding runs inside
 * one try block: an exception is printed and the row is returned as far as it got.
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
import java.util.List;

public class Buyer_Line_HomeAdapter extends BaseAdapter {
	private List<Seller_line>list;
	private static LayoutInflater inflater = null;
	public  PhotoLoader imageLoader;
	private Context context;
	private String chanpintxt;
	/**
	 * Scratch strings reused by every getView call instead of being kept per record. Their values
	 * only make sense during the call that just set them.
	 */
	String line_jiaotong_txt,line_tuanqi_txt,line_tuanqi_Str,line_tuanqi,line_tuanqis,line_tuanqies,didastrs;	
	/**
	 * As in the other list adapters, the static inflater is replaced by each new instance, and the
	 * photo loader uses the application context.
	 */
	public Buyer_Line_HomeAdapter(Context contexts) {
		context=contexts;	
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader=new PhotoLoader(context.getApplicationContext());
	}
	public List<Seller_line> getData() {
		return list;
	}
	public void setData(List<Seller_line> data) {
		this.list = data;
		notifyDataSetChanged();
	}
	@Override
	public int getCount() {
		// Zero while no list is set, so the view can ask before setData runs.
		return list!=null&&list.size()>0?list.size():0;
	}
	@Override
	public Object getItem(int position) {
		// Null for a missing list or a position outside 0 to size-1, instead of throwing.
		return list!=null&&list.size()>0&&position>=0&&position<list.size()?list.get(position):null;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder  viewHolder;
		// A new row inflates line_listitem_home and caches every child view in a holder stored as
		// the tag. The else branch reuses that holder.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.line_listitem_home, null);			
			viewHolder = new ViewHolder();
			
			viewHolder.line_type_btn = (ImageView) convertView.findViewById(R.id.line_type_btn);
			
			viewHolder.image = (ImageView)convertView.findViewById(R.id.image);
			
			viewHolder.chanpinTxt = (TextView)convertView.findViewById(R.id.line_item_tx);
			viewHolder.line_goday_tx = (TextView)convertView.findViewById(R.id.line_goday_tx);
			viewHolder.line_jiaotong_tx = (TextView)convertView.findViewById(R.id.line_jiaotong_tx);		
			viewHolder.line_go_tx = (TextView)convertView.findViewById(R.id.line_go_tx);
			
			viewHolder.jifentext = (LinearLayout)convertView.findViewById(R.id.jifen);
			viewHolder.line_jiesong_tx = (LinearLayout)convertView.findViewById(R.id.line_jiesong_tx);
			viewHolder.integralTxt = (TextView)convertView.findViewById(R.id.line_integral_tx);
			viewHolder.line_tuanqi_txt = (TextView)convertView.findViewById(R.id.line_tuanqi);
			viewHolder.priceTxt = (TextView)convertView.findViewById(R.id.line_price_tx);
			viewHolder.line_pingtai_txt =(TextView)convertView.findViewById(R.id.line_pingtai_txt); 
			viewHolder.line_pingtai_layout = (LinearLayout)convertView.findViewById(R.id.line_pingtai_layout);
			viewHolder.line_jiesong_txt =(TextView)convertView.findViewById(R.id.line_jiesong_txt); 
			viewHolder.line_fangshi_txt =(TextView)convertView.findViewById(R.id.line_fangshi_txt); 
			viewHolder.line_fangshi_layout = (LinearLayout)convertView.findViewById(R.id.line_fangshi_layout);
			viewHolder.line_leixing_txt =(TextView)convertView.findViewById(R.id.line_leixing_txt); 
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder)convertView.getTag();
			// Clearing these views keeps the previous record's price or badge from showing when
			// the current record does not set them. For example, if no price flag below is 1, the
			// price stays empty.
			resetViewHolder(viewHolder);
		}
		// Any exception thrown while reading the record or setting views is printed. The row is
		// then returned partly filled, not dropped.
		try
		   {
			   String brandTitle=list.get(position).getBrandtitle();
			   String subtitle=list.get(position).getSubtitle();
			   String chanpingtext=null;
			   String chanpingtext1=null;
			   //判断品牌名字是否为空与NULL
			   if(!("".equals(brandTitle)) && brandTitle!=null){
				   chanpingtext1="【"+brandTitle+"】"+list.get(position).getTitle();	   
			   }else{
				   chanpingtext1=list.get(position).getTitle();
			   }
			   if(!("".equals(subtitle)) && subtitle!=null){
				   chanpingtext=chanpingtext1+"|"+subtitle;
			   }else{
				   chanpingtext=chanpingtext1;
			   }
			   
			   // Because the test is >=, a title of exactly 40 characters is also cut with
			   // SubString(…, 0, 40) and gets "..." appended. Shorter titles are shown whole.
			   if(chanpingtext.length()>=40){
					 chanpintxt=SystemInfoUtil.SubString(chanpingtext.toString(), 0, 40)+"...";
				}else{
					chanpintxt=chanpingtext.toString();
				}
			   viewHolder.chanpinTxt.setText(chanpintxt);
			   
			   viewHolder.line_goday_tx.setText(list.get(position).getDays()+"天");
			   //判断红包价格是否为0
			   if(list.get(position).getHongbaoprice()==0){
				   viewHolder.jifentext.setVisibility(View.GONE);	
				   
			   }else{
				   viewHolder.jifentext.setVisibility(View.VISIBLE);
				   viewHolder.integralTxt.setText(list.get(position).getHongbaoprice()+"");
			   }
			   
			   
			   /**
			    * 判断产品属性
			    * 
			    */
			   
			   if(!("".equals(list.get(position).getTakeinfo()))){
				   viewHolder.line_type_btn.setVisibility(View.VISIBLE);
				   viewHolder.line_type_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.triangle_shuttle));
			   }else{				   
				   if(!(list.get(position).getTakeids().equals(""))){
					   viewHolder.line_type_btn.setVisibility(View.VISIBLE);
					   viewHolder.line_type_btn.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tag_triangle_shuttle));
				   }else{
					   viewHolder.line_type_btn.setVisibility(View.GONE);
				   }
			   }
			   
			   //判断游玩方式
			   switch (list.get(position).getGrade()) {
				case 0:
					viewHolder.line_fangshi_txt.setText("跟团游");
					viewHolder.line_fangshi_layout.setBackgroundResource(R.color.line_huantu_color);
					break;
				case 1:
					viewHolder.line_fangshi_txt.setText("自由行");
					viewHolder.line_fangshi_layout.setBackgroundResource(R.color.line_huantu_color);
					break;
				case 2:
					viewHolder.line_fangshi_txt.setText("自驾游");
					viewHolder.line_fangshi_layout.setBackgroundResource(R.color.line_huantu_color);
					break;
				case 3:
					viewHolder.line_fangshi_txt.setText("游轮");
					viewHolder.line_fangshi_layout.setBackgroundResource(R.color.line_huantu_color);
					break;
				}
			   //设置交通工具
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
					line_jiaotong_txt="飞机+火车";
					break;
				case 7:
					line_jiaotong_txt="飞机+巴士";
					break;
				case 8:
					line_jiaotong_txt="邮轮";
					break;
				case 9:
					line_jiaotong_txt="待定";
					break;
				}
			   
			   //判断平台
			   switch (list.get(position).getWebsite()) {
				case 1:
					viewHolder.line_pingtai_txt.setText("驰誉");
					viewHolder.line_pingtai_layout.setBackgroundResource(R.color.juse);
					break;
				case 2:
					viewHolder.line_pingtai_txt.setText("欢途");
					viewHolder.line_pingtai_layout.setBackgroundResource(R.color.line_huantu_color);
					break;
				case 4:
					viewHolder.line_pingtai_txt.setText("美程");
					viewHolder.line_pingtai_layout.setBackgroundResource(R.color.line_huantu_color);
					break;
				}
			   viewHolder.line_jiaotong_tx.setText(line_jiaotong_txt);
			   
				   // The date list is cut with SubString(1, length-1), has its quotes removed and
				   // is split on commas. Each piece becomes one candidate date.
				   String punctualities=list.get(position).getDatelist();
				   String punctuality=SystemInfoUtil.SubString(punctualities, 1, punctualities.length()-1);
				   String[] tempDate =  punctuality.replace("\"","").split(",");
				   List list1 = new ArrayList();
			        for (String DateTime : tempDate)
			        {
			        
			            list1.add(DateTime);
			        }
			        // These fields are shared across rows, so they are nulled first. Otherwise a
			        // record with fewer dates would show dates left over from an earlier row.
			        line_tuanqi=null;
			        line_tuanqis=null;
			        line_tuanqies=null;
			        line_tuanqi_Str=null;
			        // The loop runs i from 0 to 4, but only indices 0 to 3 are read, so at most
			        // four dates are used. Every date after the first gets a leading comma.
			        for (int i = 0; i <=4; i++)
			        {
			            if (list1.size() > 0 && i == 0)
			            {
			                line_tuanqi = list1.get(i).toString();
			            }
			            if (list1.size() > 1 && i == 1)
			            {
			                line_tuanqis = "," + list1.get(i).toString();
			            }
			            if (list1.size() > 2 && i == 2)
			            {
			                line_tuanqies = "," + list1.get(i).toString();
			            }
			            if (list1.size() > 3 && i == 3)
			            {
			                line_tuanqi_Str = "," + list1.get(i).toString();
			            }
			        }
			       // Missing pieces become empty strings, so the concatenation below never
			       // contains the word "null".
			       if (null==line_tuanqi)
			       {
			    	   line_tuanqi="";
			       }
			       if (null==line_tuanqis)
			       {
			    	   line_tuanqis="";
			       }
			       if (null==line_tuanqies)
			       {
			    	   line_tuanqies="";
			       }
			       if (null==line_tuanqi_Str)
			       {
			    	   line_tuanqi_Str="";
			       }
			       // Example: dates d1 to d6 give "d1,d2,d3,d4", and a single date d1 gives "d1".
			       line_tuanqi_txt = line_tuanqi + line_tuanqis + line_tuanqies + line_tuanqi_Str;
			       
			       viewHolder.line_tuanqi_txt.setText(line_tuanqi_txt);
			//判断成人，儿童，婴儿价格
				if(list.get(position).getIstakeadult()==1){
					viewHolder.priceTxt.setText("￥"+list.get(position).getAdultpricemarket());		   
				}else if(list.get(position).getIstakechild()==1){
					viewHolder.priceTxt.setText("￥"+list.get(position).getChildpricemarket());
				}else if(list.get(position).getIstakebaby()==1){
					viewHolder.priceTxt.setText("￥"+list.get(position).getBabypricemarket());
				}
			   // The photo URL is a fixed base address followed by the record's photo path. The
			   // default drawable is passed to DisplayImage along with it.
			   String url="http://img.travel-images.example/"+list.get(position).getPhoto();
			   imageLoader.DisplayImage(url, viewHolder.image, R.drawable.xianlu_img_default);
			 
			   //判断产品类别
			switch (list.get(position).getCategory()) {
			case 0:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_new_color);
				viewHolder.line_leixing_txt.setText("New");
				break;
			case 1:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_rexiao_color);
				viewHolder.line_leixing_txt.setText("热销");
				break;
			case 2:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_tuijian_color);
				viewHolder.line_leixing_txt.setText("推荐");
				break;
			case 3:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_tejia_color);
				viewHolder.line_leixing_txt.setText("特价");
				break;
			case 4:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_haohua_color);
				viewHolder.line_leixing_txt.setText("豪华");
				break;
			case 5:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_chongwan_color);
				viewHolder.line_leixing_txt.setText("纯玩");
				break;
			case 6:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_yuyue_color);
				viewHolder.line_leixing_txt.setText("预约");
				break;
			case 7:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_huoche_color);
				viewHolder.line_leixing_txt.setText("火车专列");
				break;
			case 8:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.blue);
				viewHolder.line_leixing_txt.setText("自由行");
				break;
			case 9:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_chunjiexian_color);
				viewHolder.line_leixing_txt.setText("国庆线");
				break;
			case 10:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_chunjiexian_color);
				viewHolder.line_leixing_txt.setText("春节线");
				break;
			case 11:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_xialingying_color);
				viewHolder.line_leixing_txt.setText("夏令营");
				break;
			case 12:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_xiyanghong_color);
				viewHolder.line_leixing_txt.setText("夕阳红");
				break;
			case 13:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_qinziyong_color);
				viewHolder.line_leixing_txt.setText("亲子游");
				break;
			case 14:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_zijiayong_color);
				viewHolder.line_leixing_txt.setText("自驾游");
				break;
			case 15:
				viewHolder.line_jiesong_tx.setBackgroundResource(R.color.huantu_zijiayong_color);
				viewHolder.line_leixing_txt.setText("品质");
				break;
			}
			   
			   
				   //处理目的地中的标签
				    String didastr = list.get(position).getDestination();
				    // An empty, null or literal "null" destination is skipped. In that case
				    // didastrs is left empty for this row.
				    didastrs = "";
				    if(!("".equals(didastr))&& (didastr !=null) &&(!(didastr.equals("null")))) {
						// The converted destination from JsonUtils.cityOrProvince is also printed
						// to standard output.
						didastrs = JsonUtils.cityOrProvince(didastr);
						System.out.println("didastrs===="+didastrs);					
					}
				    // The origin city and destination are joined with "/". For example, origin "X"
				    // with a skipped destination shows "X/".
				    viewHolder.line_go_tx.setText(list.get(position).getGocity()+"/"+didastrs);

		   }catch(Exception e){
			   e.printStackTrace();
		   }
		return convertView;
	}
	/**
	 * Called only for recycled rows, before binding. It clears just these four views; the other
	 * views rely on getView overwriting them.
	 */
	private void resetViewHolder(ViewHolder viewHolder) {
		viewHolder.integralTxt.setText(null);
		viewHolder.priceTxt.setText(null);
		viewHolder.line_jiesong_tx.setBackgroundDrawable(null);
		viewHolder.image.setBackgroundDrawable(null);
	}
	/**
	 * 控件名
	 */
	static class ViewHolder {
		//图片
		ImageView image;
		ImageView line_type_btn;
		LinearLayout jifentext;
		LinearLayout line_pingtai_layout;
		LinearLayout line_fangshi_layout;
		//标题
		TextView chanpinTxt;
		//天数
		TextView line_goday_tx;
		//类型
		LinearLayout line_jiesong_tx;
		//交通
		TextView line_jiaotong_tx;
		//出发地/目的地
		TextView line_go_tx;
		//红包积分
		TextView integralTxt;
		//团期
		TextView line_tuanqi_txt;
		//价格
		TextView priceTxt;
		//平台
		TextView line_pingtai_txt;
		//类型
		TextView line_jiesong_txt;
		//游玩方式
		TextView line_fangshi_txt;
		//产品类型
		TextView line_leixing_txt;		
	}
}
