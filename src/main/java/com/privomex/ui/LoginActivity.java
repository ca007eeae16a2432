/*
 * Handles sign-in. onCreate reads saved credentials from the "userdata" preferences and, when both
 * are present, fills the form and logs in at once. login() posts the username and password with
 * version and app key headers, and a reply with code 200 goes to loginSuccess. loginSuccess copies
 * the user, points and site into Myappliaction, sets NEXT_CLICK, saves the credentials, applies
 * the push setting and opens MainActivity. Empty or non-200 replies show a toast and leave the
 * screen open.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.privomex.api.ServerConfig;
import com.privomex.bean.Login;
import com.privomex.json.JsonUtils;
import com.privomex.util.Myappliaction;
import com.privomex.util.OkHttpClientManager;
import com.privomex.util.SystemInfoUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The start: logs in, fills the session (Myappliaction, NEXT_CLICK, "userdata") and opens
 * MainActivity. Saved credentials log in by themselves.
 */
public class LoginActivity extends Activity {

	private EditText ed_username, ed_password;
	private Button btn_login;
	private TextView tv_register, tv_tel;
	private Myappliaction app;
	private Context mContext;
	private SharedPreferences sp;
	/**
	 * These hold the credentials of the current attempt; login() sends them and loginSuccess saves
	 * them, so they must be set before login() runs.
	 */
	private String username, password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.login_new_activity);
		mContext = this;
		app = (Myappliaction) getApplication();
		// The same preferences keep the credentials and the push switch "statedata".
		sp = getSharedPreferences("userdata", Context.MODE_PRIVATE);
		initLayout();
		initListener();
		// 记住的账号自动登录
		username = sp.getString("username", "");
		password = sp.getString("password", "");
		// Both saved values must be non-empty; a half-saved pair shows the form without logging
		// in.
		if (!username.equals("") && !password.equals("")) {
			ed_username.setText(username);
			ed_password.setText(password);
			login();
		}
	}

	private void initLayout() {
		ed_username = (EditText) findViewById(R.id.ed_username);
		ed_password = (EditText) findViewById(R.id.ed_password);
		btn_login = (Button) findViewById(R.id.btn_login);
		tv_register = (TextView) findViewById(R.id.tv_register);
		tv_tel = (TextView) findViewById(R.id.tv_tel);
	}

	private void initListener() {
		btn_login.setOnClickListener(new viewClickListener());
		tv_register.setOnClickListener(new viewClickListener());
		tv_tel.setOnClickListener(new viewClickListener());
	}

	class viewClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.btn_login) {
				// The username is trimmed, but the password is sent exactly as typed, spaces
				// included.
				username = ed_username.getText().toString().trim();
				password = ed_password.getText().toString();
				// Blank fields stop here, before any request is made.
				if (username.equals("") || password.equals("")) {
					SystemInfoUtil.showToast(mContext, R.string.loginCheckInfo);
					return;
				}
				login();
			} else if (id == R.id.tv_register) {
				startActivity(new Intent(LoginActivity.this,
						Main_RegisterActivity.class));
			} else if (id == R.id.tv_tel) {// 拨打电话
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ "400-000-0000")));
			}
		}
	}

	private void login() {
		HashMap<String, String> mapOfHeader = new HashMap<String, String>();
		mapOfHeader.put("v", ServerConfig.VERSIONCODE);
		mapOfHeader.put("appkey", ServerConfig.APPKEY);
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("username", username);
		params.put("password", password);
		// A network failure and an unparsable reply both show the same service error text.
		OkHttpClientManager.postAsynWithHeaders(ServerConfig.LOGIN_URL,
				new OkHttpClientManager.StringCallback() {

					@Override
					public void onFailure(Request request, IOException e) {
						SystemInfoUtil.showToast(mContext, R.string.service_exception);
					}

					@Override
					public void onResponse(String response) {
						ArrayList<Login> list = JsonUtils.parseReturnLoginMsg(response);
						if (list.isEmpty()) {
							SystemInfoUtil.showToast(mContext, R.string.service_exception);
						} else if (list.get(0).getCode() != 200) {
							SystemInfoUtil.showToast(mContext, list.get(0).getMessage());
						} else {
							loginSuccess(list.get(0), response);
						}
					}
				}, params, mapOfHeader);
	}

	private void loginSuccess(Login login, String response) {
		app.setId(login.getId());
		app.setCompanyid(login.getCompanyid());
		app.setCompanyname(login.getCompanyname());
		app.setRealname(login.getRealname());
		app.setIsseller(login.getIsseller());
		app.setIsadmin(login.getIsadmin());
		app.setMobile(login.getMobile());
		app.setTel(login.getTel());
		// The image prefix and photo path are joined by a slash, so prefix P and path a.png give
		// P/a.png.
		app.setPhoto(login.getImgprefix() + "/" + login.getPhotopath());
		app.setUsername(login.getUsername());
		app.setResourcess(login.getResources());
		app.setCreatetime(login.getCreatetime());
		// registsource is stored as a string.
		app.setRegistsource(String.valueOf(login.getRegistsource()));
		// 佣金和站点不在Login里
		try {
			// getJSONObject throws if result, integralinfo or siteinfo is missing. The catch then
			// skips the rest of this block: points set before the throw stay, the site id and name
			// are not set, and login still goes on.
			JSONObject result = new JSONObject(response).getJSONObject("result");
			JSONObject integralinfo = result.getJSONObject("integralinfo");
			app.setCanuse(integralinfo.optString("canuse"));
			app.setUsed(integralinfo.optString("used"));
			app.setSettled(integralinfo.optString("settled"));
			app.setFreeze(integralinfo.optString("freeze"));
			// The reply's key is notsettled, which is stored through setNotesettled.
			app.setNotesettled(integralinfo.optString("notsettled"));
			JSONObject siteinfo = result.getJSONObject("siteinfo");
			app.setSiteId(siteinfo.optString("siteId"));
			app.setSiteName(siteinfo.optString("siteName"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		SystemInfoUtil.NEXT_CLICK = 1;
		// Credentials are saved only after a successful login, so the next start logs in by
		// itself; commit writes synchronously.
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("username", username);
		edit.putString("password", password);
		edit.commit();
		// 推送开关 (More_InstallActivity): 1开启, 2关闭
		if (sp.getInt("statedata", 1) == 2) {
			// A statedata of 2 stops push here; any other value, including the default 1 when the
			// key is unset, resumes push below.
			JPushInterface.stopPush(getApplicationContext());
		} else {
			JPushInterface.resumePush(getApplicationContext());
		}
		startActivity(new Intent(LoginActivity.this, MainActivity.class));
		// finish() removes the login screen, so going back from MainActivity does not return to
		// it.
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onEvent(this, "LoginActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
