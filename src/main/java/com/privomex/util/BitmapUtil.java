/*
 * Decodes an image file from a local path into a Bitmap.
 */
package com.privomex.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

	// 从本地文件路径读取图片
	public static Bitmap getBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
