/*
 * Checks that UpdateManager, given an update answer in the server's JSON shape, opens a dialog
 * only for a higher version than the installed one. An equal and a lower version leave no dialog,
 * and a newer one shows the answer's content as the dialog message.
 */
package com.privomex.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Test
    public void offersTheDownloadOnlyForANewerVersion() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateManager manager = new UpdateManager(activity); // installed: 1.0

        manager.showUpdate(version("1.0"));
        manager.showUpdate(version("0.9.9"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        manager.showUpdate(version("1.0.1"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
    }

    /**
     * Builds the envelope UpdateManager parses, where only versionnumber varies; content is the
     * text the dialog must show.
     */
    private static String version(String number) {
        return "{\"code\":200,\"result\":{\"detail\":{\"versionnumber\":\"" + number
                + "\",\"content\":\"修复问题\",\"state\":0,\"downloadurl\":\"http://dl.example/a.apk\"}}}";
    }
}
