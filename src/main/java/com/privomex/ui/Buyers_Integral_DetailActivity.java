/*
 * Shows the detail of one gift that can be redeemed with points, and starts its exchange. onCreate
 * reads the gift id from the intent and the user's usable points and member id from the
 * application object. loadData then fetches the detail on a worker thread and copies it into
 * activity fields, which mUIHandler reads on the main thread to fill the views. The exchange
 * button compares the usable points with the gift's point cost, then either shows a toast or opens
 * the exchange screen with the gift's fields. initLayout must run before initListener, and
 * imageLoader must exist before loadData starts.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.api.HttpUtils;
import com.privomex.api.PhotoLoader;
import com.privomex.bean.Buyers_Integal;
import com.privomex.json.JsonUtils;
import com.privomex.util.HTML;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/*积分详情*/
public class Buyers_Integral_DetailActivity extends Activity{
	/**
	 * Message code for a successful load; the failure message uses code 4.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int camera_upload_imageRequestCode = 1;
	
	private LinearLayout linearLayout;
	private String memberid = "";
	private Intent intent;
	private TextView photo_title_tv, photo_return_tv,integral_lijiduihuan_txt;
	
	private String lipinid;
	/**
	 * Written by the worker thread in loadData and read by mUIHandler after the success message
	 * arrives, so the handler never reads them before a load finishes.
	 */
	private String url, integral_binghao, integral_jieshao, integral_name, integral_shichangjiag, integral_jifen, freeze;
	TextView integral_name_txt,  integral_jifen_txt,integral_shichangjiage_txt, integral_detail_txt, integral_myjifen_txt;
	
	private LinearLayout integral_lijiduihuan_lay; 
	private ImageView image;
	private Myappliaction app;
	public PhotoLoader imageLoader;
	/**
	 * Usable points parsed from freeze on each exchange click; if freeze is empty, the value from
	 * the previous click is kept.
	 */
	private int freezes;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.integral_details_item);
		
		app = (Myappliaction) getApplication();
		
		initLayout();
		initListener();

		
		final Intent intent = getIntent();
		// getExtras() must be non-null and carry "id", or this line throws.
		lipinid = intent.getExtras().getString("id");
		freeze =  (app.getCanuse());
		// A null or empty id from the application leaves memberid as "", which is still sent with
		// the request.
		if(!"".equals(app.getId()) && app.getId()!=null){
			this.memberid = app.getId();
		}
		else this.memberid = "";
		
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		imageLoader=new PhotoLoader(this.getApplicationContext());
		loadData();
	}
	private void initLayout() {
		photo_title_tv =(TextView) findViewById(R.id.main_title);
		photo_return_tv =(TextView) findViewById(R.id.main_ivTitleBtnLeft);
		integral_name_txt =(TextView) findViewById(R.id.integral_name_txt);
		integral_jifen_txt=(TextView) findViewById(R.id.integral_jifen_txt);
		integral_shichangjiage_txt =(TextView) findViewById(R.id.integral_shichangjiage_txt);
		integral_detail_txt =(TextView) findViewById(R.id.integral_detail_txt);
		integral_lijiduihuan_lay =(LinearLayout) findViewById(R.id.integral_lijiduihuan_lay);
		image =(ImageView) findViewById(R.id.integral_details_image);
		integral_myjifen_txt =(TextView) findViewById(R.id.integral_myjifen_txt);
		integral_lijiduihuan_txt =(TextView) findViewById(R.id.integral_lijiduihuan_txt);
	}
	
	private void initListener() {
		photo_title_tv.setOnClickListener(new viewClickListener());
		photo_title_tv.setText("礼品详情");
		photo_return_tv.setOnClickListener(new viewClickListener());
		integral_lijiduihuan_txt.setOnClickListener(new viewClickListener());
		integral_lijiduihuan_lay.setOnClickListener(new viewClickListener());
		
		// Sellers (getIsseller() == 1) never see the exchange row.
		if(app.getIsseller()==1){
			integral_lijiduihuan_lay.setVisibility(View.GONE);
		}
	}

	public void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Returns null when the response is the empty string; loadData treats null and an empty list
	 * alike as a failed load.
	 */
	private ArrayList<Buyers_Integal> getData(String lipinid, String memberid) {
		ArrayList<Buyers_Integal> businesses = null;
		
		String refreshLogStr = HttpUtils.getIntegral_Detailinfo(lipinid, memberid);
		if (!"".equals(refreshLogStr)) {
			businesses = JsonUtils.parseIntegral_Detailinfo(refreshLogStr);
		}
		
		return businesses;
	}
	
	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The request starts after a one-second pause; an interruption is only logged
					// and the load still goes ahead.
					Thread.sleep(1000);
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
				
				ArrayList<Buyers_Integal> loadDataList = getData(lipinid, memberid);
				
				if (loadDataList != null && loadDataList.size() > 0) {
					
					// If several items come back, the fields end up holding the last item's
					// values.
					for (Buyers_Integal body : loadDataList) {
						integral_name =body.getTitle();
						integral_binghao = body.getId();
						integral_shichangjiag =body.getPrice();
						integral_jifen =body.getIntegral();
						integral_jieshao =body.getDetail();
						url = "http://img.giftshop.example/" + body.getPhoto();
					}
					
					// The list only tells the handler that the load succeeded; the handler takes
					// its values from the fields above.
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = loadDataList;
					msg.sendToTarget();
				} else {
					// Code 4 tells the handler that loading failed.
					mUIHandler.sendEmptyMessage(4);
				}
			}
		}).start();
	}

	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				if (msg.obj != null) {
					linearLayout.setVisibility(View.GONE);
					
					integral_name_txt.setText(integral_name);
					integral_jifen_txt.setText(integral_jifen);
					// The description arrives as HTML and is turned into plain text before
					// display.
					String lianren_text = HTML.Html2Text(integral_jieshao).trim().toString();
					integral_detail_txt.setText(lianren_text);
					// The market price is drawn struck through, next to the point cost shown above
					// it.
					integral_shichangjiage_txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
					integral_shichangjiage_txt.setText("￥" + integral_shichangjiag);
					integral_myjifen_txt.setText(freeze + "");
					imageLoader.DisplayImage(url, image, R.drawable.xianlu_img_default);
				}
				break;
			case 4:
				linearLayout.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "加载失败", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};

	class viewClickListener implements View.OnClickListener{
		public void onClick(View v) {
			int id = v.getId();
	 		if (id == R.id.main_ivTitleBtnLeft) {
	 			finish();
			}else if (id == R.id.integral_lijiduihuan_txt) {
				// Example: freeze "120" and integral_jifen "150" give 120 < 150, so the toast is
				// shown; freeze "200" opens the exchange screen. Text that is not numeric makes
				// Integer.parseInt throw NumberFormatException.
				int duihuanjifen = 0;//兑换的积分
				if(null != freeze && !freeze.equals("")){
					freezes = (Integer.parseInt(freeze)); 
				}
				
				if(null != integral_jifen && !integral_jifen.equals("")){
					duihuanjifen = (Integer.parseInt(integral_jifen));
				}
				
				if(freezes < duihuanjifen){
					SystemInfoUtil.showToast(getApplicationContext(), R.string.jifen);
				} else {
					/*交易可用积分*/
					intent = new Intent(Buyers_Integral_DetailActivity.this, Integra_ExchangeActivity.class);
					intent.putExtra("integral_shichangjiag", integral_shichangjiag);
					intent.putExtra("integral_name", integral_name);
					intent.putExtra("integral_jifen", integral_jifen);
					// String.valueOf turns a null field into the text "null".
					String freeze = String.valueOf(Buyers_Integral_DetailActivity.this.freeze);
					intent.putExtra("freeze", freeze);
					intent.putExtra("integral_binghao", integral_binghao);
					startActivityForResult(intent, 1);
				}
			}
		}
	}
	
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "Buyers_Integral_DetailActivity");
		MobclickAgent.onResume(this);
	}
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
