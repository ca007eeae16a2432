/*
 * Drives the carousel from start. start chooses between banners and built-in images, creates one
 * dot per item, keeps the dots in step with the selection and schedules next on the view's own
 * message queue. The runnable is removed before each start and again on detach, so repeated start
 * calls do not stack timers. onSizeChanged stores the gallery's size in Constant, and AdAdapter
 * sizes every picture from it.
 */
package com.privomex.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.privomex.api.PhotoLoader;
import com.privomex.bean.Banner;

import java.util.ArrayList;

/**
 * The home page's banner carousel: shows the banners' pictures (or the built-in images when there
 * are none), moves on every switchTime ms, marks the current one in the dot row, and reports taps
 * to MyOnItemClickListener. Each picture fills the gallery, whose size it keeps in Constant.
 */
@SuppressWarnings("deprecation")
public class MyAdGallery extends Gallery {

	private ArrayList<Banner> banners;
	private int[] imageIds;
	private int switchTime;
	private PhotoLoader photoLoader;
	private MyOnItemClickListener myOnItemClickListener;

	private final Runnable next = new Runnable() {
		public void run() {
			// Wraps to the first item: with 3 items and position 2 selected, the next selection is
			// (2 + 1) % 3 = 0. The runnable then posts itself again to keep the cycle going.
			setSelection((getSelectedItemPosition() + 1) % getCount(), true);
			postDelayed(this, switchTime);
		}
	};

	public MyAdGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void start(Context context, ArrayList<Banner> banners, int[] imageIds, int switchTime,
			final LinearLayout ovalLayout, final int focusedId, final int normalId) {
		// An empty banner list is treated like null, so the built-in imageIds are shown in its
		// place.
		this.banners = banners != null && banners.size() > 0 ? banners : null;
		this.imageIds = imageIds;
		this.switchTime = switchTime;
		photoLoader = new PhotoLoader(context);
		setAdapter(new AdAdapter());
		ovalLayout.removeAllViews();
		// The number of dots equals the adapter count, so each item gets exactly one dot.
		for (int i = 0; i < getCount(); i++) {
			ImageView dot = new ImageView(context);
			// The first dot starts out focused because the gallery's selection starts at position
			// 0.
			dot.setImageResource(i == 0 ? focusedId : normalId);
			dot.setPadding(4, 0, 4, 0);
			ovalLayout.addView(dot);
		}
		setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Repaints every dot on each selection, so exactly one dot is marked as focused.
				for (int i = 0; i < ovalLayout.getChildCount(); i++) {
					((ImageView) ovalLayout.getChildAt(i)).setImageResource(
							i == position ? focusedId : normalId);
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (myOnItemClickListener != null) {
					myOnItemClickListener.onItemClick(position);
				}
			}
		});
		removeCallbacks(next);
		postDelayed(next, switchTime);
	}

	public void setMyOnItemClickListener(MyOnItemClickListener listener) {
		myOnItemClickListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Constant.WIDTH = w;
		Constant.HEIGHT = h;
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}

	public interface MyOnItemClickListener {
		void onItemClick(int curIndex);
	}

	private class AdAdapter extends BaseAdapter {
		public int getCount() {
			// Banners take priority; imageIds is used only when start found no banners.
			return banners != null ? banners.size() : imageIds.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is made on each call, and convertView is not reused.
			ImageView imageView = new ImageView(getContext());
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Uses the size last stored by onSizeChanged, so every picture fills the gallery.
			imageView.setLayoutParams(new Gallery.LayoutParams(Constant.WIDTH, Constant.HEIGHT));
			if (banners != null) {
				// The built-in image is shown while the banner loads. Example: with 5 banners and
				// 3 built-in images, position 4 uses imageIds[1].
				photoLoader.DisplayImage(banners.get(position).getL_Pic(), imageView,
						imageIds[position % imageIds.length]);
			} else {
				imageView.setImageResource(imageIds[position]);
			}
			return imageView;
		}
	}
}
