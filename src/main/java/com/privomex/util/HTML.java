package com.privomex.util;

import android.text.Html;

/**
 * Plain text of the HTML the server sends: tags dropped, entities decoded.
 */
public class HTML {

	// 单行文字：换行与连续空白合成一个空格（列表、标题）
	public static String Html2Text(String html) {
		return Html3Text(html).replaceAll("\\s+", " ");
	}

	// 保留段落换行（公告正文）
	public static String Html3Text(String html) {
		return Html.fromHtml(html).toString();
	}
}
