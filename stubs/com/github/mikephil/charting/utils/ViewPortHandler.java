// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): the chart's drawing area, handed to a value formatter.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
