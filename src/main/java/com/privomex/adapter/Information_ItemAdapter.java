/*
 * Feeds a list of Information news items, where each row shows the title in a TextView and loads
 * the item's HTML detail into an embedded WebView with JavaScript turned on. getView stores the
 * row's WebView in the webView field and then calls localHtmlImage, which reads that field. The
 * field must therefore be assigned before the call.
 */
package com.privomex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privomex.bean.Information;
import com.privomex.ui.R;

import java.util.ArrayList;

public class Information_ItemAdapter extends BaseAdapter{

	private ArrayList<Information> zhoubiansell = new ArrayList<Information>();
	final String mimeType = "text/html";
	final String encoding = "utf-8";
	private Context mContext;
	private WebView webView;
	public Information_ItemAdapter(Context mContext,ArrayList<Information> zhoubiansell){
		this.zhoubiansell = zhoubiansell;
		this.mContext = mContext;
	}
	@Override
	public int getCount() {
		// Calls size() directly, so the list given to the constructor must not be null.
		return zhoubiansell.size();
	}

	@Override
	public Object getItem(int position) {
		return zhoubiansell.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Information zhoubian = zhoubiansell.get(position);
		// No holder: findViewById runs on each bind, and a recycled row's WebView receives the new
		// item's HTML.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.information_item, null);
		}
        TextView biaotiTxt = (TextView) convertView.findViewById(R.id.title);
        biaotiTxt.setText(zhoubian.getTitle());
        /**
         * 新闻内容
         */
        String text = zhoubian.getDetail();
        webView = (WebView) convertView.findViewById(R.id.webview);
        //支持javascript
        webView.getSettings().setJavaScriptEnabled(true);
        localHtmlImage(text);
        
		return convertView;
	}
	 //把新闻HTML内容加载到WebView
    private void localHtmlImage(String text) {
		String data = text;
		try {
			// Loads the HTML string as text/html in UTF-8 with about:blank as the base URL and an
			// empty history URL; any exception is printed and the WebView is left as it was.
			webView.loadDataWithBaseURL ("about:blank", data, "text/html", "utf-8", "");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
