/*
 * Loads and shows the details of one tour date. onCreate takes a date id from the launching
 * intent. loadData fetches the line on a worker thread and copies the last parsed entry into
 * fields, and mUIHandler then fills the views on the main thread. The raw response is kept in
 * logStr and parsed again for the date grid and the shuttle options. Share title, link, photo and
 * a cropped bitmap go to ApplicationContext, and the chosen shuttle is stored on the Myappliaction
 * object. A broadcast with a newly chosen date swaps dateid and reloads, while the listing and
 * favourite actions post to the server and reload when the reply code is 200.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.adapter.Line_dateLineAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.api.PhotoLoader;
import com.privomex.bean.Line;
import com.privomex.bean.Line_Calendar;
import com.privomex.bean.Main_Success;
import com.privomex.json.JsonUtils;
import com.privomex.util.ApplicationContext;
import com.privomex.util.MyProgress;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Buyser_Line_DetailsActivity extends Activity {
	/**
	 * Written only by JavaScriptInterface.getContentWidth; being static, it is shared by every
	 * instance of this screen.
	 */
	private static int webviewContentWidth = 0;
	private static ArrayList<Line_Calendar> mLogList = new  ArrayList<Line_Calendar>();
	/**
	 * Empty until the first response supplies it, so the first details request identifies the line
	 * by dateid alone.
	 */
	private String lineid ="";
	/**
	 * Raw response of the last loadData; Line_loadData and the shuttle parsing in the handler
	 * reparse this same string instead of fetching again.
	 */
	private String logStr;
	private Dialog progressDialog;
	private TextView title_name_Tex;
	private TextView return_tex;
	private TextView lineDetails_biaoti,lineDetails_jihedianhua_tx,lineDetails_jihedizhi_tx,line_start_txt,
		             lineDetails_adultprice_tx,lineDetails_jiheshijian_tx,lineDetails_ertprice_tx,tv_daiding_txt,
		             lineDetails_code,lineDetails_gotime,lineDetails_endtime,line_integral_tx,
		             lineDetails_gotraffic_tx,lineDetails_backtraffic_tx,lineDetails_leixing,line_gentuan_tx,
		             lineDetails_laiyuan,lineDetails_biaozhi_tx; 
	private LinearLayout lineDetails_gduodate_tx,line_details_date_layout, lineDetails_jiesong_tx,
		                 line_jifen_layout,line_detailsyuding_layout,line_xingcheng_layout,
		                 line_details_youke_layout,line_details_xiajia_layout,line_gentuan_layout,
		                 line_details_daiding_layout;
	private ImageView promotion_details_image;
	private ImageButton share_btn;
	private ArrayList<Line>  loadDataList = null;
	private ArrayList<Line>  loadDatatakelist = null;
	private ArrayList<Line>  loadtakelist = null;
	/**
	 * Date the details are loaded for; a date broadcast replaces it before reloading.
	 */
	private String dateid = "";
	private String dateids = "";
	private String takeinfo;
	private Line line_Details;
	private GridView mListView;
	/**
	 * Copied from the last parsed Line; adultpricemarket and childpricemarket, plus the shuttle
	 * price, drive the displayed prices.
	 */
	private int adultprice,adultpricemarket,babyprice,babypricemarket, childpricemarket;
	/**
	 * This same list instance is given to the grid adapter in onCreate, so the handler refills it
	 * in place rather than replacing it.
	 */
	private ArrayList<Line> mendLogData = new ArrayList<Line>();  
	private Line_dateLineAdapter adapter;
	
	private String title,togethertime,grouptel,together,flag,photo,gotraffic,backtraffic,city;
	private String siteid,departureid,gocity,contact,linecontact,dipei,stateLinelist;
	private String companyid,jiesongid,jiesongtitle;
	/**
	 * Go price plus back price of the parsed shuttle; reset to 0 on every load and added to both
	 * displayed prices.
	 */
	private int jiesongjiage;
	/**
	 * type starts as the seller flag from the application, but the listing click overwrites it
	 * with 2 or 3 before the request.
	 */
	private  int type,category,website,integral,linecategory,state,grade;
	private String groupnumber,startDate,id,ids,memberid,message;
	private Intent intent;
	private long endtime, gotime ,deletetime;
	private static final int camera_upload_imageRequestCode = 6;
	private static final int WHAT_DID_LOAD_DATA = 0;
	private SendCityBroadCast sCast;
	private static final int WHAT_DATELOAD_DATA =1;
	private static final int WHAT_DTD_SUCCESS = 9;
	private int price,ertprice,crprice;
	private static final int SELLERAPP_EDITLINES = 4;
	private Myappliaction app;
	private Context mContext;
	private String website1 = "1";
	private String detail = "";
	private String url = "";
	private String tag = "";
	private String sellerlineid;
	/**
	 * Code of the last listing or favourite reply; the handler reloads only when it is 200.
	 */
	private int Line_code;
	private String buyercompanyid = "";
	private View popLayout;	

	/**
	 * 图片加载器
	 */
	public PhotoLoader imageLoader;
	
	/**
	 * Always "1"; sent as the last argument of the details request.
	 */
	private String fromapp = "1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.line_details);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		 app = (Myappliaction)getApplication();
		
		mContext = Buyser_Line_DetailsActivity.this;
		memberid = app.getId();
		type =  app.getIsseller();
		companyid = app.getCompanyid();
		siteid = app.getSiteId();
		// buyercompanyid stays empty unless the application holds a non-empty company id; it goes
		// with the details request and to the itinerary screen.
		if (!"".equals(app.getCompanyid()) && app.getCompanyid() != null ) {
			buyercompanyid = app.getCompanyid();
		}
		
		Intent intent  =  getIntent();
		Bundle bundle  =  intent.getExtras();
		// getExtras is used without a null check, so the screen must be started with extras
		// containing "dateid"; "state" may be missing.
		dateid = bundle.getString("dateid");
		stateLinelist = bundle.getString("state");
		app.setDateid(dateid);
		
		// Keeps the id the screen was opened with. dateid itself can later change through the
		// broadcast (a date picked in the calendar).
		sellerlineid = dateid;
		// Registered before the first load so a date chosen on another screen is picked up;
		// onDestroy unregisters it.
		RegisterBroadcast();
		// Runs before initLayout. This works because the result reaches the views through
		// mUIHandler, whose messages are handled on the main thread only after onCreate has
		// returned and the views are bound.
		loadData();
		initLayout();
		initListener();
		mListView = (GridView) findViewById(R.id.date_gridview);
		mListView.setSelector(new ColorDrawable(0));
		mListView.setBackgroundColor(getResources().getColor(R.color.white));
		mListView.setCacheColorHint(getResources().getColor(R.color.white));
		mListView.setScrollingCacheEnabled(false);
		if (mendLogData != null) {
			// The adapter keeps this mendLogData list, which WHAT_DATELOAD_DATA later empties and
			// refills.
			adapter = new Line_dateLineAdapter(Buyser_Line_DetailsActivity.this,mendLogData);
			mListView.setAdapter(adapter);
		}											
		// Any cell opens the calendar for the line as a whole, passing lineid, which stays empty
		// until the first load has finished.
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0,View arg1, int arg2,long arg3)
				{
					int position = arg2;
					Line lineDetils = mendLogData.get(position);
					
					Intent intent = new Intent(Buyser_Line_DetailsActivity.this,CalendarViewActivity.class);
					intent.putExtra("lineid", lineid);
					startActivityForResult(intent, camera_upload_imageRequestCode);
				}
	    });
	}
	
	
	private void RegisterBroadcast(){
		IntentFilter filter = new IntentFilter();
		// The action string must equal the one tested in SendCityBroadCast.onReceive.
		filter.addAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}
	
	
	
	private void initLayout() {
		title_name_Tex = (TextView) findViewById(R.id.title);
		title_name_Tex.setText("产品详情");
		return_tex = (TextView) findViewById(R.id.ivTitleBtnLeft);
		share_btn = (ImageButton) findViewById(R.id.share_btn);
		
		promotion_details_image = (ImageView) findViewById(R.id.line_image);
		lineDetails_biaoti = (TextView) findViewById(R.id.lineDetails_biaoti);
		lineDetails_adultprice_tx = (TextView) findViewById(R.id.line_price_tx);
		lineDetails_leixing = (TextView) findViewById(R.id.line_tyte_tx);
		lineDetails_laiyuan = (TextView) findViewById(R.id.lineDetails_laiyuan);
		line_gentuan_tx = (TextView) findViewById(R.id.line_gentuan_tx);
		lineDetails_code = (TextView) findViewById(R.id.line_code_tx);
		lineDetails_gotime =(TextView) findViewById(R.id.lineDetails_ctdate_tx);
		lineDetails_endtime = (TextView) findViewById(R.id.lineDetails_jiezhidate_tx);
		
		lineDetails_jiheshijian_tx = (TextView) findViewById(R.id.lineDetails_jiehedate_tx); //集合时间
		lineDetails_jihedianhua_tx = (TextView) findViewById(R.id.lineDetails_jihetel_tx);//集合电话
		lineDetails_jihedizhi_tx =(TextView) findViewById(R.id.lineDetails_jihedizhi_tx); //集合地址
		line_start_txt=(TextView) findViewById(R.id.line_start_txt); //上下架
		lineDetails_biaozhi_tx=(TextView) findViewById(R.id.lineDetails_biaozhi_tx); //线路标志
		lineDetails_gotraffic_tx = (TextView) findViewById(R.id.lineDetails_gotraffic_tx);//去程交通
		lineDetails_backtraffic_tx =(TextView) findViewById(R.id.lineDetails_backtraffic_tx); //返程交通
		
		lineDetails_gduodate_tx =(LinearLayout) findViewById(R.id.lineDetails_gduodate_tx); //更多日期
		lineDetails_jiesong_tx =(LinearLayout) findViewById(R.id.lineDetails_jiesong_tx); //接送交通
		line_jifen_layout=(LinearLayout) findViewById(R.id.line_jifen_layout); //线路积分
		line_integral_tx = (TextView) findViewById(R.id.line_integral_tx); //线路分数
		line_detailsyuding_layout = (LinearLayout) findViewById(R.id.line_detailsyuding_layout);//立即预订
		line_details_date_layout=(LinearLayout) findViewById(R.id.line_details_date_layout); //选择日期
		
		line_xingcheng_layout = (LinearLayout) findViewById(R.id.line_xingcheng_layout);//行程安排
		line_details_youke_layout = (LinearLayout) findViewById(R.id.line_details_youke_layout); //游客列表
		line_details_xiajia_layout = (LinearLayout) findViewById(R.id.line_details_xiajia_layout); //上下架
		line_gentuan_layout = (LinearLayout) findViewById(R.id.line_gentuan_layout); //跟团游
		line_details_daiding_layout = (LinearLayout) findViewById(R.id.line_details_daiding_layout); //代订
		
		
		lineDetails_ertprice_tx =(TextView) findViewById(R.id.lineDetails_ertadultprice_tx); //儿童价格
		tv_daiding_txt = (TextView) findViewById(R.id.tv_daiding_txt); //代订
	
		// The text colour follows the "state" extra. "0" gives the dark colour, and any other
		// value, including a missing one, gives the grey colour. This matches initListener, which
		// makes the layout clickable only for "0".
		if (stateLinelist !=null || !"".equals(stateLinelist)) {
			if ("0".equals(stateLinelist)) {
				tv_daiding_txt.setTextColor(Color.parseColor("#2D2D2D"));
			}else{
				tv_daiding_txt.setTextColor(Color.parseColor("#A6AAB4"));
			}
		}
		
		popLayout = getLayoutInflater().inflate(R.layout.pop_window, null);
		
		// Used by the WHAT_DID_LOAD_DATA branch to show the product photo.
		imageLoader=new PhotoLoader(getApplicationContext());
	}

	
	private void initListener() {
		return_tex.setOnClickListener(new viewClickListener());
		lineDetails_gduodate_tx.setOnClickListener(new viewClickListener());
		lineDetails_jiesong_tx.setOnClickListener(new viewClickListener());
		line_details_date_layout.setOnClickListener(new viewClickListener());
		line_xingcheng_layout.setOnClickListener(new viewClickListener());
		line_details_youke_layout.setOnClickListener(new viewClickListener());
		line_details_xiajia_layout.setOnClickListener(new viewClickListener());
		share_btn.setOnClickListener(new viewClickListener());
		findViewById(R.id.lineDetails_shoucang_tx).setOnClickListener(new viewClickListener());
		
		// The reserve action gets a listener only when the line was opened with state "0".
		if ("0".equals(stateLinelist)) {
			line_details_daiding_layout.setOnClickListener(new viewClickListener());
		}
	}
	
	private void closeDialog(){
		// progressDialog is only assigned once a request starts, hence the null guard.
		if(progressDialog!=null)
			progressDialog.dismiss();
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		closeDialog();
		// Pairs with RegisterBroadcast in onCreate.
		unregisterReceiver(sCast);
	}
	
	/**
	 * Every parsed Line overwrites the same fields, so if the response holds several entries, the
	 * last one wins. The handler message is sent even when the response is null; msg.obj then
	 * carries the previous loadDataList or null.
	 */
	private void loadData() {
		progressDialog=MyProgress.createLoadingDialog(this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			@Override public void run(){
        
				// Blocking network call on the worker thread; sends buyercompanyid, the current
				// lineid and dateid, and fromapp.
				logStr = HttpUtils.getXianLuInfo(buyercompanyid,lineid,dateid,fromapp);
				if (logStr !=null ) {
					loadDataList = JsonUtils.parseXianLuXianQingList(logStr);
					for (Line body : loadDataList ) {
						lineid = body.getId();
						title = body.getTitle();
						flag = body.getFlag();
						dipei=body.getDipei();
						grouptel=body.getGrouptel();
						together=body.getTogether();
						integral=body.getHongbaoprice();
						// The photo path from the response is appended to a fixed image host
						// prefix.
						photo = "http://img.travel-portal.example//"+body.getPhoto();
						togethertime=body.getTogethertime();
						website = body.getWebsite();
						city= body.getCity();
						adultprice=body.getAdultprice(); //成人原价格
						category=body.getCategory();
						adultpricemarket=body.getAdultpricemarket();//成人现价格
						babyprice=body.getBabyprice();
						babypricemarket = body.getBabypricemarket();
						
						backtraffic = body.getBacktraffic();
						childpricemarket=body.getChildpricemarket();//儿童现价格
						deletetime=body.getDeletetime();
						departureid = body.getDepartureid();
						
						endtime =body.getEndtime();
						gocity=body.getGocity();
						gotime=body.getGotime();
						linecategory=body.getLinecategory();
						// groupnumber takes the same id as lineid and is shown as the product
						// code.
						groupnumber = body.getId();
						gotraffic = body.getGotraffic();
						contact = body.getContact();
						linecontact = body.getLinecontact();
						takeinfo =body.getTakeinfo();
						grade = body.getGrade();
						state = body.getState();
						System.out.println("start=线路状态======="+state);
						// Turns a missing or "null" shuttle id into an empty string, so the share
						// link below does not end in the text null.
						if (jiesongid == null || "null".equals(jiesongid)) {
							jiesongid = "";
						}
						ApplicationContext.setUrl("http://www.travel-portal.example/line.details.html?fx=1");
						ApplicationContext.setTitle(title);
						// Replaces the link set two lines above with one that carries dateid and
						// the shuttle id. The handler may replace it again with the id of a parsed
						// shuttle.
						ApplicationContext.setUrl("http://www.travel-portal.example/line.details.html?fx=1&dateid="+dateid+"&r="+ jiesongid);
					
						if (!"".equals(photo) && !"null".equals(photo) ) {
							// Downloads on this worker thread. If decoding yields no bitmap, a
							// fallback logo is fetched and published as the share photo.
							Bitmap returnBitmaps = returnBitmap(photo);
							ApplicationContext.setPhoto(photo);
							if (!"".equals(returnBitmaps) && !"null".equals(returnBitmaps) && returnBitmaps != null ) {
								// Crops an 80x60 region starting at x=80, y=60, so the downloaded
								// image must be at least 160 pixels wide and 120 high. A smaller
								// image is not cropped.
								if (returnBitmaps.getWidth() >= 160 && returnBitmaps.getHeight() >= 120) {
									Bitmap mBitmap = Bitmap.createBitmap(returnBitmaps, 80, 60, 80, 60);
									ApplicationContext.setBitmap(mBitmap);
								}
							}else{
								Bitmap returnBitmapss = returnBitmap("http://img.partner-site.example/aboutwelogo.jpg");
								ApplicationContext.setPhoto("http://img.partner-site.example/aboutwelogo.jpg");
								if (returnBitmapss != null && returnBitmapss.getWidth() >= 160 && returnBitmapss.getHeight() >= 120) {
									Bitmap mBitmap = Bitmap.createBitmap(returnBitmapss, 80, 60, 80, 60);
									ApplicationContext.setBitmap(mBitmap);
								}
							}
						}
						
					}
		      }
    		   	   // Sent whether or not the request succeeded, so the handler always closes the
    		   	   // dialog and runs its update.
    		   	   Message msg =  mUIHandler.obtainMessage( WHAT_DID_LOAD_DATA);
                   msg.obj = loadDataList;
                   msg.sendToTarget();

		           setProgressBarIndeterminateVisibility(false);	
		           progressDialog.dismiss();
		  }
		}).start();
	}
	
	
	/**
	 * Sends the listing request with type (2 or 3, set by the click handler) and ids (the line
	 * id), then reports through WHAT_DTD_SUCCESS. Line_code and message take the last parsed
	 * entry; on a null response they keep the values of the previous request.
	 */
	private void getSellerapp_EditlinesInfo() {
		progressDialog=MyProgress.createLoadingDialog(this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			@Override public void run(){
       
				String logStr = HttpUtils.getSellerapp_EditlinesInfo(type,ids,memberid,companyid,siteid);

				// This local list hides the static field of the same name; the handler reads
				// Line_code and message, not msg.obj.
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();  
			    if(logStr !=null){
					  ArrayList<Main_Success>  loadDataList = JsonUtils.parseIntegral_Exchangeinfoinfo(logStr);
					  for (Main_Success body : loadDataList) {
						  Line_code = body.getCode();
						  message = body.getMessage();
						  mLogList.add(body);
				    	}
			    	}
    		   	   Message msg =  mUIHandler.obtainMessage( WHAT_DTD_SUCCESS);
                   msg.obj = mLogList;
                   msg.sendToTarget();
		  }
		}).start();
	}
	
    /**
     * Saves sellerlineid, the date id the screen opened with, so a date picked later through the
     * broadcast does not change what is saved. The reply is handled like the listing request.
     */
    private void PostfavouriteInfo() {
		progressDialog=MyProgress.createLoadingDialog(this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			@Override public void run(){
       
				String logStr = HttpUtils.PostfavouriteInfo(website1,sellerlineid,detail,memberid);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();  
			    if(logStr !=null){
					  ArrayList<Main_Success>  loadDataList = JsonUtils.parseIntegral_Exchangeinfoinfo(logStr);
					  for (Main_Success body : loadDataList) {
						  Line_code = body.getCode();
						  message = body.getMessage();
						  mLogList.add(body);
				    	}
			    	}
    		   	   Message msg =  mUIHandler.obtainMessage( WHAT_DTD_SUCCESS);
                   msg.obj = mLogList;
                   msg.sendToTarget();
		  }
		}).start();
	}  
	
	/**
	 * Makes no network call. It reparses logStr from the last loadData with the date-list parser
	 * and passes the entries to the grid through WHAT_DATELOAD_DATA; the list is empty when logStr
	 * is null.
	 */
	private void Line_loadData() {
		new Thread(new Runnable() {
			@Override public void run(){
       
				ArrayList<Line> mLogList = new ArrayList<Line>();  
			    if(logStr !=null){
					  ArrayList<Line>  loadDataList = JsonUtils.parseBuyers_PrivatelineList1(logStr);
					  for (Line body : loadDataList) {
				    	  mLogList.add(body);
				    	}
			    	}
    		   	   Message msg =  mUIHandler.obtainMessage( WHAT_DATELOAD_DATA);
                   msg.obj = mLogList;
                   msg.sendToTarget();
		  }
		}).start();
	}
	
	
	/**
	 * Blocking download, so callers must be off the main thread, as loadData is. Returns null
	 * after an IOException, or when the stream is not a decodable image, since
	 * BitmapFactory.decodeStream then returns null.
	 */
	private Bitmap returnBitmap(String url)
	{
		URL fileUrl = null;
		Bitmap bitmap = null;

		try {
			fileUrl = new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			HttpURLConnection conn = (HttpURLConnection) fileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}
	
	
	/**
	 * Created in a field initialiser while the activity is constructed on the main thread, so it
	 * is bound to the main looper and every view update below runs there.
	 */
	private Handler mUIHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {	
			switch(msg.what){
			case WHAT_DTD_SUCCESS:
		          setProgressBarIndeterminateVisibility(false);
		          closeDialog();
		          // Both branches show the server message; only code 200 triggers a reload of the
		          // details.
		          if (Line_code == 200 ) {
		        	  SystemInfoUtil.showToast(getApplicationContext(), message);
		        	  loadData();
		          }else{
		        	  SystemInfoUtil.showToast(getApplicationContext(), message);
		          }
		          break;
			case WHAT_DATELOAD_DATA:
		          setProgressBarIndeterminateVisibility(false);
		          closeDialog();
			if (msg.obj != null)
			{
				if(mendLogData != null && mendLogData.size()>0){
					// Removing the list's own elements from itself empties it; clearing in place
					// keeps the adapter's reference valid.
					mendLogData.removeAll(mendLogData);
				}
				
				ArrayList<Line> logLoad = (ArrayList<Line>) msg.obj;
				mendLogData.addAll(logLoad);
       		}
				// Reached even when msg.obj is null, in which case the grid is refreshed with its
				// old contents.
				adapter.setZhoubiansell(mendLogData);
			 break;
			case WHAT_DID_LOAD_DATA:
				try
				{	
						setProgressBarIndeterminateVisibility(false);
						closeDialog();
					// Starts the date-grid parse; its result arrives later as a separate message.
					Line_loadData();
			        // Clears any shuttle left on the application object. The broadcast reads these
			        // values before calling loadData, so they are reset once the reload arrives,
			        // unless takeinfo supplies a shuttle again.
			        app.setJiesongid("");
				    app.setJiesongprice(0);
				    app.setJiesongtitle("");
				    app.setJiesongtag("");
				    jiesongjiage = 0;
					// Shuttle options are parsed only when takeinfo is longer than two characters.
					// A null takeinfo throws here, and the catch then skips every remaining view
					// update.
					if (takeinfo.length()>2) {
						loadtakelist = JsonUtils.parsejiesongXianQingList(logStr);
						for (Line body : loadtakelist ) {
						  // Each option overwrites the previous one, so price, title, share link
						  // and the application fields reflect the last option. Tags "0", "1" and
						  // "2" choose the title prefix; any other tag keeps the previous
						  // jiesongtitle.
						  jiesongjiage =body.getBackprice() + body.getGoprice();
						  if (body.getTag().equals("0")) {
							  jiesongtitle = "【接送】"+body.getTitle();
						  }else if (body.getTag().equals("1")) {
							  jiesongtitle = "【单接】"+body.getTitle();
						  }else if(body.getTag().equals("2")){
							  jiesongtitle = "【单送】"+body.getTitle();
						  }
						  
						  ApplicationContext.setUrl("http://www.travel-portal.example/line.details.html?fx=1&dateid="+dateid+"&r="+ body.getId());
						  
						  app.setJiesongid(body.getId());
						  app.setJiesongprice(body.getBackprice() + body.getGoprice());
						  app.setJiesongtitle(jiesongtitle);
						  app.setJiesongtag(body.getTag());
						}
					  }
					
				      // state 0 shows 下架 and any other value 上架; the same state picks the listing
				      // request type in the click handler.
				      if(state == 0){
				    	  line_start_txt.setText("下架");
				      }else{
				    	  line_start_txt.setText("上架");
				      }
					/**
					 *设置产品标题
					 */
					
					String titles; 
					// Titles of 30 or more characters are cut to their first 30 plus "...". A
					// 45-character title shows 30 characters and "...", while a 29-character title
					// is shown whole.
					if ( title.length() >= 30 ) {
						titles = SystemInfoUtil.SubString(title.toString(),0,30)+"...";
					} else {
						titles = title.toString();
					}
					lineDetails_biaoti.setText(titles);
					
					lineDetails_jiheshijian_tx.setText(togethertime);
					lineDetails_jihedianhua_tx.setText(grouptel);
					lineDetails_jihedizhi_tx.setText(together);
					lineDetails_biaozhi_tx.setText(flag);
			
					/**
					 *成人价格
					 */
					if (adultpricemarket == 0 ) {	
						// When adultpricemarket is 0, the adult field falls back to the child
						// price. Example: child 800 with shuttle go 50 and back 50 shows 900 in
						// both fields; with adult 1200 the adult field shows 1300 and the child
						// field 900.
						lineDetails_adultprice_tx.setText(""+(childpricemarket+jiesongjiage));
						lineDetails_ertprice_tx.setText(childpricemarket+jiesongjiage+"");
					} else{
						lineDetails_adultprice_tx.setText(""+(adultpricemarket+jiesongjiage));
						lineDetails_ertprice_tx.setText(childpricemarket+jiesongjiage+"");
					}
					
					lineDetails_code.setText(groupnumber); 
					
					/**
					 * 去程日期+返程日期
					 */
			
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
					// gotime and endtime are Unix seconds, multiplied by 1000 for milliseconds.
					// For example, 86400 becomes 86,400,000 ms, which is 1970-01-02 in UTC;
					// formatting uses the device's default time zone.
					long lcc_time = Long.valueOf(gotime);
					String startDates = sdf.format(new Date(lcc_time * 1000L));  
					long lcc_times = Long.valueOf(endtime);
					startDate = sdf.format(new Date(lcc_times * 1000L));  
					
					ApplicationContext.setGotime(startDates);
					lineDetails_gotime.setText(startDates);
					lineDetails_endtime.setText(startDate);
					lineDetails_gotraffic_tx.setText(gotraffic);
					lineDetails_backtraffic_tx.setText(backtraffic);
					
					/**
					 * 分数线路显示
					 */
					if (integral > 0) {
						// Only ever made visible; with integral 0 the layout keeps its existing
						// visibility.
						line_jifen_layout.setVisibility(View.VISIBLE);
						line_integral_tx.setText(integral+"");
					}

					imageLoader.DisplayImage(photo,promotion_details_image, R.drawable.chanpin_img_default);
					
					

					   // Values outside the listed cases leave the text as it was. The same holds
					   // for category outside 0 to 14 and website other than 1, 2 or 4.
					   switch(grade){
					          case 0:line_gentuan_tx.setText("跟团游");break;
					          case 1:line_gentuan_tx.setText("自由行");break;
					          case 2:line_gentuan_tx.setText("自驾游");break;
					          case 3:line_gentuan_tx.setText("游轮");break;
					   }
					   
					   
					   switch(category)
					   {
					          case 0:lineDetails_leixing.setText("New");break;
					          case 1:lineDetails_leixing.setText("热销");break;
					          case 2:lineDetails_leixing.setText("推荐");break;
					          case 3:lineDetails_leixing.setText("特价");break;
					          case 4:lineDetails_leixing.setText("豪华");break;
					          case 5:lineDetails_leixing.setText("纯玩");break;
					          case 6:lineDetails_leixing.setText("预约");break;
					          case 7:lineDetails_leixing.setText("火车专列");break;
					          case 8:lineDetails_leixing.setText("自由行");break;
					          case 9:lineDetails_leixing.setText("国庆线");break;
					          case 10:lineDetails_leixing.setText("春节线"); break;
					          case 11:lineDetails_leixing.setText("夏令营"); break;
					          case 12:lineDetails_leixing.setText("夕阳红"); break;
					          case 13:lineDetails_leixing.setText("亲子游");break;
					          case 14:lineDetails_leixing.setText("自驾游");break;

					   }
					   
					   switch(website)
					   {
					          case 1: lineDetails_laiyuan.setText("驰誉");break;
					          case 2: lineDetails_laiyuan.setText("欢途");break;
					          case 4:lineDetails_laiyuan.setText("美程");break;
					   } 

				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				
				break;
			}
		}	
	 };
	
	class JavaScriptInterface {
    	
        /**
         * A null value is ignored; a non-numeric string throws NumberFormatException from
         * parseInt.
         */
        public void getContentWidth(String value) {
        	if (null != value) {
        		webviewContentWidth = Integer.parseInt(value);
        	}

        }
    }
	
    /**
     * Handles a date chosen on another screen. It reads the shuttle price, title, id and tag from
     * the application object, and updates the share link and adult price when a shuttle title is
     * set. Then, if the broadcast carries a non-empty id, that id becomes dateid and the details
     * are reloaded.
     */
    public class SendCityBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
              if("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity".equals(intent.getAction())){
            	  System.out.println("接受到广播");
                  try
                  {
                	  startDate = intent.getStringExtra("startDate");
                      dateids = intent.getStringExtra("id");
                	  price=app.getJiesongprice();
                	  jiesongtitle = app.getJiesongtitle();
                	  jiesongid = app.getJiesongid();
                	  tag = app.getJiesongtag();
                	  if (!"".equals(jiesongtitle) && jiesongtitle != null) {
                		  ApplicationContext.setUrl("http://www.travel-portal.example/line.details.html?fx=1&dateid="+dateids+"&r="+ jiesongid);
                		  	// Adds the shuttle price to the market prices; only the adult field is
                		  	// redrawn, for example 1200 plus 100 shows 1300.
                		  	crprice=adultpricemarket+price;
                			ertprice=childpricemarket+price;
                			lineDetails_adultprice_tx.setText(crprice+"");
					  }
                	  // With a missing or empty id, the price text may change but dateid stays and
                	  // no reload happens.
                	  if (dateids != null && !dateids.equals("")) {
                		  dateid = dateids;
                		  loadData();
                	  }
                	  
                  }
                  catch (Exception e){
                      e.printStackTrace();
                  }
              }
          }
      }   
  /**
   * One listener class serves every clickable view and dispatches by view id; every screen it
   * starts for a result uses request code 6.
   */
  class viewClickListener implements View.OnClickListener
  {
		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			if (id == R.id.ivTitleBtnLeft) {
				finish();
			} else if (id == R.id.line_details_daiding_layout) {
				intent = new Intent(Buyser_Line_DetailsActivity.this,Buyers_Line_ReserveActivity.class);
				intent.putExtra("lineid", lineid);
				intent.putExtra("dateid", dateid);
				startActivityForResult(intent, camera_upload_imageRequestCode);
			} else if (id == R.id.lineDetails_gduodate_tx) {
				intent = new Intent(Buyser_Line_DetailsActivity.this,CalendarViewActivity.class);
						intent.putExtra("lineid", dateid);
						startActivityForResult(intent, camera_upload_imageRequestCode);
			} else if (id == R.id.lineDetails_jiesong_tx) {
						intent = new Intent(Buyser_Line_DetailsActivity.this,Line_Details_ShuttleActivity.class);
						line_Details = new Line();
						intent.putExtra("lineid", lineid);
						startActivityForResult(intent, camera_upload_imageRequestCode);
			} else if (id == R.id.line_details_youke_layout) {
			            Intent intent = new Intent(Buyser_Line_DetailsActivity.this,Order_TouristListActivity.class);
				        intent.putExtra("dateid",dateid);
			            startActivityForResult(intent, camera_upload_imageRequestCode);
			} else if (id == R.id.line_xingcheng_layout) {
			            Intent intent1 = new Intent(Buyser_Line_DetailsActivity.this,Order_TourActivity.class);
				        intent1.putExtra("dateid",dateid);
				        intent1.putExtra("buyercompanyid",buyercompanyid);
			            startActivityForResult(intent1, camera_upload_imageRequestCode);
			} else if (id == R.id.line_details_date_layout) {
					intent = new Intent(Buyser_Line_DetailsActivity.this,CalendarViewActivity.class);
						intent.putExtra("lineid", dateid);
						startActivityForResult(intent, camera_upload_imageRequestCode);
			} else if (id == R.id.line_details_xiajia_layout) {
					 // state 0 sends type 2, any other state type 3, with the current lineid as
					 // ids.
					 if (state == 0) {
						type=2;
					}else{
						type=3;
					}
                    ids=lineid;
				   getSellerapp_EditlinesInfo();
			} else if (id == R.id.lineDetails_shoucang_tx) {
				// Handled through the same WHAT_DTD_SUCCESS path as the listing request.
				PostfavouriteInfo();
			} else if (id == R.id.share_btn) {
					 Intent intent11 = new Intent(Buyser_Line_DetailsActivity.this,CustomPlatformActivity.class);
					 startActivity(intent11); 
			}
		}
  };

	@Override
	public void onResume() {
		super.onResume();
		// Records a Umeng event named after this screen on every resume; onResume here pairs with
		// onPause below for session tracking.
		MobclickAgent.onEvent(this,"Buyser_Line_DetailsActivity");
		MobclickAgent.onResume(this);
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
