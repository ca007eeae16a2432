/*
 * Shows the signed-in member's profile. onCreate binds the views, shows the cached avatar URL and
 * starts a worker thread that fetches the profile into fields, then posts message 1 so mUIHandler
 * fills the text views on the main thread. When the static ADD_FLAG and headURI are set before
 * this screen resumes, onResume shows that image, encodes it and starts a second thread that
 * uploads it and posts message 3, which closes the progress dialog and toasts the server message.
 * The worker threads and the handler share the profile, code and message fields.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.api.PhotoLoader;
import com.privomex.bean.Main_Success;
import com.privomex.bean.My_InfoMation;
import com.privomex.bean.SortModel;
import com.privomex.json.JsonUtils;
import com.privomex.util.BitmapUtil;
import com.privomex.util.Encryption;
import com.privomex.util.MyProgress;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 互游宝的我的信息
 */
public class MyHappyTooActivity extends Activity {
	/** 跳转Intent */
	private Intent intent = null;
	/** 获取信息消息标记 */
	private static final int WHAT_DID_INFO_DATA = 1;
	private static final int camera_upload_imageRequestCode = 0; // 拍照生成的标记
	/**
	 * Static so another screen can set it before this one resumes; onResume resets it to false
	 * after one upload, so the same image is not sent again on the next resume.
	 */
	public static boolean ADD_FLAG = false; // 添加标记
	/**
	 * Path that BitmapUtil.getBitmap reads when ADD_FLAG is set; onResume sets it to an empty
	 * string whenever the flag is false.
	 */
	public static String headURI;
	/**
	 * Passed as the format argument on every avatar upload in Cancellations.
	 */
	private String ext = "png"; // 保存格式
	/** 平台编号 */
	private String platformid = "2";
	/**
	 * Read from the application object in onCreate and used as the key for both the profile fetch
	 * and the avatar upload.
	 */
	private String memberid;
	private Myappliaction app;
	private SharedPreferences sp;
	private SharedPreferences.Editor edit;
	private TextView install_title_tv;
	private TextView install_return_tv;
	private TextView my_name_tex;
	private TextView my_username_et;
	private TextView my_boy_rb;
	private TextView main_xiugai_txt;
	private TextView my_tel_et;
	private TextView my_dianhua_et;
	private TextView my_fax_et;
	private TextView my_youjian_et;
	private TextView my_qq_et;
	private TextView my_zhuceshijian_et;
	private RelativeLayout my_password;
	private RelativeLayout my_username;
	private RelativeLayout my_gender;
	private RelativeLayout my_mobile;
	private RelativeLayout my_tel;
	private RelativeLayout my_fax;
	private RelativeLayout my_email;
	private RelativeLayout my_qq;
	private String name;// name用户名同名
	private String username;
	private String mobile;// 手机号
	private String tel;// 电话号
	private String fax;// 传真
	/**
	 * Numeric code: 2 shows as male, 1 as female, and anything else, including the default 0, as
	 * undisclosed.
	 */
	private int gender;// 性别
	private String email;
	private String qq;
	private String createtime;// 创建时间
	private String siteName; /** 站点名称 */
	private String siteid; /** 站点ID */

	/**
	 * Set on the main thread in onResume before Cancellations starts the thread that reads it.
	 */
	private String imgstr;// 上传头像
	// 线程所需的
	private int code;
	/**
	 * code and message are written by the upload thread before it posts message 3; with several
	 * parsed entries the last one wins, and with none they keep their earlier values.
	 */
	private String message;

	private ImageView headPortraitImageView;// 头像
	public PhotoLoader imageLoader;// 调用的缓存图片
	/**
	 * Joined from the image prefix and the photo path by the profile thread, then stored in the
	 * application when the handler shows it.
	 */
	private String photo; // 获取头像的
	private Context mContext;

	/**
	 * Created only when an upload starts, so it stays null if no upload has run.
	 */
	private Dialog progressDialog;
	String sid1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_my_happytoo);
		mContext = this;
		Myappliaction.getInstance().addActivity(this);
		imageLoader = new PhotoLoader(mContext);
		app = (Myappliaction) getApplication();
		sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);
		edit = sp.edit();
		// memberid must be set before Information starts its thread, which reads it.
		memberid = app.getId();// 获取会员ID
		initLayout();
		initListener();
		// Runs after initLayout so the views the handler fills are already bound.
		Information();
	}

	/**
	 * 初始化布局
	 */
	private void initLayout() {
		install_title_tv = (TextView) findViewById(R.id.main_title);
		install_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		main_xiugai_txt = (TextView) findViewById(R.id.main_xiugai_txt);
		my_name_tex = (TextView) findViewById(R.id.my_name_tex);
		my_username_et = (TextView) findViewById(R.id.my_username_et);
		my_boy_rb = (TextView) findViewById(R.id.my_boy_rb);
		my_tel_et = (TextView) findViewById(R.id.my_tel_et);
		my_dianhua_et = (TextView) findViewById(R.id.my_dianhua_et);
		my_fax_et = (TextView) findViewById(R.id.my_fax_et);
		my_youjian_et = (TextView) findViewById(R.id.my_youjian_et);
		my_qq_et = (TextView) findViewById(R.id.my_qq_et);
		my_zhuceshijian_et = (TextView) findViewById(R.id.my_zhuceshijian_et);
		my_password = (RelativeLayout) findViewById(R.id.my_password);
		my_username = (RelativeLayout) findViewById(R.id.my_username);
		my_gender = (RelativeLayout) findViewById(R.id.my_gender);
		my_mobile = (RelativeLayout) findViewById(R.id.my_mobile);
		my_tel = (RelativeLayout) findViewById(R.id.my_tel);
		my_fax = (RelativeLayout) findViewById(R.id.my_fax);
		my_email = (RelativeLayout) findViewById(R.id.my_email);
		my_qq = (RelativeLayout) findViewById(R.id.my_qq);
		headPortraitImageView = (ImageView) findViewById(R.id.headPortraitImageView);
		// Shows the avatar URL saved in the application at once, with me_icon_img as the
		// placeholder, until the fetched profile replaces it.
		String url = app.getPhoto();
		imageLoader.DisplayImage(url, headPortraitImageView,
				R.drawable.me_icon_img);
	}

	/**
	 * 初始化监听
	 */
	private void initListener() {
		// Each view gets its own listener, and all of them dispatch on view id; the title and the
		// username, gender, mobile, tel, fax, email and qq rows have no case, so tapping them does
		// nothing.
		install_title_tv.setOnClickListener(new viewClickListener());
		install_title_tv.setText("个人信息");
		install_return_tv.setOnClickListener(new viewClickListener());
		main_xiugai_txt.setOnClickListener(new viewClickListener());
		my_password.setOnClickListener(new viewClickListener());
		headPortraitImageView.setOnClickListener(new viewClickListener());
		my_username.setOnClickListener(new viewClickListener());
		my_gender.setOnClickListener(new viewClickListener());
		my_mobile.setOnClickListener(new viewClickListener());
		my_tel.setOnClickListener(new viewClickListener());
		my_fax.setOnClickListener(new viewClickListener());
		my_email.setOnClickListener(new viewClickListener());
		my_qq.setOnClickListener(new viewClickListener());
	}

	/**
	 * Fetches the site list on a worker thread and stores the names and models in the application,
	 * with the current site name and id taken from the first entry; nothing is stored when the
	 * response is null.
	 */
	private void loadData(final String platformid) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				String logStr = HttpUtils.getUserSiteInfo(platformid);
				ArrayList<SortModel> mLogList = new ArrayList<SortModel>();
				List<String> list = new ArrayList<String>();
				if (logStr != null) {
					ArrayList<SortModel> loadDataList = JsonUtils
							.parseAllSitelist(logStr);
					for (SortModel body : loadDataList) {
						siteName = loadDataList.get(0).getSiteName();
						siteid = loadDataList.get(0).getSiteId();
						app.setSiteName(siteName);
						app.setSiteId(siteid);
						list.add(body.getSiteName());
						mLogList.add(body);
					}
					app.setListData(list);
					app.setSiteData(mLogList);
				}
			}
		}).start();
	}

	/**
	 * Built on the main thread, so handleMessage runs there and may touch views. Both senders
	 * always attach a list, so msg.obj is never null and case 1 copies the fields even when the
	 * fetch returned nothing.
	 */
	private Handler mUIHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case WHAT_DID_INFO_DATA:
				if (msg.obj != null) {
					my_name_tex.setText(name);
					my_username_et.setText(username);
					my_tel_et.setText(mobile);
					my_dianhua_et.setText(tel);
					my_youjian_et.setText(email);
					my_zhuceshijian_et.setText(createtime);
					// For example, gender 2 shows male, 1 shows female, and 0 or 3 show
					// undisclosed.
					if (gender == 2) {
						my_boy_rb.setText("男");
					} else if (gender == 1) {
						my_boy_rb.setText("女");
					} else {
						my_boy_rb.setText("保密");
					}
					my_fax_et.setText(fax);
					my_qq_et.setText(qq);
					// Saving the URL lets the next onCreate show it straight away through
					// initLayout.
					app.setPhoto(photo);
					System.out.println("photo===" + photo);
					imageLoader.DisplayImage(photo, headPortraitImageView,
							R.drawable.me_icon_img);
				}
				break;
			case 3:
				// Message 3 comes only from Cancellations, which created and showed progressDialog
				// before starting the thread that posts it.
				progressDialog.dismiss();
				if (code == 200) {
					SystemInfoUtil.showToast(getApplicationContext(), message);
				} else {
					SystemInfoUtil.showToast(getApplicationContext(), message);
				}
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when no upload has run during this activity's life.
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// 修改头像（拍照、相册回调回来之后使用）
		if (ADD_FLAG) {
			// Shows the new image first, because the encoding step below reads it from the view.
			Bitmap descBitmap = BitmapUtil.getBitmap(headURI);
			headPortraitImageView.setImageBitmap(descBitmap);
			ADD_FLAG = false;
			/** 上传头像 */
			imgstr = Encryption.sendPhoto(headPortraitImageView);
			Cancellations();
		} else {
			// Clears a path left over from an earlier pick when no new image is waiting.
			headURI = "";
		}

		
		//友盟统计 单页面
		MobclickAgent.onEvent(this, "MyHappyTooActivity");
		//友盟统计
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//友盟统计
		MobclickAgent.onPause(this);
	}

	/***
	 * 获取个人信息
	 */
	private void Information() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Blocking network call, so it runs off the main thread.
				String logStr = HttpUtils.getMyHappytooinfo(memberid);
				Log.e("个人信息=============", String.valueOf(logStr));
				ArrayList<My_InfoMation> mLogList = new ArrayList<My_InfoMation>();
				if (logStr != null) {
					ArrayList<My_InfoMation> loadDataList = JsonUtils
							.parseInfomation(logStr);
					// Each entry overwrites the fields, so the last entry wins; with an empty list
					// the fields keep their previous values.
					for (My_InfoMation body : loadDataList) {
						name = body.getUsername(); // name用户名同名
						username = body.getRealname();
						mobile = body.getMobile();// 手机号
						tel = body.getTel();// 电话号
						email = body.getEmail();// 电邮
						gender = body.getGender();// 性别
						qq = body.getQq();// qq
						fax = body.getFax();// 传真
						// For example, prefix "p" and path "x.png" give "p/x.png".
						photo = body.getImgprefix() + "/" + body.getPhotopath();// 图片
						createtime = body.getCreatetime();// 注册时间
						mLogList.add(body);
					}

				}
				// 消息对象
				android.os.Message msg = mUIHandler
						.obtainMessage(WHAT_DID_INFO_DATA);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 上传照片
	 */
	private void Cancellations() {
		// Shown before the thread starts and dismissed by handler case 3.
		progressDialog = MyProgress.createLoadingDialog(this, "数据加载中......");
		progressDialog.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Sends the member id, the encoded image and the "png" format.
				String logStr = HttpUtils.putUser_Alterphotoinfo(memberid,
						imgstr, ext);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				if (logStr != null) {
					ArrayList<Main_Success> loadDataList = JsonUtils
							.parseIntegral_Exchangeinfoinfo(logStr);
					for (Main_Success body : loadDataList) {
						code = body.getCode();
						message = body.getMessage();
						mLogList.add(body);
					}
				}
				// 消息对象
				android.os.Message msg = mUIHandler.obtainMessage(3);
				msg.obj = mLogList;
				msg.sendToTarget();
			}
		}).start();
	}

	/**
	 * 监听实现类
	 */
	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.main_ivTitleBtnLeft:
				MyHappyTooActivity.this.finish();
				break;
			case R.id.main_xiugai_txt:
				// Passes the current profile fields as extras; they are null, and gender 0, if the
				// profile has not loaded yet.
				intent = new Intent(MyHappyTooActivity.this,
						My_ModificationActivity.class);
				intent.putExtra("name", name);
				intent.putExtra("realname", username);
				intent.putExtra("gender", gender);
				intent.putExtra("mobile", mobile);
				intent.putExtra("tel", tel);
				intent.putExtra("fax", fax);
				intent.putExtra("email", email);
				intent.putExtra("qq", qq);
				intent.putExtra("createtime", createtime);
				startActivity(intent);
				// Finishes this screen, so going back from the edit screen does not return here.
				MyHappyTooActivity.this.finish();
				break;
			case R.id.my_password:
				intent = new Intent(MyHappyTooActivity.this,
						MyPassWord_Activity.class);
				startActivity(intent);
				break;
			case R.id.headPortraitImageView:
				// When this activity comes back to the front, onResume checks ADD_FLAG and
				// headURI.
				intent = new Intent(MyHappyTooActivity.this,
						My_AllterPhotoActivity.class);
				startActivity(intent);
				break;
			}
		}

	}
}
