// Stand-in for MPAndroidChart (not on Maven Central; a chart renderer): a chart's legend and where it stands.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
	/**
	 * Each enum here keeps one constant, while MPAndroidChart's Legend enums also offer TOP, LEFT,
	 * RIGHT or VERTICAL.
	 */
	public enum LegendVerticalAlignment {
		BOTTOM
	}

	public enum LegendHorizontalAlignment {
		CENTER
	}

	public enum LegendOrientation {
		HORIZONTAL
	}

	private boolean wordWrapEnabled, drawInside;
	private LegendVerticalAlignment verticalAlignment;
	private LegendHorizontalAlignment horizontalAlignment;
	private LegendOrientation orientation;

	public void setWordWrapEnabled(boolean enabled) {
		wordWrapEnabled = enabled;
	}

	public void setVerticalAlignment(LegendVerticalAlignment alignment) {
		verticalAlignment = alignment;
	}

	public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
		horizontalAlignment = alignment;
	}

	public void setOrientation(LegendOrientation orientation) {
		this.orientation = orientation;
	}

	public void setDrawInside(boolean drawInside) {
		this.drawInside = drawInside;
	}
}
