// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): a line's points and how it is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.IValueFormatter;

public class LineDataSet {
	/**
	 * Only HORIZONTAL_BEZIER exists here; MPAndroidChart's Mode also has LINEAR, STEPPED and
	 * CUBIC_BEZIER.
	 */
	public enum Mode {
		HORIZONTAL_BEZIER
	}

	final List<Entry> entries;
	private final String label;
	private int color, circleColor, fillColor, valueTextColor;
	private float lineWidth, circleRadius, valueTextSize;
	private Mode mode;
	private boolean drawValues, drawFilled, drawCircleHole;
	private IValueFormatter valueFormatter;
	private YAxis.AxisDependency axisDependency;

	/**
	 * The list is kept as given, and no minimum or maximum is computed, unlike the library's
	 * constructor.
	 */
	public LineDataSet(List<Entry> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setLineWidth(float lineWidth) {
		this.lineWidth = lineWidth;
	}

	public void setCircleColor(int circleColor) {
		this.circleColor = circleColor;
	}

	public void setCircleRadius(float circleRadius) {
		this.circleRadius = circleRadius;
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	public void setDrawValues(boolean drawValues) {
		this.drawValues = drawValues;
	}

	public void setValueTextSize(float valueTextSize) {
		this.valueTextSize = valueTextSize;
	}

	public void setValueFormatter(IValueFormatter valueFormatter) {
		this.valueFormatter = valueFormatter;
	}

	public void setDrawFilled(boolean drawFilled) {
		this.drawFilled = drawFilled;
	}

	public void setDrawCircleHole(boolean drawCircleHole) {
		this.drawCircleHole = drawCircleHole;
	}

	public void setValueTextColor(int valueTextColor) {
		this.valueTextColor = valueTextColor;
	}

	public void setAxisDependency(YAxis.AxisDependency axisDependency) {
		this.axisDependency = axisDependency;
	}
}
