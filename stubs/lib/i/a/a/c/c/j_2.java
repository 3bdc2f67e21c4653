/* Stand-in for Apache POI's HSSFWorkbook under its shrunk name (i.a.a.c.c.j_2), handing on to POI's HSSFWorkbook. */
package i.a.a.c.c;

import i.a.a.e.c.c_2;
import i.a.a.e.c.f_2;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import java.io.IOException;
import java.io.OutputStream;

/** An Excel 97 (.xls) workbook. */
public class j_2 {
    private final HSSFWorkbook workbook = new HSSFWorkbook();

    /** createCellStyle */
    public c_2 p() {
        return new c_2(workbook.createCellStyle());
    }

    /** createFont */
    public f_2 q() {
        return new f_2(workbook.createFont());
    }

    /** createSheet */
    public i_2 r() {
        return new i_2(workbook.createSheet());
    }

    /** write */
    public void E(OutputStream out) throws IOException {
        workbook.write(out);
    }
}
