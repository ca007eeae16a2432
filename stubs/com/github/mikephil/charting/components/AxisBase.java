// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): what both axes have.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {
	private float axisMinimum;

	public void setAxisMinimum(float min) {
		axisMinimum = min;
	}
}
