// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): a chart view that keeps the data and settings it is given.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;

/**
 * Unlike MPAndroidChart's chart, which renders its data, this stub draws nothing: setData, clear
 * and the setters only store or drop their arguments.
 */
public class CombinedChart extends View {
	public enum DrawOrder {
		LINE
	}

	private final Description description = new Description();
	private final Legend legend = new Legend();
	private final YAxis axisLeft = new YAxis();
	private final YAxis axisRight = new YAxis();
	private final XAxis xAxis = new XAxis();
	private boolean drawBarShadow, highlightFullBarEnabled, drawBorders, touchEnabled, dragEnabled,
			scaleEnabled, pinchZoom, drawGridBackground;
	private DrawOrder[] drawOrder;
	private CombinedData data;

	public CombinedChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Description getDescription() {
		return description;
	}

	public Legend getLegend() {
		return legend;
	}

	public YAxis getAxisLeft() {
		return axisLeft;
	}

	public YAxis getAxisRight() {
		return axisRight;
	}

	public XAxis getXAxis() {
		return xAxis;
	}

	public void setDrawBarShadow(boolean enabled) {
		drawBarShadow = enabled;
	}

	public void setHighlightFullBarEnabled(boolean enabled) {
		highlightFullBarEnabled = enabled;
	}

	public void setDrawBorders(boolean enabled) {
		drawBorders = enabled;
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public void setDragEnabled(boolean enabled) {
		dragEnabled = enabled;
	}

	public void setScaleEnabled(boolean enabled) {
		scaleEnabled = enabled;
	}

	public void setPinchZoom(boolean enabled) {
		pinchZoom = enabled;
	}

	public void setDrawGridBackground(boolean enabled) {
		drawGridBackground = enabled;
	}

	public void setDrawOrder(DrawOrder[] order) {
		drawOrder = order;
	}

	public void clear() {
		data = null;
	}

	public void setData(CombinedData data) {
		this.data = data;
	}
}
