package com.privomex.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same switch as SlipButton, reporting to an OnChangedList.
 */
public class SlipResetButton extends SlipButton {

	private OnChangedList changedList;

	public SlipResetButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void SetOnChangedListener(OnChangedList listener) {
		changedList = listener;
	}

	@Override
	protected void onChanged(boolean checkState) {
		if (changedList != null) {
			changedList.OnCha(checkState);
		}
	}
}
