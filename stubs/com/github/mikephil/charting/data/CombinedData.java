// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): the data of a CombinedChart (here its lines).
package com.github.mikephil.charting.data;

public class CombinedData {
	private LineData lineData;

	public void setData(LineData lineData) {
		this.lineData = lineData;
	}

	/** The largest x of all points of all lines. */
	public float getXMax() {
		float max = -Float.MAX_VALUE;
		for (LineDataSet set : lineData.dataSets) {
			for (Entry entry : set.entries) {
				max = Math.max(max, entry.getX());
			}
		}
		return max;
	}
}
