/* Stand-in for Apache POI's HSSFRow under its shrunk name (i.a.a.c.c.h_2), handing on to POI's Row. */
package i.a.a.c.c;

import org.apache.poi.ss.usermodel.Row;

/** One row of an i_2 sheet. */
public class h_2 {
    private final Row row;

    h_2(Row row) {
        this.row = row;
    }

    /** createCell */
    public a_2 d(int column) {
        return new a_2(row.createCell(column));
    }
}
