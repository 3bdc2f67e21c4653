/* Stand-in for MPAndroidChart's ComponentBase: the enabled flag and text size that legend, description and axes share. */
package com.github.mikephil.charting.components;

/** A part of a chart that can be switched off. */
public class ComponentBase {
    public boolean enabled = true;
    /** In dp. */
    public float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** In dp. */
    public void setTextSize(float size) {
        textSize = size;
    }
}
