/*
 * Lists DestinationEntity names in item_condition rows and highlights the row whose position
 * equals the selection. checkPosition updates the selection and redraws. myBindDatas applies
 * either the highlight color or the saved default colors.
 */
package com.privomex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.privomex.bean.DestinationEntity;
import com.privomex.ui.R;

public class DestinationAdapter extends MyAbsAdapter<DestinationEntity>{

	private Context context;
	/**
	 * Defaults to 0, so the first destination is highlighted before any call to checkPosition.
	 */
	private int mySelect=0; //当前选中的位置
	private ColorStateList defaultTextColors;
	
	public DestinationAdapter(Context context,int[] resid){
		super(context, R.layout.item_condition);
		this.context = context;
	}
	
	@Override
	public void bindDatas(ViewHolder viewHolder, DestinationEntity data) {
		
	}

	
	@SuppressWarnings("deprecation")
	public void checkPosition(int selectID){  
        // Skips the redraw when the same position is chosen again.
        if(mySelect != selectID){  
			mySelect = selectID;
            notifyDataSetChanged();  
        }  
    }
	
	@Override
	public void myBindDatas(ViewHolder viewHolder, DestinationEntity data,
			int position) {
		TextView tv_condtion = viewHolder.getView(R.id.tv_condition);
		tv_condtion.setText(data.getDestName());
		// Saved from the first bound row before any recoloring, so unselected rows can return to
		// the layout's original colors, including any state-dependent entries in the
		// ColorStateList.
		if(defaultTextColors == null){
			defaultTextColors = tv_condtion.getTextColors();
		}
		//判断是否被选中
	     if(mySelect == position){
	    	 tv_condtion.setTextColor(Color.parseColor("#1EAAF1"));
	     }else{
	    	 tv_condtion.setTextColor(defaultTextColors);
	     }
	}

}
