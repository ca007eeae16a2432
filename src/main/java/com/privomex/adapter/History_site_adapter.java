/*
 * Shows each HistorySite's name in the gv_btn_history view of the row layout given to the
 * constructor.
 */
package com.privomex.adapter;

import android.content.Context;
import android.widget.TextView;

import com.privomex.bean.HistorySite;
import com.privomex.ui.R;

import java.util.List;

public class History_site_adapter extends MyAbsAdapter<HistorySite> {

    private Context context;
    private List<HistorySite> list;
    private static final String TAG = "happytoo";
    private int mSelect;

    public History_site_adapter(Context context, int... resid) {
        // The layout ids come from the caller and are passed on to the superclass.
        super(context, resid);
        this.context = context;
    }

    /**
     * Stores the position and redraws only when it differs from the current one; the binding below
     * sets only the site name.
     */
    public void changeSelected(int positon) {
        if (positon != mSelect) {
            mSelect = positon;
            notifyDataSetChanged();
        }
    }

    @Override
    public void bindDatas(ViewHolder viewHolder, HistorySite data) {
    }

    @Override
    public void myBindDatas(ViewHolder viewHolder, final HistorySite data,
                            int position) {
        TextView button = viewHolder.getView(R.id.gv_btn_history);
        button.setText(data.getSiteName());
    }
}
