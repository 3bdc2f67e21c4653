/* Stand-in for MPAndroidChart's Highlight. */
package com.github.mikephil.charting.highlight;

/** The entry a tap picked, by its x value. */
public class Highlight {
    private final float x;

    public Highlight(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
