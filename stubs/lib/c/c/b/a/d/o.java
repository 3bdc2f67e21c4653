/* Stand-in for MPAndroidChart's PieData under its shrunk name (c.c.b.a.d.o). */
package c.c.b.a.d;

/** The data of a pie chart: one data set. */
public class o {
    public final p dataSet;

    public o(p dataSet) {
        this.dataSet = dataSet;
    }
}
