package com.privomex.ui;

import com.privomex.util.ApplicationContext;

/**
 * The share sheet of the order documents (itinerary, confirmation letter, group notice, tourist
 * list): CustomPlatformActivity's, on layout pop_windows, sharing the document's address and title
 * that the document screen put in ApplicationContext (share_url, share_title) before opening it.
 */
public class CustomPlatform_OrderActivity extends CustomPlatformActivity {
	{
		ShareUrl = ApplicationContext.getShare_url();
	}

	@Override
	int layout() {
		return R.layout.pop_windows;
	}

	@Override
	String title() {
		return ApplicationContext.getShare_title();
	}
}
