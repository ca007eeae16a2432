/*
 * Shows the installed version name on an about screen with a title bar whose left button closes
 * it. It also splits the server version string from ApplicationContext and the local version name
 * into a leading float part and a trailing integer part, kept in fields. onCreate sets the layout
 * before initLayout looks up the views, and initLayout must run before initListener, which
 * attaches listeners to the title views found there. exit() goes further than the back button by
 * killing the whole process after finishing.
 */
package com.privomex.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.privomex.util.ApplicationContext;
import com.privomex.util.SystemInfoUtil;
import com.privomex.util.UpdateManager;

import java.util.Timer;
import java.util.TimerTask;

/***
 * 关于的Activity
 * 
 */
public class AboutActivity extends Activity {
	private final static int VERSION = 0;

	private Context mContext;
	private TextView currentversiontxt, install_title_tv,
			install_return_tv;
	private String curVersionName = "";
	/**
	 * Leading part of the server version; it stays 0 when no server version is available or
	 * parsing fails before it is set.
	 */
	float versionServerId = 0;
	int versionServer_Id;
	/**
	 * Leading part of the local version name, split with the same offsets as the server value so
	 * the two line up.
	 */
	float versionServerIdLocal = 0;
	int versionServerId_Local;
	private Dialog mDialog;
	private UpdateManager updateManager;
	private ProgressBar updateProgressBar;
	private AlertDialog alertDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.aboutwe);
		mContext = this;
		initLayout();
		initListener();

	}

	// 初始化相关信息
	private void initLayout() {
		try {
			install_title_tv = (TextView) findViewById(R.id.main_title);
			install_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
			// If the package lookup throws, the catch only logs it and the version text keeps its
			// layout value.
			PackageInfo pi = this.getApplicationContext().getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0x4000);
			currentversiontxt = (TextView) findViewById(R.id.infotext);
			currentversiontxt.setText(pi.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

	}

	// 实行监听
	private void initListener() {
		// 实例化顶部栏
		install_title_tv.setOnClickListener(new viewClickListener());
		install_title_tv.setText("关于");
		install_return_tv.setOnClickListener(new viewClickListener());

		try {
			// 当前版本信息
			PackageInfo pi = mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0x4000);
			curVersionName = pi.versionName;
			// 服务器版本信息
			String codestr = ApplicationContext.getVer();
			// Skipped for a null or empty server version, which leaves all four version fields at
			// zero.
			if (codestr != null && !codestr.equals("")) {
				// SubString with 0,1 and SubStringEnd with 1,4 cut each version into a leading and
				// a trailing piece, with identical offsets for server and local.
				String fuwuqian1 = SystemInfoUtil.SubString(codestr, 0, 1);
				String bendi = SystemInfoUtil.SubString(curVersionName, 0, 1);

				String fuwucode2 = SystemInfoUtil.SubStringEnd(codestr, 1, 4);
				String bendicode2 = SystemInfoUtil.SubStringEnd(curVersionName,
						1, 4);
				// 版本号前
				versionServerId = Float.valueOf(fuwuqian1);
				versionServerIdLocal = Float.valueOf(bendi);
				// 版本号后几位
				versionServer_Id = Integer.parseInt(fuwucode2);
				versionServerId_Local = Integer.parseInt(bendicode2);

			}

		} catch (Exception e) {
			// A non-numeric piece makes Float.valueOf or Integer.parseInt throw and is only logged
			// here, so fields set before the failing line keep their values and later ones stay
			// zero.
			e.printStackTrace();
		}
	}

	/**
	 * Dispatches on msg.what; a VERSION message leads to checkUpdate, which hands the work to
	 * updateManager.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case VERSION:
				// 得到服务器版本信息
				if (msg.what == 0) {
					checkUpdate();
				} else {
					Toast.makeText(AboutActivity.this, "网络连接失败，请再次检查网络！",
							Toast.LENGTH_LONG).show();

					Timer timer = new Timer();
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							exit();
						}
					}, 2500);
				}
				break;
			}

		}
	};

	// 关闭对话框
	private void closeDialog() {
		if (mDialog != null)
			mDialog.dismiss();
	}

	// 检查更新
	private void checkUpdate() {
		updateManager.checkUpdate();
	}

	/**
	 * Only the left title button reacts, by finishing; clicks on the title text do nothing.
	 */
	class viewClickListener implements View.OnClickListener {
		public void onClick(View v) {
			if (v.getId() == R.id.main_ivTitleBtnLeft) {
				finish();
			}
		}
	}

	/**
	 * Finishing alone would close just this screen; killing the current pid afterwards ends every
	 * component running in the process.
	 */
	private void exit() {
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
