package com.privomex.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * An on/off switch: a tap flips it and tells the OnChangedListener the new state.
 */
public class SlipButton extends View {

	private boolean nowChoose;
	private OnChangedListener changedListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChecked(boolean checked) {
		nowChoose = checked;
		invalidate();
	}

	public void SetOnChangedListener(OnChangedListener listener) {
		changedListener = listener;
	}

	protected void onChanged(boolean checkState) {
		if (changedListener != null) {
			changedListener.OnChanged(checkState);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			performClick();
		}
		return true;
	}

	@Override
	public boolean performClick() {
		setChecked(!nowChoose);
		onChanged(nowChoose);
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (30 * density), heightMeasureSpec));
	}

	// 开：蓝色底、圆钮在右；关：灰色底、圆钮在左
	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight(), w = getWidth(), r = h / 2f;
		rect.set(0, 0, w, h);
		paint.setColor(nowChoose ? Color.parseColor("#1e88e5") : Color.parseColor("#cccccc"));
		canvas.drawRoundRect(rect, r, r, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(nowChoose ? w - r : r, r, r - 2, paint);
	}
}
