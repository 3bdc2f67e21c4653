/* Stand-in for MPAndroidChart's MarkerView under its shrunk name (c.c.b.a.c.h_2): a layout the chart draws over the tapped entry. */
package c.c.b.a.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import c.c.b.a.d.j_2;
import c.c.b.a.f.c_2;
import c.c.b.a.k.e_2;

/** A marker built from a layout resource; the chart measures and lays it out after a(..). */
public class h_2 extends RelativeLayout {
    public h_2(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** refreshContent: subclasses show the entry in their views. */
    public void a(j_2 entry, c_2 highlight) {
    }

    /** Where the marker's top left corner sits from the entry's point. */
    public e_2 getOffset() {
        return new e_2(0f, 0f);
    }
}
