/* Stand-in for MPAndroidChart's Description under its shrunk name (c.c.b.a.c.c_2). */
package c.c.b.a.c;

import com.github.mikephil.charting.components.ComponentBase;

/** The text a chart shows in its bottom right corner. */
public class c_2 extends ComponentBase {
    public String text;

    /** setText */
    public void m(String text) {
        this.text = text;
    }
}
