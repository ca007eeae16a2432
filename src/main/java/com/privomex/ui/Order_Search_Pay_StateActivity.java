package com.privomex.ui;

import android.content.Intent;

/**
 * Pop-up of the order lists' pay-state filter (name_state): all, unpaid, paid, refunded, refund
 * under way. A tap broadcasts its ispay value (pay_state: "-10" all; "1", "-3" and "6" as
 * Main_HomeActivity's counters open the list) and its label (pay_statename) on the lists' action
 * and closes, as the time filter does.
 */
public class Order_Search_Pay_StateActivity extends Order_Search_AllActivity {
	private static final int[] IDS = { R.id.state_bx_txt, R.id.state_wqr_txt,
			R.id.state_mdbq_txt, R.id.state_ycp_txt, R.id.state_qx_txt };
	private static final String[] PAY_STATES = { "-10", "0", "1", "-3", "6" };

	@Override
	int layout() {
		return R.layout.order_pay_state_dialog;
	}

	@Override
	int[] ids() {
		return IDS;
	}

	@Override
	void putChoice(Intent intent, int id, String name) {
		for (int i = 0; i < IDS.length; i++) {
			if (IDS[i] == id) {
				intent.putExtra("pay_state", PAY_STATES[i]);
				intent.putExtra("pay_statename", name);
			}
		}
	}
}
