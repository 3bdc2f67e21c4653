/* Stand-in for MPAndroidChart's PieDataSet under its shrunk name (c.c.b.a.d.p). */
package c.c.b.a.d;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.Collections;
import java.util.List;

/** Pie slices with their colours and how their values are written (text size in dp). */
public class p {
    public final List<q> entries;
    public List<Integer> colors = Collections.singletonList(Color.rgb(140, 234, 255));
    public int valueTextColor = Color.BLACK;
    public float valueTextSize = 17f;
    public Typeface valueTypeface = Typeface.DEFAULT;

    public p(List<q> entries, String label) {
        this.entries = entries;
    }

    /** setColors: one per slice, repeated when fewer */
    public void H0(List<Integer> colors) {
        this.colors = colors;
    }

    /** setValueTextColor */
    public void K0(int color) {
        valueTextColor = color;
    }

    /** setValueTextSize */
    public void L0(float size) {
        valueTextSize = size;
    }

    /** setValueTypeface */
    public void M0(Typeface typeface) {
        valueTypeface = typeface;
    }
}
