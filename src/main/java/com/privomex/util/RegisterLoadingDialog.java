package com.privomex.util;

import android.app.Dialog;
import android.content.Context;

/**
 * The loading dialog of MyProgress, kept open between show() and close().
 */
public class RegisterLoadingDialog {

	private Dialog dialog;

	public RegisterLoadingDialog(Context context, String msg) {
		dialog = MyProgress.createLoadingDialog(context, msg);
	}

	public void show() {
		dialog.show();
	}

	public void close() {
		dialog.dismiss();
	}
}
