/* Stand-in for MPAndroidChart's MPPointF under its shrunk name (c.c.b.a.k.e_2). */
package c.c.b.a.k;

/** A point in pixels. */
public class e_2 {
    public final float x;
    public final float y;

    public e_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
