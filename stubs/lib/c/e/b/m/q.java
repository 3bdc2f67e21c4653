/* Stand-in for iText 7's PdfDocument under its shrunk name (c.e.b.m.q), handing on to OpenPDF's Document and PdfWriter. */
package c.e.b.m;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

/** A PDF being written through a p0. */
public class q {
    /** The OpenPDF document, opened by the layout document c.e.c.a_2. */
    public final Document document = new Document();

    public q(p0 writer) {
        PdfWriter.getInstance(document, writer.out);
    }
}
