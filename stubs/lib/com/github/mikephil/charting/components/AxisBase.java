/* Stand-in for MPAndroidChart's AxisBase, also serving as the YAxis (which adds nothing the app calls). */
package com.github.mikephil.charting.components;

import c.c.b.a.e.e_2;

/** An axis: whether it draws grid lines and labels, its label step and formatter. */
public class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public float granularity = 1f;
    public e_2 valueFormatter = new e_2();

    /** setDrawGridLines */
    public void G(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawLabels */
    public void H(boolean enabled) {
        drawLabels = enabled;
    }

    /** setGranularity: the smallest step between x labels and grid lines */
    public void I(float step) {
        granularity = step;
    }

    /** setValueFormatter */
    public void L(e_2 formatter) {
        valueFormatter = formatter;
    }
}
