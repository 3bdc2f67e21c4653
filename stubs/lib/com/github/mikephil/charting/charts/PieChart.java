/* Stand-in for MPAndroidChart's PieChart: draws its PieData as slices (a ring when the hole is on) with their values,
 * the centre text and a legend of the slices. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.Locale;

/** A pie chart of one data set. */
public class PieChart extends Chart<PieData> {
    private String centerText;
    private int centerTextColor = Color.BLACK;
    private float centerTextSize = 12f;
    private Typeface centerTextTypeface = Typeface.DEFAULT;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private int holeColor = Color.WHITE;
    private boolean drawEntryLabels = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        centerText = text.toString();
        invalidate();
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** In dp. */
    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        PieDataSet set = data.dataSet;
        if (legend.enabled) {
            paint.setTextSize(legend.textSize * density);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = area.left;
            for (int i = 0; i < set.entries.size(); i++) {
                paint.setColor(set.colors.get(i % set.colors.size()));
                canvas.drawRect(x, area.bottom - paint.getTextSize(), x + paint.getTextSize(), area.bottom, paint);
                paint.setColor(Color.DKGRAY);
                x += paint.getTextSize() * 1.5f;
                canvas.drawText(set.entries.get(i).getLabel(), x, area.bottom, paint);
                x += paint.measureText(set.entries.get(i).getLabel()) + paint.getTextSize();
            }
            area.bottom -= paint.getFontSpacing() * 1.5f;
        }
        float total = 0f;
        for (PieEntry entry : set.entries) {
            total += entry.getY();
        }
        float radius = Math.min(area.width(), area.height()) / 2;
        float inner = drawHole ? radius * holeRadius / 100 : 0f;
        float cx = area.centerX();
        float cy = area.centerY();
        float middle = (radius + inner) / 2;
        RectF ring = new RectF(cx - middle, cy - middle, cx + middle, cy + middle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius - inner);
        float angle = 270f;
        for (int i = 0; i < set.entries.size(); i++) {
            float sweep = set.entries.get(i).getY() / total * 360f * phaseY;
            paint.setColor(set.colors.get(i % set.colors.size()));
            canvas.drawArc(ring, angle, sweep, false, paint);
            angle += sweep;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(holeColor);
        // Only the hole is drawn here. MPAndroidChart's PieChart also draws a half-transparent
        // ring around the hole by default, out to 55 percent of the radius.
        canvas.drawCircle(cx, cy, inner, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        angle = 270f;
        for (PieEntry entry : set.entries) {
            float sweep = entry.getY() / total * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) Math.cos(mid) * middle;
            float y = cy + (float) Math.sin(mid) * middle;
            paint.setColor(set.valueTextColor);
            paint.setTypeface(set.valueTypeface);
            paint.setTextSize(set.valueTextSize * density);
            canvas.drawText(String.format(Locale.US, "%.2f", entry.getY()), x, y, paint);
            if (drawEntryLabels) {
                // The label takes the value's colour, size and typeface here. MPAndroidChart draws
                // entry labels with their own paint, white by default.
                canvas.drawText(entry.getLabel(), x, y + paint.getFontSpacing(), paint);
            }
            angle += sweep;
        }
        if (centerText != null) {
            paint.setColor(centerTextColor);
            paint.setTypeface(centerTextTypeface);
            paint.setTextSize(centerTextSize * density);
            canvas.drawText(centerText, cx, cy + paint.getTextSize() / 3, paint);
        }
        paint.setTypeface(Typeface.DEFAULT);
    }
}
