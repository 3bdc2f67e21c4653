/* Stand-in for MPAndroidChart's AxisBase, also serving as the YAxis (which adds nothing the app calls). */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: whether it draws grid lines and labels, its label step and formatter. */
public class AxisBase extends ComponentBase {
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public float granularity = 1f;
    public ValueFormatter valueFormatter = new ValueFormatter();

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /** The smallest step between x labels and grid lines. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }
}
