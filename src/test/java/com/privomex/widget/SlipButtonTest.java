/*
 * Checks that SlipButton reports each state a touch tap produces to its change listener, but not a
 * state set by setChecked. Two taps report true then false, setChecked(true) adds nothing, and the
 * next tap from checked reports false.
 */
package com.privomex.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlipButtonTest {

    @Test
    public void eachTapReportsTheNewState() {
        List<Boolean> states = new ArrayList<Boolean>();
        SlipButton button = new SlipButton(RuntimeEnvironment.getApplication(), null);
        button.SetOnChangedListener(states::add);
        tap(button);
        tap(button);
        button.setChecked(true); // set from code: not reported
        tap(button);
        assertEquals(List.of(true, false, false), states);
    }

    private static void tap(SlipButton button) {
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time form one tap with no drag between them.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
    }
}
