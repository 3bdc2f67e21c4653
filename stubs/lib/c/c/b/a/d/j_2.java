/* Stand-in for MPAndroidChart's Entry under its shrunk name (c.c.b.a.d.j_2). */
package c.c.b.a.d;

/** One point of a data set. */
public class j_2 {
    private final float x;
    private final float y;

    public j_2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** getX */
    public float f() {
        return x;
    }

    public float getY() {
        return y;
    }
}
