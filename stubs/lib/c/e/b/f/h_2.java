/* Stand-in for iText 7's DeviceRgb under its shrunk name (c.e.b.f.h_2): an AWT colour, as OpenPDF takes colours. */
package c.e.b.f;

import java.awt.Color;

/** An RGB colour. */
public class h_2 extends Color {
    public h_2(int rgb) {
        super(rgb);
    }
}
