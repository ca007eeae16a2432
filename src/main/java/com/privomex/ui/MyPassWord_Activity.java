/*
 * Lets the member change their password. Submit checks that all three fields are filled and that
 * the new and confirmation entries match. It then calls HttpUtils.putMyHappytooPass on a worker
 * thread, which stores the parsed code and message in fields and posts to mUIHandler. On the main
 * thread, code 1 blanks the saved login in "userdata", resets SystemInfoUtil.NEXT_CLICK and opens
 * MainActivity; any other code only shows the message. Analytics are reported on resume and pause.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.privomex.api.HttpUtils;
import com.privomex.bean.Main_Success;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.SystemInfoUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class MyPassWord_Activity extends Activity {
	private TextView install_return_tv, install_title_tv;
	private EditText my_rawpass_et, my_newpass_et, my_confirmationpass_et; // 原密码输入框,新密码输入框,确认密码输入框
	private Button my_submit_bt; // 提交按钮
	private String oldpass, newpass, confirm, memberid;
	private Intent intent = null;
	private static final int WHAT_DID_LOAD_DATA = 0;
	/**
	 * code and Msg are written by the worker thread and read by the handler. When several entries
	 * are parsed, the last one wins.
	 */
	private int code;
	private String Msg;
	private Myappliaction app;
	private Context mContext;

	private SharedPreferences sp;
	private SharedPreferences.Editor edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_passwprd);
		// 把activity放到application中管理
		Myappliaction.getInstance().addActivity(this);
		// 获取MyApplication
		app = (Myappliaction) getApplication();
		mContext = this;
		sp = getSharedPreferences("userdata", MODE_PRIVATE);
		edit = sp.edit();
		// The member id is read once at creation and used for every submit.
		memberid = app.getId();
		initLayout();
		initListener();
	}

	private void initLayout() {
		install_title_tv = (TextView) findViewById(R.id.main_title);
		install_return_tv = (TextView) findViewById(R.id.main_ivTitleBtnLeft);
		my_rawpass_et = (EditText) findViewById(R.id.my_rawpass_et);
		my_newpass_et = (EditText) findViewById(R.id.my_newpass_et);
		my_confirmationpass_et = (EditText) findViewById(R.id.my_confirmationpass_et);
		my_submit_bt = (Button) findViewById(R.id.my_submit_bt);
	}

	private void initListener() {
		// One listener class routes by view id. A click on the title matches no case and does
		// nothing.
		install_title_tv.setOnClickListener(new viewClickListener());
		install_title_tv.setText("修改密码");
		install_return_tv.setOnClickListener(new viewClickListener());
		my_submit_bt.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();

			switch (id) {

			case R.id.my_submit_bt:
				confirm = my_confirmationpass_et.getText().toString();
				newpass = my_newpass_et.getText().toString();
				oldpass = my_rawpass_et.getText().toString();
				// Any empty field shows R.string.password and sends nothing.
				if (confirm == null || confirm.equals("") || newpass == null
						|| newpass.equals("") || oldpass.equals("")
						|| oldpass == null) {
					SystemInfoUtil.showToast(getApplicationContext(),
							R.string.password);
					return;
				}
				// 新密码和重新输入密码是否相同
				if (confirm.equals(newpass)) {
					loadData();
				}else{
					SystemInfoUtil.showToast(getApplicationContext(),
							R.string.confirm);
				}
				break;
			case R.id.main_ivTitleBtnLeft:
				finish();
				break;
			}
		}
	}

	/**
	 * 重新设置密码
	 */
	private void loadData() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String logStr = HttpUtils.putMyHappytooPass(memberid, oldpass,
						newpass);
				ArrayList<Main_Success> mLogList = new ArrayList<Main_Success>();
				// When the response is null, nothing is parsed, so code and Msg keep their values
				// from before this request.
				if (logStr != null) {
					for (Main_Success body : JsonUtils.parseIntegral_Exchangeinfoinfo(logStr)) {
						code = body.getCode();
						Msg = body.getMessage();
						mLogList.add(body);
					}
				}
				// 发送
				Message msg = mUIHandler
						.obtainMessage(WHAT_DID_LOAD_DATA);
				// The list rides on the message, but the handler decides only from the code and
				// Msg fields.
				msg.obj = mLogList;// Arraylist
				msg.sendToTarget();
			}
		}).start();

	}

	// 接受Handler，并判断相应操作
	private Handler mUIHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WHAT_DID_LOAD_DATA:
				// Code 1 counts as success. Both stored credentials are blanked and committed
				// before MainActivity starts and this screen finishes.
				if (code == 1) {
					SystemInfoUtil.NEXT_CLICK = 0;
					edit.putString("username", "");
					edit.putString("password", "");
					edit.commit();
					SystemInfoUtil.showToast(mContext, Msg);
					intent = new Intent(MyPassWord_Activity.this,
							MainActivity.class);
					startActivity(intent);
					finish();
				} else {
					SystemInfoUtil.showToast(mContext, Msg);
				}
				break;
			default:
				break;
			}
		}

	};

	public void onResume() {
		super.onResume();
		// Logs an event named after this screen and starts the analytics session; onPause ends it.
		MobclickAgent.onEvent(this, "MyPassWord_Activity");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
