package com.privomex.ui;

import android.widget.Button;
import android.widget.TextView;

/**
 * The countdown of AuthCodeTimer that also opens the buy button when the promotion starts.
 */
public class AuthTimer extends AuthCodeTimer {

	private Button button;

	public AuthTimer(long millisInFuture, long countDownInterval, TextView textView, Button button) {
		super(millisInFuture, countDownInterval, textView);
		this.button = button;
	}

	@Override
	public void onFinish() {
		super.onFinish();
		button.setText("立即抢购");
	}
}
