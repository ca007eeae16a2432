package com.privomex.ui;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down to a promotion's start and writes the time left into the TextView it is given.
 */
public class AuthCodeTimer extends CountDownTimer {

	private TextView textView;

	public AuthCodeTimer(long millisInFuture, long countDownInterval, TextView textView) {
		super(millisInFuture, countDownInterval);
		this.textView = textView;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		long s = millisUntilFinished / 1000;
		textView.setText("距开始：" + s / 86400 + "天" + s % 86400 / 3600 + "时" + s % 3600 / 60
				+ "分" + s % 60 + "秒");
	}

	@Override
	public void onFinish() {
		textView.setText("正在进行");
	}
}
