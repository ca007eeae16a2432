package com.privomex.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.privomex.bean.Buyers_Private;
import com.privomex.bean.Seller_line;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The older line tab and its list: destinations open their lines, the search and supplier narrow them. */
@RunWith(RobolectricTestRunner.class)
public class BuyersLinesTest {

	@Before
	public void buyer() throws Exception {
		BackendServer.startForTests();
		BackendServer.reset();
		StartApp.login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "yangguang", "123456");
	}

	/** Waits until the grid holds the row at position and taps it. */
	private static void click(Activity from, int position) {
		GridView grid = (GridView) from.findViewById(R.id.gridview);
		StartApp.await(() -> grid.getAdapter().getCount() > position, 10000);
		grid.performItemClick(null, position, position);
	}

	/** The line titles the list shows once it shows count of them. */
	private static List<String> lines(Activity list, int count) {
		AdapterView<?> grid = (AdapterView<?>) list.findViewById(R.id.gridview);
		StartApp.await(() -> grid.getAdapter().getCount() == count, 10000);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			titles.add(((Seller_line) grid.getAdapter().getItem(i)).getTitle());
		}
		return titles;
	}

	@Test
	public void destinationOpensItsLinesAndTheSearchNarrowsThem() {
		Activity tab = Robolectric.buildActivity(Main_LineActivity.class).setup().get();
		click(tab, 0);
		Activity list = StartApp.start(Buyers_Line_PrivateActivity.class);
		assertEquals(List.of("丽江大理双飞5日游", "大理洱海双廊3日游"), lines(list, 2));

		Activity search = StartApp.open(list.findViewById(R.id.line_seach), Buyers_Search_dialogActivity.class);
		((EditText) search.findViewById(R.id.line_guanjianzi_et)).setText("丽江");
		search.findViewById(R.id.line_search_ly).performClick();
		assertEquals(List.of("丽江大理双飞5日游"), lines(list, 1));
	}

	@Test
	public void supplierPickNarrowsTheLines() {
		Activity tab = Robolectric.buildActivity(Main_LineActivity.class).setup().get();
		click(tab, 0);
		Activity list = StartApp.start(Buyers_Line_PrivateActivity.class);
		lines(list, 2);

		Activity suppliers = StartApp.open(list.findViewById(R.id.tv_company), Buyers_Line_Search_OutActivity.class);
		click(suppliers, 2);// after the empty row ("all") and 乐游
		assertEquals(List.of("大理洱海双廊3日游"), lines(list, 1));
	}

	@Test
	public void outboundDestinationOpensItsLinesAndACityChangeReloads() {
		Activity tab = Robolectric.buildActivity(Main_LineActivity.class).setup().get();
		Activity grid = Robolectric.buildActivity(MainType_PrivateLineActivity.class).setup().get();
		click(grid, 0);
		Activity list = StartApp.start(Buyers_Line_PrivateActivity.class);
		assertEquals(List.of("泰国曼谷芭提雅6日游"), lines(list, 1));
		assertEquals("泰国", StartApp.text(list, R.id.main_title));

		// another city: the grid lists that city's outbound destinations, the line tab beside it its domestic ones
		click(Robolectric.buildActivity(Site_DetailsActivity.class).setup().get(), 1);// 大理站
		assertEquals(List.of("日本"), destinations(grid, "日本"));
		assertEquals(List.of("苍山"), destinations(tab, "苍山"));
	}

	/** The destinations that the screen's grid lists once it lists just name (the grid's rows carry destName, the tab's title). */
	private static List<String> destinations(Activity screen, String name) {
		AdapterView<?> grid = (AdapterView<?>) screen.findViewById(R.id.gridview);
		List<String> names = new ArrayList<String>();
		StartApp.await(() -> {
			names.clear();
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				Buyers_Private destination = (Buyers_Private) grid.getAdapter().getItem(i);
				names.add(destination.getDestName() != null ? destination.getDestName() : destination.getTitle());
			}
			return names.equals(List.of(name));
		}, 10000);
		return names;
	}
}
