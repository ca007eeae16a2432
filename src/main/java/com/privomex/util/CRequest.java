package com.privomex.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the query part of a URL (after '?') into a map of its key=value pairs.
 */
public class CRequest {

	public static Map<String, String> URLRequest(String URL) {
		Map<String, String> mapRequest = new HashMap<String, String>();
		int start = URL.indexOf('?');
		if (start == -1) {
			return mapRequest;
		}
		for (String strSplit : URL.substring(start + 1).split("&")) {
			String[] arrSplitEqual = strSplit.split("=", 2);
			if (arrSplitEqual.length > 1) {
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
			} else if (!arrSplitEqual[0].equals("")) {
				mapRequest.put(arrSplitEqual[0], "");
			}
		}
		return mapRequest;
	}
}
