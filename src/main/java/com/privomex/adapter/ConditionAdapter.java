/*
 * Lists ConditionEntity filter options in item_condition rows and highlights the one at the
 * selected position. checkPosistion records a new selection and redraws. myBindDatas, which
 * receives the row position, compares that position with the selection.
 */
package com.privomex.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.privomex.bean.ConditionEntity;
import com.privomex.ui.R;

/*修改参团订单筛选条件适配器*/
public class ConditionAdapter extends MyAbsAdapter<ConditionEntity>{

	private Context context;
	/**
	 * Starts at 0, so the first row is highlighted until checkPosistion picks another.
	 */
	private int mySelect=0; //当前选中的位置
	private ColorStateList defaultColors;
	
	public ConditionAdapter(Context context, int... resid) {
		// The layout is fixed; resid is not passed to the superclass.
		super(context, R.layout.item_condition);
		this.context = context;
	}

	@Override
	public void bindDatas(ViewHolder viewHolder, ConditionEntity data) {
		
	}
	
	@SuppressWarnings("deprecation")
	public void checkPosistion(int selectID){  
        // Redraws only on change: selecting 2 while 0 is selected rebinds the rows, selecting 0
        // again does nothing.
        if(mySelect != selectID){  
            mySelect = selectID;  
            notifyDataSetChanged();  
        }  
    }

	@Override
	public void myBindDatas(ViewHolder viewHolder, ConditionEntity data,int position) {
		TextView tv_condition = viewHolder.getView(R.id.tv_condition);
		tv_condition.setText(data.getCondition());
		// Captured on the first bind, before any color is set, so it holds the layout's own colors
		// for restoring unselected rows.
		if(defaultColors == null){
			defaultColors = tv_condition.getTextColors();
		}
		//判断是否被选中
	     if(mySelect == position){  
	         tv_condition.setTextColor(Color.parseColor("#1EAAF1"));
	     } else {
	         tv_condition.setTextColor(defaultColors);
	     }
	}
}
