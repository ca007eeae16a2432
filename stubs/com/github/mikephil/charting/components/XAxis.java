// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): a chart's x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
	public enum XAxisPosition {
		BOTTOM, BOTH_SIDED
	}

	private int gridColor;
	private XAxisPosition position;
	private float granularity, axisMaximum;

	public void setGridColor(int color) {
		gridColor = color;
	}

	public void setPosition(XAxisPosition position) {
		this.position = position;
	}

	public void setGranularity(float granularity) {
		this.granularity = granularity;
	}

	public void setAxisMaximum(float max) {
		axisMaximum = max;
	}
}
