package com.privomex.ui;

import android.os.Bundle;
import android.widget.TextView;

/**
 * 积分帮助 (from the points hubs): the red-envelope help screen, with its title bar and hotline
 * button, on the points help layout and under its own title.
 */
public class Buyser_jifen_BangzhuActivity extends Seller_Hongbao_BangzhuActivity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(R.layout.buyser_jifen_bangzhu);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) findViewById(R.id.main_title)).setText("积分帮助");
	}
}
