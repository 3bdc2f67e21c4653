/* Stand-in for iText 7's UnitValue under its shrunk name (c.e.c.m.u). */
package c.e.c.m;

/** A column width relative to the others. */
public class u {
    public final float value;

    private u(float value) {
        this.value = value;
    }

    /** createPercentArray: relative widths */
    public static u[] a(float[] widths) {
        u[] values = new u[widths.length];
        for (int i = 0; i < widths.length; i++) {
            values[i] = new u(widths[i]);
        }
        return values;
    }
}
