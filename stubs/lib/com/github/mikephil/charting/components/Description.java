/* Stand-in for MPAndroidChart's Description. */
package com.github.mikephil.charting.components;

/** The text a chart shows in its bottom right corner. */
public class Description extends ComponentBase {
    public String text;

    public void setText(String text) {
        this.text = text;
    }
}
