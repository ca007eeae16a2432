/*
 * Shows a seller's points records as list rows through the base adapter it extends. The
 * constructor hands the list to the base class and also keeps it, and getView reads each row's
 * record from that kept list. Each row shows the operation date converted from seconds, the detail
 * text, the points value and an operation label chosen from the numeric action code. Rows are
 * inflated once and then reused through a ViewHolder stored in the view's tag.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privomex.bean.Seller_Integral1;
import com.privomex.ui.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 积分适配器
 */
public class Seller_IntegralAdapter extends MyImContactBaseAdapter<Seller_Integral1> {
	/**
	 * Holds the same list reference given to the constructor, and getView indexes it by position.
	 */
	private List<Seller_Integral1> list;// 积分list
	
	private Context context; //上下文对象
	/**
	 * Overwritten on every getView call, so it only ever holds the date of the row bound last.
	 */
	private String startDates;
	public Seller_IntegralAdapter(Context context, List<Seller_Integral1> list) {
		super(context, list);
		this.list = list;
		this.context = context;
	}

    class ViewHolder {
        TextView tv_content, tv_fail, tv_success, tv_money;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        ViewHolder holder = null;
        View inflate;
        // A new row is inflated only when nothing can be recycled; otherwise the holder is read
        // back from the reused view's tag.
        if (convertView == null) {
            inflate = LayoutInflater.from(context).inflate(R.layout.selle_integral_item, null);
            holder = new ViewHolder();
            holder.tv_content = (TextView) inflate.findViewById(R.id.tv_content);
            holder.tv_fail = (TextView) inflate.findViewById(R.id.integral_duihuan_tx);
            holder.tv_success = (TextView) inflate.findViewById(R.id.line_time_tx);
            holder.tv_money = (TextView) inflate.findViewById(R.id.integral_tx);
            inflate.setTag(holder);
        } else {
            inflate = convertView;
            holder = (ViewHolder) inflate.getTag();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// createtime is in seconds, so it is multiplied by 1000 before formatting; the pattern
		// keeps only the date part.
		long lcc_time = Long.valueOf(list.get(position).getCreatetime());  //记录时间
		startDates = sdf.format(new Date(lcc_time * 1000l));
		holder.tv_success.setText("操作时间："+startDates);
		holder.tv_content.setText(list.get(position).getDetail());//详情
		holder.tv_money.setText( list.get(position).getIntegral());//积分
        // The action string is parsed as an int, and a non-numeric value throws
        // NumberFormatException, which is not caught here. The codes fall into groups: 1–3, 11–14,
        // 21–24, 31–32 and 80–81. Any other code sets no text, so the label keeps whatever the
        // inflated or reused view already had.
        int action = Integer.parseInt(list.get(position).getAction());
        switch (action) {
        case 1:
        	 holder.tv_fail.setText("充值");
        	break;
        case 2:
        	holder.tv_fail.setText("赠送");
        	break;
        case 3:
        	holder.tv_fail.setText("解冻");
        	break;
        case 11:
        	 holder.tv_fail.setText("结算");
        	break;
        case 12:
        	holder.tv_fail.setText("冻结");
        	break;
        case 13:
        	holder.tv_fail.setText("充值计调");
        	break;
        case 14:
        	holder.tv_fail.setText("消除");
        	break;
        case 21:
       	 holder.tv_fail.setText("预订");
       	break;
        case 22:
        	holder.tv_fail.setText("地接充值");
        	break;
        case 23:
       	 holder.tv_fail.setText("取消兑换");
       		break;
        case 24:
        	holder.tv_fail.setText("平台赠送");
        	break;
        case 31:
       	 holder.tv_fail.setText("兑换");
       	break;
        case 32:
        	holder.tv_fail.setText("管理员清除");
        	break;
        
        case 80:
       	 holder.tv_fail.setText("代金充值");
       		break;
        case 81:
        	holder.tv_fail.setText("预订线路消耗代金");
        	break;
       }
        
    
        return inflate;
    }

	
}
