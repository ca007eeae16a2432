package com.privomex.ui;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab host: each channel of the bottom bar shows its screen as a child activity (so a child's
 * getParent() is this activity). A child keeps its state while another channel is shown.
 */
public class MainActivity extends ActivityGroup {

	private static final int[] CHANNELS = { R.id.channel_home, R.id.channel_line,
			R.id.channel_order, R.id.channel_more };
	private static final int[] IMAGES = { R.id.imageView_home, R.id.imageView_line,
			R.id.imageView_order, R.id.imageView_more };
	private static final int[] TEXTS = { R.id.textView_home, R.id.textView_line,
			R.id.textView_order, R.id.textView_more };
	private static final Class<?>[] SCREENS = { Main_HomeActivity.class,
			ProductsLineActivity.class, Buyers_OrderActivity.class, Main_MoreActivity.class };

	private FrameLayout container;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		container = (FrameLayout) findViewById(android.R.id.tabcontent);
		for (int i = 0; i < CHANNELS.length; i++) {
			final int index = i;
			((LinearLayout) findViewById(CHANNELS[i]))
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							showChannel(index);
						}
					});
		}
		showChannel(0);
	}

	/** Shows the screen of channel index and marks its channel in the bar. */
	private void showChannel(int index) {
		Intent intent = new Intent(this, SCREENS[index]);
		View screen = getLocalActivityManager()
				.startActivity(SCREENS[index].getSimpleName(), intent).getDecorView();
		container.removeAllViews();
		container.addView(screen, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		for (int i = 0; i < CHANNELS.length; i++) {
			int color = getResources().getColor(
					i == index ? R.color.topbar : R.color.huise);
			findViewById(CHANNELS[i]).setSelected(i == index);
			((ImageView) findViewById(IMAGES[i])).setColorFilter(color);
			((TextView) findViewById(TEXTS[i])).setTextColor(color);
		}
	}
}
