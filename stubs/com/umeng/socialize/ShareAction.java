// Stand-in for Umeng share's ShareAction (no registry serves Umeng share, and WeChat and QQ are outside
// apps): keeps what it is handed, and share() reports the result to the listener.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
	/** The last action shared, as the platform's app would receive it. */
	public static ShareAction last;

	private final Activity activity;
	private SHARE_MEDIA platform;
	private UMShareListener listener;
	private String title, text, targetUrl;
	private UMImage media;

	public ShareAction(Activity activity) {
		this.activity = activity;
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction withMedia(UMImage media) {
		this.media = media;
		return this;
	}

	public void share() {
		last = this;
		listener.onResult(platform);
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public String getText() {
		return text;
	}
}
