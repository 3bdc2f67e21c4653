/* Stand-in for MPAndroidChart's PieEntry. */
package com.github.mikephil.charting.data;

/** A pie slice's value and label. */
public class PieEntry extends Entry {
    private final String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
