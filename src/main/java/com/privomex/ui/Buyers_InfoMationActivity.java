/*
 * Edits one tourist of a booking: onCreate fills the form from the intent's extras and the
 * Line_Item under "XianLu", and Save sends the edited fields back by broadcast and closes. The int
 * codes for gender, category and single room are read by the same rules they are written with, so
 * an unchanged form goes back carrying the codes it came in with. Back closes without any
 * broadcast, leaving the booking's row as it was.
 */
package com.privomex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.privomex.bean.Line_Item;
import com.privomex.util.SystemInfoUtil;

/**
 * The form of one tourist of the booking. Save broadcasts the tourist's fields back to the
 * booking form, which puts them in the row that was tapped; a tourist without a name is refused.
 * Outbound lines (linecategory 2) also ask for the passport fields.
 */
public class Buyers_InfoMationActivity extends Activity {
	private EditText order_username_et, order_tel_et, order_shenfen_et, order_beizhu_et;
	private EditText order_chufadi_et, order_chushengriqi_et, order_qianfadi_et, order_qianfariqi_et,
			order_youxiaoqi_et;
	private RadioButton order_boy_rb, order_girl_rb, order_secrecy_rb, order_chengren_rb, order_ert_rb, order_yer_rb;
	private RadioButton order_shi_rb, order_fu_rb, cardtype_idcard, cardtype_passport, cardtype_hk_macao_pass;
	private int linecategory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.buyer_order);
		// Each field is filled from these extras; a missing int key reads as 0 and a missing
		// string as null, which leaves the text field empty.
		Bundle bundle = getIntent().getExtras();
		// The line supplies the default card type and, for outbound lines, the passport fields.
		Line_Item xianlu = (Line_Item) bundle.getSerializable("XianLu");
		linecategory = bundle.getInt("linecategory");
		// initLayout has to run first because it binds the fields that the following lines fill.
		initLayout();

		order_username_et.setText(bundle.getString("title"));
		order_tel_et.setText(bundle.getString("mobile"));
		order_shenfen_et.setText(bundle.getString("idcard"));
		order_beizhu_et.setText(bundle.getString("remark"));
		int gender = bundle.getInt("gender");
		(gender == 2 ? order_boy_rb : gender == 1 ? order_girl_rb : order_secrecy_rb).setChecked(true);
		int category = bundle.getInt("Category");
		(category == 1 ? order_ert_rb : category == 2 ? order_yer_rb : order_chengren_rb).setChecked(true);
		// 线路有单房差时才可选单房
		if (bundle.getInt("singleroom") > 0) {
			findViewById(R.id.line_danfangcha_layout).setVisibility(View.VISIBLE);
		}
		(bundle.getInt("youke_singleroom") > 0 ? order_shi_rb : order_fu_rb).setChecked(true);
		String cardcategory = xianlu.getCardcategory();
		("2".equals(cardcategory) ? cardtype_passport : "3".equals(cardcategory) ? cardtype_hk_macao_pass
				: cardtype_idcard).setChecked(true);
		// 出境线路填护照信息
		if (linecategory == 2) {
			findViewById(R.id.buyer_huzhao_layout).setVisibility(View.VISIBLE);
			order_chufadi_et.setText(xianlu.getBirthplace());
			order_chushengriqi_et.setText(xianlu.getBirthdate());
			order_qianfadi_et.setText(xianlu.getIssueplace());
			order_qianfariqi_et.setText(xianlu.getIssuedate());
			order_youxiaoqi_et.setText(xianlu.getEffectivedate());
		}
	}

	/**
	 * Binds every field used by onCreate and the save handler, and gives the back and submit views
	 * the same listener class.
	 */
	private void initLayout() {
		((TextView) findViewById(R.id.main_title)).setText("游客信息");
		order_username_et = (EditText) findViewById(R.id.order_username_et);
		order_tel_et = (EditText) findViewById(R.id.order_tel_et);
		order_shenfen_et = (EditText) findViewById(R.id.order_shenfen_et);
		order_beizhu_et = (EditText) findViewById(R.id.order_beizhu_et);
		order_chufadi_et = (EditText) findViewById(R.id.order_chufadi_et);
		order_chushengriqi_et = (EditText) findViewById(R.id.order_chushengriqi_et);
		order_qianfadi_et = (EditText) findViewById(R.id.order_qianfadi_et);
		order_qianfariqi_et = (EditText) findViewById(R.id.order_qianfariqi_et);
		order_youxiaoqi_et = (EditText) findViewById(R.id.order_youxiaoqi_et);
		order_boy_rb = (RadioButton) findViewById(R.id.order_boy_rb);
		order_girl_rb = (RadioButton) findViewById(R.id.order_girl_rb);
		order_secrecy_rb = (RadioButton) findViewById(R.id.order_secrecy_rb);
		order_chengren_rb = (RadioButton) findViewById(R.id.order_chengren_rb);
		order_ert_rb = (RadioButton) findViewById(R.id.order_ert_rb);
		order_yer_rb = (RadioButton) findViewById(R.id.order_yer_rb);
		order_shi_rb = (RadioButton) findViewById(R.id.order_shi_rb);
		order_fu_rb = (RadioButton) findViewById(R.id.order_fu_rb);
		cardtype_idcard = (RadioButton) findViewById(R.id.cardtype_idcard);
		cardtype_passport = (RadioButton) findViewById(R.id.cardtype_passport);
		cardtype_hk_macao_pass = (RadioButton) findViewById(R.id.cardtype_hk_macao_pass);
		findViewById(R.id.main_ivTitleBtnLeft).setOnClickListener(new viewClickListener());
		findViewById(R.id.order_submit_bt).setOnClickListener(new viewClickListener());
	}

	/**
	 * Only the back view is told apart; any other click is treated as submit.
	 */
	class viewClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.main_ivTitleBtnLeft) {
				finish();
				return;
			}
			String title = order_username_et.getText().toString().trim();
			// The name is trimmed first, so a name made only of spaces is refused as well; the
			// toast is shown and the form stays open.
			if ("".equals(title)) {
				SystemInfoUtil.showToast(Buyers_InfoMationActivity.this, R.string.line_name_reserver);
				return;
			}
			// 广播回代订页，放回所点的那一行；cardcategorys 为 2 时连护照信息一起放回
			Intent intent = new Intent();
			intent.setAction("com.neter.broadcast.receiver.Buyers_Order_DetailsActivity");
			// Tells the receiver whether the passport fields matter: "2" for outbound lines, "1"
			// for every other linecategory, and separate from the card type sent as cardcategory.
			intent.putExtra("cardcategorys", linecategory == 2 ? "2" : "1");
			intent.putExtra("title", title);
			intent.putExtra("mobile", order_tel_et.getText().toString().trim());
			intent.putExtra("idcard", order_shenfen_et.getText().toString().trim());
			intent.putExtra("remark", order_beizhu_et.getText().toString().trim());
			// For example, with girl checked this sends 1, and with neither boy nor girl checked
			// it sends 0.
			intent.putExtra("gender", order_boy_rb.isChecked() ? 2 : order_girl_rb.isChecked() ? 1 : 0);
			intent.putExtra("Category", order_ert_rb.isChecked() ? 1 : order_yer_rb.isChecked() ? 2 : 0);
			intent.putExtra("youke_singleroom", order_shi_rb.isChecked() ? 1 : 0);
			// Written with the same mapping onCreate reads: passport "2", HK/Macao pass "3",
			// anything else "1".
			intent.putExtra("cardcategory", cardtype_passport.isChecked() ? "2"
					: cardtype_hk_macao_pass.isChecked() ? "3" : "1");
			// The passport fields are sent on every save whatever the line's category is;
			// cardcategorys tells the receiver whether to use them.
			intent.putExtra("birthplace", order_chufadi_et.getText().toString().trim());
			intent.putExtra("birthdate", order_chushengriqi_et.getText().toString().trim());
			intent.putExtra("issueplace", order_qianfadi_et.getText().toString().trim());
			intent.putExtra("issuedate", order_qianfariqi_et.getText().toString().trim());
			intent.putExtra("effectivedate", order_youxiaoqi_et.getText().toString().trim());
			// The broadcast goes out before the activity closes, so the booking form gets the data
			// even though this screen is finishing.
			sendBroadcast(intent);
			finish();
		}
	}
}
