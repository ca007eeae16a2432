/*
 * Lists tourist entries in an order form. Each row shows a name or a prompt to add a tourist, a
 * single-room flag, and either the phone number or the traveller category. setData replaces the
 * list and triggers a redraw. getCount returns 0 while the list is null, so the list view does not
 * call getView before data arrives. Row views are cached in a ViewHolder set as the row's tag.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Line_Item;
import com.privomex.ui.R;

import java.util.List;

public class LineitemAdapter extends BaseAdapter {
	private List<Line_Item> list;
	private Context context;
	public PhotoLoader imageLoader;
	/**
	 * Static, so each new adapter replaces the inflater that every instance uses.
	 */
	private static LayoutInflater inflater = null;

	public LineitemAdapter(Context con) {
		this.context = con;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Built on the application context rather than on the context passed in.
		imageLoader = new PhotoLoader(context.getApplicationContext());
	}

	public List<Line_Item> getData() {
		return list;
	}

	public void setData(List<Line_Item> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list != null && list.size() > 0 ? list.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list or an out-of-range position instead of throwing.
		return list != null && list.size() > 0 && position >= 0
				&& position < list.size() ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder vh = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item2, null);
			vh = new ViewHolder();
			vh.lineDetails_usernamecr_et = (TextView) convertView
					.findViewById(R.id.lineDetails_usernamecr_et);
			vh.order_tel = (ImageButton) convertView
					.findViewById(R.id.order_tel);
			vh.lineDetails_crshengfenhao_et = (TextView) convertView
					.findViewById(R.id.lineDetails_crshengfenhao_et);
			vh.order_danfangcha_tubiao = (ImageButton) convertView
					.findViewById(R.id.order_danfangcha_tubiao);
			vh.order_danfangcha = (ImageButton) convertView
					.findViewById(R.id.order_danfangcha);
			
			// The tag links the holder to the row view, and the else branch reads it back when the
			// view is recycled.
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}
		
		// A blank or null title shows a prompt to add tourist details and hides the single-room
		// icons.
		if (list.get(position).getTitle() == null || "".equals(list.get(position).getTitle())) { 
			vh.lineDetails_usernamecr_et.setText("请点击添加游客信息");
			vh.order_danfangcha_tubiao.setVisibility(View.GONE);
			vh.order_danfangcha.setVisibility(View.GONE);
		} else {
			vh.lineDetails_usernamecr_et.setText(list.get(position).getTitle());
			// Singleroom above 0 shows the yes drawable and 0 shows the no drawable, with both
			// icons visible. A negative value hides only order_danfangcha_tubiao, so
			// order_danfangcha keeps what the recycled row last set.
			if(list.get(position).getSingleroom()>0){
				vh.order_danfangcha_tubiao.setVisibility(View.VISIBLE);
				vh.order_danfangcha.setVisibility(View.VISIBLE);
				vh.order_danfangcha.setBackgroundResource(R.drawable.order_singroom_yes);
			}else if(list.get(position).getSingleroom()==0){
				vh.order_danfangcha_tubiao.setVisibility(View.VISIBLE);
				vh.order_danfangcha.setVisibility(View.VISIBLE);
				vh.order_danfangcha.setBackgroundResource(R.drawable.order_singroom_no);
			}else
					vh.order_danfangcha_tubiao.setVisibility(View.GONE);
		}
		// Without a mobile, the category label shows: 0 adult, 1 child, 2 infant. Other categories
		// leave the recycled text. order_tel is hidden without a mobile and shown with one.
		if(list.get(position).getMobile()==null || "".equals(list.get(position).getMobile())){
			vh.order_tel.setVisibility(View.GONE);
			if(list.get(position).getCategory()==0){
				vh.lineDetails_crshengfenhao_et.setText("(成人)");
			}else	if(list.get(position).getCategory()==1){
				vh.lineDetails_crshengfenhao_et.setText("(儿童)");
			}else	if(list.get(position).getCategory()==2){
				vh.lineDetails_crshengfenhao_et.setText("(婴儿)");
			}
		}else{
			vh.order_tel.setVisibility(View.VISIBLE);
			vh.lineDetails_crshengfenhao_et.setText(list.get(position).getMobile());
		}	
		return convertView;
	}

	/**
	 * Holds the five views found once at inflation, so rebinding a recycled row skips
	 * findViewById.
	 */
	static class ViewHolder {
		TextView lineDetails_usernamecr_et;
		ImageButton order_tel;
		TextView lineDetails_crshengfenhao_et;
		ImageButton order_danfangcha_tubiao;
		 ImageButton order_danfangcha;
	}

}
