/* Stand-in for MPAndroidChart's MarkerView: a layout the chart draws over the tapped entry. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** A marker built from a layout resource; the chart measures and lays it out after refreshContent. */
public class MarkerView extends RelativeLayout {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Subclasses show the entry in their views. */
    public void refreshContent(Entry e, Highlight highlight) {
    }

    /** Where the marker's top left corner sits from the entry's point. */
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }
}
