/* Stand-in for Apache POI's HSSFSheet under its shrunk name (i.a.a.c.c.i_2), handing on to POI's Sheet. */
package i.a.a.c.c;

import org.apache.poi.ss.usermodel.Sheet;

/** One sheet of a j_2 workbook. */
public class i_2 {
    private final Sheet sheet;

    i_2(Sheet sheet) {
        this.sheet = sheet;
    }

    /** setColumnWidth, in 1/256 of a character */
    public void k(int column, int width) {
        sheet.setColumnWidth(column, width);
    }

    /** createRow */
    public h_2 b(int row) {
        return new h_2(sheet.createRow(row));
    }
}
