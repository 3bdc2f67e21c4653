/* Stand-in for MPAndroidChart's LineDataSet. Which setter each of the shrunk build's letters called was matched
 * by argument type and place; the exact match is not known. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

/** The entries of one line with how it is drawn (sizes in dp). */
public class LineDataSet {
    public final List<Entry> entries;
    public int color = Color.rgb(140, 234, 255);
    public int fillColor = Color.rgb(140, 234, 255);
    public int circleColor = Color.rgb(140, 234, 255);
    public float lineWidth = 2.5f;
    public float circleRadius = 8f;
    public boolean drawFilled;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean highlightEnabled = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setFillColor(int color) {
        fillColor = color;
    }

    public void setDrawFilled(boolean enabled) {
        drawFilled = enabled;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    public void setDrawCircleHole(boolean enabled) {
        drawCircleHole = enabled;
    }
}
