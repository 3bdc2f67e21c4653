/* Stand-in for iText 7's PdfWriter under its shrunk name (c.e.b.m.p0); the PDF is written by OpenPDF. */
package c.e.b.m;

import java.io.OutputStream;

/** The stream a PDF is written to. */
public class p0 {
    /** Where q's OpenPDF writer puts the bytes. */
    public final OutputStream out;

    public p0(OutputStream out) {
        this.out = out;
    }
}
