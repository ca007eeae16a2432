/*
 * Shows a read-only summary of a line from intent extras, one text view per extra, with a back
 * button that closes the screen.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * 产品简介: the summary of the line being booked, as the booking form hands it over.
 */
public class Line_ChanPinActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chanpinjianjie);
		Intent intent = getIntent();
		setText(R.id.lineDetails_biaoti_tx, intent.getStringExtra("biaoti"));
		setText(R.id.line_number, intent.getStringExtra("groupnumber"));
		setText(R.id.lineDetails_gotime_tx, intent.getStringExtra("startDates"));
		setText(R.id.lineDetails_jiezhitime_tx, intent.getStringExtra("endDates"));
		setText(R.id.lineDetails_companyname_tx, intent.getStringExtra("companyname"));
		setText(R.id.lineyuding_jifen_tx, intent.getStringExtra("jifen"));
		setText(R.id.lineyuding_jifenertong_tx, intent.getStringExtra("integralchild"));
		setText(R.id.lineyuding_jifenyinger_tx, intent.getStringExtra("integralbaby"));
		// The single-room supplement is the one int extra; when it is missing, the screen shows
		// ￥0.
		setText(R.id.lineyuding_danfangcha_tx, "￥" + intent.getIntExtra("singleroom", 0));
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * A missing string extra arrives as null, and TextView shows null as empty text.
	 */
	private void setText(int id, String text) {
		((TextView) findViewById(id)).setText(text);
	}
}
