/* Stand-in for iText 7's layout Document under its shrunk name (c.e.c.a_2), handing on to OpenPDF's Document. */
package c.e.c;

import c.e.b.k.d_2;
import c.e.b.m.q;
import c.e.c.g.k;
import c.e.c.g.l;

import com.lowagie.text.Document;

/** The pages of a q, of one size, that paragraphs and tables are added to. */
public class a_2 {
    private final Document document;

    public a_2(q pdf, d_2 pageSize) {
        document = pdf.document;
        document.setPageSize(pageSize.rectangle);
        document.open();
    }

    /** add(Paragraph) */
    public void h0(k paragraph) {
        document.add(paragraph.toPdf());
    }

    /** add(Table) */
    public void h0(l table) {
        document.add(table.table);
    }

    public void close() {
        document.close();
    }
}
