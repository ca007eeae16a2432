// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): a chart's y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
	public enum AxisDependency {
		LEFT
	}

	private boolean drawGridLines;

	public void setDrawGridLines(boolean drawGridLines) {
		this.drawGridLines = drawGridLines;
	}
}
