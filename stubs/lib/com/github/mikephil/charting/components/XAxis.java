/* Stand-in for MPAndroidChart's XAxis. */
package com.github.mikephil.charting.components;

/** The x axis, labelled below the plot. */
public class XAxis extends AxisBase {
    public enum XAxisPosition { BOTTOM }

    /** The stand-in always labels the x axis below the plot, the one position asked for. */
    public void setPosition(XAxisPosition pos) {
    }
}
