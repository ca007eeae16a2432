/*
 * A single Robolectric test builds RechargeSuccessActivity from an intent carrying the amount, the
 * order number and the time, and checks the four texts it shows.
 */
package com.privomex.ui;

import static com.privomex.ui.StartApp.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RechargeSuccessActivityTest {

    @Test
    public void showsTheRechargeAndItsPoints() {
        Intent intent = new Intent().putExtra("totalamount", 25.5)
                .putExtra("orderno", "R20261215001").putExtra("dates", "2026-12-15 10:00");
        RechargeSuccessActivity activity = Robolectric
                .buildActivity(RechargeSuccessActivity.class, intent).setup().get();

        assertEquals("25.5", text(activity, R.id.tv_number));
        // The points shown are ten times the amount, so 25.5 gives "255.0".
        assertEquals("255.0", text(activity, R.id.tv_integral_number));
        assertEquals("R20261215001", text(activity, R.id.tv_deal_number));
        assertEquals("2026-12-15 10:00", text(activity, R.id.tv_time_number));
    }
}
