package com.privomex.api;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads a picture from its URL into an ImageView, through Picasso (its cache, and its rebinding of
 * recycled list rows to their latest URL).
 */
public class PhotoLoader {

	private Context context;

	public PhotoLoader(Context context) {
		this.context = context.getApplicationContext();
	}

	// 加载中和失败时显示 defaultResId
	public void DisplayImage(String url, ImageView imageView, int defaultResId) {
		Picasso.with(context).load(url).placeholder(defaultResId).error(defaultResId)
				.into(imageView);
	}
}
