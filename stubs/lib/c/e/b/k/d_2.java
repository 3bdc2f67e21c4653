/* Stand-in for iText 7's PageSize under its shrunk name (c.e.b.k.d_2), handing on to OpenPDF's PageSize. */
package c.e.b.k;

import com.lowagie.text.PageSize;
import com.lowagie.text.Rectangle;

/** A page size. */
public class d_2 {
    /** A4 */
    public static final d_2 h = new d_2(PageSize.A4);
    /** Only the group summary uses it; the real constant is unknown, a larger sheet (A3) is taken. */
    public static final d_2 i = new d_2(PageSize.A3);

    public final Rectangle rectangle;

    private d_2(Rectangle rectangle) {
        this.rectangle = rectangle;
    }

    /** rotate: the landscape form */
    public d_2 y() {
        return new d_2(rectangle.rotate());
    }
}
