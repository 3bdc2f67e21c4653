/* Stand-in for MPAndroidChart's PieEntry under its shrunk name (c.c.b.a.d.q). */
package c.c.b.a.d;

/** A pie slice's value and label. */
public class q extends j_2 {
    private final String label;

    public q(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
