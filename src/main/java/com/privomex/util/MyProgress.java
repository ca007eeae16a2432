/*
 * Builds the loading dialog: inflates loading_dialog, puts the caller's message in its tip text
 * and wraps that view in a Dialog styled loading_dialog, returned unshown for the caller to show
 * and dismiss.
 */
package com.privomex.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.privomex.ui.R;

public class MyProgress {

	// 加载中对话框：转圈加提示文字
	public static Dialog createLoadingDialog(Context context, String msg) {
		View v = LayoutInflater.from(context).inflate(R.layout.loading_dialog, null);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		tipTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setContentView(v);
		return loadingDialog;
	}
}
