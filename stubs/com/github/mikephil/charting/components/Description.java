// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): a chart's description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
