/* Stand-in for iText 7's table Cell under its shrunk name (c.e.c.g.d_2), handing on to OpenPDF's PdfPCell. */
package c.e.c.g;

import c.e.b.f.h_2;

import com.lowagie.text.pdf.PdfPCell;

/** A table cell holding paragraphs. */
public class d_2 {
    final PdfPCell cell = new PdfPCell();

    /** setBackgroundColor */
    public void M(h_2 color) {
        cell.setBackgroundColor(color);
    }

    /** add */
    public void k0(k paragraph) {
        cell.addElement(paragraph.toPdf());
    }
}
