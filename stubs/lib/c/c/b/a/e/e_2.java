/* Stand-in for MPAndroidChart's ValueFormatter under its shrunk name (c.c.b.a.e.e_2). */
package c.c.b.a.e;

/** Turns an axis value into its label. */
public class e_2 {
    /** getFormattedValue */
    public String d(float value) {
        return String.valueOf(value);
    }
}
