/*
 * Books a tour line on behalf of a buyer agency. The screen loads the line's prices and remaining
 * seats for one tour date, lets the user set adult, child and baby counts, keeps one editable row
 * per traveller, shows a price breakdown, and submits the order. Background threads in loadData,
 * Companyname_loadData and loadData1 fetch or post data and report back through mUIHandler, which
 * updates the views on the main thread. Choices made on other screens (agency, operator, contact,
 * shuttle, tour date, red envelope, traveller details) all arrive through SendCityBroadCast, which
 * rewrites the shared fields. onResume recomputes the totals from those fields and the counter
 * texts.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.adapter.LineitemAdapter;
import com.privomex.api.HttpUtils;
import com.privomex.bean.Customer;
import com.privomex.bean.Line;
import com.privomex.bean.Line_Create;
import com.privomex.bean.Line_Item;
import com.privomex.bean.Main_Success;
import com.privomex.json.JsonUtils;
import com.privomex.util.ApplicationContext;
import com.privomex.util.MyProgress;
import com.privomex.util.Myappliaction;
import com.privomex.util.PersonUtil;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Screen activity. It also handles taps on traveller rows itself, so the tourist list can open the
 * traveller editor for the tapped index.
 */
@SuppressWarnings({ "static-access"})
public class Buyers_Line_ReserveActivity extends Activity implements AdapterView.OnItemClickListener {

	// Message codes understood by mUIHandler. Background threads send them with obtainMessage and
	// sendToTarget.
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int WHAT_MEMBERS_SUCCESS = 3;
	private static final int WHAT_DTD_SUCCESS = 1;
	private static final int WHAT_DID_LOAD_SHUTTLE = 2;
	// Request code passed to every startActivityForResult call in this class. No branch here
	// depends on its value.
	private static final int camera_upload_imageRequestCode = 6;
	// Gathers the lists carried by WHAT_MEMBERS_SUCCESS and WHAT_DID_LOAD_SHUTTLE messages. It is
	// only ever appended to.
	private ArrayList<Line> mendLogData = new ArrayList<Line>();
	private Context mContext;
	private LinearLayout line_chanpin_layout,line_gongyingshangjidiao_layout;
	private TextView  lineDetails_shengren;
	private EditText lineDetails_lxrname_yuding, lineDetails_lxrmb_yuding,lineDetails_lxrtl_yuding,lineDetails_lxrbzh_yuding;
	private ImageView ib_yes_check, ib_no_check;
	private TextView adult_price_txt,adult_num_txt,adult_countprice_txt;
	private TextView jiesong_price_txt,jiesong_num_txt,jiesong_countprice_txt;
	private TextView danfangcha_price_txt,danfangcha_num_txt,danfangcha_countprice_txt;
	private TextView lineDetails_yerprice,lineyuding_yermeshi_tx;//婴儿价格
	private TextView lineDetails_menshi_cr,lineDetails_jiesuan_cr;//成人价格
	private TextView lineDetails_menshi_et,lineDetails_jiesuan_et;//儿童价格
	private TextView child_price_txt,child_num_txt,child_countprice_txt;
	private TextView baby_price_txt,baby_num_txt,baby_countprice_txt;
	private TextView hongbao_price_txt,hongbao_num_txt;
	private TextView line_dikoujine;//抵扣金额
	private Myappliaction app;
	private SendCityBroadCast sCast;
	private TextView title_name_Tex, return_tex, hongbao_textview, zongjiage_tex,order_hongbao_textview;
	private LinearLayout lineDetails_yuding_layout, fapiaotianxie_layout,buttonSubmit;
	private ListView listview_tourist;
	private Dialog mDialog;
	private BaseAdapter adapter;
	// Created with the no-argument constructor while the activity is built, so messages from the
	// worker threads are handled on the main thread, where touching views is allowed.
	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Reply to the order submission started by loadData1. The "submitting" dialog opened
			// there is dismissed first.
			case WHAT_DTD_SUCCESS:
				closeDialog();
				// code is reset to 0 before each submission and set on the submit thread before
				// this message is sent. If nothing was parsed, it stays 0 and the failure screen opens.
				if (code == 200) {
					ApplicationContext.setRedEnvelope_id("");// the envelope is spent with this order
					ApplicationContext.setPrice(0);
					// The success screen is started with the shared request code. The failure
					// screen is started without a result.
					Intent intent = new Intent(Buyers_Line_ReserveActivity.this, Line_Success.class);
					startActivityForResult(intent, camera_upload_imageRequestCode);
				} else {
					Intent intent = new Intent(Buyers_Line_ReserveActivity.this, Line_FailureActivity.class);
					startActivity(intent);
				}
				break;
			// The list is appended, then the adapter is told to redraw.
			case WHAT_MEMBERS_SUCCESS:
				if (msg.obj != null) {
					ArrayList<Line> logLoad = (ArrayList<Line>) msg.obj;
					mendLogData.addAll(logLoad);
				}
				adapter.notifyDataSetChanged();
				break;
			// Both loadData and Companyname_loadData post this code, so this block can run more
			// than once per load. It reads only fields filled by loadData, not the contents of
			// msg.obj, so each run repaints the same values.
			case WHAT_DID_LOAD_DATA:
				closeDialog();
				try {
					if (msg.obj != null) {
						// A category flag of 0 hides that category's counter and both of its
						// buttons, so its count stays at 0 for this tour date.
						if (istakechild == 0) {
							Child_mEditText.setVisibility(View.GONE);
							Child_bAdd.setVisibility(View.GONE);
							Child_bReduce.setVisibility(View.GONE);
						}

						if (istakebaby == 0) {
							baby_mEditText.setVisibility(View.GONE);
							baby_bAdd.setVisibility(View.GONE);
							baby_bReduce.setVisibility(View.GONE);
						}
						if (istakeadult == 0) {
							mEditText.setVisibility(View.GONE);
							bAdd.setVisibility(View.GONE);
							bReduce.setVisibility(View.GONE);
						}
						// startDates and the prices below were formatted and stored by the
						// loadData thread before this message was posted.
						line_tuanqi_txt.setText(startDates);
						lineDetails_shengren.setText(surplus + "人可预订");
						lineDetails_menshi_cr.setText(menshi_crcount + "");
						lineDetails_jiesuan_cr.setText(jiesuan_crcount + "");
						lineDetails_menshi_et.setText(menshi_etcount + "");
						lineDetails_jiesuan_et.setText(jiesuan_etcount + "");
						lineDetails_yerprice.setText(yerpricecout + "");
						lineyuding_yermeshi_tx.setText(menshi_yercount + "");

						// hongprice and hongbaoprice are both read from the same getter in
						// loadData, so this test and the amount shown agree.
						if (hongprice > 0) {
							hongbao_textview.setText("此线路最高可抵用红包金额:￥" + hongbaoprice);
							order_hongbao_textview.setVisibility(View.VISIBLE);
						} else {
							hongbao_textview.setText("此条线路不能使用红包");
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case WHAT_DID_LOAD_SHUTTLE:
				closeDialog();
				if (msg.obj != null) {
					ArrayList<Line> logLoad = (ArrayList<Line>) msg.obj;
					mendLogData.addAll(logLoad);
				}
				adapter.notifyDataSetChanged();
				break;
			// Message 10 reveals the invoice section only when status equals 1.
			case 10:
				if (status == 1)
					line_fapiao_layout.setVisibility(View.VISIBLE);
				break;
			}
		}
	};

	private TextView textviewjiesong;
	private TextView Child_mEditText;
	private TextView mEditText;
	private TextView baby_mEditText;
	private ImageButton bAdd;
	private ImageButton bReduce;
	private ImageButton Child_bAdd;
	private ImageButton Child_bReduce;
	private ImageButton baby_bAdd;
	private ImageButton baby_bReduce;
	private int gender;
	private String companyid;//公司id
	private String companyname;//上游公司名称
	private String contactname;//联系人姓名
	private String mobile;//联系人手机号
	private String tel;//联系人电话
	// Counts kept as the text of the counter views. onResume and the submit handler refresh them
	// from those views.
	private String men;//成人数
	private String child;//儿童数
	private String baby;//婴童数
	private String memberid;//上游公司的用户id
	// Starts empty and is replaced by the session user id in onCreate. It is sent as the seller on
	// the order.
	private String sellerid = "";//我的公司的用户id
	private String lineid = "";//线路id
	private String dateid;// 团期id
	private String leixing;//产品还是红包
	public String zutuanshe_id;
	public String zutuanshe_name;//组团社名称
	private String buyercompanyid;//买家公司id-->组团社公司id
	private String buyercompanyids;//买家公司id
	private String buyerid;//买家用户id
	private String otherinfos;
	private String otherinfo;
	// Fixed request values. fromapp goes to the line query, client goes into the order body, and
	// ordersite is replaced by "website" on submit.
	private String client = "2";
	private String fromapp = "1";
	private String ordersite = "1";
	private int menshi_cr;//成人市场价
	private int menshi_et;//儿童市场价
	// Market and settlement prices "with shuttle" are the base price plus jsprice. They are
	// recomputed whenever loadData runs or the shuttle choice changes. Example: adult market 1000
	// with shuttle 50 gives 1050.
	private int menshi_crcount;//成人市场价（含接送）
	private int menshi_etcount;//儿童市场价（含接送）
	private int yerpricecout;//婴儿价格
	private int menshi_yercount;//婴儿市场价
	private int jiesuan_cr;//成人结算价-->同行价
	private int jiesuan_et;//儿童结算价-->同行价
	private int jiesuan_crcount;//成人结算价（含接送）
	private int jiesuan_etcount;//儿童结算价（含接送）
	// Per-person shuttle price read from the application object. It is added to each adult and
	// child price, never to babies.
	private int jsprice = 0;//接送价格
	private String jiesongid = "0";//接送的id
	private TextView line_jidiao_txt;//计调
	private TextView line_tuanqi_txt;//日期时间
	private String groupnumber;//线路团号
	private String jifen;
	private String endDates;
	private String integralbaby;//婴儿积分
	private String integralchild;//儿童积分
	private String biaoti;
	private LinearLayout line_fapiao_Imbut;
	private LinearLayout line_fapiao_layout;
	private ImageButton line_jiesong_Imbut;//接送
	// Set by loadData from the line. The handler hides a category's counter when its flag is 0.
	private int istakeadult;// 成人是否接送：0为不接送
	private int istakechild;// 儿童是否接送：0为不接送
	private int istakebaby;// 婴儿是否接送：0为不接送
	private String jidiao_name;
	private int status;
	private String taketype;
	private int takeprice;
	private int bonusprice;
	private String takeid;
	private String hongbaoids;
	private int hongprice;
	private String fax;// 传真号码
	private String guests;// （团员信息）
	private String guestlist;
	private String detail;
	private String selleropeartorid = "";//供应商计调的id
	private String tag;
	private int chksealpath;
	private String adult;// 成人数
	private Long gotime;
	private Long endtime;
	private String startDates;
	private int bonusprices;
	private int hongbaoprice;
	private String title;//游客信息
	private String pinyintitle;
	private String birthdate;
	private String birthplace;
	private String idcard;
	private String remark;
	private String cardcategory;
	private String issueplace;
	private String issuedate;
	private String effectivedate;
	// Total before single-room supplement and red-envelope deduction, recomputed in every onResume
	// pass.
	private int zongprice = 0;//总金额，所有人的总金额
	// Response code of the last submission. It is written on the loadData1 thread and read by the
	// WHAT_DTD_SUCCESS case.
	private int code;
	// Single-room supplement per flagged traveller, from the line data. youke_singleroom below
	// holds one traveller's flag.
	private int singleroom;// 单房差价格
	private int youke_singleroom;
	private String message;
	private int num = 0;
	private int totalnum = 0;
	// Seats still open. Every counter increment takes one, every decrement gives one back, and
	// increments are refused once it reaches 0.
	private int surplus;//剩余可预订人数
	// Travellers already counted when a new tour date is chosen. loadData subtracts it from the
	// new date's seat count.
	private int Surplus_num = 0;
	private int linecategory;
	private int website;

	// All traveller rows shown in the list, in insertion order. The three lists below each hold
	// the rows of one category, and every row in them is also in countdateList.
	private ArrayList<Line_Item> countdateList = new ArrayList<Line_Item>();
	private ArrayList<Line_Item> childpersonList = new ArrayList<Line_Item>();
	private ArrayList<Line_Item> adultpersonList = new ArrayList<Line_Item>();
	private ArrayList<Line_Item> babypersonList = new ArrayList<Line_Item>();
	// Holds the single order object serialized on submit. It is cleared before each use.
	private ArrayList<Line_Create> otherList = new ArrayList<Line_Create>();
	private int Category;
	private LineitemAdapter lineitemAdapter;
	private LinearLayout line_tuanqi_layout;
	private LinearLayout lineDetails_zutuanshe_layout,lineDetails_jidiao_layout;
	private LinearLayout lineDetails_hongbao_tx;
	private TextView lineDetails_zutuanshe_tx,lineDetails_jidiao_tx;
	// Index of the row last tapped. The traveller-detail broadcast replaces the row at this index.
	private int positionss;
	private String jiesongtitle = "";
	// Set to true when "no invoice" is chosen.
	private Boolean Choice = true;
	private int singleroom1;

	// The order here matters. loadData only starts a thread, and its reply is handled after
	// onCreate returns, so initLayout has bound the views by then. The counter listeners need
	// lineitemAdapter, which is created at the end of this method.
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyers_line_reserve1);
		// Session values (user, company, contact, shuttle choice) are read from the application
		// object once here. Later changes arrive through the receiver.
		app = ((Myappliaction) getApplication());
		mContext = Buyers_Line_ReserveActivity.this;

		// buyercompanyids stays null when the session has no company id, and null is then passed
		// to the line query.
		if (!"".equals(app.getCompanyid()) && app.getCompanyid() != null) {
			buyercompanyids = app.getCompanyid();
		}
		sellerid = app.getId();
		companyid = app.getCompanyid();
		contactname = app.getRealname();
		mobile = app.getMobile();
		tel = app.getTel();
		Intent intent = getIntent();
		// The starting intent must carry extras holding lineid and dateid. getExtras returns null
		// otherwise, and the next line throws.
		Bundle bundle = intent.getExtras();
		lineid = bundle.getString("lineid");
		dateid = bundle.getString("dateid");
		jsprice = app.getJiesongprice();
		jiesongtitle = app.getJiesongtitle();
		jiesongid = app.getJiesongid();
		tag = app.getJiesongtag();
	
		// Registered before any child screen can be opened, so every reply broadcast is caught
		// while this screen exists.
		RegisterBroadcast();
		loadData();
		initLayout();
		initListener();
		initListeneret();
		initListeneryer();
		lineitemAdapter = new LineitemAdapter(this);
		listview_tourist.setAdapter(lineitemAdapter);
		listview_tourist.setOnItemClickListener(this);
	}

	// Listens for the one action used by every picker screen this activity opens.
	// SendCityBroadCast tells the replies apart by which extras they carry.
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	// Binds every view, sets the counters to 0, wires click handling, then computes the first
	// price breakdown.
	private void initLayout() {

		line_chanpin_layout = (LinearLayout) findViewById(R.id.line_chanpin_layout);//产品信息
		line_gongyingshangjidiao_layout = (LinearLayout)findViewById(R.id.line_gongyingshangjidiao_layout);//供应商的计调信息
		line_tuanqi_layout = (LinearLayout) findViewById(R.id.line_tuanqi_layout);
		line_jidiao_txt = (TextView) findViewById(R.id.line_jidiao_txt);
		line_tuanqi_txt = (TextView) findViewById(R.id.line_tuanqi_txt);
		line_fapiao_Imbut = (LinearLayout) findViewById(R.id.line_fapiao_Imbut);
		fapiaotianxie_layout = (LinearLayout) findViewById(R.id.fapiaotianxie_layout);
		lineDetails_yerprice = (TextView) findViewById(R.id.lineyuding_yerprice_tx);
		lineDetails_shengren = (TextView) findViewById(R.id.lineyuding_shengrenshu_tx);
		lineDetails_menshi_cr = (TextView) findViewById(R.id.lineyuding_mscrprice_tx);
		lineDetails_menshi_et = (TextView) findViewById(R.id.lineDetails_msetprice_tx);
		lineDetails_jiesuan_cr = (TextView) findViewById(R.id.lineDetails_jscrprice_tx);
		lineDetails_jiesuan_et = (TextView) findViewById(R.id.lineDetails_jsetprice_tx);
		lineyuding_yermeshi_tx = (TextView) findViewById(R.id.lineyuding_yermeshi_tx);
		lineDetails_lxrname_yuding = (EditText) findViewById(R.id.lineDetails_lianxirenname_tx);
		lineDetails_lxrmb_yuding = (EditText) findViewById(R.id.lineDetails_lianxirenshouji_tx);
		lineDetails_lxrtl_yuding = (EditText) findViewById(R.id.lineDetails_lianxirendianhua_tx);
		lineDetails_lxrbzh_yuding = (EditText) findViewById(R.id.lineDetails_beizhu_tx);
		adult_price_txt = (TextView) findViewById(R.id.adult_price_txt);
		adult_num_txt = (TextView) findViewById(R.id.adult_num_txt);
		adult_countprice_txt = (TextView) findViewById(R.id.adult_countprice_txt);
		child_price_txt = (TextView) findViewById(R.id.child_price_txt);
		child_num_txt = (TextView) findViewById(R.id.child_num_txt);
		child_countprice_txt = (TextView) findViewById(R.id.child_countprice_txt);
		baby_price_txt = (TextView) findViewById(R.id.baby_price_txt);
		baby_num_txt = (TextView) findViewById(R.id.baby_num_txt);
		baby_countprice_txt = (TextView) findViewById(R.id.baby_countprice_txt);

		ib_yes_check = (ImageView) findViewById(R.id.ib_yes_check);
		ib_no_check = (ImageView) findViewById(R.id.ib_no_check);
		jiesong_price_txt = (TextView) findViewById(R.id.jiesong_price_txt);
		jiesong_num_txt = (TextView) findViewById(R.id.jiesong_num_txt);
		jiesong_countprice_txt = (TextView) findViewById(R.id.jiesong_countprice_txt);
		hongbao_price_txt = (TextView) findViewById(R.id.hongbao_price_txt);
		hongbao_num_txt = (TextView) findViewById(R.id.hongbao_num_txt);
		line_dikoujine = (TextView) findViewById(R.id.line_dikoujine);

		danfangcha_price_txt = (TextView) findViewById(R.id.danfangcha_price_txt);
		danfangcha_num_txt = (TextView) findViewById(R.id.danfangcha_num_txt);
		danfangcha_countprice_txt = (TextView) findViewById(R.id.danfangcha_countprice_txt);
		title_name_Tex = (TextView) findViewById(R.id.main_title);
		title_name_Tex.setText("产品代订");
		return_tex = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		lineDetails_yuding_layout = (LinearLayout) findViewById(R.id.lineDetails_yuding_layout);
		buttonSubmit = (LinearLayout) findViewById(R.id.buttonSubmit);
		line_fapiao_layout = (LinearLayout) findViewById(R.id.line_fapiao_layout);
		line_jidiao_txt.setText(jidiao_name);

		lineDetails_zutuanshe_layout=(LinearLayout)findViewById(R.id.lineDetails_zutuanshe_layout);
		lineDetails_jidiao_layout=(LinearLayout)findViewById(R.id.lineDetails_jidiao_layout);
		lineDetails_zutuanshe_tx=(TextView)findViewById(R.id.lineDetails_zutuanshe_tx);
		lineDetails_jidiao_tx=(TextView)findViewById(R.id.lineDetails_jidiao_tx);

		hongbao_textview = (TextView) findViewById(R.id.hongbao_textview);
		order_hongbao_textview = (TextView) findViewById(R.id.order_hongbao_textview);
		lineDetails_hongbao_tx = (LinearLayout) findViewById(R.id.lineDetails_hongbao_tx);

		zongjiage_tex = (TextView) findViewById(R.id.zongjiage_tex);
		listview_tourist = (ListView) findViewById(R.id.listview_tourist);

		mEditText = (TextView) findViewById(R.id.et01);
		bAdd = (ImageButton) findViewById(R.id.bt01);
		bReduce = (ImageButton) findViewById(R.id.bt02);
		// The counters must hold a number. onResume parses them with Integer.parseInt, and empty
		// text would throw NumberFormatException.
		mEditText.setText("0");

		Child_mEditText = (TextView) findViewById(R.id.child_et);
		Child_bAdd = (ImageButton) findViewById(R.id.child_bt01);
		Child_bReduce = (ImageButton) findViewById(R.id.child_bt02);
		Child_mEditText.setText("0");

		baby_mEditText = (TextView) findViewById(R.id.baby_et);
		baby_bAdd = (ImageButton) findViewById(R.id.baby_bt01);
		baby_bReduce = (ImageButton) findViewById(R.id.baby_bt02);
		line_jiesong_Imbut = (ImageButton)findViewById(R.id.line_jiesong_Imbut);
		// Every plain clickable view gets its own viewClickListener instance, and that instance
		// dispatches on the clicked view's id.
		line_jiesong_Imbut.setOnClickListener(new viewClickListener());

		baby_mEditText.setText("0");

		textviewjiesong = (TextView) findViewById(R.id.textview);
	
		lineDetails_yuding_layout.setOnClickListener(new viewClickListener());
		buttonSubmit.setOnClickListener(new viewClickListener());
		
		zongjiage_tex.setOnClickListener(new viewClickListener());
		return_tex.setOnClickListener(new viewClickListener());
		line_chanpin_layout.setOnClickListener(new viewClickListener());
		line_tuanqi_layout.setOnClickListener(new viewClickListener());
		line_fapiao_Imbut.setOnClickListener(new viewClickListener());
		ib_yes_check.setOnClickListener(new viewClickListener());
		ib_no_check.setOnClickListener(new viewClickListener());
		lineDetails_zutuanshe_layout.setOnClickListener(new viewClickListener());
		lineDetails_jidiao_layout.setOnClickListener(new viewClickListener());
		line_gongyingshangjidiao_layout.setOnClickListener(new viewClickListener());
	
		// The shuttle title saved in the session is shown if present. Otherwise a "please choose a
		// pickup point" prompt is shown.
		if (!"".equals(jiesongtitle) && jiesongtitle != null) {
			textviewjiesong.setText(jiesongtitle);
		} else {
			textviewjiesong.setText("请选择接送地");
		}
		// Called directly so the breakdown views show zeros computed from the initial counters
		// before any data arrives.
		onResume();
	}

	// Adult counter. As the existing comments say, bAdd lowers the count and bReduce raises it.
	private void initListener() {
		bAdd.setOnClickListener(new View.OnClickListener() {// 点击减少数量
				public void onClick(View v) {

					// The counter's text is the only record of the adult count, so it is parsed
					// again on every click.
					int num = Integer.valueOf(mEditText.getText().toString());
					// Lowering the count returns one seat to surplus and refreshes the "N can
					// book" label.
					if (num - 1 >= 0) {
						surplus += 1;
						if (surplus >= 0) {
							lineDetails_shengren.setText(surplus + "人可预订");
							mEditText.setText(Integer.toString(num - 1));
							men = mEditText.getText().toString().trim();
							child = Child_mEditText.getText().toString().trim();
							baby = baby_mEditText.getText().toString().trim();
							// All adult rows are removed from the shared list and a fresh set
							// sized to the new count is appended at its end, so edited adult
							// details are lost and adult rows move behind the others. Example:
							// rows [A,A,C] with 2 adults become [C,A] after lowering to 1.
							if (num - 1 > 0) {
								if (adultpersonList != null && adultpersonList.size() > 0) {
									countdateList.removeAll(adultpersonList);
									adultpersonList.clear();
								}
								List<Line_Item> adult = null;
								Log.v("tag", "num--" + Integer.valueOf(num - 1));
								if (num - 1 < 1) {
									adult = PersonUtil.getSpinner_AdultItem(num - 1);
								} else {
									adult = PersonUtil.getSpinner_AdultItem(num - 1);
								}
								adultpersonList.addAll(adult);
								countdateList.addAll(adult);
								lineitemAdapter.setData(countdateList);
							} else {
								// At zero, only the adult rows are removed. Child and baby rows
								// stay.
								countdateList.removeAll(adultpersonList);
								adultpersonList.clear();
								lineitemAdapter.setData(countdateList);
							}
							// Recomputes the price breakdown for the new count.
							onResume();
						}
					} else {
						// Shown when the adult count is already 0.
						SystemInfoUtil.showToast(mContext, "很抱歉！该选的人数已经为0");
					}

				}
			});
		// Raising the count needs a free seat. Example: surplus 1 and 2 adults gives surplus 0, 3
		// adults and three fresh adult rows.
		bReduce.setOnClickListener(new View.OnClickListener() {
			//点击增加数量
			public void onClick(View v) {

				int num = Integer.valueOf(mEditText.getText().toString());
				if (surplus > 0) {
					surplus -= 1;
					if (surplus >= 0) {
						lineDetails_shengren.setText(surplus + "人可预订");
						mEditText.setText(Integer.toString(num + 1));
						if (num + 1 > 0) {
							if (adultpersonList != null && adultpersonList.size() > 0) {
								countdateList.removeAll(adultpersonList);
								adultpersonList.clear();
							}
							List<Line_Item> adult = null;
							if (num + 1 > 1) {
								adult = PersonUtil.getSpinner_AdultItem(num + 1);
							} else {
								adult = PersonUtil.getSpinner_AdultItem(num + 1);
							}

							adultpersonList.addAll(adult);
							countdateList.addAll(adult);
							lineitemAdapter.setData(countdateList);
						} else {

							countdateList.removeAll(adultpersonList);
							adultpersonList.clear();
							lineitemAdapter.setData(countdateList);
						}
						onResume();
					}
				} else {
					// Shown when no seats remain.
					SystemInfoUtil.showToast(mContext, "很抱歉！余位不足；请核查");
				}
			}
		});
	}

	// Child counter. It follows the adult rules but rebuilds only childpersonList rows with
	// getSpinner_ChildItem.
	private void initListeneret() {
		Child_bAdd.setOnClickListener(new View.OnClickListener() {// 点击减少数量
				public void onClick(View v) {
					// The child count is parsed again from its counter text on each click.
					int num = Integer.valueOf(Child_mEditText.getText().toString());
					if (num - 1 >= 0) {
						surplus += 1;
						if (surplus >= 0) {
							lineDetails_shengren.setText(surplus + "人可预订");
							Child_mEditText.setText(Integer.toString(num - 1));
							if (num - 1 > 0) {
								if (childpersonList != null && childpersonList.size() > 0) {
									countdateList.removeAll(childpersonList);
									childpersonList.clear();
								}
								List<Line_Item> adult = null;
								if (num - 1 < 1) {
									adult = PersonUtil.getSpinner_ChildItem(num - 1);
								} else {
									adult = PersonUtil.getSpinner_ChildItem(num - 1);
								}
								childpersonList.addAll(adult);
								countdateList.addAll(adult);
								lineitemAdapter.setData(countdateList);
							} else {

								countdateList.removeAll(childpersonList);
								childpersonList.clear();
								lineitemAdapter.setData(countdateList);
							}
							onResume();
						}
					} else {
						SystemInfoUtil.showToast(mContext, "很抱歉！该选的人数已经为0");
					}

				}
			});
		// Raising the child count takes a seat from surplus, as for adults.
		Child_bReduce.setOnClickListener(new View.OnClickListener() {//点击增加数量
				public void onClick(View v) {
					int num = Integer.valueOf(Child_mEditText.getText().toString());
					if (surplus > 0) {
						surplus -= 1;
						if (surplus >= 0) {
							lineDetails_shengren.setText(surplus + "人可预订");
							Child_mEditText.setText(Integer.toString(num + 1));
							if (num + 1 > 0) {
								if (childpersonList != null && childpersonList.size() > 0) {
									countdateList.removeAll(childpersonList);
									childpersonList.clear();
								}
								List<Line_Item> adult = null;
								if (num + 1 > 1) {
									adult = PersonUtil.getSpinner_ChildItem(num + 1);
								} else {
									adult = PersonUtil.getSpinner_ChildItem(num + 1);
								}

								childpersonList.addAll(adult);
								countdateList.addAll(adult);
								lineitemAdapter.setData(countdateList);
							} else {

								countdateList.removeAll(childpersonList);
								childpersonList.clear();
								lineitemAdapter.setData(countdateList);
							}
							onResume();
						}
					} else {
						SystemInfoUtil.showToast(mContext, "很抱歉！余位不足；请核查");
					}
				}
			});
	}

	// Baby counter, plus the click handler for the red-envelope row.
	private void initListeneryer() {
		lineDetails_hongbao_tx.setOnClickListener(new viewClickListener());
		// Lowering the baby count returns a seat and rebuilds every baby row with
		// getSpinner_BabyItem, even when the new count is 0.
		baby_bAdd.setOnClickListener(new View.OnClickListener() {// 点击减少数量
				public void onClick(View v) {
					int num = Integer.valueOf(baby_mEditText.getText().toString());
					if (num - 1 >= 0) {
						surplus = surplus + 1;
						if (surplus >= 0) {
							// The outer check already guarantees this test passes, so the rows are
							// always rebuilt here.
							if (num - 1 >= 0) {
								lineDetails_shengren.setText(surplus + "人可预订");
								baby_mEditText.setText(Integer.toString(num - 1));
								if (babypersonList != null && babypersonList.size() > 0) {
									countdateList.removeAll(babypersonList);
									babypersonList.clear();
								}
								Log.v("tag", "num--" + Integer.valueOf(num - 1));
								List<Line_Item> adult = null;
								if (num - 1 < 1) {
									adult = PersonUtil.getSpinner_BabyItem(num - 1);
								} else {
									// All baby rows were removed above, so a full set sized to
									// the new count is generated.
									adult = PersonUtil.getSpinner_BabyItem(num - 1);
								}
								babypersonList.addAll(adult);
								countdateList.addAll(adult);
								lineitemAdapter.setData(countdateList);
							} else {
								countdateList.removeAll(babypersonList);
								babypersonList.clear();
								lineitemAdapter.setData(countdateList);
							}
							onResume();
						}
					} else {
						SystemInfoUtil.showToast(mContext, "很抱歉！该选的人数已经为0");
					}

				}
			});
		// Raising the baby count takes a seat from surplus and rebuilds the baby rows at the new
		// size.
		baby_bReduce.setOnClickListener(new View.OnClickListener() {
			//点击增加数量
				public void onClick(View v) {
					int num = Integer.valueOf(baby_mEditText.getText().toString());
					if (surplus > 0) {
						surplus = surplus - 1;
						if (surplus >= 0) {
							// num comes from a non-negative counter, so num + 1 is positive and
							// this branch is the one that runs.
							if (num + 1 > 0) {
								lineDetails_shengren.setText(surplus + "人可预订");
								baby_mEditText.setText(Integer.toString(num + 1));
								if (babypersonList != null && babypersonList.size() > 0) {
									countdateList.removeAll(babypersonList);
									babypersonList.clear();
								}
								List<Line_Item> adult = null;
								if (num + 1 > 1) {
									// As in the decrement handler, a full set sized to the new
									// count is generated.
									adult = PersonUtil.getSpinner_BabyItem(num + 1);
								} else {
									adult = PersonUtil.getSpinner_BabyItem(num + 1);
								}

								babypersonList.addAll(adult);
								countdateList.addAll(adult);
								lineitemAdapter.setData(countdateList);
							} else {

								babypersonList.removeAll(babypersonList);
								childpersonList.clear();
								lineitemAdapter.setData(countdateList);
							}
							onResume();
						}
					} else {
						SystemInfoUtil.showToast(mContext, "很抱歉！余位不足；请核查");
					}
				}
			});
	}

	// Fetches the member list for companyid on a new thread and posts it as message 0. At that
	// point companyid already holds the line's company id set by loadData.
	private void Companyname_loadData() {
		new Thread(new Runnable() {
				@Override
				public void run() {
					String logStr = HttpUtils.GetordermemberlistInfo(companyid);
					ArrayList<Customer> mLogList = new ArrayList<Customer>();
					// A null response leaves the list empty, but the message is still posted.
					if (logStr != null) {
						System.err.println("ji掉返回数据" + logStr);
						for (Customer body : JsonUtils.parseLineTransferInfoList(logStr)) {
							mLogList.add(body);
						}
					}
					// Code 0 is WHAT_DID_LOAD_DATA, so this reply repaints the line views. The
					// Customer list itself is not read there.
					Message msg = mUIHandler.obtainMessage(0);
					msg.obj = mLogList;
					msg.sendToTarget();
				}
			}).start();
	}

	// Posts the order built by the submit handler. guestlist, dateid and otherinfo must be set
	// before this is called.
	private void loadData1() {
		mDialog = MyProgress.createLoadingDialog(Buyers_Line_ReserveActivity.this, "数据提交中......");
		mDialog.show();
		// Cleared before the thread starts, so a reply that parses nothing reads as failure.
		code = 0;
		new Thread(new Runnable() {
				@Override
				public void run() {
					// Blocking network call, which is why it runs off the main thread.
					String logStr = HttpUtils.postLine_Reserveinfo(guestlist, dateid, otherinfo);
					ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
					if (logStr != null) {

						// If several results are parsed, the last one's code and message are kept.
						for (Main_Success body : JsonUtils.parseIntegral_Exchangeinfoinfo(logStr)) {
							code = body.getCode();
							message = body.getMessage();
							mLogList.add(body);
						}
					}
					// Posted even when the response is null, so the dialog always closes and one
					// of the result screens opens.
					Message msg = mUIHandler.obtainMessage(WHAT_DTD_SUCCESS);
					msg.obj = mLogList;
					msg.sendToTarget();
				}
			}).start();
	}

	// mDialog holds only the latest dialog created by loadData or loadData1. Earlier ones are not
	// tracked.
	private void closeDialog() {
		if (mDialog != null)
			mDialog.dismiss();
	}


	// Dismisses any open dialog and drops the receiver registered in RegisterBroadcast.
	@Override
	public void onDestroy() {

		super.onDestroy();
		closeDialog();
		unregisterReceiver(sCast);
	}

	// Recomputes and shows the whole price breakdown from the counters, the traveller rows and the
	// price fields. It is called both by the framework and directly after every counter change.
	protected void onResume() {
		super.onResume();
		// Red-envelope branch. The amount and ids are re-read from ApplicationContext, then capped
		// at the line's maximum.
		if (!"".equals(leixing) && leixing != null && "hongbao".equals(leixing)) {
			bonusprices = ApplicationContext.getPrice();
			hongbaoids = ApplicationContext.getRedEnvelope_id();
			// Example: a stored amount of 200 with a line maximum of 150 shows 150.
			if (bonusprices > hongbaoprice) {
				bonusprices = hongbaoprice;
				order_hongbao_textview.setText(bonusprices + "元");
				order_hongbao_textview.setVisibility(View.VISIBLE);
			} else {
				order_hongbao_textview.setText(bonusprices + "元");
				order_hongbao_textview.setVisibility(View.VISIBLE);
			}

			men = mEditText.getText().toString().trim();
			child = Child_mEditText.getText().toString().trim();
			baby = baby_mEditText.getText().toString().trim();
			// Recalculated from the rows on every pass, so a removed or edited row never leaves a
			// stale supplement.
			int danfangnum = 0;
			int danfangcha = 0;
			// Settlement prices are used, not market prices. Shuttle cost is added in the totals
			// below.
			int crprice = jiesuan_cr;
			int etprice = jiesuan_et;

			int crnum = Integer.parseInt(men);
			int etnum = Integer.parseInt(child);
			int babynum = Integer.parseInt(baby);

			// Counts rows whose single-room flag equals exactly 1. Each hit resets danfangcha to
			// count times price, so after the loop it equals flagged rows × singleroom.
			if (countdateList.size() > 0) {
				for (int i = 0; i < countdateList.size(); i++) {
					youke_singleroom = countdateList.get(i).getSingleroom();
					if (youke_singleroom == 1) {
						danfangnum += 1;
						danfangcha = danfangnum * singleroom;
					}
				}
			}
			// Example: shuttle 50, adult 1000, child 600, baby 100, with 2 adults, 1 child and 1
			// baby: 1050×2 + 650 + 100 = 2850.
			zongprice = (jsprice + crprice) * crnum + (jsprice + etprice) * etnum + yerpricecout * babynum;
			// Continuing the example, with one flagged row at 300 and a red envelope of 80: 2850 +
			// 300 − 80 = 3070.
			int zongjia = (jsprice + crprice) * crnum + (jsprice + etprice) * etnum + yerpricecout * babynum + danfangcha - bonusprices;
			adult_price_txt.setText(crprice + "");
			adult_num_txt.setText(crnum+ "");
			adult_countprice_txt.setText(crprice * crnum + "");
			child_price_txt.setText(etprice +"");
			child_num_txt.setText(etnum + "");
			child_countprice_txt.setText(etnum * etprice + "");
			baby_price_txt.setText(yerpricecout + "");
			baby_num_txt.setText(babynum + "");
			baby_countprice_txt.setText(yerpricecout * babynum + "");
			jiesong_price_txt.setText(jsprice + "");
			// Only adults and children are charged shuttle, so the shuttle count leaves out
			// babies.
			jiesong_num_txt.setText((crnum + etnum) + "");
			jiesong_countprice_txt.setText((crnum + etnum) * jsprice + "");
			hongbao_price_txt.setText(bonusprices + "");
			line_dikoujine.setText(bonusprices + "");
			danfangcha_price_txt.setText(singleroom + "");
			danfangcha_num_txt.setText(danfangnum + "");
			danfangcha_countprice_txt.setText(danfangcha + "");
			line_dikoujine.setText(bonusprices + "");
		
			zongjiage_tex.setText(zongjia + "");
		} else {

			// Non-red-envelope branch. bonusprices is not refreshed here and keeps whatever the
			// receiver or submit handler last set, which is 0 at start.
			men = mEditText.getText().toString().trim();
			child = Child_mEditText.getText().toString().trim();
			baby = baby_mEditText.getText().toString().trim();
			int danfangnum = 0;
			int danfangcha = 0;
			int crprice = jiesuan_cr;
			int etprice = jiesuan_et;


			int crnum = Integer.parseInt(men);
			int etnum = Integer.parseInt(child);
			int babynum = Integer.parseInt(baby);

			if (countdateList.size() > 0) {
				for (int i = 0; i < countdateList.size(); i++) {
					youke_singleroom = countdateList.get(i).getSingleroom();
					// Unlike the red-envelope branch, any positive flag counts as a single room
					// here.
					if (youke_singleroom > 0) {
						danfangnum += 1;
						danfangcha = danfangnum * singleroom;
					}
				}
			}
			// Same formulas as the other branch. Example: 1 adult at 1000, shuttle 50, no children
			// or babies, no single rooms, no envelope: the total is 1050.
			zongprice = (jsprice + crprice) * crnum + (jsprice + etprice) * etnum + yerpricecout * babynum;
			int zongjia = (jsprice + crprice) * crnum + (jsprice + etprice) * etnum + yerpricecout * babynum + danfangcha - bonusprices;
			adult_price_txt.setText(crprice + "");
			adult_num_txt.setText(crnum+ "");
			adult_countprice_txt.setText(crprice * crnum  + "");
			child_price_txt.setText(etprice + "");
			child_num_txt.setText(etnum + "");
			child_countprice_txt.setText(etnum * etprice + "");
			baby_price_txt.setText(yerpricecout  + "");
			baby_num_txt.setText(babynum  + "");
			baby_countprice_txt.setText(yerpricecout * babynum + "");
			jiesong_price_txt.setText(jsprice  + "");
			jiesong_num_txt.setText((crnum + etnum) + "");
			jiesong_countprice_txt.setText((crnum + etnum) * jsprice +"");
			hongbao_price_txt.setText(bonusprices + "");
			line_dikoujine.setText(bonusprices + "");
			danfangcha_price_txt.setText(singleroom + "");
			danfangcha_num_txt.setText(danfangnum + "");
			danfangcha_countprice_txt.setText(danfangcha + "");
			line_dikoujine.setText(bonusprices + "");
		
			zongjiage_tex.setText(zongjia + "");
		}
		// Umeng analytics event and session tracking. They also fire on every direct call to this
		// method.
		MobclickAgent.onEvent(this, "Buyers_Line_ReserveActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	// Shows a loading dialog and queries the line for lineid and dateid on a new thread. The
	// parsed values are written into the price, seat and flag fields, then WHAT_DID_LOAD_DATA is
	// posted. It runs again when a new tour date arrives.
	private void loadData() {
		mDialog = MyProgress.createLoadingDialog(Buyers_Line_ReserveActivity.this, "数据加载中......");
		mDialog.show();
		new Thread(new Runnable() {
				@Override
				public void run() {
					// buyercompanyids may be null here when the session has no company.
					String logStr = HttpUtils.getXianLuInfo(buyercompanyids, lineid, dateid, fromapp);
					ArrayList<Line> mLogList = new ArrayList<Line>();
					if (logStr != null) {
						// Each parsed line overwrites the same fields, so with several results the
						// last one wins. Each also starts a member-list fetch.
						for (Line body : JsonUtils.parseXianLuXianQingList(logStr)) {
							try {
								biaoti = body.getTitle();
								groupnumber = body.getGroupnumber();
								jifen = body.getIntegral();
								integralbaby = body.getIntegralbaby();
								integralchild = body.getIntegralchild();
								gotime = body.getGotime();
								System.out.println("gotime============" + String.valueOf(gotime));
								System.out.println("dateid=====27-----=========" + body.getDateid());
								endtime = body.getEndtime();
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
								// Times are in seconds. They are multiplied by 1000 to make
								// milliseconds for Date and formatted as yyyy-MM-dd.
								long lcc_time = Long.valueOf(gotime);
								startDates = sdf.format(new Date(lcc_time * 1000L));
								SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd");
								long lcc_times = Long.valueOf(endtime);
								endDates = sdfs.format(new Date(lcc_times * 1000L));
								companyname = body.getCompanyname();
								yerpricecout = body.getBabyprice();

								// The "with shuttle" prices use the jsprice read in onCreate or
								// the last shuttle broadcast.
								menshi_cr = body.getAdultpricemarket();
								menshi_et = body.getChildpricemarket();
								menshi_crcount = menshi_cr + jsprice;
								menshi_etcount = menshi_et + jsprice;
								menshi_yercount = body.getBabypricemarket();

								jiesuan_cr = body.getAdultprice();
								jiesuan_et = body.getChildprice();
								jiesuan_crcount = jiesuan_cr + jsprice;
								jiesuan_etcount = jiesuan_et + jsprice;
								
								// Both hongbaoprice and hongprice get the line's red-envelope
								// maximum. onResume and the submit handler cap amounts against it.
								hongbaoprice = body.getHongbaoprice();
								companyid = body.getCompanyid();
								hongprice = body.getHongbaoprice();
								istakeadult = body.getIstakeadult();
								istakechild = body.getIstakechild();
								istakebaby = body.getIstakebaby();
								singleroom = body.getSingleroom();
								// Example: 10 seats on the new date with 3 travellers already
								// counted leaves surplus at 7.
								surplus = body.getSurplus() - Surplus_num;
								companyid = body.getCompanyid();
								memberid = body.getMemberid();
								website = body.getWebsite();
								linecategory = body.getLinecategory();
								// Started per parsed line, after companyid has been replaced by
								// the line's company id.
								Companyname_loadData();
							} catch (NumberFormatException e) {
								e.printStackTrace();
							}
							// Only NumberFormatException is caught. The body is added to the list
							// either way.
							mLogList.add(body);
						}
					}
					// Posted even when the response is null, so the loading dialog always closes.
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = mLogList;
					msg.sendToTarget();
					setProgressBarIndeterminateVisibility(false);
				}
			}).start();
	}

	// Opens the traveller editor for the tapped row. The edited details come back as a broadcast
	// handled in the final branch of SendCityBroadCast.
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {

		switch (arg0.getId()) {
			case R.id.listview_tourist:
				// positionss records this index, and the reply replaces the row at that index.
				Line_Item xianlu = countdateList.get(arg2);
				positionss = arg2;
				Intent intent = new Intent(this, Buyers_InfoMationActivity.class);
				Bundle mBundle = new Bundle();

				// The local Category shadows the field of the same name. Only the local value is
				// sent.
				int Category = xianlu.getCategory();

				title = xianlu.getTitle();
				// Overwrites the shared mobile field. Submit rereads the contact mobile from its
				// EditText, so the order is not affected.
				mobile = xianlu.getMobile();
				idcard = xianlu.getIdcard();
				remark = xianlu.getRemark();
				youke_singleroom = xianlu.getSingleroom();
				gender = xianlu.getGender();
				// The whole row is passed along with its separate fields.
				mBundle.putSerializable("XianLu", xianlu);
				mBundle.putInt("Category", Category);
				mBundle.putInt("gender", gender);
				mBundle.putString("title", title);
				mBundle.putString("mobile", mobile);
				mBundle.putString("idcard", idcard);
				mBundle.putString("remark", remark);
				// The line's single-room price is sent next to the row's own flag.
				mBundle.putInt("singleroom", singleroom);
				mBundle.putInt("youke_singleroom", youke_singleroom);
				mBundle.putInt("linecategory", linecategory);

				intent.putExtras(mBundle);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	// One action carries replies from every picker screen. The branch is chosen by the first
	// non-empty extra, tested in this order: red envelope, contact name, agency name, date id,
	// supplier operator, shuttle, and otherwise traveller details.
	public class SendCityBroadCast extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			// Only the action registered in RegisterBroadcast is handled.
			if (intent.getAction() == "com.neter.broadcast.receiver.Buyers_Order_DetailsActivity") {

				// leixing, contactname, mobile, tel and zutuanshe_name are overwritten by every
				// broadcast, whichever branch then runs. Absent extras set them to null.
				leixing = intent.getStringExtra("leixing");
				String jiesong = intent.getStringExtra("jiesong");
				String jidiao = intent.getStringExtra("gongyingshang");
				String gongyingshangid = intent.getStringExtra("gongyingshangid");
				String detaid = intent.getStringExtra("id");

				// The agency id is always read from ApplicationContext, not from the intent.
				zutuanshe_id = ApplicationContext.getZutuanshe_id();
				String buyerid1 = intent.getStringExtra("ids");
				zutuanshe_name = intent.getStringExtra("classname");
				contactname = intent.getStringExtra("contactname");
				mobile = intent.getStringExtra("mobile");
				tel = intent.getStringExtra("tel");
			
				// The red-envelope reply wins over every other branch, so a broadcast with leixing
				// "hongbao" skips all later branches.
				if (!"".equals(leixing) && leixing != null && "hongbao".equals(leixing)) {
					// Falls back to hongprice, the line maximum, when the extra is missing.
					bonusprices = intent.getIntExtra("hongprice", hongprice);

					// Example: 150 received with a maximum of 100 keeps 100.
					if (bonusprices > hongbaoprice) {
						bonusprices = hongbaoprice;
						order_hongbao_textview.setText(bonusprices + "元");
						order_hongbao_textview.setVisibility(View.VISIBLE);
					} else {
						order_hongbao_textview.setText(bonusprices + "元");
						order_hongbao_textview.setVisibility(View.VISIBLE);
					}

			      } else if (!"".equals(contactname) &&  contactname != null) {
						
				     // Contact reply. It fills the contact fields and the operator label, and
				     // takes buyerid from the "ids" extra.
				     lineDetails_lxrname_yuding.setText(contactname);
				     lineDetails_lxrmb_yuding.setText(mobile);
				     lineDetails_lxrtl_yuding.setText(tel);
				     lineDetails_jidiao_tx.setText(contactname);
				     buyerid = buyerid1;
					
				}else if (!"".equals(zutuanshe_name) && zutuanshe_name != null) {
					// Agency reply. buyercompanyid takes the ApplicationContext id, and the
					// contact and operator text is cleared.
					lineDetails_zutuanshe_tx.setText(zutuanshe_name);
				    buyercompanyid = zutuanshe_id;
				    lineDetails_lxrname_yuding.setText("");
				    lineDetails_lxrmb_yuding.setText("");
				    lineDetails_lxrtl_yuding.setText("");
				    lineDetails_jidiao_tx.setText("");
					
				}else if (!"".equals(detaid) && detaid != null) {
					// A new tour date reloads the line data, overwriting prices, and surplus is
					// reduced by the travellers already counted. The traveller counters keep their
					// current values.
					dateid = detaid;
					Surplus_num = Integer.parseInt(mEditText.getText().toString().trim())
							+ Integer.parseInt(Child_mEditText.getText().toString().trim())
							+ Integer.parseInt(baby_mEditText.getText().toString().trim());
					loadData();
				} else if (!"".equals(jidiao) && jidiao != null) {
					line_jidiao_txt.setText(jidiao);
					selleropeartorid = gongyingshangid;
				} else if (!"".equals(jiesong) && jiesong != null) {
					try {
						jsprice = app.getJiesongprice();
						jiesongtitle = app.getJiesongtitle();
						jiesongid = app.getJiesongid();
						tag = app.getJiesongtag();
						// Titles longer than 17 characters are cut to 17 and followed by "...".
						// Example: a 20-character title shows 17 characters then "...".
						if (jiesongtitle.length() > 17) {
							textviewjiesong.setText(SystemInfoUtil.SubString(jiesongtitle, 0, 17) + "...");
						} else {
							textviewjiesong.setText(jiesongtitle);
						}
						
						// Only the per-person labels are updated here. The breakdown totals change
						// on the next onResume pass.
						menshi_crcount = menshi_cr + jsprice;
						menshi_etcount = menshi_et + jsprice;
						jiesuan_crcount = jiesuan_cr + jsprice;
						jiesuan_etcount = jiesuan_et + jsprice;
						
						lineDetails_menshi_cr.setText(menshi_crcount + "");
						lineDetails_jiesuan_cr.setText(jiesuan_crcount + "");
						lineDetails_menshi_et.setText(menshi_etcount + "");
						lineDetails_jiesuan_et.setText(jiesuan_etcount + "");
						lineDetails_yerprice.setText(yerpricecout + "");
						lineyuding_yermeshi_tx.setText(menshi_yercount + "");
					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					// Traveller-detail reply. "2" keeps the full identity fields, "1" keeps the
					// basic ones, and any other value changes nothing.
					String cardcategorys = intent.getStringExtra("cardcategorys");

					mobile = intent.getStringExtra("mobile");
					idcard = intent.getStringExtra("idcard");
					remark = intent.getStringExtra("remark");
					// Missing int extras fall back to the values currently held in the fields.
					singleroom1 = intent.getIntExtra("youke_singleroom", youke_singleroom);
					gender = intent.getIntExtra("gender", gender);
					Category = intent.getIntExtra("Category", Category);

					title = intent.getStringExtra("title");
					pinyintitle = intent.getStringExtra("pinyintitle");
					birthdate = intent.getStringExtra("birthdate");
					birthplace = intent.getStringExtra("birthplace");
					issueplace = intent.getStringExtra("issueplace");
					issuedate = intent.getStringExtra("issuedate");

					effectivedate = intent.getStringExtra("effectivedate");

					cardcategory = intent.getStringExtra("cardcategory");
					// Category "2" keeps the extra identity fields (pinyin name, birth and issue
					// data). Category "1" stores only the basic fields. Both also update the
					// per-category list.
					if (!"".equals(cardcategorys) && cardcategorys != null && "2".equals(cardcategorys)) {
						// A new row is built rather than the tapped one being edited, so the
						// per-category list must be updated to match.
						Line_Item line_Item = new Line_Item();
						line_Item.setTitle(title);
						line_Item.setMobile(mobile);
						line_Item.setIdcard(idcard);
						line_Item.setRemark(remark);
						line_Item.setSingleroom(singleroom1);
						line_Item.setGender(gender);
						line_Item.setCategory(Category);
						line_Item.setPinyintitle(pinyintitle);
						line_Item.setBirthdate(birthdate);
						line_Item.setBirthplace(birthplace);
						line_Item.setIssueplace(issueplace);
						line_Item.setIssuedate(issuedate);
						line_Item.setEffectivedate(effectivedate);
						line_Item.setCardcategory(cardcategory);
						// Swaps the row at the tapped index. The removed row is passed to
						// PersonUtil.replace so the category list swaps the same entry.
						Line_Item oldItem = countdateList.remove(positionss);
						countdateList.add(positionss, line_Item);
						if (Category == 0) {
							PersonUtil.replace(adultpersonList, oldItem, line_Item);
						} else if (Category == 1) {
							PersonUtil.replace(childpersonList, oldItem, line_Item);
						} else if (Category == 2) {
							PersonUtil.replace(babypersonList, oldItem, line_Item);
						}
						// The adapter is given the updated list so the edited details show.
						lineitemAdapter.setData(countdateList);
				
					} else if (!"".equals(cardcategorys) && cardcategorys != null && "1".equals(cardcategorys)) {

						// Basic fields only. Pinyin, birth, issue and card fields are left unset
						// on the new row.
						Line_Item line_Item = new Line_Item();
						line_Item.setTitle(title);
						line_Item.setMobile(mobile);
						line_Item.setIdcard(idcard);
						line_Item.setRemark(remark);
						line_Item.setSingleroom(singleroom1);
						line_Item.setGender(gender);
						line_Item.setCategory(Category);
						// Same swap as in the full-detail branch.
						Line_Item oldItem = countdateList.remove(positionss);
						countdateList.add(positionss, line_Item);
						if (Category == 0) {
							// Adult entries are replaced in adultpersonList where the tapped
							// entry is held.
							PersonUtil.replace(adultpersonList, oldItem, line_Item);
						} else if (Category == 1) {
							// Child entries are replaced in childpersonList where the tapped
							// entry is held.
							PersonUtil.replace(childpersonList, oldItem, line_Item);
						} else if (Category == 2) {
							// Baby entries follow the same rule as children.
							PersonUtil.replace(babypersonList, oldItem, line_Item);
						}
						lineitemAdapter.setData(countdateList);
					}
				}
			}
		}
	}

	// Shared click handler for every plain view. It dispatches on the view id.
	class viewClickListener implements View.OnClickListener {
		
		public void onClick(View v) {

			switch (v.getId()) {
				// The title-bar back button closes the screen.
				case R.id.main_ivTitleBtnLeft:
					finish();
					break;
				
				// Opens the agency picker. Its reply arrives as the agency branch of the receiver.
				case R.id.lineDetails_zutuanshe_layout:
					Intent intent = new Intent(Buyers_Line_ReserveActivity.this, Seller_Line_CustomerActivity.class);
					startActivityForResult(intent, camera_upload_imageRequestCode);
						break;
					case R.id.lineDetails_jidiao_layout:
						// The operator picker opens only after an agency is chosen. Otherwise a
						// "please choose the agency" toast is shown.
						if (!"".equals(zutuanshe_id) && zutuanshe_id != null) {
							Intent intent2 = new Intent(Buyers_Line_ReserveActivity.this, Seller_Line_TransferActivity.class);
							intent2.putExtra("gongyingshang", "zutuanshe");
							startActivityForResult(intent2, camera_upload_imageRequestCode);
							
						}else {
							SystemInfoUtil.showToast(mContext, "请选择代订的组团社");
						}
						break;
					// Marks "no invoice" as chosen and hides the invoice form.
					case R.id.ib_no_check://切换到不需要发票，隐藏fapiaotianxie_layout
						ib_yes_check.setBackgroundResource(R.drawable.common_select_n);
						ib_no_check.setBackgroundResource(R.drawable.common_select_h);
						Choice = true;
						fapiaotianxie_layout.setVisibility(View.GONE);
						break;
					// The total is display only, and tapping it only shows a "cannot click" toast.
					case R.id.zongjiage_tex:
					SystemInfoUtil.showToast(mContext, "不能点击");
					break;
					// Opens the red-envelope picker, passing the current companyid. After loadData
					// that is the line's company.
					case R.id.lineDetails_hongbao_tx:
						Intent intent_hongbao = new Intent(Buyers_Line_ReserveActivity.this, RedEnvelopeActivity.class);
						intent_hongbao.putExtra("companyid", companyid);
						startActivityForResult(intent_hongbao, camera_upload_imageRequestCode);
						
						break;
					// Opens the same transfer screen as the operator picker, but flagged for the
					// supplier side.
					case R.id.line_gongyingshangjidiao_layout:
						Intent intent_gongyinjidiao = new Intent(Buyers_Line_ReserveActivity.this, Seller_Line_TransferActivity.class);
						intent_gongyinjidiao.putExtra("gongyingshang", "gongyingshang");
						startActivityForResult(intent_gongyinjidiao, camera_upload_imageRequestCode);
					break;				
				case R.id.line_jiesong_Imbut:
					Intent intent_jiesong = new Intent(Buyers_Line_ReserveActivity.this, Line_Details_ShuttleActivity.class);
					intent_jiesong.putExtra("dateid", dateid);
					startActivityForResult(intent_jiesong, camera_upload_imageRequestCode);
					break;
				// This button opens the shuttle picker, like line_jiesong_Imbut. The order is
				// submitted from lineDetails_yuding_layout.
				case R.id.buttonSubmit:
					Intent intent_button = new Intent(Buyers_Line_ReserveActivity.this, Line_Details_ShuttleActivity.class);
					intent_button.putExtra("dateid", dateid);
					startActivityForResult(intent_button, camera_upload_imageRequestCode);
				  break;
				case R.id.line_tuanqi_layout:
					Intent intent_groupdate = new Intent(Buyers_Line_ReserveActivity.this, CalendarViewActivity.class);
					// The calendar receives the current dateid under the key "lineid".
					intent_groupdate.putExtra("lineid", dateid);
					startActivityForResult(intent_groupdate, camera_upload_imageRequestCode);
					break;
				// Opens the product detail screen with the line values stored by loadData.
				case R.id.line_chanpin_layout:
					Intent intent_project = new Intent(Buyers_Line_ReserveActivity.this, Line_ChanPinActivity.class);
					intent_project.putExtra("biaoti", biaoti);
					intent_project.putExtra("groupnumber", groupnumber);
					intent_project.putExtra("jifen", jifen);
					intent_project.putExtra("integralbaby", integralbaby);
					intent_project.putExtra("integralchild", integralchild);
					intent_project.putExtra("startDates", startDates);
					intent_project.putExtra("endDates", endDates);
					intent_project.putExtra("companyname", companyname);
					intent_project.putExtra("singleroom", singleroom);
					startActivityForResult(intent_project, camera_upload_imageRequestCode);
					break;
				// Builds and submits the order. The traveller rows, red envelope and shuttle are
				// gathered, then agency, operator, contact name and mobile are checked in that
				// order, and the first one missing shows a toast and stops the submission.
				case R.id.lineDetails_yuding_layout://点击提交-->新增代订
					try {
					
						// Replaces the initial "1" for every submission.
						ordersite = "website";
						// Travellers become a JSON string. Lines of category 2 use converToJsons,
						// all others use converToJson.
						if (countdateList.size() > 0) {
							if(linecategory==2){
								guests = JsonUtils.converToJsons(countdateList);
							}else{
								guests = JsonUtils.converToJson(countdateList);
							}
						} else {
							// With no tourists, a toast is shown and nothing is submitted.
							SystemInfoUtil.showToast(mContext,R.string.line_renshu);
							break;
						}
						
						// The red-envelope id is read fresh. Null becomes an empty string so the
						// order field is never null.
						hongbaoids = ApplicationContext.getRedEnvelope_id();
						if (hongbaoids == null)
							hongbaoids = "";
						// Capped at the line maximum. Example: 200 stored with a maximum of 150
						// sends 150.
						bonusprices = ApplicationContext.getPrice();
						if (bonusprices > hongbaoprice) {
							bonusprice = hongbaoprice;
						} else {
							bonusprice = bonusprices;
						}

						// The shuttle price is re-read so the charge sent matches the current
						// shuttle choice.
						jsprice = app.getJiesongprice();
						jiesongtitle = app.getJiesongtitle();
					
						takeprice = jsprice;
						// takeid and taketype change only when a value is present. Otherwise they
						// keep their earlier values, which start as null.
						if (!"".equals(jiesongid) && jiesongid != null) {
							takeid = jiesongid;
						}
						if (!"".equals(tag) && tag != null) {
							taketype = tag;
						}

						guestlist = guests.toString().trim();
						fax = "";
						// Counts are read from the counter views at this moment, so they always
						// match the rows that were serialized.
						adult = mEditText.getText().toString().trim();
						child = Child_mEditText.getText().toString().trim();
						baby = baby_mEditText.getText().toString().trim();
						// Contact details come from the editable fields, which may hold text the
						// user typed over the picker's values.
						contactname = lineDetails_lxrname_yuding.getText().toString();
						mobile = lineDetails_lxrmb_yuding.getText().toString();
						tel = lineDetails_lxrtl_yuding.getText().toString();
						detail = lineDetails_lxrbzh_yuding.getText().toString().trim();
						// Cleared so the serialized array always holds exactly this one order.
						if (otherList != null && otherList.size() > 0) {
							otherList.removeAll(otherList);
							otherList.clear();
						}
						// zutuanshe_id comes from ApplicationContext on any broadcast. buyerid is
						// set only by the contact reply.
						if(!"".equals(zutuanshe_id) && zutuanshe_id != null){
								if(!"".equals(buyerid) && buyerid != null){
									if(!"".equals(contactname) && contactname != null){
											if(!"".equals(mobile) && mobile != null){
												Line_Create line_Create = new Line_Create();
												// buyercompanyid is set only by the agency branch of
												// the receiver.
												line_Create.setBuyercompanyid(buyercompanyid);
												line_Create.setSellerid(sellerid);
												line_Create.setBuyerid(buyerid);
												line_Create.setLineid(lineid);
												line_Create.setAdult(adult);
												line_Create.setBaby(baby);
												line_Create.setChild(child);
												line_Create.setFax(fax);
												line_Create.setMobile(mobile);
												line_Create.setDetail(detail);
												line_Create.setContactname(contactname);
												line_Create.setTel(tel);
												line_Create.setTakeid(takeid);
												line_Create.setTakeprice(takeprice + "");
												line_Create.setHongbaoprice(bonusprice + "");
												line_Create.setHongbaoids(hongbaoids);
												line_Create.setOrdersite(ordersite);
												line_Create.setMemberid(memberid);
												// companyid is the line's company id once loadData
												// has run. Before that it is the session's company.
												line_Create.setCompanyid(companyid);
												line_Create.setTaketype(taketype);
												line_Create.setClient(client);
												line_Create.setSelleropeartorid(selleropeartorid);
												otherList.add(line_Create);
												// Serializes the one-element list. Example:
												// "[{...}]" becomes "{...}" after the outer brackets
												// are cut on the next line.
												otherinfos = JsonUtils.otherinfoToJson(otherList);
												// 去掉 JSON 数组外层的方括号
												otherinfo = SystemInfoUtil.SubString(otherinfos, 1, otherinfos.length() - 1);
												// Submission is asynchronous. The result is handled
												// by the WHAT_DTD_SUCCESS case.
												loadData1();
										       } else {
												// Shown when the contact mobile is empty.
												SystemInfoUtil.showToast(mContext,R.string.register_sjhm);
											}
									      }else {
											SystemInfoUtil.showToast(mContext, R.string.line_name_reserver);
									          }
								    }else {
									  SystemInfoUtil.showToast(mContext, "请选择计调");
								  }
						    }else {
							SystemInfoUtil.showToast(mContext, "请选择代订的组团社");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
			}
		}
	}
}
