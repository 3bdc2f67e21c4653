/* Stand-in for Apache POI's HSSFCell under its shrunk name (i.a.a.c.c.a_2), handing on to POI's Cell. */
package i.a.a.c.c;

import i.a.a.e.c.c_2;

import org.apache.poi.ss.usermodel.Cell;

/** One cell of an h_2 row. */
public class a_2 {
    private final Cell cell;

    a_2(Cell cell) {
        this.cell = cell;
    }

    /** setCellValue(String) */
    public void x(String value) {
        cell.setCellValue(value);
    }

    /** setCellValue(double) */
    public void w(double value) {
        cell.setCellValue(value);
    }

    /** setCellStyle */
    public void u(c_2 style) {
        cell.setCellStyle(style.style);
    }
}
