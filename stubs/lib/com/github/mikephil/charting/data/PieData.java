/* Stand-in for MPAndroidChart's PieData. */
package com.github.mikephil.charting.data;

/** The data of a pie chart: one data set. */
public class PieData {
    public final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }
}
