package com.privomex.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.privomex.api.ServerConfig;
import com.privomex.bean.SysVersion;
import com.privomex.json.JsonUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;
import java.util.HashMap;

/**
 * Asks the server for the latest version; when it is newer than the installed one, offers its
 * download (the download link opens in the browser).
 */
public class UpdateManager {

	private Context mContext;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	public void checkUpdate() {
		OkHttpClientManager.getAsynWithHeaders(ServerConfig.UPDATE_URL,
				new OkHttpClientManager.StringCallback() {
					@Override
					public void onFailure(Request request, IOException e) {
						e.printStackTrace();
					}

					@Override
					public void onResponse(String response) {
						showUpdate(response);
					}
				}, new HashMap<String, String>());
	}

	void showUpdate(String response) {
		final SysVersion version = JsonUtils.parseparseVersonMsg(response);
		String installed;
		try {
			installed = mContext.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return;
		}
		if (version == null || !isNewer(version.getVersionnumber(), installed)) {
			return;
		}
		new AlertDialog.Builder(mContext).setTitle("发现新版本 " + version.getVersionnumber())
				.setMessage(version.getContent())
				.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						mContext.startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse(version.getDownloadurl())));
					}
				}).setNegativeButton("以后再说", null).show();
	}

	// 逐段比较数字：1.0.10 比 1.0.9 新
	private static boolean isNewer(String server, String installed) {
		String[] s = server.split("\\."), l = installed.split("\\.");
		for (int i = 0; i < Math.max(s.length, l.length); i++) {
			int a = i < s.length ? Integer.parseInt(s[i]) : 0;
			int b = i < l.length ? Integer.parseInt(l[i]) : 0;
			if (a != b) {
				return a > b;
			}
		}
		return false;
	}
}
