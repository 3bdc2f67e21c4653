/* Stand-in for MPAndroidChart's ValueFormatter. */
package com.github.mikephil.charting.formatter;

/** Turns an axis value into its label. */
public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
