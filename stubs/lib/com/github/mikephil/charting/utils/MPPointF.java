/* Stand-in for MPAndroidChart's MPPointF. */
package com.github.mikephil.charting.utils;

/** A point in pixels. */
public class MPPointF {
    public final float x;
    public final float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
