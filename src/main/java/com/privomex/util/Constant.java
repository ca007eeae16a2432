/*
 * Mutable static carousel width and height, both 0 until code assigns them.
 */
package com.privomex.util;

public class Constant {
	//轮播图的宽高
	public static int WIDTH = 0;
	public static int HEIGHT = 0;
}
