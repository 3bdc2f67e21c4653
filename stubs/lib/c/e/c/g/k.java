/* Stand-in for iText 7's Paragraph under its shrunk name (c.e.c.g.k), handing on to OpenPDF's Paragraph. */
package c.e.c.g;

import c.e.b.f.h_2;
import c.e.c.m.q;

import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;

/** A paragraph of text; its OpenPDF form is built when it is added. */
public class k {
    private final String text;
    private float fontSize = 12f;
    private h_2 color;
    private q alignment = q.LEFT;
    private float marginBottom;

    public k(String text) {
        this.text = text;
    }

    /** setFontSize */
    public void V(float size) {
        fontSize = size;
    }

    /** setTextAlignment */
    public void W(q alignment) {
        this.alignment = alignment;
    }

    /** setMarginBottom */
    public void h0(float margin) {
        marginBottom = margin;
    }

    /** setFontColor */
    public void R(h_2 color) {
        this.color = color;
    }

    /** The OpenPDF paragraph with the settings made so far. */
    public Paragraph toPdf() {
        Paragraph paragraph = new Paragraph(text, new Font(Font.HELVETICA, fontSize, Font.NORMAL, color));
        paragraph.setAlignment(alignment.alignment);
        paragraph.setSpacingAfter(marginBottom);
        return paragraph;
    }
}
