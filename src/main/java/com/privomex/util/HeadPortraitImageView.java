package com.privomex.util;

import android.content.Context;
import android.util.AttributeSet;

import com.privomex.view.CircleImageView;

/**
 * The round avatar: a CircleImageView under the name the profile layouts use.
 */
public class HeadPortraitImageView extends CircleImageView {

	public HeadPortraitImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
