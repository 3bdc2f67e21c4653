/* Stand-in for iText 7's TextAlignment under its shrunk name (c.e.c.m.q), as OpenPDF's Element alignments. */
package c.e.c.m;

import com.lowagie.text.Element;

/** Horizontal text alignment. */
public enum q {
    LEFT(Element.ALIGN_LEFT), CENTER(Element.ALIGN_CENTER);

    /** The OpenPDF alignment code. */
    public final int alignment;

    q(int alignment) {
        this.alignment = alignment;
    }
}
