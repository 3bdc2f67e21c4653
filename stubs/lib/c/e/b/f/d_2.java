/* Stand-in for iText 7's ColorConstants under its shrunk name (c.e.b.f.d_2). */
package c.e.b.f;

/** Named colours. */
public class d_2 {
    /** WHITE: the header text on the accent background */
    public static final h_2 b = new h_2(0xFFFFFF);
}
