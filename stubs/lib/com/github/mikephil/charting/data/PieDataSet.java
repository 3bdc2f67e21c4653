/* Stand-in for MPAndroidChart's PieDataSet. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Collections;
import java.util.List;

/** Pie slices with their colours and how their values are written (text size in dp). */
public class PieDataSet {
    public final List<PieEntry> entries;
    public List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 17f;
    public Typeface valueTypeface = Typeface.DEFAULT;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    /** One per slice, repeated when fewer. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTypeface(Typeface tf) {
        valueTypeface = tf;
    }
}
