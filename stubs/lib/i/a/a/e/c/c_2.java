/* Stand-in for Apache POI's CellStyle under its shrunk name (i.a.a.e.c.c_2), handing on to POI's CellStyle. */
package i.a.a.e.c;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.HorizontalAlignment;

/** A workbook's cell style. */
public class c_2 {
    /** The POI style, for the cell that takes it. */
    public final CellStyle style;

    public c_2(CellStyle style) {
        this.style = style;
    }

    /** setAlignment, by the old short code (2 = centre) */
    public void c(short alignment) {
        style.setAlignment(HorizontalAlignment.forInt(alignment));
    }

    /** setFont */
    public void d(f_2 font) {
        style.setFont(font.font);
    }
}
