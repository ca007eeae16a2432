/*
 * Checks that PullToRefreshView calls its header listener on a downward drag and its footer
 * listener on an upward drag over the list it holds. No second header call comes until
 * onHeaderRefreshComplete.
 */
package com.privomex.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshViewTest {

    private int headerCalls, footerCalls;

    @Test
    public void pullsCallTheListenersUntilTheCompleteCall() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built by hand with a ListView child, and onFinishInflate is called directly
        // as inflation from a layout would.
        PullToRefreshView view = new PullToRefreshView(activity, null);
        view.addView(new ListView(activity));
        view.onFinishInflate();
        activity.setContentView(view);
        view.setOnHeaderRefreshListener(v -> headerCalls++);
        view.setOnFooterRefreshListener(v -> footerCalls++);

        // From y 100 down to 2000 is a pull down, which runs the header listener.
        drag(view, 100, 2000);
        assertEquals(1, headerCalls);
        drag(view, 100, 2000); // still refreshing: no second call
        assertEquals(1, headerCalls);
        view.onHeaderRefreshComplete();
        drag(view, 100, 2000);
        assertEquals(2, headerCalls);

        view.onHeaderRefreshComplete();
        // From 2000 up to 100 is a pull up: the footer listener runs and the header count stays at
        // 2.
        drag(view, 2000, 100);
        assertEquals(1, footerCalls);
        assertEquals(2, headerCalls);
    }

    /**
     * A down, a move to the midpoint (1050 for 100 to 2000), a move to the end and an up, all with
     * the same timestamp, so the view sees a move before the end point.
     */
    private static void drag(PullToRefreshView view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, toY, 0));
    }
}
