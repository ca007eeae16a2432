/*
 * Books a tour line on behalf of a partner agency and submits the order. onCreate starts a
 * background fetch of the line's prices and seat count, binds the views and wires the three
 * passenger counters. Each counter click rebuilds the shared guest list countdateList and reruns
 * onResume, which recomputes the price summary. Choices made in other screens (operator contact,
 * booking agency, red envelope, shuttle, edited guest details) come back through the
 * SendCityBroadCast receiver, which writes them into the same fields. The booking layout checks
 * the required choices, packs the order into JSON and posts it on a worker thread; mUIHandler
 * takes both request results on the main thread and opens the success or failure screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.privomex.adapter.LineitemAdapter;
import com.privomex.api.HttpUtils;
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
 * 线路预订页面
 */
public class Seller_Line_ReserveActivity extends Activity implements
		OnItemClickListener {

	/**
	 * Shows countdateList through lineitemAdapter; tapping a row opens the guest detail editor for
	 * that guest.
	 */
	private ListView listview_tourist;
	/**
	 * Child counter: Child_bAdd lowers the count and Child_bReduce raises it. Child_mEditText
	 * holds the number as text, which the handlers and onResume parse back with Integer parsing.
	 * The baby and adult triples below behave the same way.
	 */
	private ImageButton Child_bAdd;
	private ImageButton Child_bReduce;
	private TextView Child_mEditText;
	private ImageButton baby_bAdd;
	private ImageButton baby_bReduce;
	private TextView baby_mEditText;
	private ImageButton bAdd;
	private ImageButton bReduce;
	private TextView mEditText;
	private TextView return_tex;
	private BaseAdapter adapter;
	private TextView lineDetails_biaoti;
	private TextView lineDetails_fangcha_tx;
	private TextView lineDetails_gotime_tx;
	private TextView lineDetails_yerprice;
	private TextView lineyuding_jifen_tx;
	private TextView lineDetails_jidiao_tx;
	private TextView lineyuding_jifenertong_tx;
	private TextView lineyuding_jifenyinger_tx;
	private TextView lineDetails_menshi_cr;
	private TextView lineDetails_menshi_et;
	private TextView lineDetails_jiesuan_cr;
	private TextView lineDetails_jiesuan_et;
	private EditText lineDetails_lxrname_yuding;
	private EditText lineDetails_lxrmb_yuding;
	private EditText lineDetails_lxrtl_yuding;
	private EditText lineDetails_lxrbzh_yuding;
	private TextView lineDetails_shengren;
	private LinearLayout buttonSubmit;
	private TextView line_jiesuanzong;
	private TextView line_tiaojia;
	private TextView line_danfangcha;
	private TextView line_dikoujine;
	private TextView line_leixing;
	private TextView line_zongjiage;
	private TextView title_name_Tex;
	private TextView lineDetails_companyname_men_tx;
	private TextView lineyuding_yermeshi_tx;
	private TextView lineDetails_zutuanshe_tx;
	private LinearLayout lineDetails_zutuanshe_Ibmt;
	private LinearLayout line_jitiao_Imbut;
	private ImageButton line_jiesong_Imbut;
	private TextView textviewjiesong;
	private LinearLayout lineDetails_yuding_layout;
	private TextView zongjiage_tex;
	/**
	 * Filled only by the handler's two list-message cases, which then notify adapter.
	 */
	private ArrayList<Line> mendLogData = new ArrayList<Line>();
	public String caozuoyuan;
	public String sellerid;
	private Myappliaction app;
	/**
	 * Settlement total: shuttle-inclusive adult and child prices plus baby prices, without the
	 * single-room supplement or the envelope deduction.
	 */
	private int zongprice;
	private Context mContext;
	/**
	 * Per-person shuttle surcharge read from the application object; it is added to adult and
	 * child prices only, never to the baby price.
	 */
	private int jsprice = 0;
	private String jiesongid = "0";
	private String jiesongtitle = "";
	/**
	 * Overwritten by every broadcast; only the value "hongbao" makes onResume reread the envelope
	 * amount from ApplicationContext.
	 */
	private String leixing;
	public String zutuanshe_name;
	public String zutuanshe_id;
	/**
	 * Envelope amount actually sent on submit, capped at hongbaoprice; bonusprices is the uncapped
	 * figure that onResume subtracts and displays.
	 */
	private int bonusprice;
	private LinearLayout lineDetails_hongbao_tx;
	private TextView hongbao_textview;
	private String hongbaoids;
	private TextView order_hongbao_textview;
	private LinearLayout hongbao_id_layout;
	/**
	 * Copy of surplus taken after each counter step, used only to build the "人可预订" label.
	 */
	private int surpluss;
	private String buyercompanyid;
	/**
	 * Guests in display and submit order. Each entry also sits in one of the three category lists
	 * below, so a category can be pulled out with removeAll and rebuilt.
	 */
	private ArrayList<Line_Item> countdateList = new ArrayList<Line_Item>();//最终结果
	private ArrayList<Line_Item> childpersonList = new ArrayList<Line_Item>();//儿童
	private ArrayList<Line_Item> adultpersonList = new ArrayList<Line_Item>();//成人
	private ArrayList<Line_Item> babypersonList = new ArrayList<Line_Item>();//婴儿
	/**
	 * Cleared before each submit and then given a single Line_Create, which is serialized into
	 * otherinfo.
	 */
	private ArrayList<Line_Create> otherList = new ArrayList<Line_Create>();//其他参数
	private LineitemAdapter lineitemAdapter;
	private String men;
	private String child, taketype = "", otherinfos, otherinfo, guests,
			contactname, fax, adult, baby;
	private Dialog mDialog;
	private String lineid = "", memberid, companyid, dateid, guestlist,
			tel, detail, takeid, buyerid;
	/**
	 * The *_cr and *_et fields are per-person prices from the server; the *count variants add
	 * jsprice and are used only for display.
	 */
	private int jiesuan_cr, jiesuan_et, jiesuan_etcount, jiesuan_crcount,
			menshi_cr, menshi_et, menshi_etcount, menshi_crcount, hongprice;
	/**
	 * Seats left, from the server; each counter step moves it by one, and raising a count is
	 * refused once it reaches 0.
	 */
	private int surplus, yerpricecout;
	/**
	 * youke_singleroom is a guest's single-room flag, singleroom the line's per-person supplement,
	 * and singleroom1 the flag received back from the guest editor.
	 */
	private int youke_singleroom, singleroom, singleroom1;
	private String tag;
	/**
	 * For each of istakeadult, istakebaby and istakechild, the value 0 hides the matching counter
	 * once the line data arrives.
	 */
	private int istakeadult;
	private int istakebaby;
	private int istakechild;
	private String fromapp = "1";
	private String jifen, integralbaby, integralchild;
	/**
	 * Departure time in seconds; the handler multiplies it by 1000 before formatting it as a date.
	 */
	private Long gotime;
	/**
	 * Result of the last submit: reset to 0 before posting, and only 200 counts as success.
	 */
	private int code;
   private int menshi_yercount;// 婴儿门市
	private SendCityBroadCast sCast;
	private int type_line;
	private String message;
	/**
	 * Envelope amount taken from ApplicationContext and subtracted from the grand total in
	 * onResume.
	 */
	private int bonusprices;
	/**
	 * Maximum envelope deduction this line allows, from the server.
	 */
	private int hongbaoprice;
	private int takeprice;
	private int Category;
	private String title, biaoti, biaoti1;
	private String mobile;
	private String idcard;
	private String remark;
	private int gender;
	/**
	 * Index of the guest row last opened, used when the edited guest comes back by broadcast.
	 */
	private int positionss;
	/**
	 * ordersite and client are fixed strings copied into every Line_Create.
	 */
	private String ordersite = "1";
	private String client = "2";
	/**
	 * Message codes for mUIHandler: line details loaded, submit finished, and two list-append
	 * cases.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;// 已经获得数据
	private static final int WHAT_DTD_SUCCESS = 1;
	private static final int WHAT_DID_LOAD_SHUTTLE = 2;
	private static final int WHAT_MEMBERS_SUCCESS = 3;
	/**
	 * Request code shared by every startActivityForResult call in viewClickListener.
	 */
	private static final int camera_upload_imageRequestCode = 6;

	/**
	 * Order matters: the receiver and fetch start first, then the views are bound. The fetch
	 * result is handled on this same main thread, so it cannot be processed before onCreate
	 * returns and the views exist.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.seller_line_reserve);
		app = (Myappliaction) this.getApplication();
		mContext = this;
		sellerid = app.getId();
		caozuoyuan = app.getRealname();
		// "".equals(null) is false, so a null company id reaches the null check and is rejected;
		// buyercompanyid then stays null for the fetch.
		if (!"".equals(app.getCompanyid()) && app.getCompanyid() != null)
			buyercompanyid = app.getCompanyid();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// The caller must pass the "lineid" and "dateid" extras; both are sent with the detail
		// fetch, and dateid is sent again on submit.
		lineid = bundle.getString("lineid");// 线路的ID
		dateid = bundle.getString("dateid");// 日期的ID
		System.out.println("接受================" + dateid);
		// Shuttle choice is read from the application object, so a choice made before this screen
		// opened is kept.
		jsprice = app.getJiesongprice();
		jiesongtitle = app.getJiesongtitle();
		jiesongid = app.getJiesongid();
		tag = app.getJiesongtag();
		// The receiver stays registered until onDestroy, so it catches results broadcast while
		// child screens are in front.
		RegisterBroadcast();
		loadData();
		initLayout();
		initListener();// 成人监听
		initListeneret();// 儿童监听
		initListeneryer();// 婴儿
		// The adapter is created after initLayout; the counter handlers use it only inside clicks,
		// so it is already set by then.
		lineitemAdapter = new LineitemAdapter(Seller_Line_ReserveActivity.this);
		listview_tourist.setAdapter(lineitemAdapter);
		listview_tourist.setOnItemClickListener(this);
	}

	/**
	 * Listens for a single action, which every child screen uses to send back its result.
	 */
	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	/**
	 * Binds the views, seeds every counter with "0" so the parsers always see digits, and wires
	 * the shared click listener.
	 */
	private void initLayout() {
		this.lineDetails_biaoti = (TextView) this
				.findViewById(R.id.lineyuding_biaoti_tx);
		this.lineDetails_gotime_tx = (TextView) this
				.findViewById(R.id.lineDetails_gotime_tx);
		this.lineDetails_yerprice = (TextView) this
				.findViewById(R.id.lineyuding_yerprice_tx);
		this.lineyuding_jifen_tx = (TextView) this
				.findViewById(R.id.lineyuding_jifen_tx);
		this.lineDetails_jidiao_tx = (TextView) this
				.findViewById(R.id.lineDetails_jidiao_tx);
		this.lineDetails_companyname_men_tx = (TextView) this
				.findViewById(R.id.lineDetails_companyname_men_tx);
		this.lineDetails_zutuanshe_tx = (TextView) this
				.findViewById(R.id.lineDetails_zutuanshe_tx);
		this.lineyuding_jifenertong_tx = (TextView) this
				.findViewById(R.id.lineyuding_jifenertong_tx);
		this.lineyuding_jifenyinger_tx = (TextView) this
				.findViewById(R.id.lineyuding_jifenyinger_tx);
		this.lineDetails_shengren = (TextView) this
				.findViewById(R.id.lineyuding_shengrenshu_tx);
		this.lineDetails_menshi_cr = (TextView) this
				.findViewById(R.id.lineyuding_mscrprice_tx);
		this.lineDetails_menshi_et = (TextView) this
				.findViewById(R.id.lineDetails_msetprice_tx);
		this.lineDetails_jiesuan_cr = (TextView) this
				.findViewById(R.id.lineDetails_jscrprice_tx);
		this.lineDetails_jiesuan_et = (TextView) this
				.findViewById(R.id.lineDetails_jsetprice_tx);
		this.lineyuding_yermeshi_tx = (TextView) this
				.findViewById(R.id.lineyuding_yermeshi_tx);
		this.lineDetails_lxrname_yuding = (EditText) this
				.findViewById(R.id.lineDetails_lianxirenname_tx);
		this.lineDetails_lxrmb_yuding = (EditText) this
				.findViewById(R.id.lineDetails_lianxirenshouji_tx);
		this.lineDetails_lxrtl_yuding = (EditText) this
				.findViewById(R.id.lineDetails_lianxirendianhua_tx);
		this.lineDetails_lxrbzh_yuding = (EditText) this
				.findViewById(R.id.lineDetails_beizhu_tx);
		this.lineDetails_fangcha_tx = (TextView) this
				.findViewById(R.id.lineDetails_fangcha_tx);
		this.line_jiesuanzong = (TextView) this.findViewById(R.id.line_jiesuanzong);
		this.line_tiaojia = (TextView) this.findViewById(R.id.line_tiaojia);
		this.line_danfangcha = (TextView) this.findViewById(R.id.line_danfangcha);
		this.line_dikoujine = (TextView) this.findViewById(R.id.line_dikoujine);
		this.line_zongjiage = (TextView) this.findViewById(R.id.line_zongjiage);
		this.line_leixing = (TextView) this.findViewById(R.id.line_leixing);
		this.title_name_Tex = (TextView) this.findViewById(R.id.main_title);
		this.title_name_Tex.setText("线路预定");
		this.lineDetails_companyname_men_tx.setText(caozuoyuan);
		return_tex = (TextView) this.findViewById(R.id.main_ivTitleBtnLeft);
		this.lineDetails_yuding_layout = (LinearLayout) this
				.findViewById(R.id.lineDetails_yuding_layout);
		buttonSubmit = (LinearLayout) this.findViewById(R.id.buttonSubmit);
		this.hongbao_textview = (TextView) this
				.findViewById(R.id.hongbao_textview);
		this.order_hongbao_textview = (TextView) this
				.findViewById(R.id.order_hongbao_textview);
		this.hongbao_id_layout = (LinearLayout) this
				.findViewById(R.id.hongbao_id_layout);
		this.lineDetails_hongbao_tx = (LinearLayout) this
				.findViewById(R.id.lineDetails_hongbao_tx);
		this.zongjiage_tex = (TextView) this.findViewById(R.id.zongjiage_tex);
		this.listview_tourist = (ListView) this
				.findViewById(R.id.listview_tourist);
		// 成人
		mEditText = (TextView) this.findViewById(R.id.et01);
		bAdd = (ImageButton) this.findViewById(R.id.bt01);
		bReduce = (ImageButton) this.findViewById(R.id.bt02);
		mEditText.setText("0");
		// 儿童
		Child_mEditText = (TextView) this.findViewById(R.id.child_et);
		Child_bAdd = (ImageButton) this.findViewById(R.id.child_bt01);
		Child_bReduce = (ImageButton) this.findViewById(R.id.child_bt02);
		Child_mEditText.setText("0");
		// 婴儿
		baby_mEditText = (TextView) this.findViewById(R.id.baby_et);
		baby_bAdd = (ImageButton) this.findViewById(R.id.baby_bt01);
		baby_bReduce = (ImageButton) this.findViewById(R.id.baby_bt02);
		lineDetails_zutuanshe_Ibmt = (LinearLayout) this
				.findViewById(R.id.lineDetails_zutuanshe_Ibmt);
		line_jitiao_Imbut = (LinearLayout) this
				.findViewById(R.id.line_jitiao_Imbut);
		line_jiesong_Imbut = (ImageButton) this
				.findViewById(R.id.line_jiesong_Imbut);
		// One viewClickListener instance per view; each dispatches on the clicked view's id.
		line_jiesong_Imbut.setOnClickListener(new viewClickListener());// 跳转到更换接送
		lineDetails_zutuanshe_Ibmt.setOnClickListener(new viewClickListener());// 切换到选择代定位组团社
		line_jitiao_Imbut.setOnClickListener(new viewClickListener());// 计调
		baby_mEditText.setText("0");// 默认为0
		textviewjiesong = (TextView) this.findViewById(R.id.textview);// 接送
		this.lineDetails_yuding_layout.setOnClickListener(new viewClickListener());
		buttonSubmit.setOnClickListener(new viewClickListener());
		zongjiage_tex.setOnClickListener(new viewClickListener());
		return_tex.setOnClickListener(new viewClickListener());
		// Shows the shuttle title kept by the application object, or a prompt when none has been
		// chosen.
		if (!"".equals(jiesongtitle) && jiesongtitle != null) {
			textviewjiesong.setText(jiesongtitle);
		} else {
			textviewjiesong.setText("请选择接送地");
		}
		// Renders the first price summary; with every count 0 and no envelope, all totals show 0.
		onResume();
	}

	private void initListener() {
		// Lowers the adult count. Example: count 2 with surplus 1 becomes count 1 with surplus 2,
		// and the adult entries are rebuilt for 1 guest.
		bAdd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				int num = Integer.valueOf(mEditText.getText().toString());
				Log.v("tag", "num==" + num);
				// The guard keeps the count from going below zero; at 0 the click does nothing and
				// skips onResume.
				if (num > 0) {
					num--;

					surpluss = ++surplus;// 剩余人数的加一
					lineDetails_shengren.setText(new StringBuilder().append(
							surpluss).append("人可预订").toString());
					mEditText.setText(Integer.toString(num));
					// 每次增加完输入框之后，拿到输入框的值
					men = mEditText.getText().toString().trim();
					child = Child_mEditText.getText().toString().trim();
					baby = baby_mEditText.getText().toString().trim();
					if (num > 0) {
						if (adultpersonList != null
								&& adultpersonList.size() > 0) {// 判断是否要去除
																// 返回true说明数集合不为空
							countdateList.removeAll(adultpersonList);// 先删除全部的成人再添加
							adultpersonList.clear();
						}
						Log.v("tag", "num--" + num);
						// Whatever getSpinner_AdultItem returns for the new count replaces the
						// previous adult entries.
						List<Line_Item> adult = PersonUtil.getSpinner_AdultItem(num);
						adultpersonList.addAll(adult);
						countdateList.addAll(adult);
						lineitemAdapter.setData(countdateList);
					} else {// 点击减的时候把成人都删除
						countdateList.removeAll(adultpersonList);// 先删除全部的成人再添加
						adultpersonList.clear();
						lineitemAdapter.setData(countdateList);
					}
					// Recomputes and redraws the totals for the new count.
					onResume();
				}
			}
		});

		// Raises the adult count by one while seats remain. Example: surplus 1 and count 2 become
		// count 3 and surplus 0. A further click then changes nothing but still runs onResume.
		bReduce.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				int num = Integer.valueOf(mEditText.getText().toString());
				++num;
				// The num check passes for any count that was not negative, so surplus alone
				// decides whether the step is taken.
				if (!(num <= 0) && surplus > 0) {
					mEditText.setText(Integer.toString(num));
					surpluss = --surplus;// 剩余人数的减一
					lineDetails_shengren.setText(new StringBuilder().append(
							surpluss).append("人可预订").toString());
					if (adultpersonList != null && adultpersonList.size() > 0) {// 判断是否要去除
																				// 返回true说明数集合不为空
						countdateList.removeAll(adultpersonList);// 先删除全部的成人再添加
						adultpersonList.clear();
					}
					List<Line_Item> adult = PersonUtil.getSpinner_AdultItem(num);
					adultpersonList.addAll(adult);
					countdateList.addAll(adult);
					lineitemAdapter.setData(countdateList);
				} else if (num <= 0) {
					countdateList.removeAll(adultpersonList);// 先删除全部的成人再添加
					adultpersonList.clear();
					lineitemAdapter.setData(countdateList);
				}
				onResume();
			}
		});

	}

	// 儿童新增减少监听
	private void initListeneret() {
		// Same scheme as the adult counter, applied to childpersonList and getSpinner_ChildItem.
		Child_bAdd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int num = Integer.valueOf(Child_mEditText.getText().toString());

				if (num > 0) {
					num--;
					surpluss = ++surplus;// 剩余人数的加一
					lineDetails_shengren.setText(new StringBuilder().append(
							surpluss).append("人可预订").toString());
					Child_mEditText.setText(Integer.toString(num));
					if (num > 0) {
						if (childpersonList != null
								&& childpersonList.size() > 0) {// 判断是否要去除
																// 返回true说明数集合不为空
							countdateList.removeAll(childpersonList);// 先删除全部的儿童再添加
							childpersonList.clear();
						}
						Log.v("tag", "num--" + num);
						List<Line_Item> adult = PersonUtil.getSpinner_ChildItem(num);
						childpersonList.addAll(adult);// 添加到儿童
						countdateList.addAll(adult);
						lineitemAdapter.setData(countdateList);
					} else {// 点击减的时候把儿童都删除
						countdateList.removeAll(childpersonList);// 先删除全部的儿童再添加
						childpersonList.clear();
						lineitemAdapter.setData(countdateList);
					}
					onResume();
				}
			}
		});
		Child_bReduce.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				int num = Integer.valueOf(Child_mEditText.getText().toString());
				++num;
				if (!(num <= 0) && surplus > 0) {
					Child_mEditText.setText(Integer.toString(num));
					surpluss = --surplus;// 剩余人数的减一
					lineDetails_shengren.setText(new StringBuilder().append(
							surpluss).append("人可预订").toString());
					if (childpersonList != null && childpersonList.size() > 0) {// 判断是否要去除
																				// 返回true说明数集合不为空
						countdateList.removeAll(childpersonList);
						childpersonList.clear();
					}
					List<Line_Item> adult = PersonUtil.getSpinner_ChildItem(num);
					childpersonList.addAll(adult);// 添加到子中
					countdateList.addAll(adult);
					lineitemAdapter.setData(countdateList);
				} else if (num <= 0) {
					countdateList.removeAll(childpersonList);// 先删除全部的儿童再添加
					childpersonList.clear();
					lineitemAdapter.setData(countdateList);
				}
				onResume();
			}
		});
	}

	/**
	 * 婴儿
	 */
	private void initListeneryer() {
		// The red envelope row is wired here, alongside the baby counter.
		lineDetails_hongbao_tx.setOnClickListener(new viewClickListener());
		// Same scheme as the adult counter, applied to babypersonList and getSpinner_BabyItem.
		baby_bAdd.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				int num = Integer.valueOf(baby_mEditText.getText().toString());

				if (num > 0) {
					num--;

					surpluss = ++surplus;// 剩余人数的加一
					lineDetails_shengren.setText(new StringBuilder().append(
							surpluss).append("人可预订").toString());

					baby_mEditText.setText(Integer.toString(num));
					if (num > 0) {
						if (babypersonList != null && babypersonList.size() > 0) {// 判断是否要去除
																					// 返回true说明数集合不为空
							countdateList.removeAll(babypersonList);// 先删除全部的婴儿再添加
							babypersonList.clear();
						}
						Log.v("tag", "num--" + num);
						List<Line_Item> adult = PersonUtil.getSpinner_BabyItem(num);

						babypersonList.addAll(adult);
						countdateList.addAll(adult);
						lineitemAdapter.setData(countdateList);
					} else {// 点击减的时候把婴儿都删除
						countdateList.removeAll(babypersonList);// 先删除全部的婴儿再添加
						babypersonList.clear();
						lineitemAdapter.setData(countdateList);
					}
					onResume();
				}
			}
		});
		baby_bReduce.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				int num = Integer
						.valueOf(baby_mEditText.getText().toString());
				++num;
				if (!(num <= 0) && surplus > 0) {
					surpluss = --surplus;// 剩余人数的减一
					lineDetails_shengren.setText(new StringBuilder().append(
							surpluss).append("人可预订").toString());
					baby_mEditText.setText(Integer.toString(num));
					if (babypersonList != null && babypersonList.size() > 0) {// 判断是否要去除
																				// 返回true说明数集合不为空
						countdateList.removeAll(babypersonList);
						babypersonList.clear();
					}
					List<Line_Item> adult = PersonUtil.getSpinner_BabyItem(num);
					babypersonList.addAll(adult);// 婴儿人数
					countdateList.addAll(adult);
					lineitemAdapter.setData(countdateList);
				} else if (num <= 0) {
					countdateList.removeAll(babypersonList);// 先删除全部的婴儿再添加
					babypersonList.clear();
					lineitemAdapter.setData(countdateList);
				}
				onResume();
			}
		});
	}

	/**
	 * Submits the order. guestlist and otherinfo must already be set by the booking click.
	 */
	private void loadData1() {
		mDialog = MyProgress.createLoadingDialog(Seller_Line_ReserveActivity.this,
				"数据提交中......");
		mDialog.show();// 显示进度框
		// Resetting code means an empty or null response leads to the failure path in the handler.
		code = 0;

		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.postLine_Reserveinfo(guestlist,
						dateid, otherinfo);

				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				if (logStr != null) {
					// Each parsed entry overwrites code and message, so the last entry decides the
					// outcome.
					for (Main_Success Exchangeinfo : JsonUtils
							.parseIntegral_Exchangeinfoinfo(logStr)) {
						code = Exchangeinfo.getCode();
						message = Exchangeinfo.getMessage();
						mLogList.add(Exchangeinfo);
					}
				}

				// The handler reads the code and message fields rather than msg.obj.
				Message msg = mUIHandler.obtainMessage(WHAT_DTD_SUCCESS);
				msg.obj = mLogList;
				msg.sendToTarget();

			}
		}).start();

	}

	/**
	 * Each load creates a new dialog into this one field, so this dismisses only the most recent
	 * one.
	 */
	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		closeDialog();
		this.unregisterReceiver(sCast);// 取消注册
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// 选用了红包
		if (!"".equals(leixing) && leixing != null
				&& "hongbao".equals(leixing)) {
			bonusprices = ApplicationContext.getPrice();// 传过来的金额
			hongbaoids = ApplicationContext.getRedEnvelope_id();
			// The deduction is capped at the line's limit. Example: a 500 envelope on a line
			// capped at 300 deducts 300.
			if (bonusprices > hongbaoprice) {
				bonusprices = hongbaoprice;
				order_hongbao_textview.setText("此订单选用红包金额:" + bonusprices);
				order_hongbao_textview.setVisibility(View.VISIBLE);
				hongbao_id_layout.setVisibility(View.VISIBLE);
			} else {
				order_hongbao_textview.setText("此订单选用红包金额:" + bonusprices);
				order_hongbao_textview.setVisibility(View.VISIBLE);
				hongbao_id_layout.setVisibility(View.VISIBLE);
			}

			men = mEditText.getText().toString().trim();
			child = Child_mEditText.getText().toString().trim();
			baby = baby_mEditText.getText().toString().trim();
			int danfangnum = 0;
			int danfangcha = 0;
			int crprice = jiesuan_cr;// 成人
			int etprice = jiesuan_et;// 儿童
			// Hidden counters still hold "0", so parsing always yields a number.
			int crnum = Integer.parseInt(men);
			int etnum = Integer.parseInt(child);
			int babynum = Integer.parseInt(baby);

			// 计算线路总价
			if (countdateList.size() > 0) {
				for (int i = 0; i < countdateList.size(); i++) {
					youke_singleroom = countdateList.get(i).getSingleroom();// 计算单房差
					if (youke_singleroom == 1) {
						danfangnum++;
						danfangcha = danfangnum * singleroom;
					}
				}
			}

			// 结算总价
			zongprice = (jsprice + crprice) * crnum + (jsprice + etprice)
					* etnum + yerpricecout * babynum;
			// Adds the single-room supplement and subtracts the envelope. Continuing the example
			// with 400 supplement and 300 envelope: 2850 + 400 − 300 = 2950.
			int zongjia = (jsprice + crprice) * crnum + (jsprice + etprice)
					* etnum + yerpricecout * babynum + danfangcha - bonusprices;
			// 页面上填写数值
			line_jiesuanzong.setText(new StringBuilder().append(zongprice)
					.toString());//结算总价
			// The price-adjustment field is always shown as 0.
			line_tiaojia.setText("0");//调价
			line_danfangcha.setText(new StringBuilder().append(danfangcha)
					.toString());//单方差
			line_dikoujine.setText(new StringBuilder().append(bonusprices)
					.toString());//抵扣金额
			line_zongjiage.setText(new StringBuilder().append(zongjia)
					.toString());//总价格
			zongjiage_tex.setText(new StringBuilder().append(zongjia)
					.toString());//总价格

		} else{
			// Without a fresh envelope broadcast, bonusprices keeps whatever value it last held.
			men = mEditText.getText().toString().trim();
			child = Child_mEditText.getText().toString().trim();
			baby = baby_mEditText.getText().toString().trim();
			int danfangnum = 0;
			int danfangcha = 0;
			int crprice = jiesuan_cr;// 成人
			int etprice = jiesuan_et;// 儿童
			int crnum = Integer.parseInt(men);
			int etnum = Integer.parseInt(child);
			int babynum = Integer.parseInt(baby);

			// 计算线路总价
			if (countdateList.size() > 0) {
				for (int i = 0; i < countdateList.size(); i++) {
					youke_singleroom = countdateList.get(i).getSingleroom();// 计算单房差
					if (youke_singleroom > 0) {
						danfangnum++;
						danfangcha = danfangnum * singleroom;
					}
				}
			}

			// 结算总价
			zongprice = (jsprice + crprice) * crnum + (jsprice + etprice)
					* etnum + yerpricecout * babynum;
			int zongjia = (jsprice + crprice) * crnum + (jsprice + etprice)
					* etnum + yerpricecout * babynum + danfangcha - bonusprices;
			// 页面上填写数值
			line_jiesuanzong.setText(new StringBuilder().append(zongprice)
					.toString());//结算总价
			line_tiaojia.setText("0");//调价
			line_danfangcha.setText(new StringBuilder().append(danfangcha)
					.toString());//单方差
			line_dikoujine.setText(new StringBuilder().append(bonusprices)
					.toString());//抵扣金额
			line_zongjiage.setText(new StringBuilder().append(zongjia)
					.toString());//总价格
			zongjiage_tex.setText(new StringBuilder().append(zongjia)
					.toString());//总价格
		}
		// Analytics event plus a resume record; onPause sends the matching pause record.
		MobclickAgent.onEvent(this, "Seller_Line_ReserveActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Fetches the line details for the chosen date. buyercompanyid may still be null here if the
	 * app has no company id.
	 */
	private void loadData() {
		mDialog = MyProgress.createLoadingDialog(Seller_Line_ReserveActivity.this,
				"数据提交中......");
		mDialog.show();// 显示进度框

		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.getXianLuInfo(buyercompanyid, lineid,
						dateid, fromapp);

				ArrayList<Line> mLogList = new ArrayList<Line>();
				if (logStr != null) {
					// Fields are overwritten per parsed line, so the last line decides the values
					// shown.
					for (Line line : JsonUtils.parseXianLuXianQingList(logStr)) {
						try {
							biaoti = line.getTitle();
							yerpricecout = line.getBabyprice();// 婴儿
							jifen = line.getIntegral();// 获取积分
							integralbaby = line.getIntegralbaby();// 获取积分
							integralchild = line.getIntegralchild();// 获取积分
							gotime = line.getGotime();
							System.out.println("dateid==========27===dateid============"+line.getDateid());
							System.out.println("gotime======27========"+String.valueOf(gotime));
							menshi_cr = line.getAdultpricemarket();// 获取门市价
							menshi_et = line.getChildpricemarket();// 获取门市价
							// Market and settlement display prices include the shuttle surcharge.
							// The baby settlement price yerpricecout does not include it, though
							// the baby market price does.
							menshi_crcount = menshi_cr + jsprice;// 门市
							menshi_etcount = menshi_et + jsprice;// 门市
							menshi_yercount = line.getBabypricemarket()
									+ jsprice;// 婴儿门市
							// 结算价
							jiesuan_cr = line.getAdultprice();// 成人
							jiesuan_et = line.getChildprice();// 儿童
							jiesuan_crcount = jiesuan_cr + jsprice;// 结算
							jiesuan_etcount = jiesuan_et + jsprice;// 结算
							hongbaoprice = line.getHongbaoprice();
							type_line = line.getCategory();
							companyid = line.getCompanyid();
							hongprice = line.getHongbaoprice();// 获取红包
							istakeadult = line.getIstakeadult();// 显示隐藏成人
							istakechild = line.getIstakechild();// 儿童
							istakebaby = line.getIstakebaby();// 婴儿
							singleroom = line.getSingleroom();// 单方差
							surplus = line.getSurplus();// 剩余人数
							memberid = line.getMemberid();// id
							companyid = line.getCompanyid();// 公司id

						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
						mLogList.add(line);
					}
				}

				// The handler reads the fields set above; the list only has to be non-null.
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = mLogList;
				msg.sendToTarget();
				setProgressBarIndeterminateVisibility(false);

			}
		}).start();
	}

	/**
	 * Built in a field initializer on the main thread, so it runs on the main looper; both worker
	 * threads post their results to it.
	 */
	private Handler mUIHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				closeDialog();
				try {
					if (null != msg.obj) {

						// Titles of 45 characters or more are cut to 45 and given "...". If
						// nothing was parsed, biaoti is null here and the catch below skips every
						// remaining view update.
						if (biaoti.length() < 45) {
							biaoti1 = biaoti;
						} else {
							biaoti1 = SystemInfoUtil.SubString(biaoti, 0, 45) + "...";
						}
						//通过0 和 再通过1 显示隐藏 0表示隐藏   1表示显示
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
						
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						// gotime is in seconds; multiplying by 1000 gives the milliseconds Date
						// expects, formatted in the device's time zone.
						long lcc_time = Long.valueOf(gotime);
						String startDates = sdf
								.format(new Date(lcc_time * 1000));

						lineDetails_gotime_tx.setText(startDates);
						lineDetails_biaoti.setText(biaoti1);
						// All three points labels fall back to "0积分/人" when jifen is null or
						// empty.
						if(jifen!=null&&!jifen.equals("")) {
						    lineyuding_jifen_tx.setText(jifen + "积分/人");// 积分
						}else{
							lineyuding_jifen_tx.setText("0积分/人");// 积分
						}
						if(jifen!=null&&!jifen.equals("")) {
						    lineyuding_jifenertong_tx.setText(integralchild + "积分/人");// 儿童积分
						}else{
							lineyuding_jifenertong_tx.setText("0积分/人");
						}
						if(jifen!=null&&!jifen.equals("")) {
						    lineyuding_jifenyinger_tx.setText(integralbaby + "积分/人");// 婴儿积分
						}else{
							lineyuding_jifenyinger_tx.setText("0积分/人");
						}
						lineDetails_shengren.setText(surplus + "人可预订");// 剩余人数
						// setFlags replaces the paint's flags with the strike-through flag alone,
						// marking the market price as crossed out.
						lineDetails_menshi_cr.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
						lineDetails_menshi_cr.setText("￥" + menshi_crcount
								+ "元/人");// 门市
						lineDetails_jiesuan_cr.setText("￥" + jiesuan_crcount
								+ "元/人");// 成人结算
						lineDetails_menshi_et.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
						lineDetails_menshi_et.setText("￥" + menshi_etcount
								+ "元/人");// 门市
						lineDetails_jiesuan_et.setText("￥" + jiesuan_etcount
								+ "元/人");// 儿童结算
						lineDetails_yerprice.setText("￥" + yerpricecout
								+ "元/人");// 婴儿结算
						lineyuding_yermeshi_tx.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
						lineyuding_yermeshi_tx.setText("￥" + menshi_yercount
								+ "元/人");// 门市
						lineDetails_fangcha_tx.setText(new StringBuilder()
								.append(singleroom).toString());// 单方差
						// Category codes 0 through 7 each get a label; any other value leaves the
						// label unchanged.
						switch (type_line) {
						case 0:
							line_leixing.setText("New");
							break;
						case 1:
							line_leixing.setText("热销");
							break;
						case 2:
							line_leixing.setText("推荐");
							break;
						case 3:
							line_leixing.setText("特价");
							break;
						case 4:
							line_leixing.setText("豪华");
							break;
						case 5:
							line_leixing.setText("纯玩");
							break;
						case 6:
							line_leixing.setText("预约");
							break;
						case 7:
							line_leixing.setText("品质");
							break;
						}

						// A positive envelope limit shows the cap and reveals the envelope rows;
						// otherwise the text says that envelopes cannot be used.
						if (hongprice > 0) {
							// 此条线路可使用红包
							hongbao_textview.setText("此订单最高可抵用红包金额:￥"
									+ hongbaoprice);
							order_hongbao_textview.setVisibility(View.VISIBLE);
							hongbao_id_layout.setVisibility(View.VISIBLE);
						} else {
							hongbao_textview.setText("此条线路不能使用红包");
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			case WHAT_DTD_SUCCESS:
				closeDialog();
				if (code == 200) {
					ApplicationContext.setRedEnvelope_id("");// the envelope is spent with this order
					ApplicationContext.setPrice(0);
					Intent intent = new Intent(
							Seller_Line_ReserveActivity.this,
							Line_Success.class);
					startActivity(intent);
					finish();
				} else {
					// On failure the failure screen opens but this activity is not finished, so
					// the form stays filled for another try.
					Intent intent = new Intent(Seller_Line_ReserveActivity.this,
							Line_FailureActivity.class);
					startActivity(intent);
					SystemInfoUtil.showToast(getApplicationContext(),
							message);
				}
				break;
			// Both list cases append the received Line items to mendLogData and refresh adapter.
			case WHAT_DID_LOAD_SHUTTLE:
				closeDialog();
				if (null != msg.obj) {
					ArrayList<Line> logLoad = (ArrayList<Line>) msg.obj;
					mendLogData.addAll(logLoad);
				}
				adapter.notifyDataSetChanged();
				break;
			case WHAT_MEMBERS_SUCCESS:
				if (null != msg.obj) {
					ArrayList<Line> logLoad = (ArrayList<Line>) msg.obj;
					mendLogData.addAll(logLoad);
				}
				adapter.notifyDataSetChanged();
				break;
			default:
				break;

			}
		}

	};

	/**
	 * Opens the guest editor for the tapped row and remembers its index for when the edit comes
	 * back.
	 */
	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {

		switch (arg0.getId()) {
		case R.id.listview_tourist:
			// Indexes countdateList, which is the list the adapter displays, so the row and the
			// guest match.
			Line_Item xianlu = (Line_Item) countdateList.get(arg2);
			positionss = arg2;
			Intent intent = new Intent(this,
					Buyers_InfoMationActivity.class);
			Bundle mBundle = new Bundle();
			int Category = xianlu.getCategory();
			title = xianlu.getTitle();
			mobile = xianlu.getMobile();
			idcard = xianlu.getIdcard();
			remark = xianlu.getRemark();
			youke_singleroom = xianlu.getSingleroom();
			gender = xianlu.getGender();
			mBundle.putSerializable("XianLu", xianlu);
			mBundle.putInt("Category", Category);
			mBundle.putInt("gender", gender);
			mBundle.putString("title", title);
			mBundle.putString("mobile", mobile);
			mBundle.putString("idcard", idcard);
			mBundle.putString("remark", remark);
			// Sends the line's single-room supplement together with this guest's own flag.
			mBundle.putInt("singleroom", singleroom);
			mBundle.putInt("youke_singleroom", youke_singleroom);
			intent.putExtras(mBundle);
			startActivity(intent);// 游客信息填写
			break;
		}

	}

	/**
	 * Description:自定义广播接收器
	 */

	public class SendCityBroadCast extends BroadcastReceiver {
		/**
		 * Applies one child-screen result per broadcast. The first matching branch wins: operator
		 * contact, then agency, then envelope, then shuttle; anything else is treated as an edited
		 * guest.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity".equals(intent.getAction())) {
				// Read from every broadcast, so a broadcast without it clears the envelope mode
				// that onResume checks.
				leixing = intent.getStringExtra("leixing");
				String jiesong = intent.getStringExtra("jiesong");
				// The agency id is taken from ApplicationContext on every broadcast, whichever
				// branch runs.
				zutuanshe_id = ApplicationContext.getZutuanshe_id();
				String buyerid1 = intent.getStringExtra("ids");
				zutuanshe_name = intent.getStringExtra("classname");
				contactname = intent.getStringExtra("contactname");
				mobile = intent.getStringExtra("mobile");
				tel = intent.getStringExtra("tel");
				// 计调判断
				if (!"".equals(contactname) && contactname != null) {
					lineDetails_lxrname_yuding.setText(contactname);
					lineDetails_lxrmb_yuding.setText(mobile);
					lineDetails_lxrtl_yuding.setText(tel);
					lineDetails_jidiao_tx.setText(contactname);
					buyerid = buyerid1;
					// 代订判断
				} else if (!"".equals(zutuanshe_name) && zutuanshe_name != null) {
					
					// Booking for an agency also switches buyercompanyid to that agency's id.
					lineDetails_zutuanshe_tx.setText(zutuanshe_name);
					buyercompanyid = zutuanshe_id;							
					// 红包判断
				} else if (!"".equals(leixing) && leixing != null
						&& "hongbao".equals(leixing)) {
					// Caps the current bonusprices at the line limit for display; onResume rereads
					// the amount itself.
					if (bonusprices > hongbaoprice) {
						bonusprices = hongbaoprice;
						order_hongbao_textview.setText("此订单选用红包金额:"
								+ bonusprices);
						order_hongbao_textview.setVisibility(View.VISIBLE);
						hongbao_id_layout.setVisibility(View.VISIBLE);
					} else {
						order_hongbao_textview.setText("此订单选用红包金额:"
								+ bonusprices);
						order_hongbao_textview.setVisibility(View.VISIBLE);
						hongbao_id_layout.setVisibility(View.VISIBLE);
					}

					// 接送判断
				} else if (!"".equals(jiesong) && jiesong != null) {
					try {
						// Rereads the shuttle choice and rebuilds the shuttle-inclusive display
						// prices; the totals update on the next onResume.
						jsprice = app.getJiesongprice();
						jiesongtitle = app.getJiesongtitle();
						jiesongid = app.getJiesongid();
						tag = app.getJiesongtag();
						// Shuttle titles longer than 17 characters are cut to 17 and given "...".
						if (jiesongtitle.length() > 17) {
							textviewjiesong.setText(SystemInfoUtil.SubString(
									jiesongtitle, 0, 17) + "...");
						} else {
							textviewjiesong.setText(jiesongtitle);
						}
						menshi_crcount = menshi_cr + jsprice;// 门市
						menshi_etcount = menshi_et + jsprice;// 门市
						jiesuan_crcount = jiesuan_cr + jsprice;// 结算
						jiesuan_etcount = jiesuan_et + jsprice;// 结算
						lineDetails_menshi_cr.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
						lineDetails_menshi_cr.setText("￥" + menshi_crcount
								+ "元/人");// 门市
						lineDetails_jiesuan_cr.setText("￥" + jiesuan_crcount
								+ "元/人");// 成人结算
						lineDetails_menshi_et.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
						lineDetails_menshi_et.setText("￥" + menshi_etcount
								+ "元/人");// 门市
						lineDetails_jiesuan_et.setText("￥" + jiesuan_etcount
								+ "元/人");// 儿童结算
						lineDetails_yerprice.setText("￥" + yerpricecout
								+ "元/人");// 婴儿结算
						lineyuding_yermeshi_tx.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG); // 设置删除线
						lineyuding_yermeshi_tx.setText("￥" + menshi_yercount
								+ "元/人");// 门市

					} catch (Exception e) {
						e.printStackTrace();
					}
					// 回显游客信息
				} else {
					// Edited guest details: missing extras fall back to the current field values.
					title = intent.getStringExtra("title");
					mobile = intent.getStringExtra("mobile");
					idcard = intent.getStringExtra("idcard");
					remark = intent.getStringExtra("remark");
					singleroom1 = intent.getIntExtra("youke_singleroom",
							youke_singleroom);
					gender = intent.getIntExtra("gender", gender);
					Category = intent.getIntExtra("Category", Category);

					Line_Item line_Item = new Line_Item();
					line_Item.setTitle(title);
					line_Item.setMobile(mobile);
					line_Item.setIdcard(idcard);
					line_Item.setRemark(remark);
					line_Item.setSingleroom(singleroom1);
					line_Item.setGender(gender);
					line_Item.setCategory(Category);
					// Swaps the guest at positionss. PersonUtil.replace updates the category lists
					// as well, so later removeAll calls still find the new object.
					Line_Item old = countdateList.remove(positionss);
					countdateList.add(positionss, line_Item);
					PersonUtil.replace(adultpersonList, old, line_Item);
					PersonUtil.replace(childpersonList, old, line_Item);
					PersonUtil.replace(babypersonList, old, line_Item);
					lineitemAdapter.setData(countdateList);

				}
			}
		}
	}

	/**
	 * Dispatches every plain button of the screen by view id.
	 */
	class viewClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_ivTitleBtnLeft:
				Seller_Line_ReserveActivity.this.finish();
				break;
				
			case R.id.zongjiage_tex:
				SystemInfoUtil.showToast(mContext, "不能点击");
				break;

			// Opens the envelope picker for this line's company.
			case R.id.lineDetails_hongbao_tx:
				Intent intent = new Intent(Seller_Line_ReserveActivity.this,
						RedEnvelopeActivity.class);
				intent.putExtra("companyid", companyid);
				Seller_Line_ReserveActivity.this.startActivityForResult(intent,
						camera_upload_imageRequestCode);
				break;
			case R.id.line_jiesong_Imbut:// 接送
				Intent intents = new Intent(Seller_Line_ReserveActivity.this,
						Line_Details_ShuttleActivity.class);
				Seller_Line_ReserveActivity.this.startActivityForResult(intents,
						camera_upload_imageRequestCode);
				break;
			// 点击跳转代定位组团社
			case R.id.lineDetails_zutuanshe_Ibmt:
				Intent intents2 = new Intent(Seller_Line_ReserveActivity.this,
						Seller_Line_CustomerActivity.class);
				Seller_Line_ReserveActivity.this.startActivityForResult(intents2,
						camera_upload_imageRequestCode);
				break;
			// 点击跳转计调信息
			case R.id.line_jitiao_Imbut:
				// The operator picker opens only after an agency has been chosen.
				if (!"".equals(zutuanshe_id) && zutuanshe_id != null) {
					Intent intenssss = new Intent(
							Seller_Line_ReserveActivity.this,
							Seller_Line_TransferActivity.class);
					intenssss.putExtra("gongyingshang", "zutuanshe");
					Seller_Line_ReserveActivity.this.startActivityForResult(
							intenssss, camera_upload_imageRequestCode);
				} else {
					SystemInfoUtil.showToast(mContext,"请选择代订的组团社");
				}
				break;

			// This button opens the shuttle picker; the order itself is submitted from
			// lineDetails_yuding_layout.
			case R.id.buttonSubmit:
				Intent intentss = new Intent(Seller_Line_ReserveActivity.this,
						Line_Details_ShuttleActivity.class);
				Seller_Line_ReserveActivity.this.startActivityForResult(intentss,
						camera_upload_imageRequestCode);
				break;
			// Validates and submits the order; the break inside the empty-guest check leaves the
			// switch early.
			case R.id.lineDetails_yuding_layout:
				try {
					// Needs at least one guest; counts alone are not enough.
					if (countdateList.size() > 0) {
						guests = JsonUtils.converToJson(countdateList);
					} else {
						SystemInfoUtil.showToast(mContext,
								R.string.line_renshu);
						break;
					}
					hongbaoids = ApplicationContext.getRedEnvelope_id();// 传过来的id
					if (hongbaoids == null) {
						hongbaoids = "";
					}
					bonusprices = ApplicationContext.getPrice();// 传过来的金额
					// Example: a 500 envelope on a line capped at 300 sends 300 as hongbaoprice.
					if (bonusprices > hongbaoprice) {// 红包金额大于上限取得上限金额
						bonusprice = hongbaoprice;
					} else {
						bonusprice = bonusprices;
					}
					jsprice = app.getJiesongprice();
					jiesongtitle = app.getJiesongtitle();
					// The shuttle fee sent is the per-person surcharge as currently stored in the
					// application object.
					takeprice = jsprice;// 提交给服务器的接送费用
					// takeid and taketype keep their previous values when the shuttle id or tag is
					// empty.
					if (!"".equals(jiesongid) && jiesongid != null) {
						takeid = jiesongid;
					}
					if (!"".equals(tag) && tag != null) {
						taketype = tag;
					}
					guestlist = guests.toString().trim();
					fax = "";
					adult = mEditText.getText().toString().trim();// 成人
					child = Child_mEditText.getText().toString().trim();// 儿童
					baby = baby_mEditText.getText().toString().trim();// 婴儿
					contactname = lineDetails_lxrname_yuding.getText()
							.toString();// 联系人名字
					// 手机号码
					mobile = lineDetails_lxrmb_yuding.getText().toString();
					tel = lineDetails_lxrtl_yuding.getText().toString();
					detail = lineDetails_lxrbzh_yuding.getText().toString()
							.trim();
					if (otherList != null && otherList.size() > 0) {// 判断是否要去除
																	// 返回true说明数集合不为空
						otherList.removeAll(otherList);
						otherList.clear();
					}
					// Checks run in order: agency, operator, contact name, mobile; the first one
					// missing shows its toast and stops the submit.
					if (!"".equals(zutuanshe_id) && zutuanshe_id != null) {
						if (!"".equals(buyerid) && buyerid != null) {
							if (!"".equals(contactname) && contactname != null) {
								if (!"".equals(mobile) && mobile != null) {
									Line_Create line_Create = new Line_Create();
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
									line_Create.setTakeprice(takeprice + "");// 接送费用
									line_Create.setHongbaoprice(bonusprice + "");
									line_Create.setHongbaoids(hongbaoids);
									line_Create.setOrdersite(ordersite);
									line_Create.setMemberid(memberid);
									line_Create.setCompanyid(companyid);
									line_Create.setTaketype(taketype);
									line_Create.setClient(client);
									otherList.add(line_Create);

									// otherinfoToJson yields a one-element JSON array; dropping
									// the first and last characters leaves the single object,
									// "[{…}]" becoming "{…}".
									otherinfos = JsonUtils
											.otherinfoToJson(otherList);// 转成json字串
									// 去掉首尾的方括号
									otherinfo = SystemInfoUtil.SubString(
											otherinfos, 1,
											otherinfos.length() - 1);
									// Starts the background submit; the handler reports the
									// result.
									loadData1();
								} else {
									SystemInfoUtil.showToast(mContext,
											R.string.register_sjhm);
								}
							} else {
								SystemInfoUtil.showToast(mContext,
										R.string.line_name_reserver);
							}
						} else {
							SystemInfoUtil.showToast(mContext,"请选择计调");
						}
					} else {
						SystemInfoUtil.showToast(mContext,"请选择代订的组团社");
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}
}
