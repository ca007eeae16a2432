// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): what every part of a chart has, whether it is shown.
package com.github.mikephil.charting.components;

public class ComponentBase {
	private boolean enabled = true;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
