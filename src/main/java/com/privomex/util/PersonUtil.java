package com.privomex.util;

import com.privomex.bean.Line_Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Blank travellers for the booking form, n of one kind: 0 adult, 1 child, 2 infant.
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
