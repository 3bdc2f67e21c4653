/* Stand-in for MPAndroidChart's LineDataSet under its shrunk name (c.c.b.a.d.l). The setters' letters are matched
 * to MPAndroidChart's members by argument type and place; the exact match is not known. */
package c.c.b.a.d;

import android.graphics.Color;

import java.util.List;

/** The entries of one line with how it is drawn (sizes in dp). */
public class l {
    public final List<j_2> entries;
    public int color = Color.rgb(140, 234, 255);
    public int fillColor = Color.rgb(140, 234, 255);
    public int circleColor = Color.rgb(140, 234, 255);
    public float lineWidth = 2.5f;
    public float circleRadius = 8f;
    public boolean drawFilled;
    public boolean drawCircles = true;
    public boolean drawCircleHole = true;
    public boolean highlightEnabled = true;

    public l(List<j_2> entries, String label) {
        this.entries = entries;
    }

    /** setColor */
    public void G0(int color) {
        this.color = color;
    }

    /** setHighlightEnabled */
    public void J0(boolean enabled) {
        highlightEnabled = enabled;
    }

    /** setFillColor */
    public void T0(int color) {
        fillColor = color;
    }

    /** setDrawFilled */
    public void U0(boolean enabled) {
        drawFilled = enabled;
    }

    /** setLineWidth */
    public void X0(float width) {
        lineWidth = width;
    }

    /** setDrawCircles */
    public void Y0(boolean enabled) {
        drawCircles = enabled;
    }

    /** setCircleColor */
    public void Z0(int color) {
        circleColor = color;
    }

    /** setCircleRadius */
    public void a1(float radius) {
        circleRadius = radius;
    }

    /** setDrawCircleHole */
    public void b1(boolean enabled) {
        drawCircleHole = enabled;
    }
}
