package com.privomex.util;

import com.privomex.bean.Line_Item;

import java.util.ArrayList;
import java.util.List;

/**
 * The booking forms' traveller lists: blank travellers, n of one kind (0 adult, 1 child,
 * 2 infant), and an edited traveller put in place of its row.
 */
public class PersonUtil {

	public static List<Line_Item> getSpinner_AdultItem(int n) {
		return getItems(n, 0);
	}

	public static List<Line_Item> getSpinner_ChildItem(int n) {
		return getItems(n, 1);
	}

	public static List<Line_Item> getSpinner_BabyItem(int n) {
		return getItems(n, 2);
	}

	/** Puts item where old stands in list; a list that does not hold old is left as it is. */
	public static void replace(List<Line_Item> list, Line_Item old, Line_Item item) {
		int index = list.indexOf(old);
		if (index >= 0) {
			list.set(index, item);
		}
	}

	private static List<Line_Item> getItems(int n, int category) {
		List<Line_Item> list = new ArrayList<Line_Item>();
		for (int i = 0; i < n; i++) {
			Line_Item item = new Line_Item();
			item.setCategory(category);
			list.add(item);
		}
		return list;
	}
}
