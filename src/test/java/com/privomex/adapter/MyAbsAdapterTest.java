/*
 * Checks that the generic list adapter hands each row's view holder, item and position to the
 * subclass's myBindDatas. It also checks that a convertView passed back in is returned and rebound
 * rather than replaced. The anonymous subclass writes position:item into the footer layout's text
 * view, so one row shows which item and index were bound last.
 */
package com.privomex.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.privomex.ui.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyAbsAdapterTest {

    @Test
    public void bindsEachItemThroughTheSubclassAndReusesRows() {
        MyAbsAdapter<String> adapter = new MyAbsAdapter<String>(RuntimeEnvironment.getApplication(),
                R.layout.refresh_footer) {
            // Does nothing, so any text the row shows can only come from myBindDatas.
            public void bindDatas(ViewHolder viewHolder, String data) {
            }

            public void myBindDatas(ViewHolder viewHolder, String data, int position) {
                TextView text = viewHolder.getView(R.id.pull_to_load_text);
                text.setText(position + ":" + data);
            }
        };
        adapter.setDatas(Arrays.asList("a", "b"));
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

        // A null convertView makes the adapter inflate the row, which is then bound for position 0
        // and shows 0:a.
        View row = adapter.getView(0, null, parent);
        assertEquals("0:a", text(row));
        // Passing row back as convertView for position 1 must return that same object, and its
        // text then changes from 0:a to 1:b.
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("1:b", text(row));
        assertEquals(2, adapter.getCount());
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.pull_to_load_text)).getText().toString();
    }
}
