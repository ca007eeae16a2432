package com.privomex.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The outcome of an order: it was placed (Line_FailureActivity shows a refused one).
 */
public class Line_Success extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout());
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(this);
	}

	protected int layout() {
		return R.layout.reserve_success;
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
