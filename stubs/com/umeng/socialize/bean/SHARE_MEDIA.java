// Stand-in for Umeng share's SHARE_MEDIA (no registry serves Umeng share): the platforms the app shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
