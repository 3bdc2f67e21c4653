/* Stand-in for MPAndroidChart's LineData. */
package com.github.mikephil.charting.data;

/** The data of a line chart: one data set. */
public class LineData {
    public final LineDataSet dataSet;

    public LineData(LineDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
