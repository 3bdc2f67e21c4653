/* Stand-in for Apache POI's Font under its shrunk name (i.a.a.e.c.f_2), handing on to POI's Font. */
package i.a.a.e.c;

import org.apache.poi.ss.usermodel.Font;

/** A workbook's font. */
public class f_2 {
    final Font font;

    public f_2(Font font) {
        this.font = font;
    }

    /** setBoldweight: 700 and above is bold, 400 normal */
    public void a(short weight) {
        font.setBold(weight >= 700);
    }
}
