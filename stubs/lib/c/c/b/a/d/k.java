/* Stand-in for MPAndroidChart's LineData under its shrunk name (c.c.b.a.d.k). */
package c.c.b.a.d;

/** The data of a line chart: one data set. */
public class k {
    public final l dataSet;

    public k(l dataSet) {
        this.dataSet = dataSet;
    }
}
