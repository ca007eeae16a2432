/*
 * Shows one buyer order and lets the user confirm, cancel, save, or request a refund for it,
 * depending on its state. onCreate starts background threads that fetch the order and its tourist
 * list through HttpUtils. Those threads copy the parsed values into activity fields and post a
 * message to mUIHandler. The handler then fills the text views, computes totals and shows or hides
 * the action panels from state, refundtype, paystyle and ispay. Clicks go through
 * viewClickListener, either to child screens or to request threads whose result lands in the
 * shared code and Msg fields before a handler message reports it. SendCityBroadCast feeds back
 * tourist edits, an order reload or a new shuttle choice.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.bean.Line;
import com.privomex.bean.Main_Success;
import com.privomex.bean.OrderXiangQing;
import com.privomex.bean.Person;
import com.privomex.bean.Tourist;
import com.privomex.json.JsonUtils;
import com.privomex.util.MyProgress;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 买家订单详情
 * */
public class Buyers_Order_DetailsActivity extends Activity {

	/**
	 * Action panels whose visibility is recomputed from the order state, first in initListener
	 * from the intent and again in the WHAT_DID_LOAD_DATA branch from the server values.
	 */
	private LinearLayout linearLayout, dingdanxiangqing_btn_baocun,
			order_jiagexiugai_layout, order_tourlist_layout,
			line_xingcheng_layout, order_queren_layout, jiesong_right_layout,
			line_chutuan_layout, line_querendan_layout, quxiaobtn_layout,
			lineDetails_gengduo_bt, order_tuikuan_layout, order_shifu_layout;
	private TextView lineyuding_gotime_tx, return_tex, lineDetails_biaoti,
			btnGet, lineDetails_lxrname_yuding, lineDetails_lxrmb_yuding,
			lineDetails_lxrtl_yuding, lineDetails_lxrbzh_yuding,
			adult_price_txt, adult_num_txt, adult_countprice_txt,
			child_price_txt, child_num_txt, child_countprice_txt,
			baby_price_txt, baby_num_txt, baby_countprice_txt,
			jiesong_price_txt, jiesong_num_txt, jiesong_countprice_txt,
			order_yinger_tex, order_xiaohai_tex, order_daren_tex,
			order_mobile_tex, danfangcha_price_txt, danfangcha_num_txt,
			danfangcha_countprice_txt, line_zongjiage, line_dikoujine,
			order_juan_txt, order_lijian_txt, order_shifu_txt, order_fapiao_txt,
			ertongidtext, chengrenidtext, jiesong_textview,
			line_jiesuanzong_txt, order_zutuanshe_tex, line_jiesuanzong,
			order_state_txt, title_name_Tex,order_detailslijian_txt;

	private LinearLayout order_youkebianji_txt;

	private ScrollView scrollView;
	/**
	 * Starts at 5 and is replaced by listData.size() once the tourist list arrives in the
	 * CLIENTSNAME branch.
	 */
	private int total = 5;
	/**
	 * Result code of the most recent request, written by a worker thread from the last parsed
	 * Main_Success and read by the handler. Most branches treat 200 as success. If a response has
	 * no items, the previous value stays, which is initially 0.
	 */
	private int code;
	private String Msg;
	private boolean flag = true, flag1 = true;

	/**
	 * order_details and platforms are fixed values sent with the cancel request; platforms is also
	 * sent with the save request. readmemberid is set from selleropeartorid just before saving.
	 */
	private String linkman, mobile, orderid = "",
			companyid = "", memberid = "", order_details = "android",
			platforms = "2", ordercode = "", orderno = "", sellercompanyid = "",
			selleropeartorid = "", readmemberid = "", details,detail,
			birthdate, pinyintitle, birthplace, zutuanshe;
	/**
	 * men1 counts adult rows added and removed by the add and delete buttons. positions is the
	 * listData index that a tourist broadcast replaces or inserts at. singleroom1 is the
	 * single-room value taken from that broadcast.
	 */
	private int men1, singleroom,
			singleroom1, youke_singleroom, positions, Category,tiaojia,
			gender;
	private String nameid;
	private TextView order_shanchu_Tex;
	private TextView order_tianjia_Tex;

	private String delinfo, guestinfo, otherinfo;
	private ImageView order_moblie_ImageView;
	/**
	 * Boxed values copied from the order response and shown through string concatenation, so a
	 * null one is displayed as the text null.
	 */
	private Double virtualmoney,couponsubtracttotal;
	private double totalprice, payamount;
	private Double totalsubtract;
	private Myappliaction app;
	private final static int WHAT_DID_LOAD_DATA = 0;
	private final static int WHAT_DTD_SUCCESS = 1;
	/**
	 * Holds only the most recently created loading dialog. Every request method replaces it, and
	 * closeDialog dismisses whichever one is stored at that moment.
	 */
	private Dialog progressDialog;
	private SendCityBroadCast sCast;
	/**
	 * gotime is in seconds. The handler multiplies it by 1000 before formatting it as a date.
	 */
	private Long gotime, endtime;
	private long backtime;
	private String days, companyname, membername, lineid, dateid, ykeid;

	/**
	 * The same request code is used for every child screen this activity starts for a result.
	 */
	private static final int camera_upload_imageRequestCode = 10;
	private String gotraffic; // 去程
	private String backtraffic; // 返程
	/**
	 * Buyer company id and name come from the order response and are passed on to the child
	 * screens. taketype starts empty and is overwritten by the order response and, on save, by
	 * tag.
	 */
	private String buyercompanyname, buyercompanyid, buyerid, jifen,
			integralbaby, integralchild, groupnumber, taketype = "";
	/**
	 * takeid above 0 means a shuttle is attached; the handler then shows the with-shuttle text and
	 * looks up its title. person is the order's total headcount and is passed to the tourist
	 * editor. refundtype selects the refund label, and linecategory decides whether the confirm
	 * panel appears in state 3.
	 */
	private int takeid, person, linecategory,refundtype;
	/**
	 * child1 counts child rows added and removed on screen. Saving copies it into child, replacing
	 * the count that came from the server.
	 */
	private int adult, child, child1, baby;
	/**
	 * ispay equal to 1 marks a paid order, which makes the detail panels read-only.
	 */
	private int selleradjustprice, order_yuwei, ispay, isinvoice;

	/**
	 * tag holds the shuttle tag read from the application object in the receiver's shuttle branch.
	 * Saving copies it into taketype only when it is non-empty.
	 */
	private String contactname, username, tel, shenfen, tels, fax,
			jiesongtitle, tag = "";
	private String beizhu, linetitle;
	private int state;

	private String issueplace, issuedate, effectivedate, cardcategory, jitiao,
			hongbaoids;
	// 选择接送地点
	private static final int WHAT_DID_LOAD_SHUTTLE = 4;
	/**
	 * Shuttle options for the departure date. Index 0 is never matched against takeid, and a size
	 * above 1 is read as having selectable shuttles.
	 */
	private ArrayList<Line> mendLogData = new ArrayList<Line>();
	/**
	 * Shuttle id as text. It defaults to "0" and is forced back to "0" when the chosen title is
	 * the unlimited option, then parsed into takeid.
	 */
	private String jiesongid = "0";
	// 名单不全
	private static final int CLIENTSNAME = 2;
	// 取消订单
	private static final int CANCELLATIONS = 3;
	// 申请退款旅行社信息反馈
	private static final int CONFIRMREFUND_INFO = 6;
	// 修改价格
	private static final int WHAT_NAME_DELGUEST_SHUTTLE = 5;

	// 确认订单
	private static final int CANCELLATIONSS = 15;
	/**
	 * Red-packet deduction. It is subtracted from the displayed total and sent back unchanged on
	 * save.
	 */
	private int hongbaoprice;
	/**
	 * Fraction shown as a percentage. For example, 0.5 is displayed as 50.0%.
	 */
	private Double discount;
	// 订单金额
	private int adultprice, childprice, babyprice, takeprice,
			promotionprice;// 成人价,儿童价,婴儿价,接送价
	private int adultpricemarket, childpricemarket, babypricemarket;// 成人市场价,儿童市场价,婴儿市场价
	/**
	 * Single-room surcharge values derived from the tourist list in the CLIENTSNAME branch: the
	 * latest positive price, the number of tourists with a positive price, and count times price.
	 */
	private int danfangcha_singleroomprice, danfangcha_num, danfangcha_zongjiee;
	/**
	 * Adult input rows added by addView, in the order they were added. The delete button removes a
	 * row from both this list and linearLayout.
	 */
	private ArrayList<View> editViews = new ArrayList<View>();

	/**
	 * Child input rows added by addViewet, kept in step with linearLayout by removeView1.
	 */
	private ArrayList<View> editViewschild = new ArrayList<View>();
	private ArrayList<Tourist> tourists = new ArrayList<Tourist>();
	/**
	 * paystyle equal to 2 selects the second refund-label table in the handler. surplus comes from
	 * the order and is passed to the tourist editor.
	 */
	private int paystyle, refundfinancetype, refundstyle, surplus;
	private Double subtract;
 
	/**
	 * Tourist list that the save button serializes as guestinfo. It is filled from the server and
	 * edited in place by the tourist broadcast.
	 */
	public List<Person> listData = new ArrayList<Person>();

	public List<Person> dellistData = new ArrayList<Person>();

	/**
	 * Overwritten with each tourist's adjust price in the CLIENTSNAME loop, so it ends up holding
	 * the last tourist's value.
	 */
	private int tiaojia_price, tiaojia_num;
	/**
	 * One-element list holding the contact and shuttle data built on save. It is cleared first, so
	 * each save serializes exactly one entry.
	 */
	private ArrayList<OrderXiangQing> otherList = new ArrayList<OrderXiangQing>();
	private boolean jiesongflag = true;

	/**
	 * Shared listener instance used by the submit button and the dynamic row buttons. Other views
	 * get their own viewClickListener, and all of them dispatch by view id.
	 */
	private View.OnClickListener l;

	/**
	 * Created in a field initializer, so it is bound to the main thread's looper. Every worker
	 * thread hands its result here, which lets the views be updated safely and means messages are
	 * handled only after onCreate has returned and all views are bound.
	 */
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// msg.obj is the list built in getOrderInfo. It is never null, even when the request
			// failed, so the branch always runs on whatever values the worker thread left in the
			// fields.
			case WHAT_DID_LOAD_DATA:
				closeDialog();
				try {
					if (msg.obj != null) {
						lineDetails_biaoti.setText(linetitle);
						lineDetails_lxrname_yuding.setText(contactname);// 设置联系人姓名
						lineDetails_lxrmb_yuding.setText(mobile);// 设置联系人手机
						lineDetails_lxrtl_yuding.setText(tel);// 设置联系人电话
						lineDetails_lxrbzh_yuding.setText(detail);// 设置备注

						order_zutuanshe_tex.setText(buyercompanyname);// 组团社
						order_mobile_tex.setText("(" + mobile + ")");
						order_daren_tex.setText(adult + "");
						order_xiaohai_tex.setText(child + "");
						order_yinger_tex.setText(baby + "");

						app.setLineid(lineid);
						app.setDateid(dateid);

						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						// gotime is unboxed here. If it is null, a NullPointerException goes to
						// the catch below and the rest of the screen update is skipped.
						long lcc_time = Long.valueOf(gotime);
						String startDates = sdf.format(new Date(lcc_time * 1000));
						lineyuding_gotime_tx .setText(startDates);
					
						// The shuttle list depends on the departure date id, so it is fetched only
						// once the order has supplied a non-empty dateid.
						if (!"".equals(dateid) && dateid != null) {
							Shuttile();
						}
						// Shuttle cost is charged for adults and children but not for babies. For
						// example, adult price 1000 × 2, child price 500 × 1, no babies and a
						// shuttle at 50 give 2000 + 500 + 0 + 150 = 2650.
						int zongjiage = adultprice * adult + childprice
								* child + babyprice * baby
								+ takeprice * (adult + child)
						;
						// danfangcha_zongjiee is filled by the CLIENTSNAME branch. If the tourist
						// list has not arrived yet, it is still 0 here.
						int danfangcha_zongjiage=danfangcha_zongjiee;
						
						// Displayed total = subtotal + single-room total − red packet + promotion
						// price. Continuing the example with a single-room total of 200, a red
						// packet of 100 and no promotion gives 2650 + 200 − 100 = 2750.
						int bb = zongjiage + danfangcha_zongjiage - hongbaoprice+promotionprice;
						// The first chain sets the status label and the paid-amount panel. The
						// second chain, starting at the state == 3 test further down, sets the
						// action panels, and it runs later, so it wins wherever both touch the
						// same view.
						if (state == 0) {
							order_state_txt.setText("未确认");
							order_state_txt.setTextColor(Color
									.parseColor("#717171"));

							order_shifu_layout.setVisibility(View.GONE);

						} else if (state == 1) {
							// Confirmed orders (state 1) never show the cancel panel. With no
							// refund in progress (refundtype 0), the label depends only on ispay.
							quxiaobtn_layout.setVisibility(View.GONE);
							if (refundtype != 0) {
								// refundtype values 1, 4, 9, 10 and 5 map to applied-for,
								// rejected, admin agreed, admin rejected and refunded. Any other
								// non-zero value leaves the label as it was. Only value 1 shows
								// the refund panel.
								if (paystyle != 2) {
									if (refundtype == 1) {
										quxiaobtn_layout
												.setVisibility(View.GONE);
										order_state_txt.setText("申请退款");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
										order_tuikuan_layout.setVisibility(View.VISIBLE);
									} else if (refundtype == 4) {
										order_state_txt.setText("已拒绝");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									} else if (refundtype == 9) {
										order_state_txt.setText("管理员同意");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									}
									else if (refundtype == 10) {
										order_state_txt.setText("管理员拒绝");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									} 
									
									else if (refundtype == 5) {
										order_state_txt.setText("已退款");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));
										quxiaobtn_layout
												.setVisibility(View.GONE);
										dingdanxiangqing_btn_baocun
												.setVisibility(View.GONE);
										order_queren_layout
												.setVisibility(View.GONE);
										order_jiagexiugai_layout
												.setVisibility(View.GONE);

										order_tourlist_layout
												.setVisibility(View.VISIBLE);

										line_xingcheng_layout
												.setVisibility(View.VISIBLE);

										line_chutuan_layout
												.setVisibility(View.VISIBLE);

										line_querendan_layout
												.setVisibility(View.VISIBLE);
									}
								} else {
									// Here, when paystyle is 2, refundtype 9 is further split on
									// refundfinancetype: 1 shows refunded with the read-only
									// links, and anything else shows refund in progress. No branch
									// covers refundtype 5.
									if (refundtype == 1) {
										quxiaobtn_layout
												.setVisibility(View.GONE);
										order_state_txt.setText("申请退款");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
										order_tuikuan_layout
												.setVisibility(View.VISIBLE);
									} else if (refundtype == 4) {
										order_state_txt.setText("已拒绝");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));
										quxiaobtn_layout
												.setVisibility(View.GONE);
										dingdanxiangqing_btn_baocun
												.setVisibility(View.GONE);
										order_queren_layout
												.setVisibility(View.GONE);
										order_jiagexiugai_layout
												.setVisibility(View.GONE);

										order_tourlist_layout
												.setVisibility(View.VISIBLE);

										line_xingcheng_layout
												.setVisibility(View.VISIBLE);

										line_chutuan_layout
												.setVisibility(View.VISIBLE);

										line_querendan_layout
												.setVisibility(View.VISIBLE);
									} else if (refundtype == 9) {
										quxiaobtn_layout
										.setVisibility(View.GONE);
										if(refundfinancetype==1){
											order_state_txt.setText("已退款");
											order_state_txt
													.setTextColor(Color
															.parseColor("#717171"));
											quxiaobtn_layout
													.setVisibility(View.GONE);
											dingdanxiangqing_btn_baocun
													.setVisibility(View.GONE);
											order_queren_layout
													.setVisibility(View.GONE);
											order_jiagexiugai_layout
													.setVisibility(View.GONE);
											order_tourlist_layout
													.setVisibility(View.VISIBLE);
											line_xingcheng_layout
													.setVisibility(View.VISIBLE);
											line_chutuan_layout
													.setVisibility(View.VISIBLE);
											line_querendan_layout
													.setVisibility(View.VISIBLE);
										}else{
											order_state_txt.setText("退款中");
											order_state_txt
													.setTextColor(Color
															.parseColor("#717171"));

											order_shifu_layout
													.setVisibility(View.VISIBLE);
										}
										
									} 
									else if (refundtype == 10) {
										order_state_txt.setText("管理员拒绝");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									}
								}
							} else {

								// Without a refund, a paid order (ispay 1) gets read-only links.
								// An unpaid order gets the unpaid label in a different color and
								// hides the paid-amount panel.
								if (ispay == 1) {
									order_state_txt.setText("已付款");
									order_state_txt.setTextColor(Color
											.parseColor("#717171"));
									quxiaobtn_layout
											.setVisibility(View.GONE);
									dingdanxiangqing_btn_baocun
											.setVisibility(View.GONE);
									order_queren_layout
											.setVisibility(View.GONE);
									order_jiagexiugai_layout
											.setVisibility(View.GONE);
									order_tourlist_layout
											.setVisibility(View.VISIBLE);
									line_xingcheng_layout
											.setVisibility(View.VISIBLE);
									line_chutuan_layout
											.setVisibility(View.VISIBLE);

									line_querendan_layout
											.setVisibility(View.VISIBLE);
								} else {
									order_state_txt.setText("未付款");
									order_state_txt.setTextColor(Color
											.parseColor("#FF5F01"));
									order_shifu_layout
											.setVisibility(View.GONE);
								}
							}
						} else if (state == 2) {
							// Cancelled (state 2) and list-incomplete (state 3) orders only change
							// the label and hide the paid-amount panel; their action panels are
							// set in the second chain.
							order_state_txt.setText("已取消");
							order_state_txt.setTextColor(Color
									.parseColor("#717171"));
							order_shifu_layout.setVisibility(View.GONE);
						} else if (state == 3) {
							order_state_txt.setText("名单不全");
							order_state_txt.setTextColor(Color
									.parseColor("#717171"));
							order_shifu_layout.setVisibility(View.GONE);
						} else if (state == 4) {

							// State 4 uses the same refundtype mapping as state 1. The difference
							// is that the refund-applied case under paystyle other than 2 also
							// switches to the read-only links.
							if (refundtype != 0) {

								if (paystyle != 2) {
									if (refundtype == 1) {
										order_state_txt.setText("申请退款");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));
										order_shifu_layout
												.setVisibility(View.VISIBLE);
										order_tuikuan_layout
										.setVisibility(View.VISIBLE);
										quxiaobtn_layout
												.setVisibility(View.GONE);
										dingdanxiangqing_btn_baocun
												.setVisibility(View.GONE);
										order_queren_layout
												.setVisibility(View.GONE);
										order_jiagexiugai_layout
												.setVisibility(View.GONE);

										order_tourlist_layout
												.setVisibility(View.VISIBLE);

										line_xingcheng_layout
												.setVisibility(View.VISIBLE);

										line_chutuan_layout
												.setVisibility(View.VISIBLE);

										line_querendan_layout
												.setVisibility(View.VISIBLE);
									} else if (refundtype == 4) {
										order_state_txt.setText("已拒绝");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									} else if (refundtype == 9) {
										order_state_txt.setText("管理员同意");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									}else if (refundtype == 10) {
										order_state_txt.setText("管理员拒绝");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									} else if (refundtype == 5) {
										order_state_txt.setText("已退款");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);

										quxiaobtn_layout
												.setVisibility(View.GONE);
										dingdanxiangqing_btn_baocun
												.setVisibility(View.GONE);
										order_queren_layout
												.setVisibility(View.GONE);
										order_jiagexiugai_layout
												.setVisibility(View.GONE);

										order_tourlist_layout
												.setVisibility(View.VISIBLE);

										line_xingcheng_layout
												.setVisibility(View.VISIBLE);

										line_chutuan_layout
												.setVisibility(View.VISIBLE);

										line_querendan_layout
												.setVisibility(View.VISIBLE);
									}
								} else {
									if (refundtype == 1) {
										order_state_txt.setText("申请退款");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));
										order_shifu_layout
												.setVisibility(View.VISIBLE);
										order_tuikuan_layout
										.setVisibility(View.VISIBLE);
									} else if (refundtype == 4) {
										order_state_txt.setText("已拒绝");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									} else if (refundtype == 9) {
										quxiaobtn_layout
										.setVisibility(View.GONE);
										if(refundfinancetype==1){
											order_state_txt.setText("已退款");
											order_state_txt
													.setTextColor(Color
															.parseColor("#717171"));

											order_shifu_layout
													.setVisibility(View.VISIBLE);
										}else{
										order_state_txt.setText("退款中");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
										}
									}
									else if (refundtype == 10) {
										order_state_txt.setText("管理员拒绝");
										order_state_txt
												.setTextColor(Color
														.parseColor("#717171"));

										order_shifu_layout
												.setVisibility(View.VISIBLE);
									}
								}
							} else {
								if (ispay == 1) {
									order_state_txt.setText("已付款");
									order_state_txt.setTextColor(Color
											.parseColor("#717171"));
									quxiaobtn_layout
											.setVisibility(View.GONE);
									dingdanxiangqing_btn_baocun
											.setVisibility(View.GONE);
									order_queren_layout
											.setVisibility(View.GONE);
									order_jiagexiugai_layout
											.setVisibility(View.GONE);

									order_tourlist_layout
											.setVisibility(View.VISIBLE);

									line_xingcheng_layout
											.setVisibility(View.VISIBLE);

									line_chutuan_layout
											.setVisibility(View.VISIBLE);

									line_querendan_layout
											.setVisibility(View.VISIBLE);
								} else {
									order_state_txt.setText("未付款");
									order_state_txt.setTextColor(Color
											.parseColor("#FF5F01"));
									order_shifu_layout
											.setVisibility(View.GONE);
								}
							}

						}

						// The second chain recomputes the action panels from state alone, plus
						// ispay for state 1. Any state outside 0–4 keeps the visibility that
						// initListener set.
						if (state == 3) {
							
							
							// In state 3 the confirm panel appears only when linecategory is 0.
							// This branch leaves quxiaobtn_layout untouched, so the visible
							// setting from initListener stays.
							if(linecategory ==0){
								order_queren_layout
								.setVisibility(View.VISIBLE);
							}else{
								order_queren_layout
								.setVisibility(View.GONE);
							}
							dingdanxiangqing_btn_baocun
							.setVisibility(View.VISIBLE);
							
							order_tourlist_layout
									.setVisibility(View.GONE);
							line_xingcheng_layout
									.setVisibility(View.GONE);
							line_chutuan_layout
									.setVisibility(View.GONE);
							line_querendan_layout
									.setVisibility(View.GONE);
							order_jiagexiugai_layout
									.setVisibility(View.VISIBLE);

						} else if (state == 2 || state == 4) { 
							// States 2 and 4 are read-only: every edit action and the more button
							// are hidden, and the tourist list, itinerary, departure-notice and
							// confirmation links are shown.
							quxiaobtn_layout.setVisibility(View.GONE);
							dingdanxiangqing_btn_baocun
									.setVisibility(View.GONE);
							order_queren_layout
									.setVisibility(View.GONE);
							order_jiagexiugai_layout
									.setVisibility(View.GONE);

							order_tourlist_layout
									.setVisibility(View.VISIBLE);

							line_xingcheng_layout
									.setVisibility(View.VISIBLE);

							line_chutuan_layout
									.setVisibility(View.VISIBLE);

							line_querendan_layout
									.setVisibility(View.VISIBLE);

							lineDetails_gengduo_bt
									.setVisibility(View.GONE);

						} else if (state == 1) {

							// A confirmed order that is paid becomes read-only. An unpaid one
							// keeps save and more but hides the confirm and price-change panels
							// and the detail links.
							if (ispay == 1) {
								quxiaobtn_layout.setVisibility(View.GONE);
								dingdanxiangqing_btn_baocun
										.setVisibility(View.GONE);
								order_queren_layout
										.setVisibility(View.GONE);
								order_jiagexiugai_layout
										.setVisibility(View.GONE);

								order_tourlist_layout
										.setVisibility(View.VISIBLE);

								line_xingcheng_layout
										.setVisibility(View.VISIBLE);

								line_chutuan_layout
										.setVisibility(View.VISIBLE);

								line_querendan_layout
										.setVisibility(View.VISIBLE);

								lineDetails_gengduo_bt
										.setVisibility(View.GONE);
							} else {
								quxiaobtn_layout.setVisibility(View.GONE);
								dingdanxiangqing_btn_baocun
										.setVisibility(View.VISIBLE);
								order_jiagexiugai_layout
										.setVisibility(View.GONE);
								lineDetails_gengduo_bt
										.setVisibility(View.VISIBLE);
								order_queren_layout
										.setVisibility(View.GONE);

								order_tourlist_layout
										.setVisibility(View.GONE);
								line_xingcheng_layout
										.setVisibility(View.GONE);
								line_chutuan_layout
										.setVisibility(View.GONE);
								line_querendan_layout
										.setVisibility(View.GONE);
							}
						} else if (state == 0) {
							// Unconfirmed orders (state 0) show every edit action, including
							// cancel, confirm and price change, and hide the read-only detail
							// links.
							quxiaobtn_layout.setVisibility(View.VISIBLE);
							dingdanxiangqing_btn_baocun
									.setVisibility(View.VISIBLE);
							order_jiagexiugai_layout
									.setVisibility(View.VISIBLE);
							lineDetails_gengduo_bt
									.setVisibility(View.VISIBLE);
							order_queren_layout.setVisibility(View.VISIBLE);
							order_tourlist_layout.setVisibility(View.GONE);
							line_xingcheng_layout.setVisibility(View.GONE);
							line_chutuan_layout.setVisibility(View.GONE);
							line_querendan_layout.setVisibility(View.GONE);

						}
						// Per-category subtotals use the same prices and counts as the total
						// above. For example, adult price 1000 with 2 adults shows 2000.
						adult_price_txt.setText(adultprice + "");// 成人价
						adult_num_txt.setText(adult + ""); // 成人人数
						adult_countprice_txt.setText(adultprice * adult
								+ "");// 小计

						child_price_txt.setText(childprice + ""); // 儿童价
						child_num_txt.setText(child + "");// 儿童人数
						child_countprice_txt.setText(childprice * child
								+ "");// 小计

						baby_price_txt.setText(babyprice + "");// 婴儿价
						baby_num_txt.setText(baby + "");// 婴儿人数
						baby_countprice_txt.setText(babyprice * baby + "");// 小计

						jiesong_price_txt.setText(takeprice + "");// 接送价
						jiesong_num_txt.setText((adult + child) + "");// 接送人数
						jiesong_countprice_txt.setText((adult + child)
								* takeprice + "");// 小计

						danfangcha_price_txt.setText(danfangcha_singleroomprice
								+ "");// 单房差价
						danfangcha_num_txt.setText(danfangcha_num + "");// 单房差人数
						danfangcha_countprice_txt.setText(danfangcha_zongjiee
								+ "");// 单房差小计

						// This sum excludes the red-packet deduction, and it is overwritten a few
						// lines below by bb, so the final text includes it. In the example this
						// line shows 2850, which is then replaced by 2750.
						line_zongjiage.setText(danfangcha_zongjiage + zongjiage+promotionprice+ "");// 总价格
						line_dikoujine.setText(hongbaoprice + "");// 抵扣金额
						order_juan_txt.setText(virtualmoney + "");// 券
						order_lijian_txt.setText(totalsubtract + "");// 立减
						order_shifu_txt.setText(payamount + "");// 实付

						// discount is unboxed here. A null value throws, and the catch below skips
						// the order-number and shuttle-text updates that follow.
						order_detailslijian_txt.setText((discount*100)+ "%");

						line_jiesuanzong.setText(ordercode + "");// 订单号
						line_zongjiage.setText(bb + "");// 总价格

						// takeid comes from the order. The receiver's shuttle branch can change it
						// later but does not update this label.
						if (takeid > 0) {
							order_fapiao_txt.setText("含接送");
						} else {
							order_fapiao_txt.setText("不含接送");
						}
					}
				} catch (Exception e) {
					// Any failure while filling the views stops the remaining updates; only the
					// dialog is closed.
					e.printStackTrace();
					closeDialog();
				}
				break;
			// Result of saving the edited order. On code 200 the screen closes; otherwise the
			// server message is shown and the screen stays open for another try.
			case WHAT_DTD_SUCCESS:
				closeDialog();
				if (code == 200) {
					SystemInfoUtil.showToast(getApplicationContext(),
							R.string.order_success1);
					finish();
				} else {
					SystemInfoUtil.showToast(getApplicationContext(), Msg);
				}

				break;

			case CLIENTSNAME:
				closeDialog();
				if (msg.obj != null) {
					// The list comes from getData on a worker thread, and each tourist is marked
					// with ischoose "3" before being merged into listData.
					List<Person> orderlogLoad = (ArrayList<Person>) msg.obj;
					if (orderlogLoad != null && orderlogLoad.size() > 0) {
						for (Person person : orderlogLoad) {
							person.setIschoose("3");
						}
						if (orderlogLoad.size() > 0) {
							for (int i = 0; i < orderlogLoad.size(); i++) {
								tiaojia_price=orderlogLoad.get(i).getAdjustprice();
								
								 // The single-room count continues from its current value, and the
								 // total is recomputed as count × the current tourist's price. For
								 // example, prices 200, 0 and 300 give a count of 2 and a total of
								 // 600, while the stored price ends as the last tourist's value.
								 danfangcha_singleroomprice =orderlogLoad.get(i).getSingleroom();
									if(danfangcha_singleroomprice>0){
										danfangcha_num = danfangcha_num + 1;
										danfangcha_zongjiee = danfangcha_num
												* danfangcha_singleroomprice;
									}
									
								
							}
						}
						// Appended rather than replaced, so listData keeps any entries already
						// inserted by a tourist broadcast.
						listData.addAll(orderlogLoad);
						total = listData.size();
					}
				}
				break;

			// Cancellation closes the screen whatever the outcome; only the toast differs between
			// success and the server message.
			case CANCELLATIONS:
				closeDialog();
				if (code == 200) {
					SystemInfoUtil.showToast(getApplicationContext(),
							R.string.order_success);
					finish();
				} else {
					SystemInfoUtil.showToast(getApplicationContext(), Msg);
					finish();
				}
				break;
			// Refund confirmation closes the screen only on code 200. Otherwise the server message
			// is shown.
			case CONFIRMREFUND_INFO:
				closeDialog();
				if (code == 200) {
					SystemInfoUtil.showToast(getApplicationContext(),
							"确认退款成功！");
					finish();
				} else {
					SystemInfoUtil.showToast(getApplicationContext(), Msg);
				}

				break;
			// Clientsname also sends this what value with no obj when the tourist list is empty.
			// In that case only the dialog is closed and the shuttle text is left alone.
			case WHAT_DID_LOAD_SHUTTLE:
				closeDialog();
				if (msg.obj != null) {
					ArrayList<Line> logLoad = (ArrayList<Line>) msg.obj;
					// a reload (after a price change) loads the shuttles again
					mendLogData.clear();
					mendLogData.addAll(logLoad);
					if (takeid > 0) {
						String takeids = takeid + "";
						// Compares each option id with takeid as decimal text (takeid 12 matches
						// id "12"). If several entries match, the last one sets the label.
						for (int i = 1; i < mendLogData.size(); i++) {
							if (mendLogData.get(i).getId().equals(takeids)) {
								jiesong_textview.setText(mendLogData.get(i)
										.getTitle());
							}
						}
					} else {
						// With takeid 0, a list longer than one entry prompts the user to pick a
						// shuttle; otherwise it reports that none exist.
						if (mendLogData.size() > 1) {
							jiesong_textview.setText("请选择接送地");
						} else {
							jiesong_textview.setText("暂无接送地");
						}
					}
				}
				break;

			case WHAT_NAME_DELGUEST_SHUTTLE:
				closeDialog();
				// Success here is code 1 rather than 200. The screen closes either way, with a
				// different toast.
				if (code == 1) {
					SystemInfoUtil.showToast(getApplicationContext(),
							R.string.del_sc);
					finish();
				} else {
					SystemInfoUtil.showToast(getApplicationContext(),
							R.string.order_faily);
					finish();
				}
				break;
			// Result of confirming the order. Only code 200 closes the screen.
			case CANCELLATIONSS:
				closeDialog();
				if (code == 200) {
					SystemInfoUtil.showToast(getApplicationContext(),
							R.string.order_successs);
					finish();
				} else {
					SystemInfoUtil.showToast(getApplicationContext(), Msg);
				}
				break;
			default:
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The order fetch and the tourist fetch are started before the views are bound. This still
		// works because their results are handled on the main thread only after onCreate returns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyers_order_details1);
		app = (Myappliaction) getApplication();
		// Only NumberFormatException is caught here. The intent extras must carry orderid,
		// zutuanshe and state.
		try {
			linkman = app.getRealname();
			mobile = app.getMobile();
			memberid = app.getId();
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			orderid = bundle.getString("orderid");
			zutuanshe = bundle.getString("zutuanshe");
			// This state from the intent only drives the first panel layout in initListener. The
			// server's state replaces it once the order loads.
			companyid = app.getCompanyid();
			state = bundle.getInt("state");
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		// Registered before any request so that tourist and shuttle updates are heard for the
		// activity's whole life; onDestroy unregisters it.
		RegisterBroadcast();
		getOrderInfo();
		initWedget();
		Clientsname();
		initLayout();
		initListener();
	}

	private void RegisterBroadcast() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
		sCast = new SendCityBroadCast();
		SystemInfoUtil.registerReceiver(this, sCast, filter);
	}

	/**
	 * Creates the shared listener l before anything uses it. addView and addViewet attach it to
	 * their row buttons.
	 */
	private void initWedget() {
		l = new viewClickListener();
		linearLayout = (LinearLayout) findViewById(R.id.LinearLayout1);
		btnGet = (TextView) findViewById(R.id.lineDetails_tijiao_bt);
		btnGet.setOnClickListener(l);
	}

	/**
	 * Adds an adult input row to linearLayout and to editViews. Both row buttons carry the row
	 * itself as their tag, so a click handler can find which row to remove.
	 */
	private void addView() {
		View view = LayoutInflater.from(getBaseContext())
				.inflate(R.layout.seller_ordercr_item, null);
		ImageButton btnDel = (ImageButton) view.findViewById(R.id.btn_del);
		ImageButton btnadd = (ImageButton) view.findViewById(R.id.btn_add1);
		btnDel.setTag(view);
		btnDel.setOnClickListener(l);
		btnadd.setTag(view);
		btnadd.setOnClickListener(l);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout.addView(view, params);
		editViews.add(view); // 获取人员资料框填写信息
		// This lookup searches the whole activity window, not the newly inflated row, so it
		// returns the first view with that id.
		chengrenidtext = (TextView) findViewById(R.id.chengrenid);
		chengrenidtext.setOnClickListener(new viewClickListener());
	}

	/**
	 * Child counterpart of addView. Its rows go into editViewschild and are removed through
	 * removeView1.
	 */
	private void addViewet() {
		View view = LayoutInflater.from(getBaseContext())
				.inflate(R.layout.seller_orderet_item, null);
		ImageButton btnDelet = (ImageButton) view
				.findViewById(R.id.btn_delet1);
		ImageButton btnaddet = (ImageButton) view
				.findViewById(R.id.btn_addet1);
		btnDelet.setTag(view);
		btnDelet.setOnClickListener(l);
		btnaddet.setTag(view);
		btnaddet.setOnClickListener(l);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		linearLayout.addView(view, params);
		editViewschild.add(view); // 获取人员资料框填写信息
		// Like chengrenidtext, this is found in the whole window rather than in the new row.
		ertongidtext = (TextView) findViewById(R.id.ertongid);
		ertongidtext.setOnClickListener(new viewClickListener());
	}

	/**
	 * Binds the display views by id. It must run before initListener, which uses return_tex,
	 * order_moblie_ImageView and the layouts bound here.
	 */
	private void initLayout() {
		lineDetails_biaoti = (TextView) findViewById(R.id.lineyuding_biaoti_tx);
		order_state_txt = (TextView) findViewById(R.id.order_state_txt);

		adult_price_txt = (TextView) findViewById(R.id.adult_price_txt);
		adult_num_txt = (TextView) findViewById(R.id.adult_num_txt);
		adult_countprice_txt = (TextView) findViewById(R.id.adult_countprice_txt);

		child_price_txt = (TextView) findViewById(R.id.child_price_txt);
		child_num_txt = (TextView) findViewById(R.id.child_num_txt);
		child_countprice_txt = (TextView) findViewById(R.id.child_countprice_txt);

		baby_price_txt = (TextView) findViewById(R.id.baby_price_txt);
		baby_num_txt = (TextView) findViewById(R.id.baby_num_txt);
		baby_countprice_txt = (TextView) findViewById(R.id.baby_countprice_txt);

		jiesong_price_txt = (TextView) findViewById(R.id.jiesong_price_txt); // 接送价
		jiesong_num_txt = (TextView) findViewById(R.id.jiesong_num_txt); // 接送人数
		jiesong_countprice_txt = (TextView) findViewById(R.id.jiesong_countprice_txt); // 接送
																						// 小计

		danfangcha_price_txt = (TextView) findViewById(R.id.danfangcha_price_txt); // 单房差
		danfangcha_num_txt = (TextView) findViewById(R.id.danfangcha_num_txt); // 单房差人数
		danfangcha_countprice_txt = (TextView) findViewById(R.id.danfangcha_countprice_txt); // 单房差
																								// 小计

		line_zongjiage = (TextView) findViewById(R.id.line_zongjiage); // 总价格
		line_dikoujine = (TextView) findViewById(R.id.line_dikoujine); // 抵扣金额

		order_juan_txt = (TextView) findViewById(R.id.order_juan_txt); // 券

		order_lijian_txt = (TextView) findViewById(R.id.order_lijian_txt); // 立减

		order_shifu_txt = (TextView) findViewById(R.id.order_shifu_txt); // 实付

		order_fapiao_txt = (TextView) findViewById(R.id.order_fapiao_txt); // 是否含接送

		lineDetails_lxrname_yuding = (TextView) findViewById(R.id.lineDetails_lianxirenname_tx);
		lineDetails_lxrmb_yuding = (TextView) findViewById(R.id.lineDetails_lianxirenshouji_tx);
		lineDetails_lxrtl_yuding = (TextView) findViewById(R.id.lineDetails_lianxirendianhua_tx);
		lineDetails_lxrbzh_yuding = (TextView) findViewById(R.id.lineDetails_beizhu_tx);

		// 设置出发时间
		lineyuding_gotime_tx = (TextView) findViewById(R.id.lineyuding_gotime_tx);

		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		title_name_Tex = (TextView) findViewById(R.id.main_title);
		title_name_Tex.setText("订单详情");
		return_tex = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		// Shows the logged-in user's name and phone until the order arrives. tel is still null at
		// this point.
		lineDetails_lxrname_yuding.setText(linkman);
		lineDetails_lxrmb_yuding.setText(mobile);
		lineDetails_lxrtl_yuding.setText(tel);

		jiesong_right_layout = (LinearLayout) findViewById(R.id.jiesong_right_layout);
		line_jiesuanzong = (TextView) findViewById(R.id.line_jiesuanzong1); // 订单号
		line_jiesuanzong_txt = (TextView) findViewById(R.id.line_jiesuanzong); // 结算总计
		line_dikoujine = (TextView) findViewById(R.id.line_dikoujine);
		line_zongjiage = (TextView) findViewById(R.id.line_zongjiage);
		// 接送地点
		jiesong_textview = (TextView) findViewById(R.id.jiesong_textview);
		// 选择游客信息
		order_youkebianji_txt = (LinearLayout) findViewById(R.id.order_youkebianji_txt);
		order_shifu_layout = (LinearLayout) findViewById(R.id.order_shifu_layout);

		order_tourlist_layout = (LinearLayout) findViewById(R.id.order_tourlist_layout);

		line_xingcheng_layout = (LinearLayout) findViewById(R.id.line_xingcheng_layout);

		line_chutuan_layout = (LinearLayout) findViewById(R.id.line_chutuan_layout);
		line_querendan_layout = (LinearLayout) findViewById(R.id.line_querendan_layout);
		dingdanxiangqing_btn_baocun = (LinearLayout) findViewById(R.id.dingdanxiangqing_btn_baocun);
		order_queren_layout = (LinearLayout) findViewById(R.id.order_queren_layout);
		order_tuikuan_layout = (LinearLayout)findViewById(R.id.order_tuikuan_layout);
		order_jiagexiugai_layout = (LinearLayout) findViewById(R.id.order_jiagexiugai_layout);
		// 更多
		lineDetails_gengduo_bt = (LinearLayout) findViewById(R.id.lineDetails_gengduo_bt);
		quxiaobtn_layout = (LinearLayout) findViewById(R.id.lineDetails_yingcang_bt);
		order_detailslijian_txt=(TextView)findViewById(R.id.order_detailslijian_txt);
		order_moblie_ImageView = (ImageView) findViewById(R.id.order_moblie_ImageView);
	}

	/**
	 * Binds the header text views and wires every panel to its own listener. It then sets the
	 * first panel layout from the intent's state, which the WHAT_DID_LOAD_DATA branch redoes once
	 * the server's state is known. Unlike the handler, states 2 and 4 here do not hide the more
	 * button.
	 */
	private void initListener() {
		return_tex.setOnClickListener(new viewClickListener());
		order_zutuanshe_tex = (TextView) findViewById(R.id.order_zutuanshe_tex);
		order_mobile_tex = (TextView) findViewById(R.id.order_mobile_tex);
		order_daren_tex = (TextView) findViewById(R.id.order_daren_tex);
		order_xiaohai_tex = (TextView) findViewById(R.id.order_xiaohai_tex);
		order_yinger_tex = (TextView) findViewById(R.id.order_yinger_tex);
		jiesong_right_layout.setOnClickListener(new viewClickListener());
		order_tourlist_layout.setOnClickListener(new viewClickListener());
		line_xingcheng_layout.setOnClickListener(new viewClickListener());
		line_chutuan_layout.setOnClickListener(new viewClickListener());
		order_queren_layout.setOnClickListener(new viewClickListener());
		order_tuikuan_layout.setOnClickListener(new viewClickListener());
		line_querendan_layout.setOnClickListener(new viewClickListener());
		quxiaobtn_layout.setOnClickListener(new viewClickListener());
		// 订单详情保存按钮
		dingdanxiangqing_btn_baocun.setOnClickListener(new viewClickListener());
		// 修改价格
		order_jiagexiugai_layout.setOnClickListener(new viewClickListener());

		order_youkebianji_txt.setOnClickListener(new viewClickListener());
		// 调用更多页面
		lineDetails_gengduo_bt.setOnClickListener(new viewClickListener());
		order_moblie_ImageView.setOnClickListener(new viewClickListener());
		// 判断流程
		if (state == 3) {
			quxiaobtn_layout.setVisibility(View.VISIBLE);
			dingdanxiangqing_btn_baocun.setVisibility(View.VISIBLE);
			order_queren_layout.setVisibility(View.VISIBLE);
			order_tourlist_layout.setVisibility(View.GONE);
			line_xingcheng_layout.setVisibility(View.GONE);
			line_chutuan_layout.setVisibility(View.GONE);
			line_querendan_layout.setVisibility(View.GONE);
			order_jiagexiugai_layout.setVisibility(View.VISIBLE);

		} else if (state == 2 || state == 4) {
			quxiaobtn_layout.setVisibility(View.GONE);
			dingdanxiangqing_btn_baocun.setVisibility(View.GONE);
			order_queren_layout.setVisibility(View.GONE);
			order_jiagexiugai_layout.setVisibility(View.GONE);
			order_tourlist_layout.setVisibility(View.VISIBLE);
			line_xingcheng_layout.setVisibility(View.VISIBLE);
			line_chutuan_layout.setVisibility(View.VISIBLE);
			line_querendan_layout.setVisibility(View.VISIBLE);

		} else if (state == 1) {

			quxiaobtn_layout.setVisibility(View.GONE);
			dingdanxiangqing_btn_baocun.setVisibility(View.VISIBLE);
			order_jiagexiugai_layout.setVisibility(View.GONE);
			lineDetails_gengduo_bt.setVisibility(View.VISIBLE);
			order_queren_layout.setVisibility(View.GONE);
			order_tourlist_layout.setVisibility(View.GONE);
			line_xingcheng_layout.setVisibility(View.GONE);
			line_chutuan_layout.setVisibility(View.GONE);
			line_querendan_layout.setVisibility(View.GONE);
		} else if (state == 0) {
			quxiaobtn_layout.setVisibility(View.VISIBLE);
			dingdanxiangqing_btn_baocun.setVisibility(View.VISIBLE);
			order_jiagexiugai_layout.setVisibility(View.VISIBLE);
			lineDetails_gengduo_bt.setVisibility(View.VISIBLE);
			order_queren_layout.setVisibility(View.VISIBLE);
			order_tourlist_layout.setVisibility(View.GONE);
			line_xingcheng_layout.setVisibility(View.GONE);
			line_chutuan_layout.setVisibility(View.GONE);
			line_querendan_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Dispatches on the clicked view's id. Any exception thrown by a branch is printed and
	 * otherwise ignored, so a failed action leaves the screen as it was.
	 */
	class viewClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// Branches that start child screens pass values the order response filled in; before
			// it arrives they are null.
			try {
				switch (v.getId()) {
				case R.id.main_ivTitleBtnLeft:
					finish();
					break;
				// ACTION_CALL dials the order's contact mobile directly. Without the phone-call
				// permission, startActivity throws a SecurityException, which the catch below
				// prints.
				case R.id.order_moblie_ImageView:
					// 直接拨打电话
					Intent intenta = new Intent(Intent.ACTION_CALL,
							Uri.parse("tel:" + mobile));
					startActivity(intenta);

					break;
				// 更多跳转
				case R.id.lineDetails_gengduo_bt:

					// The more screen receives the line, date and traffic fields read from the
					// order response.
					Intent intent = new Intent(Buyers_Order_DetailsActivity.this,
							Order_MoreActivity.class);
					intent.putExtra("dateid", dateid);
					intent.putExtra("orderid", orderid);
					intent.putExtra("gotraffic", gotraffic);
					intent.putExtra("backtraffic", backtraffic);
					intent.putExtra("buyercompanyid", buyercompanyid);
					intent.putExtra("linetitle", linetitle);
					intent.putExtra("lineid", lineid);
					startActivityForResult(intent, camera_upload_imageRequestCode);
					break;
				case R.id.jiesong_right_layout:
					// Opens the shuttle picker for the order's date. The receiver's shuttle branch
					// later reads the chosen shuttle from the application object.
					Intent intent11 = new Intent(Buyers_Order_DetailsActivity.this,
							Line_Details_ShuttleActivity.class);
					intent11.putExtra("dateid", dateid);
					startActivityForResult(intent11,
							camera_upload_imageRequestCode);
					break;

				// Passes the server's totalprice so the price screen starts from the order's
				// current amount.
				case R.id.order_jiagexiugai_layout:
					Intent intent2 = new Intent(Buyers_Order_DetailsActivity.this,
							Order_ModifyPriceActivity.class);
					intent2.putExtra("orderid", orderid);
					intent2.putExtra("totalprice", totalprice);
					startActivityForResult(intent2,
							camera_upload_imageRequestCode);
					break;
				// Confirmation is allowed only from state 0. state is set to 1 before the request
				// because putOrder_Confiminfo sends that field as the new state.
				case R.id.order_queren_layout:
					if (state == 1 || state == 2 || state == 3 || state == 4) {
						SystemInfoUtil.showToast(getApplicationContext(),
								R.string.order_state_queren);
					} else {
						// The local state stays 1 even if the server rejects the request.
						state = 1;
						putOrder_Confiminfo();
					}
					break;
				// A refund request is blocked once refundtype is 4 or 9. Otherwise refundtype is
				// set to 1 and sent as the requested refund status.
				case R.id.order_tuikuan_layout:
					if(refundtype == 4||refundtype == 9){
						SystemInfoUtil.showToast(getApplicationContext(),
								R.string.order_tuikuan);
					}else{
						refundtype = 1;
						Confirmrefund();
					}
					
					break;
				// The tourist editor gets the total headcount and surplus, so it can check how
				// many tourists the order allows.
				case R.id.order_youkebianji_txt:
					Intent intent3 = new Intent(Buyers_Order_DetailsActivity.this,
							OrderDetails_TouristListActivity.class);
					intent3.putExtra("orderid", orderid);
					intent3.putExtra("dateid", dateid);
					intent3.putExtra("buyercompanyid", buyercompanyid);
					intent3.putExtra("person", person);
					intent3.putExtra("surplus", surplus);
					startActivityForResult(intent3,
							camera_upload_imageRequestCode);
					break;
				case R.id.order_tourlist_layout:
					Intent intent4 = new Intent(Buyers_Order_DetailsActivity.this,
							Order_TouristListActivity.class);
					intent4.putExtra("orderid", orderid);
					intent4.putExtra("dateid", dateid);
					intent4.putExtra("buyercompanyid", buyercompanyid);
					startActivityForResult(intent4,
							camera_upload_imageRequestCode);
					break;
				case R.id.line_xingcheng_layout:
					Intent intent5 = new Intent(Buyers_Order_DetailsActivity.this,
							Order_TourActivity.class);
					// The itinerary screen receives lineid under the dateid key; the
					// departure-notice branch below does the same.
					intent5.putExtra("dateid", lineid);
					intent5.putExtra("buyercompanyid", buyercompanyid);
					startActivityForResult(intent5,
							camera_upload_imageRequestCode);
					break;
				case R.id.line_chutuan_layout: // 出团通知
					Intent intent6 = new Intent(Buyers_Order_DetailsActivity.this,
							Order_ChuTuanActivity.class);
					intent6.putExtra("dateid", lineid);
					intent6.putExtra("orderid", orderid);
					intent6.putExtra("buyercompanyid", buyercompanyid);
					startActivityForResult(intent6,
							camera_upload_imageRequestCode);
					break;
				case R.id.line_querendan_layout:
					Intent intent7 = new Intent(Buyers_Order_DetailsActivity.this,
							Order_ConfirmActivity.class);
					intent7.putExtra("orderid", orderid);
					startActivityForResult(intent7,
							camera_upload_imageRequestCode);
					break;
				// 保存
				case R.id.lineDetails_tijiao_bt:

					// Builds the save payload: guestinfo is listData as JSON, delinfo is empty,
					// and the contact fields are read back from the text views the user edited.
					String guestchu = converPersonToJson(listData);
					guestinfo = guestchu;
					delinfo = "";
					details = lineDetails_lxrbzh_yuding.getText().toString();// 备注
					linkman = lineDetails_lxrname_yuding.getText().toString();// 联系人
					mobile = lineDetails_lxrmb_yuding.getText().toString();// 联系人手机
					tel = lineDetails_lxrtl_yuding.getText().toString();// 联系人电话
					// The child count is replaced by the on-screen child row counter before
					// saving.
					child = child1;
					// The stored shuttle tag is used only when the receiver has set a non-empty
					// one; otherwise the order's own taketype is kept.
					if (!"".equals(tag) && tag != null) {
						taketype = tag;
					}
					readmemberid = selleropeartorid;
					OrderXiangQing orderXiangQing = new OrderXiangQing();
					orderXiangQing.setFax("");
					orderXiangQing.setMobile(mobile);// 手机
					orderXiangQing.setContactname(linkman);// 姓名
					orderXiangQing.setTel(tel);// 电话
					orderXiangQing.setDetail(details);// 备注
					orderXiangQing.setTakeid(takeid);// 接送
					orderXiangQing.setTakeprice(takeprice);// 接送价
					orderXiangQing.setHongbaoids(hongbaoids);// 红包ids
					orderXiangQing.setHongbaoprice(hongbaoprice);// 抵扣金额
					orderXiangQing.setTaketype(taketype);
					otherList.clear();
					otherList.add(orderXiangQing);
					// Serializes the one-element otherList and drops the first and last characters
					// of that text before sending it as otherinfo.
					otherinfo = SystemInfoUtil.SubString(
							JsonUtils.order_converToJson(otherList), 1,
							JsonUtils.order_converToJson(otherList).length() - 1);

					Submit();
					break;
				// 删除人员
				case R.id.btn_del:

					// 在进行删除时做出更新
					if (tourists != null && tourists.size() > 0) {
						// Removing the list from itself empties tourists before the rows are
						// scanned.
						tourists.removeAll(tourists);
					}
					for (int i = 0; i < editViews.size(); i++) {
						EditText text = (EditText) editViews.get(i)
								.findViewById(R.id.editText1);
						EditText text1 = (EditText) editViews.get(i)
								.findViewById(R.id.editText2);
						// chengid is looked up in the whole window, so every pass of the loop
						// reads the same view. The tagged row is removed only while that text is
						// empty.
						TextView chengid = (TextView) findViewById(R.id.chengid);
						Tourist tourist = new Tourist();
						tourist.setPerson_id(text1.getText().toString());
						tourist.setPerson_name(text.getText().toString());
						nameid = chengid.getText().toString();
						if (nameid.equals("") || nameid == null) {
							View view = (View) v.getTag();
							removeView(view);
							men1--;
						}

					}
					break;
				// 添加人员
				case R.id.btn_add1:
					addView();
					men1++;
					break;
				// 删除儿童
				case R.id.btn_delet1:
					// The row to remove comes from the button's tag, set in addViewet. child1
					// drops by one so that a later save sends the new count.
					View view = (View) v.getTag();
					removeView1(view);
					child1--;
					break;
				// 添加儿童
				case R.id.btn_addet1:
					// The counter is raised before the row is added, so it stays equal to the
					// number of child rows added minus those removed.
					child1++;
					addViewet();
					break;
				// 隐藏订单
				case R.id.lineDetails_yingcang_bt:
					// Cancelling is allowed only for unconfirmed (0) and list-incomplete (3)
					// orders; every other state gets a toast instead.
					if (state == 0 || state == 3) {
						Cancellations();
					} else {
						SystemInfoUtil.showToast(getApplicationContext(),
								R.string.order_state);
					}
					break;
				// 成人id
				case R.id.chengrenid:
					// Toggles the label between adult and child. Any text other than the adult
					// label switches it to adult.
					if (chengrenidtext.getText().toString().equals("成人")) {
						chengrenidtext.setText("儿童");
					} else {
						chengrenidtext.setText("成人");
					}
					break;
				// 儿童id
				case R.id.ertongid:
					if (ertongidtext.getText().toString().equals("儿童")) {
						ertongidtext.setText("成人");
					} else {
						ertongidtext.setText("儿童");
					}
					break;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Builds a JSON array with id and category for each person. A JSONException leaves that object
	 * partly filled but still adds it, and an empty list gives "[]".
	 */
	public String converToJson(List<Person> persons) {
		JSONArray array = new JSONArray();
		for (Person person : persons) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("id", person.getId());
				obj.put("category", person.getCategory());
			} catch (JSONException e) {
			}
			array.put(obj);
		}
		return array.toString();
	}

	/**
	 * Serializes each tourist for the save request. cardcategory is always sent as "1", whatever
	 * the person holds. Fields that fail to serialize are skipped and the object is still added.
	 */
	public String converPersonToJson(List<Person> persons) {
		JSONArray array = new JSONArray();
		for (Person person : persons) {
			JSONObject obj = new JSONObject();
			try {
				obj.put("id", person.getId());
				obj.put("title", person.getTitle());
				obj.put("gender", person.getGender());
				obj.put("cardcategory", "1");
				obj.put("category", person.getCategory());
				obj.put("idcard", person.getIdcard());

				obj.put("mobile", person.getMobile());
				obj.put("detail", person.getDetail());
				obj.put("singleroom", person.getSingleroom());

			} catch (JSONException e) {
			}
			array.put(obj);
		}
		return array.toString();
	}

	// 移除成人
	private void removeView(View view) {
		// Removes the adult row from both the layout and editViews so that the two stay in step.
		linearLayout.removeView(view);
		editViews.remove(view);
	}

	// 移除儿童
	private void removeView1(View view) {
		// Child counterpart of removeView, keeping linearLayout and editViewschild in step.
		linearLayout.removeView(view);
		editViewschild.remove(view);
	}

	/**
	 * Dismisses only the dialog currently stored in progressDialog; with none stored it does
	 * nothing.
	 */
	private void closeDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Closes any open dialog and unregisters the receiver that RegisterBroadcast set up in
	 * onCreate.
	 */
	public void onDestroy() {
		super.onDestroy();
		closeDialog();
		this.unregisterReceiver(sCast);
	}

	// 获取订单确认信息
	private void getOrderInfo() {
		// Called from onCreate and again from the receiver's reload branch; each call shows a new
		// loading dialog.
		progressDialog = MyProgress.createLoadingDialog(
				Buyers_Order_DetailsActivity.this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				// Runs on a worker thread and copies every parsed order into the activity fields.
				// With several items the last one wins, and a NumberFormatException leaves that
				// item half copied and out of mLogList.
				String logStr = HttpUtils.getOrderInfo(orderid, companyid);
				ArrayList<OrderXiangQing> mLogList = new ArrayList<OrderXiangQing>();
				if (logStr != null) {
					List<OrderXiangQing> body1 = JsonUtils
							.parseBuyerOrder_List(logStr);

					for (OrderXiangQing body : body1) {
						try {
							adult = body.getAdult();// 成人
							adultprice = body.getAdultprice();// 成人价格
							adultpricemarket = body.getAdultpricemarket();// 成人市场价
							baby = body.getBaby();// 婴儿
							babyprice = body.getBabyprice();// 婴儿价格
							babypricemarket = body.getBabypricemarket();// 婴儿市场价
							child = body.getChild();// 儿童
							childprice = body.getChildprice();// 儿童价格
							childpricemarket = body.getChildpricemarket();// 儿童市场价
							hongbaoids = body.getHongbaoids();// 订单显示红包
							hongbaoprice = body.getHongbaoprice();
							singleroom = body.getSingleroom();
							takeid = body.getTakeid();
							takeprice = body.getTakeprice();
							person = body.getPerson(); // 总人数
							days = body.getDays();
							gotime = body.getGotime();
							endtime = body.getEndtime();
							linetitle = body.getLinetitle();
							selleradjustprice = body.getSelleradjustprice();
							companyname = body.getCompanyname();
							membername = body.getMembername();
							lineid = body.getLineid();
							dateid = body.getDateid();
							mobile = body.getMobile();
							tel = body.getTel();
							detail = body.getDetail();
							state = body.getState();
							gotraffic = body.getGotraffic();
							backtraffic = body.getBacktraffic();
							buyercompanyname = body.getBuyercompanyname();
							buyercompanyid = body.getBuyercompanyid();
							buyerid = body.getBuyerid();
							totalprice = body.getTotalprice();
							jifen = body.getIntegral();
							integralbaby = body.getIntegralbaby();
							integralchild = body.getIntegralchild();
							contactname = body.getContactname();
							// Remaining places = total headcount − adults − children. For example,
							// 10 − 4 − 2 = 4.
							order_yuwei = person - adult - child;
							groupnumber = body.getGroupnumber();
							sellercompanyid = body.getSellercompanyid();
							surplus = body.getSurplus();
							promotionprice = body.getPromotionprice();
							selleropeartorid = body.getSelleropeartorid();
							taketype = body.getTaketype();
							ordercode = body.getOrderid();
							ispay = body.getIspay();
							refundtype = body.getRefundtype();
							virtualmoney = body.getVirtualmoney();
							payamount = body.getPayamount();
							totalsubtract = body.getTotalsubtract();
							discount=body.getDiscount();
							isinvoice = body.getIsinvoice();
							paystyle = body.getPaystyle();
							refundfinancetype = body.getRefundfinancetype();
							refundstyle = body.getRefundstyle();
							backtime = body.getBacktime();
							linecategory = body.getLinecategory();
							couponsubtracttotal=body.getCouponsubtract();
							subtract = body.getSubtract();

							mLogList.add(body);
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}
					}

				}
				// Sent even when the response was null, with an empty list, so the handler always
				// closes the dialog.
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();

	}

	// 隐藏订单
	private void Cancellations() {
		// Asks the server to cancel the order. The seller company id used is the one read from the
		// order response.
		progressDialog = MyProgress.createLoadingDialog(
				Buyers_Order_DetailsActivity.this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				// code and Msg are taken from the last Main_Success in the response. The handler
				// reads them after the CANCELLATIONS message arrives.
				String logStr = HttpUtils.putCancellationsinfo(orderid,
						sellercompanyid, memberid, order_details, platforms);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				if (logStr != null) {
					List<Main_Success> body1 = JsonUtils
							.parseIntegral_Exchangeinfoinfo(logStr);

					for (Main_Success body : body1) {
						code = body.getCode();
						Msg = body.getMessage();
						mLogList.add(body);
					}

				}
				Message msg = mUIHandler.obtainMessage(CANCELLATIONS);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();

	}

	// 修改订单
	private void Submit() {
		// Sends the payload prepared by the save click: guestinfo, otherinfo and delinfo must be
		// set before this runs.
		progressDialog = MyProgress.createLoadingDialog(
				Buyers_Order_DetailsActivity.this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.putOrder_Revisioninfo(orderid,
						companyid, platforms, guestinfo, otherinfo, delinfo,
						memberid, readmemberid);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				if (logStr != null) {
					List<Main_Success> body1 = JsonUtils
							.parseIntegral_Exchangeinfoinfo(logStr);

					for (Main_Success body : body1) {
						code = body.getCode();
						Msg = body.getMessage();
						mLogList.add(body);
					}
				}
				Message msg = mUIHandler.obtainMessage(WHAT_DTD_SUCCESS);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();

	}

	// 确认订单
	private void putOrder_Confiminfo() {
		// Sends the current state field, which the confirm click has just set to 1, together with
		// the buyer company id from the order.
		progressDialog = MyProgress.createLoadingDialog(
				Buyers_Order_DetailsActivity.this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.putOrder_Confiminfo(orderid,
						buyercompanyid, memberid, state);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				if (logStr != null) {
					List<Main_Success> body1 = JsonUtils
							.parseIntegral_Exchangeinfoinfo(logStr);

					for (Main_Success body : body1) {
						code = body.getCode();
						Msg = body.getMessage();
						mLogList.add(body);
					}

				}
				Message msg = mUIHandler.obtainMessage(CANCELLATIONSS);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();

	}
	//确认申请退款
	private void Confirmrefund() {
		// Sends the refundtype set by the click together with detail, the remark from the order
		// response, rather than the remark edited on screen.
		progressDialog = MyProgress.createLoadingDialog(
				Buyers_Order_DetailsActivity.this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.ConfirmrefundInfo(orderid,
						refundtype, detail, companyid, memberid);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				if (logStr != null) {
					List<Main_Success> body1 = JsonUtils
							.parseIntegral_Exchangeinfoinfo(logStr);

					for (Main_Success body : body1) {
						code = body.getCode();
						Msg = body.getMessage();
						mLogList.add(body);
					}
				}
				Message msg = mUIHandler.obtainMessage(CONFIRMREFUND_INFO);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();

	}

	// 获取游客名单
	private ArrayList<Person> getData(String orderid) {
		// Returns null when the response is an empty string. Otherwise it returns the parsed
		// tourist list.
		ArrayList<Person> businesses = null;
		// 解析游客名单
		String refreshLogStr = HttpUtils.getClientsnameInfo(orderid);
		if (!"".equals(refreshLogStr)) {

			businesses = JsonUtils.parseClientsnameList(refreshLogStr);
		}
		return businesses;
	}

	// 显示游客名单
	private void Clientsname() {
		// Posts CLIENTSNAME only when at least one tourist came back. Otherwise it posts an empty
		// WHAT_DID_LOAD_SHUTTLE message, which just closes the current dialog.
		new Thread(new Runnable() {
			public void run() {
				ArrayList<Person> loadDataList = getData(orderid);
				if (loadDataList != null && loadDataList.size() > 0) {
					Message msg = mUIHandler.obtainMessage(CLIENTSNAME);
					msg.obj = loadDataList;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(WHAT_DID_LOAD_SHUTTLE);
				}
			}
		}).start();

	}

	// 接送地点
	private void Shuttile() {
		// Started by the handler after each order load, so a reload fetches the shuttle list again
		// for the current dateid.
		new Thread(new Runnable() {
			public void run() {
				String logStr = HttpUtils.doXianLuInfo(dateid);
				ArrayList<Line> mLogList = new ArrayList<Line>();
				if (logStr != null) {
					List<Line> body1 = JsonUtils.parseShouttleLineList(logStr);
					for (Line body : body1) {
						mLogList.add(body);
					}

				}
				Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_SHUTTLE);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Logs a named event and then the resume with the analytics agent; onPause pairs with the
		// second call.
		MobclickAgent.onEvent(this, "Buyers_Order_DetailsActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Handles three kinds of update, tested in this order: a tourist edit, an order reload
	 * identified by an orderid extra, and a shuttle change. Only the first matching branch runs.
	 */
	public class SendCityBroadCast extends BroadcastReceiver {

		public void onReceive(Context context, Intent intent) {
			if ("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity".equals(intent.getAction())) {
				String yongkemingdan = intent.getStringExtra("yongkemingdan");
				String jiesong = intent.getStringExtra("jiesong");
				String orderids = intent.getStringExtra("orderid");
				// The tourist branch runs only when the yongkemingdan extra equals that same word.
				if (!"".equals(yongkemingdan) && yongkemingdan != null
						&& "yongkemingdan".equals(yongkemingdan)) {
					// 传递值
					positions = intent.getIntExtra("positions", positions);
					// Missing integer extras fall back to the current field values, so an absent
					// positions keeps the last index used.
					ykeid = intent.getStringExtra("ykeid");
					username = intent.getStringExtra("title");
					mobile = intent.getStringExtra("mobile");
					shenfen = intent.getStringExtra("idcard");
					beizhu = intent.getStringExtra("remark");
					singleroom1 = intent.getIntExtra("youke_singleroom",
							youke_singleroom);
					gender = intent.getIntExtra("gender", gender);
					Category = intent.getIntExtra("Category", Category);
					pinyintitle = intent.getStringExtra("pinyintitle");
					birthdate = intent.getStringExtra("birthdate");
					birthplace = intent.getStringExtra("birthplace");
					issueplace = intent.getStringExtra("issueplace");
					issuedate = intent.getStringExtra("issuedate");
					effectivedate = intent.getStringExtra("effectivedate");
					cardcategory = intent.getStringExtra("cardcategory");
					System.out.println("mobile------------" + mobile);
					
					Person person = new Person();
					person.setTitle(username);
					person.setIdcard(shenfen);
					person.setMobile(mobile);
					// The id is first set to "0" and then overwritten by ykeid further down, so
					// the stored id is whatever the broadcast sent.
					person.setId("0");
					// tiaojia is not assigned anywhere in this class, so the adjust price stays 0.
					person.setAdjustprice(tiaojia);
					person.setCategory(Category);
					person.setDetail(beizhu);
					// 性别
					person.setGender(gender);
					// 单房差价
					person.setSingleroom(singleroom1);
					person.setId(ykeid);
					// 拼音
					person.setPinyintitle(pinyintitle);
					// 出生日期
					person.setBirthdate(birthdate);
					// 出生地点
					person.setBirthplace(birthplace);
					// 发证地点
					person.setIssueplace(issueplace);
					// 发证日期
					person.setIssuedate(issuedate);
					// 失效日期
					person.setEffectivedate(effectivedate);
					// 证件种类
					person.setCardcategory(cardcategory);
					// positions must be at most listData.size(). With three entries, 1 replaces
					// the second tourist and 3 appends a new one; a larger index makes add throw.
					if (positions < listData.size()) {// 名单不全: 新游客加在后面
						listData.remove(positions);
					}
					listData.add(positions, person);

				} else if (!"".equals(orderids) && orderids != null) {
					// Reloads the order under the new id; the handler then fetches the shuttles
					// again.
					orderid = orderids;

					getOrderInfo();
				} else if (!"".equals(jiesong) && jiesong != null) {
					// 获取缓存
					try {
						// Reads the chosen shuttle from the application object. A null title makes
						// the length check below throw, and the catch then skips the remaining
						// updates.
						takeprice = app.getJiesongprice();
						jiesongtitle = app.getJiesongtitle();
						jiesongid = app.getJiesongid();
						if (!"".equals(jiesongtitle) && jiesongtitle != null) {
							if ("不限".equals(jiesongtitle)) {
								jiesongid = "0";
							}
						}
						tag = app.getJiesongtag();
						if (!"".equals(jiesongtitle) && jiesongtitle != null) {
							if ("不限".equals(jiesongtitle)) {
								jiesongid = "0";
							}
						}

						// Titles longer than 17 characters are cut to their first 17 and followed
						// by an ellipsis.
						if (jiesongtitle.length() > 17) {
							jiesong_textview.setText(SystemInfoUtil.SubString(
									jiesongtitle, 0, 17) + "...");
						} else {
							jiesong_textview.setText(jiesongtitle);
						}
						if (!"".equals(jiesongid) && jiesongid != null) {
							takeid = Integer.parseInt(jiesongid);
						}

						// 假如选择接送，其他都变，结算总价变化
						int jiesuanzong1 = adultprice * adult + childprice
								* child + babyprice * baby + takeprice
								* (adult + child);
						// Same formula as the handler's total, now using the new shuttle price.
						// For example, a shuttle at 80 for 2 adults and 1 child adds 240 to the
						// subtotal before the single-room, red-packet and promotion adjustments.
						int js = jiesuanzong1 + danfangcha_zongjiee
								- hongbaoprice+promotionprice;
						adult_price_txt.setText(adultprice + "");// 成人价
						adult_num_txt.setText(adult + ""); // 成人人数
						adult_countprice_txt
								.setText(adultprice * adult + "");// 小计

						child_price_txt.setText(childprice + ""); // 儿童价
						child_num_txt.setText(child + "");// 儿童人数
						child_countprice_txt
								.setText(childprice * child + "");// 小计

						baby_price_txt.setText(babyprice + "");// 婴儿价
						baby_num_txt.setText(baby + "");// 婴儿人数
						baby_countprice_txt.setText(babyprice * baby + "");// 小计

						jiesong_price_txt.setText(takeprice + "");// 接送价
						jiesong_num_txt.setText((adult + child) + "");// 接送人数
						jiesong_countprice_txt.setText((adult + child)
								* takeprice + "");// 小计

						danfangcha_price_txt.setText(danfangcha_singleroomprice
								+ "");// 单房差价
						danfangcha_num_txt.setText(danfangcha_num + "");// 单房差人数
						danfangcha_countprice_txt.setText(danfangcha_zongjiee
								+ "");// 单房差小计

						// Overwritten at the end of this branch by js, so the final text includes
						// the red-packet deduction.
						line_zongjiage
								.setText(danfangcha_zongjiee + jiesuanzong1+promotionprice + "");// 总价格
						line_dikoujine.setText(hongbaoprice + "");// 抵扣金额
						// Here the coupon field shows couponsubtracttotal, while the handler shows
						// virtualmoney in the same view.
						order_juan_txt.setText(couponsubtracttotal + "");// 券
						// subtract and payamount are written only when positive; otherwise the
						// text set by the handler stays. A null subtract throws on unboxing and
						// goes to the catch.
						if(subtract>0){
							order_lijian_txt.setText(subtract + "");// 立减
						}
						
						if(payamount>0){
							order_shifu_txt.setText(payamount + "");// 实付
						}
						
						line_jiesuanzong.setText(ordercode + "");// 订单号
						line_jiesuanzong_txt.setText(jiesuanzong1 + "");// 结算总计

						line_dikoujine.setText(hongbaoprice + "");// 抵扣金额

						// Final total shown after a shuttle change: subtotal + single-room total −
						// red packet + promotion price.
						line_zongjiage.setText(js + "");// 总价格
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

}
