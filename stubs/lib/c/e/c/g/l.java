/* Stand-in for iText 7's Table under its shrunk name (c.e.c.g.l), handing on to OpenPDF's PdfPTable. */
package c.e.c.g;

import c.e.c.m.u;

import com.lowagie.text.pdf.PdfPTable;

/** A full-width table whose header row repeats on each page. */
public class l {
    /** The OpenPDF table, for the document that adds it. */
    public final PdfPTable table;

    public l(u[] widths) {
        float[] relative = new float[widths.length];
        for (int i = 0; i < widths.length; i++) {
            relative[i] = widths[i].value;
        }
        table = new PdfPTable(relative);
        table.setWidthPercentage(100);
        table.setHeaderRows(1);
    }

    /** addHeaderCell */
    public void p0(d_2 cell) {
        table.addCell(cell.cell);
    }

    /** addCell */
    public void m0(String text) {
        table.addCell(text);
    }
}
