/*
 * Feeds a list of seller orders to a list view. setData stores the list and asks for a redraw, and
 * getView inflates or reuses an orders_item row, caches its views in a ViewHolder and fills them
 * from the Seller_Order at that position. The status label, its color and which action areas are
 * visible come from the order's state, ispay, paystyle, refundtype, refundfinancetype and
 * linecategory codes. Three listener classes keep a row position and, on click, read that order
 * from the current list and start Order_MoresActivity, Order_QuXiaoActivity or
 * Order_ConfimActivity with its ids in a Bundle; an anonymous listener calls the buyer's number.
 */
package com.privomex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Seller_Order;
import com.privomex.ui.Order_ConfimActivity;
import com.privomex.ui.Order_MoresActivity;
import com.privomex.ui.Order_QuXiaoActivity;
import com.privomex.ui.R;
import com.privomex.util.ApplicationContext;
import com.privomex.util.SystemInfoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class Seller_Order_NewAdapter extends BaseAdapter {
	private List<Seller_Order> list;
	private Context context;
	/**
	 * Shared by every getView call: it points at the holder of the row being bound at that moment,
	 * so it is only meaningful inside one call.
	 */
	private ViewHolder vh = null;
	/**
	 * Static, so each constructor call replaces it and every instance of this adapter inflates
	 * with the context of the most recently constructed one.
	 */
	private static LayoutInflater inflater = null;
	private View shareView;
	private PopupWindow popupWindow;
	public PhotoLoader imageLoader;
	/**
	 * These fields are rewritten on every getView, so they hold values of whichever row was bound
	 * last; the click listeners read the list again instead of using them.
	 */
	private String chanpinText;
	private String lineid;
	private String gotraffic;
	private String backtraffic;
	private String buyercompanyid;
	private String linetitle;
	private String mobile;
	private String weeks;
	private String orderid;

	public Seller_Order_NewAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Built from the application context rather than the context passed in.
		this.imageLoader = new PhotoLoader(context.getApplicationContext());
	}

	public List<Seller_Order> getData() {
		return list;
	}

	/**
	 * Keeps the caller's list reference and makes the list view query getCount and getView again;
	 * passing null gives an empty list.
	 */
	public void setData(List<Seller_Order> list) {
		this.list = list;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null or empty list reports zero rows, so getView is never asked for a row then.
		return (list != null && list.size() > 0) ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// A negative or too-large position returns null instead of throwing.
		if (list != null && list.size() > 0 && position >= 0
				&& position < list.size())
			return list.get(position);
		else
			return null;
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so ids change meaning after setData swaps in a different
		// list.
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent means the root's layout_* attributes in orders_item are
			// not applied.
			convertView = inflater.inflate(R.layout.orders_item, null);
			vh = new ViewHolder();
			vh.topdateTxt = (TextView) convertView
					.findViewById(R.id.order_topdate_tx);
			vh.stateTxt = (TextView) convertView
					.findViewById(R.id.order_state_tx);
			vh.titleTxt = (TextView) convertView
					.findViewById(R.id.order_title_tx);
			vh.companyTxt = (TextView) convertView
					.findViewById(R.id.order_company_tx);
			vh.order_zhuangtai = (LinearLayout) convertView
					.findViewById(R.id.order_zhuangtai);
			vh.backTxt = (TextView) convertView
					.findViewById(R.id.order_renshu_tx);
			vh.priceTxt = (TextView) convertView
					.findViewById(R.id.order_price_tx);
			vh.order_pingtai_TXT = (TextView) convertView
					.findViewById(R.id.order_pingtai);
			vh.order_pingtai_layout = (LinearLayout) convertView
					.findViewById(R.id.order_pingtai_layout);
			vh.order_gotime_tx = (TextView) convertView
					.findViewById(R.id.order_gotime_tx);
			vh.order_more_layout = (LinearLayout) convertView
					.findViewById(R.id.order_more_layout);
			vh.order_invoice_txt = (TextView) convertView
					.findViewById(R.id.order_invoice_txt);
			vh.order_lvxingshe_tx = (TextView) convertView
					.findViewById(R.id.order_lvxingshe_tx);
			vh.order_dianhua_tx = (TextView) convertView
					.findViewById(R.id.order_dianhua_tx);
			vh.order_itme_layout = (LinearLayout) convertView
					.findViewById(R.id.order_itme_layout);
			vh.order_moblie_layout = (LinearLayout) convertView
					.findViewById(R.id.order_moblie_layout);
			vh.order_queren_layout = (LinearLayout) convertView
	     			.findViewById(R.id.order_queren_layout);
			vh.order_querenitme_layout = (LinearLayout) convertView
					.findViewById(R.id.order_querenitme_layout);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
			// Only the date, price and order texts are cleared on reuse; every other text, color, visibility
			// and listener keeps what the previous row bound until the code below overwrites it.
			resetViewHolder(vh);
		}
		// Boxed value; a null createtime throws when it is unboxed inside the try below, and the
		// catch then ends binding for this row.
		Long xiadanshijian = list.get(position).getCreatetime();
		orderid=list.get(position).getId();
		gotraffic = list.get(position).getGotraffic();
		backtraffic = list.get(position).getBacktraffic();
		buyercompanyid = list.get(position).getBuyercompanyid();
		linetitle = list.get(position).getLinetitle();
		lineid = list.get(position).getLineid();
		mobile = list.get(position).getBuyermobile();
		// New listeners are built on every bind with the current position, so a recycled row
		// always opens the order it now shows.
		vh.order_more_layout.setOnClickListener(new MyAdapterListener(position));
		vh.order_queren_layout.setOnClickListener(new Order_ConfimAdapterListeners(position));
		vh.order_pingtai_layout.setOnClickListener(new MyAdapterListeners(position));
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			long times1 = xiadanshijian;
			// createtime is treated as seconds and scaled to milliseconds, e.g. 90 becomes 90000
			// ms, formatted in the device's time zone.
			String startDates = sdf.format(new Date(times1 * 1000L));
			vh.topdateTxt.setText(startDates);

			SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
			// getGotime is parsed as a number of seconds; text that does not parse throws, and the
			// catch skips the rest of this row.
			long lcc_times = Long.valueOf(list.get(position).getGotime());
			String startDate = sdfs.format(new Date(lcc_times * 1000L));
			vh.companyTxt.setText(list.get(position).getOrderid());
			// Values 0 to 6 pick the Chinese weekday character starting with Sunday; any other
			// value leaves weeks as the previous bind set it.
			switch (list.get(position).getWeek()) {
			case 0:
				weeks = "日";
				break;
			case 1:
				weeks = "一";
				break;
			case 2:
				weeks = "二";
				break;
			case 3:
				weeks = "三";
				break;
			case 4:
				weeks = "四";
				break;
			case 5:
				weeks = "五";
				break;
			case 6:
				weeks = "六";
				break;
			}
			String chanpin = list.get(position).getLinetitle();
			// A title longer than 50 is passed to SystemInfoUtil.SubString with 0 and 50 and gets
			// "..." appended; a null title throws here and the catch ends the bind.
			if (chanpin.length() > 50) {
				chanpin = SystemInfoUtil.SubString(chanpin, 0, 50) + "...";
				chanpinText = chanpin;
			} else {
				chanpinText = chanpin;
			}
			// Appends the weekday in brackets, e.g. a date of pattern yyyy-MM-dd followed by "[三]"
			// when week is 3.
			startDate = startDate + "[" + weeks + "]";
			vh.titleTxt.setText(chanpinText);
			vh.order_gotime_tx.setText(startDate);
			int chengren = Integer.valueOf(list.get(position).getAdult());
			int ertong = Integer.valueOf(list.get(position).getChild());
			int yinger = Integer.valueOf(list.get(position).getBaby());
			// Adult, child and baby counts are parsed and joined, e.g. "2", "1" and "0" give
			// "2大1小0婴儿".
			vh.backTxt.setText(chengren + "大" + ertong + "小" + yinger + "婴儿");
			vh.priceTxt.setText(list.get(position).getTotalprice() + "");
			int state = list.get(position).getState();
			int ispay = list.get(position).getIspay();
			int refundtype = list.get(position).getRefundtype();
			int paystyle = list.get(position).getPaystyle();
			int refundfinancetype = list.get(position).getRefundfinancetype();
			// Only state 0 to 4 set the label; any other state leaves stateTxt and both action
			// areas as the previous row left them, since resetViewHolder does not touch them.
			if (state == 0) {
				vh.stateTxt.setText("未确认");
				vh.stateTxt.setTextColor(Color.parseColor("#717171"));
				vh.order_queren_layout.setVisibility(View.VISIBLE);
				vh.order_pingtai_layout.setVisibility(View.VISIBLE);
			} else if (state == 1) {
				// Once confirmed, neither the confirm nor the reject area is shown; the label then
				// depends on payment when there is no refund, or on refundtype otherwise.
				vh.order_queren_layout.setVisibility(View.GONE);
				vh.order_pingtai_layout.setVisibility(View.GONE);
				if (refundtype == 0) {
					if (ispay == 1) {
						vh.stateTxt.setText("已确认/已付款");
						vh.stateTxt.setTextColor(Color.parseColor("#FFAE45"));
					} else {
						vh.stateTxt.setText("已确认/未付款");
						vh.stateTxt.setTextColor(Color.parseColor("#717171"));
					}
				} else {
					// The two paystyle branches differ only for refundtype 9 and 10: here they
					// show the admin agree or admin reject label.
					if (paystyle != 2) {
						if (refundtype == 5) {
							vh.stateTxt.setText("已确认/已退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 1) {
							vh.stateTxt.setText("已确认/申请退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 2) {
							vh.stateTxt.setText("已确认/买家修改金额");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 3) {
							vh.stateTxt.setText("已确认/买家同意退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 4) {
							vh.stateTxt.setText("已确认/已拒绝");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
							// Only refundtype 4 writes order_pingtai_TXT; in every other case it
							// keeps its earlier text and color.
							vh.order_pingtai_TXT.setText("如需申诉，请前往网站进行申诉处理");
							vh.order_pingtai_TXT.setTextColor(Color.parseColor("#FF5F00"));
						} else if (refundtype == 6) {
							// Refundtype 6 sets the text only, so stateTxt keeps whatever color
							// the view last had.
							vh.stateTxt.setText("已确认/卖家同意退款");
						} else if (refundtype == 7) {
							vh.stateTxt.setText("已确认/买家申诉");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 8) {
							vh.stateTxt.setText("已确认/卖家修改金额");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 9) {
							vh.stateTxt.setText("已确认/管理员同意");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 10) {
							vh.stateTxt.setText("已确认/管理员拒绝");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						}
					} else {
						// With paystyle 2, refundtype 9 and 10 are shown as refunded or refunding
						// instead of the admin labels.
						if (refundtype == 5) {
							vh.stateTxt.setText("已确认/已退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 1) {
							vh.stateTxt.setText("已确认/申请退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 2) {
							vh.stateTxt.setText("已确认/买家修改金额");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 3) {
							vh.stateTxt.setText("已确认/买家同意退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 4) {
							vh.stateTxt.setText("已确认/已拒绝");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
							vh.order_pingtai_TXT.setText("如需申诉，请前往网站进行申诉处理");
							vh.order_pingtai_TXT.setTextColor(Color.parseColor("#FF5F00"));
						} else if (refundtype == 6) {
							vh.stateTxt.setText("已确认/卖家同意退款");
						} else if (refundtype == 7) {
							vh.stateTxt.setText("已确认/买家申诉");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 8) {
							vh.stateTxt.setText("已确认/卖家修改金额");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 9) {
							// refundfinancetype 1 shows the refunded label; any other value shows
							// the refunding label.
							if (refundfinancetype == 1) {
								vh.stateTxt.setText("已确认/已退款");
								vh.stateTxt.setTextColor(Color.parseColor("#717171"));
							} else {
								vh.stateTxt.setText("已确认/退款中");
								vh.stateTxt.setTextColor(Color.parseColor("#717171"));
							}
						} else if (refundtype == 10) {
							vh.stateTxt.setText("已确认/退款中");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						}
					}
				}
			} else if (state == 2) {
				vh.stateTxt.setText("已取消");
				vh.stateTxt.setTextColor(Color.parseColor("#717171"));
				vh.order_queren_layout.setVisibility(View.GONE);
				vh.order_pingtai_layout.setVisibility(View.GONE);
			} else if (state == 3) {
				// linecategory 0 shows both the confirm and reject areas; any other category shows
				// only the reject area.
				if (list.get(position).getLinecategory() == 0) {
					vh.stateTxt.setText("名单不全（短线）");
					vh.stateTxt.setTextColor(Color.parseColor("#717171"));
					vh.order_queren_layout.setVisibility(View.VISIBLE);
					vh.order_pingtai_layout.setVisibility(View.VISIBLE);
				} else {
					vh.order_queren_layout.setVisibility(View.GONE);
					vh.order_pingtai_layout.setVisibility(View.VISIBLE);
					vh.stateTxt.setText("名单不全");
					vh.stateTxt.setTextColor(Color.parseColor("#717171"));
				}
			} else if (state == 4) {
				// Same decision tree as state 1 with the "已出票" prefix, except the unpaid label
				// uses color #FF5F01.
				vh.order_queren_layout.setVisibility(View.GONE);
				vh.order_pingtai_layout.setVisibility(View.GONE);
				if (refundtype == 0) {
					if (ispay == 1) {
						vh.stateTxt.setText("已出票/已付款");
						vh.stateTxt.setTextColor(Color.parseColor("#FFAE45"));
					} else {
						vh.stateTxt.setText("已出票/未付款");
						vh.stateTxt.setTextColor(Color.parseColor("#FF5F01"));
					}
				} else {
					if (paystyle != 2) {
						if (refundtype == 5) {
							vh.stateTxt.setText("已出票/已退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 1) {
							vh.stateTxt.setText("已出票/申请退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 2) {
							vh.stateTxt.setText("已出票/买家修改金额");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 3) {
							vh.stateTxt.setText("已出票/买家同意退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 4) {
							vh.stateTxt.setText("已出票/已拒绝");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
							vh.order_pingtai_TXT.setText("如需申诉，请前往网站进行申诉处理");
							vh.order_pingtai_TXT.setTextColor(Color.parseColor("#FF5F00"));
						} else if (refundtype == 6) {
							vh.stateTxt.setText("已出票/卖家同意退款");
						} else if (refundtype == 7) {
							vh.stateTxt.setText("已出票/买家申诉");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 8) {
							vh.stateTxt.setText("已出票/卖家修改金额");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 9) {
							vh.stateTxt.setText("已出票/管理员同意");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 10) {
							vh.stateTxt.setText("已出票/管理员拒绝");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						}
					} else {
						if (refundtype == 5) {
							vh.stateTxt.setText("已出票/已退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 1) {
							vh.stateTxt.setText("已出票/申请退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 2) {
							vh.stateTxt.setText("已出票/买家修改金额");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 3) {
							vh.stateTxt.setText("已出票/买家同意退款");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 4) {
							vh.stateTxt.setText("已出票/已拒绝");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
							vh.order_pingtai_TXT.setText("如需申诉，请前往网站进行申诉处理");
							vh.order_pingtai_TXT.setTextColor(Color.parseColor("#FF5F00"));
						} else if (refundtype == 6) {
							vh.stateTxt.setText("已出票/卖家同意退款");
						} else if (refundtype == 7) {
							vh.stateTxt.setText("已出票/买家申诉");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 8) {
							vh.stateTxt.setText("已出票/卖家修改金额");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						} else if (refundtype == 9) {
							if (refundfinancetype == 1) {
								vh.stateTxt.setText("已出票/已退款");
								vh.stateTxt.setTextColor(Color.parseColor("#717171"));
							} else {
								vh.stateTxt.setText("已出票/退款中");
								vh.stateTxt.setTextColor(Color.parseColor("#717171"));
							}
						} else if (refundtype == 10) {
							vh.stateTxt.setText("已出票/退款中");
							vh.stateTxt.setTextColor(Color.parseColor("#717171"));
						}
					}
				}
			
			}

			
			// 拨打本行买家的电话
			final String callMobile = list.get(position).getBuyermobile();
			// ACTION_CALL places the call straight away rather than opening the dialer; the number
			// is captured when the row is bound.
			vh.order_moblie_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_CALL, Uri
							.parse("tel:" + callMobile));
					context.startActivity(intent);
				}
			});
			String gongyingshang = list.get(position).getBuyercompanyname();
			// "".equals and "null".equals return false for null, so a null name falls through to
			// the explicit null check and leaves the old text in place.
			if (!"".equals(gongyingshang) && !"null".equals(gongyingshang)
					&& gongyingshang != null) {
				// Names longer than 12 go through SystemInfoUtil.SubString with 0 and 12 and get
				// "..." appended.
				if (gongyingshang.length() > 12) {
					gongyingshang = SystemInfoUtil.SubString(gongyingshang, 0,
							12) + "...";
					vh.order_lvxingshe_tx.setText(gongyingshang);
				} else {
					vh.order_lvxingshe_tx.setText(gongyingshang);
				}
			}
			// String concatenation turns a null mobile into "(null)" rather than throwing.
			vh.order_dianhua_tx.setText("("+list.get(position).getBuyermobile()+")");
		} catch (Exception e) {
			// Any exception above only prints its trace; views not yet set keep their reset or
			// recycled content and the row is still returned.
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * Clears the seven date, price, order id, title, travel date, head count and phone texts;
	 * labels, colors, visibilities and the company name are not cleared here.
	 */
	private void resetViewHolder(ViewHolder vh) {
		vh.topdateTxt.setText(null);
		vh.priceTxt.setText(null);
		vh.companyTxt.setText(null);
		vh.titleTxt.setText(null);
		vh.order_gotime_tx.setText(null);
		vh.backTxt.setText(null);
		vh.order_dianhua_tx.setText(null);
	}

	static class ViewHolder {
		/* 图片类 */
		ImageView order_image;
		Button btn_messageShare, btn_wxShare, btn_cancel_share;
		TextView topdateTxt, stateTxt, titleTxt, companyTxt;
		LinearLayout order_moblie_layout;
		LinearLayout order_zhuangtai;
		TextView priceTxt, backTxt, order_invoice_txt;
		TextView order_pingtai_TXT;
		LinearLayout order_pingtai_layout; 
		LinearLayout order_queren_layout;
		LinearLayout order_querenitme_layout;
		LinearLayout order_more_layout;
		LinearLayout order_itme_layout;
		TextView order_gotime_tx;
		TextView order_lvxingshe_tx;
		TextView order_dianhua_tx;
	}

	// 查看订单更多信息
	class MyAdapterListener implements OnClickListener {

		private int positions;

		public MyAdapterListener(int pos) {
			positions = pos;
		}

		@Override
		public void onClick(View v) {
			// Prefixes the order's photo name with a fixed image host and stores it through
			// ApplicationContext.setPhoto before the activity is started.
			String photo ="http://img.photos.example/"+ list.get(positions).getPhoto();
			ApplicationContext.setPhoto(photo);
			Intent intent = new Intent(context, Order_MoresActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("orderid", list.get(positions).getId());
			mBundle.putString("gotraffic", list.get(positions).getGotraffic());
			mBundle.putString("backtraffic", list.get(positions).getBacktraffic());
			// Under the key buyercompanyid this puts getBuyerid(), whereas
			// Order_ConfimAdapterListeners puts getBuyercompanyid() under the same key.
			mBundle.putString("buyercompanyid",list.get(positions).getBuyerid());
			mBundle.putString("linetitle", list.get(positions).getLinetitle());
			mBundle.putString("lineid", list.get(positions).getLineid());
			intent.putExtras(mBundle);
			context.startActivity(intent);			
		}
	}
	//拒绝处理
	class MyAdapterListeners implements OnClickListener {

		private int positions;

		public MyAdapterListeners(int pos) {
			positions = pos;
		}

		@Override
		public void onClick(View v) {
			// Reads the order at click time from the current list, so after setData it uses
			// whatever order now sits at the stored position.
			Intent intent = new Intent(context, Order_QuXiaoActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("orderid", list.get(positions).getId());
			// Passes the order id and the seller company id to Order_QuXiaoActivity.
			mBundle.putString("sellercompanyid", list.get(positions).getSellercompanyid());
			intent.putExtras(mBundle);
			context.startActivity(intent);			
		}
	}
	
	// 跳转到确认订单页面
	class Order_ConfimAdapterListeners implements OnClickListener {
		private int positions;
		public Order_ConfimAdapterListeners(int pos) {
			positions = pos;
		}

		@Override
		public void onClick(View v) {
			// Starts Order_ConfimActivity with the order id and buyer company id of the stored
			// position, read from the list when the click happens.
			Intent intent = new Intent(context, Order_ConfimActivity.class);
			Bundle mBundle = new Bundle();
			mBundle.putString("orderid", list.get(positions).getId());
			mBundle.putString("buyercompanyid", list.get(positions).getBuyercompanyid());
			intent.putExtras(mBundle);
			context.startActivity(intent);
		}

	}
	
	
}
