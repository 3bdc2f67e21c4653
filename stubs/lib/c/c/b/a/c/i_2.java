/* Stand-in for MPAndroidChart's XAxis under its shrunk name (c.c.b.a.c.i_2). */
package c.c.b.a.c;

import com.github.mikephil.charting.components.AxisBase;

/** The x axis, labelled below the plot. */
public class i_2 extends AxisBase {
    /** XAxisPosition */
    public enum a_2 { BOTTOM }

    /** setPosition: the stand-in always labels the x axis below the plot, the one position asked for. */
    public void P(a_2 position) {
    }
}
