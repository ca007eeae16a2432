/*
 * Runs the seller home screen: a banner carousel, a short list of the seller's orders, and tiles
 * that open other screens. onCreate reads company, site and member ids from the application
 * object, registers a city-change receiver, then starts background threads that fetch banners and
 * the first page of orders. Those threads post their results to mUIHandler, which updates the
 * views on the main thread. Without a network, banners come from a local table, and each non-null
 * online fetch rewrites that table. Scan and search results return through onActivityResult, and
 * two back presses within two seconds exit the app.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.adapter.Order_NewAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Banner;
import com.privomex.bean.Seller_Order;
import com.privomex.data.MainLocalHeadData;
import com.privomex.json.JsonUtils;
import com.privomex.util.CRequest;
import com.privomex.util.MyAdGallery;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.FinalBitmap;

public class Seller_HomeActivity extends Activity implements OnItemClickListener{
	
    /**
     * Order query filters. companyid, siteid and memberid are filled in onCreate (siteid again on
     * a city change); the rest keep these initial values and go unchanged to
     * HttpUtils.getSeller_Order.
     */
    private String companyid = "" ,orderid = "" ,kw = "" ;
    private String createbe = "" ,createed = "" ,gobe = "" ;
    private String goed = "" ,besd = "" ,beed = "" ;
    private String orderids = "" ,buyercompanyid = "" ,buyerid = "" ;
    private String state = "-1" ,mg = "-1" ,ispay = "-10" ;
    private String paybe = "" ,payed = "" ,icl = "" ;
    private String clearbe = "" ,cleared = "" ,ltype = "-1" ;
    private String orderby= "",configrmbe = "" ,configrmed = "" ;
    private String siteid = "",memberid = "";
    private String chengshi;
    
    /**
     * memberid is copied from the application only when this is 0; otherwise the order query goes
     * out with an empty memberid.
     */
    private int isadmin;
	/**
	 * Grows with every WHAT_ORDERLOAD_DATA message; onItemClick reads it by row position, so it
	 * must stay in the same order as the adapter's rows.
	 */
	private List<Seller_Order> listData = new ArrayList<Seller_Order>();
	private Context mContext;
	private ListView gridview;
	private LinearLayout home_domestic_line,home_peripheral_line,home_free_line,home_hongbao_line,home_shangjia,home_jifen;
	private LinearLayout home_guanyu,search_layout;
	private TextView zhandiantv;
	private Intent intent;
	private EditText search_txt;
	
	/**轮播**/
	private MyAdGallery gallery;LinearLayout ovalLayout; 
	/**我的订单**/
	private Order_NewAdapter adapter;
	/**
	 * Both the banner request and the order request ask for a page starting at begin with up to
	 * this many entries.
	 */
	private static final int pagesize = 5; 
	private final int begin = 0;
	
	private ImageView Image_top;//扫一扫
	private ImageView search_Imgeview;
	/**
	 * Used for the line details screen opened from a scan; onActivityResult acts only on code 1,
	 * so this result falls to its default branch.
	 */
	private static final int camera_upload_imageRequestCode = 2;
	/**城市选择**/
	private SendCityBroadCast sCast;
	private Myappliaction app;
	//头部轮播图
	//测试图片资源数据 banner
	private final int[] imageId = new int[] { R.drawable.a, R.drawable.b,R.drawable.c, R.drawable.d };
	/**
	 * Fixed parameters sent with every banner request.
	 */
	private String category = "1";
	private String website = "1";
	private String client = "1";
	
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int WHAT_DID_LOAD_LACAL_DATA = 1;
	private static final int WHAT_ORDERLOAD_DATA = 5;
    /**
     * Built with no Looper argument while the activity is created on the main thread, so
     * handleMessage runs there. Worker threads post results here instead of touching views
     * themselves.
     */
    private final Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				try {
					@SuppressWarnings("unchecked")
					ArrayList<Banner> bannerlist = (ArrayList<Banner>) msg.obj;
					for (Banner ba : bannerlist) {
						// Builds the wide image path, e.g. photo "/p/1.jpg" with an empty domain
						// becomes the image host followed by "/p/1_900x280.jpg". A null list,
						// which loadData posts when the fetch fails, throws in this loop and ends
						// in the catch, so the gallery is left unchanged.
						String OP = ba.getPhoto().replace(".jpg", "_900x280.jpg");
						String ss = "http://img.tourshop.example"+ OP;
						// A non-empty domain is inserted between the image host and the path.
						if (ba.getDomain().equals("")) {
							ba.setL_Pic(ss);
						} else {
							ss = "http://img.tourshop.example"+ba.getDomain() + OP;
							ba.setL_Pic(ss);
						}
					}
					headTile(bannerlist);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			// Offline path: banners saved by an earlier online load already hold their picture
			// path in L_Pic.
			case WHAT_DID_LOAD_LACAL_DATA:
				MainLocalHeadData ma = new MainLocalHeadData();
				ArrayList<Banner> louplay = ma
						.testFindMultiple(getApplicationContext());
				if (louplay !=null && louplay.size() > 0) {
					for (Banner ba : louplay) {
						String ss = ba.getL_Pic();
						// An empty domain keeps the stored path as it is; otherwise the domain is
						// prefixed.
						if ("".equals(ba.getDomain()))
							ss = ss;
						else
							ss = ba.getDomain() + ss;
						ba.setL_Pic(ss);
					}
					headTile(louplay);
				}else{
					// With no saved banners, headTile receives null.
					headTile(null);
				}
				break;
			// Sent only by Order_loadData when it got at least one order.
			case WHAT_ORDERLOAD_DATA:
				if(msg.obj != null){
					List<Seller_Order> logLoad = (ArrayList<Seller_Order>) msg.obj;
					if (logLoad != null && logLoad.size() > 0) {
						gridview.setVisibility(View.VISIBLE);
						// Appends rather than replaces, then hands the whole accumulated list to
						// the adapter.
						listData.addAll(logLoad);
						adapter.setData(listData);
					}
				}
				break;
			default:
				break;
			}
		}

	};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);   
    	setContentView(R.layout.seller_home);
    	mContext = this;
    	Myappliaction.getInstance().addActivity(this);
    	app = (Myappliaction) getApplication();
    	companyid = app.getCompanyid();
    	
    	chengshi = app.getSiteName();
    	siteid = app.getSiteId();
    	isadmin = app.getIsadmin();
    	if(isadmin == 0){
    		memberid = app.getId();
    	}
    	// Views must be looked up in initLayout before initListener attaches to them; the receiver
    	// needs zhandiantv, which it sets on a city change.
    	RegisterBroadcast();
    	initLayout();
    	initListener();
    	loadData();
    	// Both loaders sleep for a second on their own threads; their results arrive through
    	// mUIHandler.
    	Order_loadData();
    	FinalBitmap.create(mContext);
    	// Looking the gallery up after the loaders start still works, because handleMessage cannot
    	// run on the main thread until onCreate returns.
    	gallery = (MyAdGallery) findViewById(R.id.adgallery);
    	ovalLayout = (LinearLayout) findViewById(R.id.ovalLayout);   
    }
	
    private void headTile(ArrayList<Banner> loadDataList) {
		// Restarts the carousel with each new list; the item click listener set below does
		// nothing.
		gallery.start(this, loadDataList,imageId, 3000, ovalLayout,
				R.drawable.dot_focused, R.drawable.dot_normal);
		
		gallery.setMyOnItemClickListener(new MyAdGallery.MyOnItemClickListener() {
				@Override
				public void onItemClick(int curIndex) {
				}
  		});
  }
    
    private void initLayout(){
    	home_domestic_line = (LinearLayout) findViewById(R.id.home_domestic_line);
    	home_peripheral_line = (LinearLayout) findViewById(R.id.home_peripheral_line);
    	home_free_line = (LinearLayout) findViewById(R.id.home_free_line);
    	home_hongbao_line = (LinearLayout) findViewById(R.id.home_hongbao_line);
    	home_shangjia = (LinearLayout) findViewById(R.id.home_shangjia);
    	home_jifen = (LinearLayout) findViewById(R.id.home_jifen);
    	home_guanyu = (LinearLayout) findViewById(R.id.home_guanyu);
    	zhandiantv = (TextView) findViewById(R.id.boss_unipay_head_big_uptv);
    	
    	gridview = (ListView) findViewById(R.id.home_gridview);
    	adapter = new Order_NewAdapter(this);
    	// A ColorDrawable of colour 0 is fully transparent, so pressed rows show no highlight.
    	gridview.setSelector(new ColorDrawable(0));
    	gridview.setAdapter(adapter);
    	
    	Image_top = (ImageView) findViewById(R.id.Image_top);//扫一扫
    	search_Imgeview = (ImageView) findViewById(R.id.search_Imgeview);
    	
    	search_layout = (LinearLayout) findViewById(R.id.search_layout);
    	search_txt = (EditText) findViewById(R.id.search_txt);
    }
    
	private void initListener(){
		home_domestic_line.setOnClickListener(new layoutClickListener());
		home_peripheral_line.setOnClickListener(new layoutClickListener());
		home_free_line.setOnClickListener(new layoutClickListener());
		home_hongbao_line.setOnClickListener(new layoutClickListener());
		home_shangjia.setOnClickListener(new layoutClickListener());
		home_jifen.setOnClickListener(new layoutClickListener());
		home_guanyu.setOnClickListener(new layoutClickListener());
		zhandiantv.setOnClickListener(new layoutClickListener());
		Image_top.setOnClickListener(new layoutClickListener());
		search_Imgeview.setOnClickListener(new layoutClickListener());
		gridview.setOnItemClickListener(this);
		// The site name from the application replaces the label only when it is non-null and
		// non-empty.
		if(!"".equals(chengshi) && chengshi != null){
			zhandiantv.setText(chengshi);
		}
		search_layout.setOnClickListener(new layoutClickListener());
		search_txt.setOnClickListener(new layoutClickListener());
		// TYPE_NULL keeps the soft keyboard from opening, so a tap on the search box only opens
		// the search screen.
		search_txt.clearFocus();
		search_txt.setInputType(InputType.TYPE_NULL);
	}
	
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		// Must match the action string checked in SendCityBroadCast.onReceive.
		filter.addAction("com.neter.broadcast.receiver.SendDownXMLBroadCast");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}
	
    class layoutClickListener implements OnClickListener{
		@Override
		public void onClick(View v) {
			MainActivity parent = (MainActivity) getParent();
			Message msg=new Message();
			Bundle bundle = new Bundle();
			switch(v.getId()){
			// Opens the private line list for the current site, passing category "3" and the label
			// text as "name".
			case R.id.home_domestic_line://我的线路
		    	String zcat = "3";
		    	String username = "我的线路";
		    	intent = new Intent(Seller_HomeActivity.this, Seller_HomePrivateLineActivity.class);
		    	intent.putExtra("sid", siteid);
		    	intent.putExtra("cat", zcat);
		    	intent.putExtra("name", username);
		    	startActivity(intent);
				break;
			case R.id.home_peripheral_line:
				intent = new Intent(Seller_HomeActivity.this,Buyers_OrderActivity.class);
				startActivity(intent);
				break;
			case R.id.home_free_line:
				intent = new Intent(Seller_HomeActivity.this,Seller_IntegalActivity.class);
				startActivity(intent);
				break;
			case R.id.home_hongbao_line:
				intent = new Intent(Seller_HomeActivity.this,Seller_EnvelopeActivity.class);
				startActivity(intent);
				break;
			case R.id.home_shangjia:
				intent = new Intent(Seller_HomeActivity.this,Seller_PromotionActivity.class);
				startActivity(intent);
				break;
			case R.id.home_guanyu:
				intent = new Intent(Seller_HomeActivity.this,Trib2b_AboutActivity.class);
				startActivity(intent);
				break;
			case R.id.boss_unipay_head_big_uptv:
				intent = new Intent(Seller_HomeActivity.this, Site_DetailsActivity.class);
				startActivity(intent);
				break;
			case R.id.home_jifen://消息
				intent = new Intent(Seller_HomeActivity.this,InformationActivity.class);
				startActivity(intent);
				break;
			// Opens the scanner with request code 1; its "result" extra is handled in
			// onActivityResult.
			case R.id.Image_top:
				intent = new Intent(Seller_HomeActivity.this,
						CaptureActivity.class);
				startActivityForResult(intent, 1);
				break;
			// The search bar, its text box and its icon all open the same search screen with
			// request code 1.
			case R.id.search_layout:
				intent = new Intent(Seller_HomeActivity.this, Buyers_Line_PrivateActivity.class);
				startActivityForResult(intent,1);
				break;
			case R.id.search_txt:
				intent = new Intent(Seller_HomeActivity.this, Buyers_Line_PrivateActivity.class);
				startActivityForResult(intent,1);
				break;
			case R.id.search_Imgeview:
				intent = new Intent(Seller_HomeActivity.this, Buyers_Line_PrivateActivity.class);
    			startActivityForResult(intent,1);
				break;
			default:
				break;
			}
		}
    }
	
    public class SendCityBroadCast extends BroadcastReceiver{      
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if("com.neter.broadcast.receiver.SendDownXMLBroadCast".equals(intent.getAction())) {
				String chengshi1 = intent.getStringExtra("cityname");
				String sid1 = intent.getStringExtra("cityid");
				// Acts only when both the city name and its id are non-empty, so a partial
				// broadcast changes nothing.
				if((chengshi1 !=null && !chengshi1.equals("")) && (sid1 !=null && !sid1.equals(""))){
					chengshi = chengshi1;
					siteid = sid1;
					zhandiantv.setText(chengshi);
					// Stores the new site in the application as well as in this screen.
					app.setSiteName(chengshi);
					app.setSiteId(siteid);
					// Only the banners are reloaded for the new site; the order list keeps what it
					// already has.
					Thread thread=new Thread(new laodThread());
					thread.start();
				}
			}
		}
    }
    
    class laodThread implements Runnable {
		@Override
		public void run() {
			// Unlike loadData, posts straight away, does not sleep, and does not save the banners
			// to the local table.
			ArrayList<Banner> loadDataList = getNetTitle();
			Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
			msg.obj = loadDataList;
			msg.sendToTarget();
		}
	}
    
    /**
	 * 与网络获取头条数据
	 * 
	 * @return
	 */
	private ArrayList<Banner> getNetTitle() {
		// Requests banners for the current siteid, sending category, website, client and the
		// begin/pagesize paging values.
		String logStr = HttpUtils.dobannerinfo(category, website, client,siteid, begin,
				pagesize);
		ArrayList<Banner> bannerlist = null;
		// An empty response string leaves the result null, which callers treat as "nothing
		// fetched".
		if (!"".equals(logStr)) {
			bannerlist = JsonUtils.parseBannerList(logStr);
		}
		return bannerlist;
	}
    
    /**
	 * 获取网络数据.
	 */
	private void loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Waits a second before checking the network.
                    Thread.sleep(1000);
                    boolean nets = SystemInfoUtil.isNet(getApplicationContext());
                    if (nets) {
                    	ArrayList<Banner> loadDataList = getNetTitle();
                    	// 取不到时留着本地的
                    	if (loadDataList != null) {
                    		// On a non-null fetch the local table is created, cleared, then
                    		// filled, so it holds only this latest banner list.
                    		MainLocalHeadData ma = new MainLocalHeadData();
                    		ma.testCreate(getApplicationContext());
                    		ma.deleteHeadTable(getApplicationContext());
                    		ma.testSave(getApplicationContext(), loadDataList);
                    	}
                        // Posted even when the list is null; the handler's catch then leaves the
                        // gallery alone.
                        Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
                        msg.obj = loadDataList;
                        msg.sendToTarget();
                    } else {
                    	// No network: the handler reads banners saved by an earlier online load.
                    	mUIHandler.sendEmptyMessage(WHAT_DID_LOAD_LACAL_DATA);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    
    private ArrayList<Seller_Order> getData(String companyid,
			String memberid, String orderid, String kw, String createbe,
			String createed, String gobe, String goed, String besd,
			String beed, String orderids, String buyercompanyid,
			String buyerid, String state, String mg, String ispay,
			String paybe, String payed, String icl, String clearbe,
			String cleared, String ltype, String orderby, String configrmbe,
			String configrmed, String siteid, int begin, int pagesize) {
		ArrayList<Seller_Order> bannerlist = null;

		// Passes every filter field in a fixed order; the names here match
		// HttpUtils.getSeller_Order's parameters one for one.
		String refreshLogStr = HttpUtils.getSeller_Order(companyid, memberid,
				orderid, kw, createbe, createed, gobe, goed, besd,
				beed, orderids, buyercompanyid, buyerid, state,
				mg, ispay, paybe, payed, icl, clearbe, cleared,
				ltype, orderby, configrmbe, configrmed, siteid, begin, pagesize);
		// An empty response yields null instead of an empty list.
		if (!"".equals(refreshLogStr)) {
			bannerlist = JsonUtils.parseBuyersOrderlist(refreshLogStr);
		}
		return bannerlist;
	}
    
    private void Order_loadData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt only cuts the wait short; the fetch below still runs.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                	// Always asks for the first page (offset 0) with pagesize entries.
                	ArrayList<Seller_Order> loadDataList = getData(companyid, memberid,
        					orderid, kw, createbe, createed, gobe, goed, besd,
        					beed, orderids, buyercompanyid, buyerid, state,
        					mg, ispay, paybe, payed, icl, clearbe, cleared,
        					ltype, orderby, configrmbe, configrmed, siteid, 0, pagesize);
                	if (loadDataList != null && loadDataList.size() > 0) {
                        Message ordermsg = mUIHandler.obtainMessage(WHAT_ORDERLOAD_DATA);
                        ordermsg.obj = loadDataList;
                        ordermsg.sendToTarget();
                    }else{
        				// Message 4 has no case in mUIHandler and falls to its default branch, so
        				// the list is left as it is.
        				mUIHandler.sendEmptyMessage(4);
        			}
            	}
        }).start();
    }
    
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
		// Only the order list is handled; the row position indexes listData.
		switch(arg0.getId()){
		case R.id.home_gridview:
			Seller_Order order = listData.get(arg2);
			Intent intent = new Intent(this,Buyers_Order_DetailsActivity.class);
			Bundle mBundle = new Bundle();
			// The details screen gets the whole order serialized under "ZiXun", plus its id and
			// state as separate extras.
			mBundle.putSerializable("ZiXun", order);
			String orderid = order.getId();
			int state = order.getState();
			mBundle.putString("orderid", orderid);
			mBundle.putInt("state", state);
			intent.putExtras(mBundle);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Code 1 covers both the scanner and the search screen, which put their text in the
		// "result" extra.
		switch (requestCode) {
			case 1:
				if (data != null) {
					String result = data.getStringExtra("result");
					if (result != null) {
						// Text containing the fixed line-details page address is treated as a line
						// link; any other text is tried as a URI.
						int number = result.indexOf("http://pre.cy.tourshop.example/line.details.html");
	                      if(number!=-1){
	                            String strRequestKeyAndValues = "";
	                            // Parses the query string into a key-to-value map; only "dateid"
	                            // is used below.
	                            Map<String, String> mapRequest = CRequest.URLRequest(result);
	                            for (String strRequestKey : mapRequest.keySet()) {
	                                 String strRequestValue = mapRequest.get(strRequestKey);
	                                 strRequestKeyAndValues += "key:" + strRequestKey + ", :" + strRequestValue + ";";
	                            }
	                           String dateid = mapRequest.get("dateid");
	                           // A missing or empty dateid does nothing.
	                           if(dateid !=null && !dateid.equals("")){
                             		System.out.println(mapRequest.get("dateid"));
                             		intent =new Intent(Seller_HomeActivity.this,Buyser_Line_DetailsActivity.class);
                             		intent.putExtra("dateid", dateid);
                             		startActivityForResult(intent, camera_upload_imageRequestCode);
	                             } 
	                       }else{
	                	   			// Opens the text with any app that handles a VIEW intent for
	                	   			// that URI.
	                	   			Intent intent=new Intent();   
	    	   	            	intent.setAction("android.intent.action.VIEW");    
	    	   	            	Uri content_url = Uri.parse(result);   
	    	   	            	intent.setData(content_url);  
	    	   	            	try {
	    	   	            		startActivity(intent);
	    	   	            	} catch (ActivityNotFoundException e) {// 不是链接：显示扫到的文字
	    	   	            		SystemInfoUtil.showToast(this, result);
	    	   	            	}
	                      }
					}
				}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Back-press timing: two presses less than waitTime milliseconds apart exit the app.
	 */
	long waitTime = 2000;
	long touchTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((event.getAction() == KeyEvent.ACTION_DOWN)
				&& (KeyEvent.KEYCODE_BACK == keyCode)) {
			long currentTime = System.currentTimeMillis();
			// touchTime starts at 0, so the first press always shows the toast. Pressing at 10000
			// ms and then at 11500 ms gives 1500 < 2000, which exits; a second press at 12500 ms
			// shows the toast again and restarts the window.
			if ((currentTime - touchTime) >= waitTime) {
				Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
				touchTime = currentTime;
			} else {
				Myappliaction.getInstance().exit();
			}

			// Consumes every back press, so the activity is never finished by the default back
			// handling.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a named event each time the screen resumes, then opens the analytics session, which
		// onPause closes.
		MobclickAgent.onEvent(this, "Seller_HomeActivity");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		// Removes the receiver added in RegisterBroadcast so it gets no broadcasts after the
		// activity is gone.
		super.onDestroy();
		// 销毁广播
		this.unregisterReceiver(sCast);
	}
    
}
