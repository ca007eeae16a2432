/*
 * Checks the local banner store used for offline display. After a first save, a second round of
 * create, delete and save leaves only the two newest banners, in the order saved, with their
 * domain kept. One photo path holds an apostrophe, so the stored text must come back unchanged
 * through a quote character.
 */
package com.privomex.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.privomex.bean.Banner;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainLocalHeadDataTest {

    @Test
    public void keepsTheLastLoadedBannersForOfflineUse() {
        Context context = RuntimeEnvironment.getApplication();
        MainLocalHeadData data = new MainLocalHeadData();
        // A fresh store already answers with an empty list, even before testCreate has run.
        assertEquals(0, data.testFindMultiple(context).size());

        data.testCreate(context);
        data.testSave(context, banners("/ad/old.jpg"));
        // as Seller_HomeActivity does after each load: create, empty, save
        data.testCreate(context);
        // Emptying the table between create and save is what drops the old banner, leaving two
        // rows rather than three.
        data.deleteHeadTable(context);
        data.testSave(context, banners("/ad/b1.jpg", "/ad/b2's.jpg"));

        ArrayList<Banner> found = data.testFindMultiple(context);
        assertEquals(2, found.size());
        // Saved through setPhoto and read back through getL_Pic, which must give the same text.
        assertEquals("/ad/b1.jpg", found.get(0).getL_Pic());
        assertEquals("/ad/b2's.jpg", found.get(1).getL_Pic());
        assertEquals("http://img.example", found.get(1).getDomain());
    }

    private static ArrayList<Banner> banners(String... photos) {
        ArrayList<Banner> list = new ArrayList<Banner>();
        for (String photo : photos) {
            Banner banner = new Banner();
            banner.setPhoto(photo);
            banner.setDomain("http://img.example");
            list.add(banner);
        }
        return list;
    }
}
