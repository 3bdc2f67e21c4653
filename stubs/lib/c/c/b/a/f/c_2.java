/* Stand-in for MPAndroidChart's Highlight under its shrunk name (c.c.b.a.f.c_2). */
package c.c.b.a.f;

/** The entry a tap picked, by its x value. */
public class c_2 {
    private final float x;

    public c_2(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
