/* Stand-in for iText 7's WebColors under its shrunk name (c.e.b.f.n), handing on to OpenPDF's WebColors. */
package c.e.b.f;

import com.lowagie.text.html.WebColors;

/** Colours from web notation. */
public class n {
    /** getRGBColor, e.g. "#FF4081" */
    public static h_2 e(String color) {
        return new h_2(WebColors.getRGBColor(color).getRGB());
    }
}
