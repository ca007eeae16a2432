// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): the lines of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class LineData {
	final List<LineDataSet> dataSets = new ArrayList<LineDataSet>();

	public void addDataSet(LineDataSet set) {
		dataSets.add(set);
	}
}
