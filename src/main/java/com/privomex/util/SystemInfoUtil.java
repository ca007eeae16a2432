package com.privomex.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.Toast;

/**
 * Small static helpers the screens share: cutting strings, the network check, toasts, the
 * login flag and the screens' receivers.
 */
public class SystemInfoUtil {

	// 登录标志：1 已登录，0 未登录
	public static int NEXT_CLICK = 0;

	public static String SubString(String str, int begin, int end) {
		return str.substring(begin, end);
	}

	// 同 SubString，字符串不够长时截到末尾
	public static String SubStringEnd(String str, int begin, int end) {
		return str.substring(begin, Math.min(end, str.length()));
	}

	// 是否有可用网络
	public static boolean isNet(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	// 注册只收本应用广播的接收器：Android 13 起标为不导出，其他应用的广播收不到；更早的版本不带标志
	public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(Context context, int resId) {
		Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
	}
}
