/*
 * Shows one promotion's details and lets a buyer submit a flash-purchase order for it. onCreate
 * takes the buyer's identity from the application object and the promotion id and reference
 * timestamp from the intent extras, then loadData fetches the details on a worker thread. The
 * worker copies the values into fields and posts to mUIHandler, which fills the views. The handler
 * also chooses the button's state by comparing the begin and end times with that timestamp. When
 * the promotion is running and stock remains, the order button calls PromotionDate. PromotionDate
 * posts the order on another thread and reports back through mUIHandler, which opens a success or
 * failure screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.api.PhotoLoader;
import com.privomex.bean.Main_Success;
import com.privomex.bean.Promotion_Detail;
import com.privomex.json.JsonUtils;
import com.privomex.util.HTML;
import com.privomex.util.MyProgress;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;

import java.util.ArrayList;

public class Buyers_Promtion_DetailActivity extends Activity {
	private Dialog mDialog;
	private TextView photo_title_tv;
	private TextView photo_return_tv;
	private Context context;
	/**
	 * Message codes for mUIHandler; a load failure uses the literal 4 instead of a named constant.
	 */
	private static final int WHAT_DID_LOAD_DATA = 0;
	private static final int WHAT_DID_LOAD_SHUTTLE = 1;
	private String id;
	private String Promtion_biaoti;
	private String Promtion_rennun;
	private String Promtion_price;
	private String Promtion_shichangprice;
	private String Promtion_biaoti_jieshao;
	/**
	 * Reference time from the intent extras; every begin and end comparison in this class is
	 * measured against it, not against the device clock.
	 */
	private long Promtion_timestamp;
	private long Promtion_begintime;
	private long Promtion__endtime;
	private String Promtion_biaoti_txt;
	private String url;
	TextView promotion_name_image;
	TextView promotion_rennum_txt;
	TextView primotion_price_txt;
	TextView primotion_shichangjiage_txt;
	TextView primotion_shijian_txt;
	private ImageView promotion_details_image;
	TextView promotion_biaotijieshao_txt;
	TextView promotion_jieshao_image;
	private TextView mEditText;
	private ImageButton bAdd;
	private ImageButton bReduce;
	private Myappliaction app;
	/**
	 * Replaced in onCreate by the logged-in user's company id, so "0" stays only if the
	 * application returns it.
	 */
	private String buyercompanyid = "0";
	private String buyermemberid = "0";
	private AuthTimer authCodeTimer;
	private LinearLayout linearLayout;
	/**
	 * Quantity string sent with the order; it starts at "1" to match the text set on mEditText in
	 * initLayout.
	 */
	private String count = "1";
	private int promotion_maxbuy; // 最大购买数量-当超过此数量的时候就不再允许点击了
	private int promotion_exchangenum;// 已经购买的数量
	private int promotion_productnum; // 此条活动购买总数
	private int promotion_exchangetotal; // 此次活动已经投入数量
	public PhotoLoader imageLoader;
	/*************** 该产品购买信息 ******************/
	private String contactname = "";
	private String company = "";
	private String mobile = "";
	private String tel = "";
	private String email = "";
	private String remark = "";
	private String address = "";
	public Button integral_lijiduihuan_bt;
	private String message;
	private int code;
	private int num = 0;
	/**
	 * Remaining stock for the whole promotion, recomputed on each increase click as productnum
	 * minus exchangetotal.
	 */
	private int kemainum = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyers_promotiondetails_item);
		context = this;
		app = (Myappliaction) getApplication();
		buyercompanyid = app.getCompanyid();
		buyermemberid = app.getId();
		contactname = app.getRealname();
		company = app.getCompanyname();
		mobile = app.getMobile();
		tel = app.getTel();
		initLayout();
		initListener();
		// The extras must carry "id"; if there are no extras at all, bundle is null and the next
		// line throws.
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		id = bundle.getString("id");
		Promtion_timestamp = bundle.getLong("Promtion_timestamp",
				Promtion_timestamp);
		linearLayout = (LinearLayout) findViewById(R.id.dialog_view);
		imageLoader = new PhotoLoader(this.getApplicationContext());
		// Called after the views and imageLoader exist, because the handler that consumes the
		// result writes to them.
		loadData();
	}

	private void initLayout() {
		photo_title_tv = (TextView) findViewById(R.id.main_title);
		photo_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		promotion_name_image = (TextView) this
				.findViewById(R.id.promotion_name_image);
		promotion_rennum_txt = (TextView) this
				.findViewById(R.id.promotion_rennum_txt);
		primotion_price_txt = (TextView) this
				.findViewById(R.id.primotion_price_txt);
		primotion_shichangjiage_txt = (TextView) this
				.findViewById(R.id.primotion_shichangjiage_txt);
		primotion_shijian_txt = (TextView) this
				.findViewById(R.id.primotion_shijian_txt);
		promotion_details_image = (ImageView) this
				.findViewById(R.id.promotion_details_image);
		integral_lijiduihuan_bt = (Button) this
				.findViewById(R.id.integral_lijiduihuan_bt);
		promotion_biaotijieshao_txt = (TextView) this
				.findViewById(R.id.promotion_biaotijieshao_txt);
		promotion_jieshao_image = (TextView) this
				.findViewById(R.id.promotion_jieshao_image);
		mEditText = (TextView) findViewById(R.id.et01);
		mEditText.setText("1");
		bAdd = (ImageButton) findViewById(R.id.bt01);
		bReduce = (ImageButton) findViewById(R.id.bt02);
	}

	private void initListener() {
		photo_title_tv.setOnClickListener(new viewClickListener());
		photo_title_tv.setText("促销详情");
		photo_return_tv.setOnClickListener(new viewClickListener());
		integral_lijiduihuan_bt.setOnClickListener(new viewClickListener());
		// Lowers the displayed quantity by one, but only when it is above 1, so the count can
		// never drop below 1; count follows the new value.
		bAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 购买次数
				num = Integer.valueOf(mEditText.getText().toString());
				if (num > 1) {
					num = num -1;
					mEditText.setText(Integer.toString(num));
					count = new StringBuilder(String.valueOf(num)).toString();
				}
			}
		});

		bReduce.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Raises the quantity only when stock remains and the buyer's own allowance
				// (maxbuy minus exchangenum) is positive and no larger than kemainum. Example:
				// productnum 50 and exchangetotal 48 give kemainum 2; maxbuy 3 and exchangenum 1
				// give an allowance of 2, so 1 becomes 2 and count is "2". The next click shows 3,
				// fails 2 >= 3, resets the text to 2 and shows the limit toast. With maxbuy 5 the
				// allowance 4 exceeds 2, so nothing happens and no toast appears.
				int num = Integer.valueOf(mEditText.getText().toString());
				kemainum = promotion_productnum - promotion_exchangetotal;
				if (kemainum > 0) {
					if (promotion_maxbuy - promotion_exchangenum > 0) {
						if (promotion_maxbuy - promotion_exchangenum <= kemainum) {// 不可以超过上线
																					// 商品总位数减去已经购买的位数要大于
																					// 单个产品能购买的上线数
							num++;
							mEditText.setText(Integer.toString(num));
							if (num>0) {
								if (promotion_maxbuy - promotion_exchangenum >= num) {
									count = new StringBuilder(String.valueOf(num))
									.toString();
								}else {
									mEditText.setText(Integer.toString(num-1));
									SystemInfoUtil.showToast(context,
											"抢购数量已经达到上线");
								}
							}
							
						}
					}
				} else {
					SystemInfoUtil
							.showToast(context, "抢购数量已经达到上线");
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		closeDialog();
	}

	/**
	 * Dismisses the loading dialog if one was created; called on load results and in onDestroy so
	 * a pending order dialog does not outlive the activity.
	 */
	private void closeDialog() {
		if (mDialog != null) {
			mDialog.dismiss();
		}
	}

	/**
	 * Runs on the main thread and reads the fields that the worker threads in loadData and
	 * PromotionDate wrote before posting.
	 */
	private Handler mUIHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				if (msg.obj != null) {
					closeDialog();
					promotion_name_image = (TextView) findViewById(R.id.promotion_name_image);
					promotion_rennum_txt = (TextView) findViewById(R.id.promotion_rennum_txt);
					primotion_price_txt = (TextView) findViewById(R.id.primotion_price_txt);
					primotion_shichangjiage_txt = (TextView) findViewById(R.id.primotion_shichangjiage_txt);
					primotion_shijian_txt = (TextView) findViewById(R.id.primotion_shijian_txt);
					promotion_details_image = (ImageView) findViewById(R.id.promotion_details_image);
					// Hides the dialog_view layout once data has arrived; the failure case hides
					// it too.
					linearLayout.setVisibility(View.GONE);
					promotion_name_image.setText(Promtion_biaoti);
					promotion_rennum_txt.setText(Promtion_rennun + "人");
					primotion_price_txt.setText(Promtion_price);
					// Draws the market price with a strike-through, so it reads as the crossed-out
					// price next to the promotion price.
					primotion_shichangjiage_txt.getPaint().setFlags(
							Paint.STRIKE_THRU_TEXT_FLAG);
					primotion_shichangjiage_txt.setText("￥"
							+ Promtion_shichangprice);
					// A positive difference means the promotion has not started, and AuthTimer
					// receives the difference times 1000. A negative difference with an end time
					// still ahead means it is running. Every other case, including a difference of
					// exactly zero, is shown as ended.
					long time = Promtion_begintime - Promtion_timestamp;
					if (time > 0) {
						authCodeTimer = new AuthTimer(time * 1000, 1,
								primotion_shijian_txt,
								integral_lijiduihuan_bt);
						authCodeTimer.start();
						integral_lijiduihuan_bt.setText("即将开始");
					} else if (time < 0
							&& Promtion__endtime - Promtion_timestamp > 0) {
						primotion_shijian_txt.setText("正在进行");
						System.out.println("promotion_maxbuy===="
								+ promotion_maxbuy);
						System.out.println("promotion_exchangenum===="
								+ promotion_exchangenum);
						System.out.println("promotion_productnum===="
								+ promotion_productnum);
						System.out.println("promotion_exchangetotal===="
								+ promotion_exchangetotal);
						// Shows the buy label only if both the buyer's allowance and the total
						// stock are positive; otherwise the button reads as sold out.
						if (promotion_maxbuy - promotion_exchangenum > 0
								&& promotion_productnum - promotion_exchangetotal > 0) {
							integral_lijiduihuan_bt.setText("立即抢购");
						} else {
							System.out
									.println("promotion_maxbuy==ccccccccccc=="
											+ promotion_maxbuy);
							System.out.println("promotion_exchangenum===="
									+ promotion_exchangenum);
							System.out.println("promotion_productnum===="
									+ promotion_productnum);
							System.out.println("promotion_exchangetotal===="
									+ promotion_exchangetotal);
							integral_lijiduihuan_bt.setText("抢光了");
						}

					} else {
						primotion_shijian_txt.setText("已经结束");
						integral_lijiduihuan_bt.setText("已经结束");
						integral_lijiduihuan_bt.setBackgroundDrawable(context
								.getResources().getDrawable(R.color.huise));
					}
					// Turns the HTML detail into plain trimmed text before it is shown; the image
					// URL is loaded with line_beijing as the placeholder.
					String lianren_text = HTML.Html2Text(Promtion_biaoti_txt)
							.trim().toString();
					promotion_biaotijieshao_txt
							.setText(Promtion_biaoti_jieshao);
					promotion_jieshao_image.setText(lianren_text);
					imageLoader.DisplayImage(url, promotion_details_image,
							R.drawable.line_beijing);
				}
				break;
			// Sent by loadData when getData returns null or an empty list.
			case 4:
				linearLayout.setVisibility(View.GONE);
				SystemInfoUtil.showToast(context, "加载失败");
				break;
			case WHAT_DID_LOAD_SHUTTLE:
				closeDialog();
				// On code 200 this opens the success screen and closes itself. On any other code
				// it opens the failure screen and stays open, so the button can be pressed again.
				if (code == 200) {
					Intent intent = new Intent(
							Buyers_Promtion_DetailActivity.this,
							Line_Success.class);
					startActivity(intent);
					SystemInfoUtil.showToast(
							Buyers_Promtion_DetailActivity.this
									.getApplicationContext(), message);
					finish();
				} else {
					Intent intent = new Intent(
							Buyers_Promtion_DetailActivity.this,
							Line_FailureActivity.class);
					startActivity(intent);
					SystemInfoUtil.showToast(
							Buyers_Promtion_DetailActivity.this
									.getApplicationContext(),
							R.string.line_faily);
				}
				break;
			}
		}
	};

	/**
	 * 数据实体
	 * */
	private ArrayList<Promotion_Detail> getData(String companyid,
			String memberid, String id) {
		// Returns null when the HTTP helper yields an empty string, and loadData treats that as a
		// load failure.
		ArrayList<Promotion_Detail> businesses = null;
		String refreshLogStr = HttpUtils.getBuyers_Promotion_Detail(companyid,
				memberid, id);
		if (!"".equals(refreshLogStr)) {
			businesses = JsonUtils.parsePromotion_Detailinfo(refreshLogStr);
		}
		return businesses;
	}

	/**
	 * 数据加载
	 * */
	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Waits one second before requesting; an interrupt is only logged and the
					// request still goes ahead.
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ArrayList<Promotion_Detail> loadDataList = getData(
						buyercompanyid, buyermemberid, id);

				if (loadDataList != null && loadDataList.size() > 0) {
					// Every entry overwrites the same fields, so with several entries the last
					// one's values are shown.
					for (Promotion_Detail body : loadDataList) {
						Promtion_biaoti = body.getTitle();
						Promtion_rennun = body.getOrdercount(); // 包含已经下单的数量
						Promtion_price = body.getPrice();
						Promtion_shichangprice = body.getPricemarket();
						Promtion_biaoti_jieshao = body.getIntro();
						Promtion_biaoti_txt = body.getDetail();
						url = "http://img.tourtrade.example/" + body.getPhoto();
						Promtion__endtime = body.getEndtime();
						Promtion_begintime = body.getBegintime();
						promotion_maxbuy = body.getMaxbuy();
						promotion_exchangenum = body.getExchangenum();
						promotion_productnum = body.getProductnum();
						promotion_exchangetotal = body.getExchangetotal();
					}
					// The list is attached as msg.obj because the handler only updates the views
					// when obj is non-null.
					Message msg = mUIHandler.obtainMessage(WHAT_DID_LOAD_DATA);
					msg.obj = loadDataList;
					msg.sendToTarget();
				} else {
					mUIHandler.sendEmptyMessage(4);
				}
			}
		}).start();
	}

	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_ivTitleBtnLeft:
				finish();
				break;
			case R.id.integral_lijiduihuan_bt:
				// NEXT_CLICK equal to 1 allows ordering; any other value opens LoginActivity
				// instead.
				if (SystemInfoUtil.NEXT_CLICK == 1) {
					// Repeats the handler's time and stock checks at click time, so only a running
					// promotion with stock left reaches PromotionDate. Otherwise a toast explains
					// why: not started, sold out, or ended. A zero difference shows the ended
					// toast.
					long time = Promtion_begintime - Promtion_timestamp;
					if (time < 0
							&& Promtion__endtime - Promtion_timestamp > 0) {
						if (promotion_maxbuy - promotion_exchangenum > 0
								&& promotion_productnum
										- promotion_exchangetotal > 0) {
							PromotionDate();
						} else {
							integral_lijiduihuan_bt.setText("抢光了");
							SystemInfoUtil.showToast(context, R.string.qiangguangle);
						}

					} else if (time > 0) {
						SystemInfoUtil.showToast(context, R.string.kaishi);
					} else {
						SystemInfoUtil.showToast(context, R.string.jieshu);
					}
				} else {
					Intent intent = new Intent(
							Buyers_Promtion_DetailActivity.this,
							LoginActivity.class);
					startActivity(intent); 
				}
				break;
			}
		}
	}

	/**
	 * 提交抢购订单
	 * */
	private void PromotionDate() {
		// The dialog stays open until the result message calls closeDialog, or until onDestroy
		// dismisses it.
		mDialog = MyProgress.createLoadingDialog(this, "数据加载中......");
		mDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Sends the current count together with the contact fields from onCreate; email,
				// remark and address are still the empty strings set at their declaration.
				String logStr = HttpUtils.PostPromotionDateInfo(id,
						buyermemberid, buyercompanyid, count, contactname,
						company, mobile, tel, email, remark, address);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				// When logStr is null the list stays empty and code keeps its previous value,
				// which starts at 0, so the handler takes the failure branch.
				if (logStr != null) {
					ArrayList<Main_Success> loadTabDatas = JsonUtils
							.parseIntegral_Exchangeinfoinfo(logStr);
					// As in loadData, the last parsed entry decides code and message.
					for (Main_Success body : loadTabDatas) {
						code = body.getCode();
						message = body.getMessage();
						mLogList.add(body);
					}
				}
				Message msg = mUIHandler
						.obtainMessage(WHAT_DID_LOAD_SHUTTLE);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();
	}

}
