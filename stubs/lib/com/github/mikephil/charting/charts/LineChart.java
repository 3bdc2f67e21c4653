/* Stand-in for MPAndroidChart's LineChart: draws its LineData plainly (y labels and grid, the line, the area under
 * it, circles) and, for an entry tapped, the marker view. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

/** A line chart of one data set. */
public class LineChart extends Chart<LineData> {
    /**
     * Five evenly spaced y labels are always drawn across the padded range here. MPAndroidChart's
     * YAxis defaults to six labels and rounds them to readable steps.
     */
    private static final int Y_LABELS = 5;
    private final AxisBase axisLeft = new AxisBase();
    private final AxisBase axisRight = new AxisBase();
    private final XAxis xAxis = new XAxis();
    private MarkerView marker;
    private Highlight highlight;
    private RectF plot = new RectF();
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public AxisBase getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** New data drops the highlight. */
    @Override
    public void setData(LineData data) {
        highlight = null;
        super.setData(data);
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    /**
     * MPAndroidChart sets this limit from the data it holds, so before setData, where its one caller
     * calls it, it has no effect. The stand-in always draws the whole range.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
    }

    /** The stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /** A tap highlights the entry nearest in x and shows it in the marker, drawn over the entry. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.dataSet.entries.isEmpty() || !data.dataSet.highlightEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            plot = plotArea(contentArea());
            Entry nearest = null;
            for (Entry entry : data.dataSet.entries) {
                if (nearest == null || Math.abs(xPixel(entry.getX()) - event.getX()) < Math.abs(xPixel(nearest.getX()) - event.getX())) {
                    nearest = entry;
                }
            }
            // Every tap sets a highlight here, including a second tap on the entry that is already
            // highlighted. MPAndroidChart clears the highlight when the tapped entry is the one
            // already highlighted.
            highlight = new Highlight(nearest.getX());
            if (marker != null) {
                marker.refreshContent(nearest, highlight);
            }
            invalidate();
        }
        return true;
    }

    private float xPixel(float x) {
        return plot.left + (x - minX) / (maxX - minX) * plot.width();
    }

    private float yPixel(float y) {
        return plot.bottom - (y - minY) / (maxY - minY) * plot.height();
    }

    /** Sets the data's range, with a tenth of room above and below, and returns the plot inside area. */
    private RectF plotArea(RectF area) {
        List<Entry> entries = data.dataSet.entries;
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            minY = Math.min(minY, entry.getY());
            maxY = Math.max(maxY, entry.getY());
        }
        if (entries.isEmpty()) {
            minX = minY = 0f;
            maxX = maxY = 1f;
        }
        float space = maxY > minY ? (maxY - minY) * 0.1f : 1f;
        minY -= space;
        maxY += space;
        if (maxX == minX) {
            maxX = minX + 1f;
        }
        paint.setTextSize(axisLeft.textSize * density);
        float left = axisLeft.drawLabels ? paint.measureText(axisLeft.valueFormatter.getFormattedValue(maxY)) + 4 * density : 0f;
        paint.setTextSize(axisRight.textSize * density);
        float right = axisRight.drawLabels ? paint.measureText(axisRight.valueFormatter.getFormattedValue(maxY)) + 4 * density : 0f;
        paint.setTextSize(xAxis.textSize * density);
        float bottom = xAxis.drawLabels ? paint.getFontSpacing() : 0f;
        return new RectF(area.left + left, area.top + 8 * density, area.right - right, area.bottom - bottom);
    }

    @Override
    protected void drawData(Canvas canvas, RectF area) {
        List<Entry> entries = data.dataSet.entries;
        plot = plotArea(area);
        paint.setStrokeWidth(density);
        for (int i = 0; i < Y_LABELS; i++) {
            float value = minY + i * (maxY - minY) / (Y_LABELS - 1);
            float y = yPixel(value);
            if (axisLeft.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            paint.setColor(Color.DKGRAY);
            yLabel(canvas, axisLeft, value, plot.left - 2 * density, y, Paint.Align.RIGHT);
            yLabel(canvas, axisRight, value, plot.right + 2 * density, y, Paint.Align.LEFT);
        }
        paint.setTextSize(xAxis.textSize * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // Labels step by exactly the granularity from the smallest x, so dense data crowds them.
        // MPAndroidChart takes the granularity only as the smallest step and widens the step to
        // fit its label count.
        for (float x = minX; x <= maxX; x += xAxis.granularity) {
            if (xAxis.drawGridLines) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(xPixel(x), plot.top, xPixel(x), plot.bottom, paint);
            }
            if (xAxis.drawLabels) {
                paint.setColor(Color.DKGRAY);
                canvas.drawText(xAxis.valueFormatter.getFormattedValue(x), xPixel(x), area.bottom, paint);
            }
        }

        int shown = (int) Math.ceil(entries.size() * phaseX);
        Path line = new Path();
        for (int i = 0; i < shown; i++) {
            float x = xPixel(entries.get(i).getX());
            float y = yPixel(entries.get(i).getY());
            if (i == 0) {
                line.moveTo(x, y);
            } else {
                line.lineTo(x, y);
            }
        }
        if (data.dataSet.drawFilled && shown > 0) {
            Path fill = new Path(line);
            fill.lineTo(xPixel(entries.get(shown - 1).getX()), plot.bottom);
            fill.lineTo(xPixel(entries.get(0).getX()), plot.bottom);
            fill.close();
            paint.setColor(data.dataSet.fillColor);
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setColor(data.dataSet.color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(data.dataSet.lineWidth * density);
        canvas.drawPath(line, paint);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < shown && data.dataSet.drawCircles; i++) {
            float x = xPixel(entries.get(i).getX());
            float y = yPixel(entries.get(i).getY());
            paint.setColor(data.dataSet.circleColor);
            canvas.drawCircle(x, y, data.dataSet.circleRadius * density, paint);
            if (data.dataSet.drawCircleHole) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, data.dataSet.circleRadius * density / 2, paint);
            }
        }
        // Only the marker marks the highlighted entry here. MPAndroidChart's LineChart also draws
        // highlight lines through it by default.
        drawMarker(canvas, entries);
    }

    private void yLabel(Canvas canvas, AxisBase axis, float value, float x, float y, Paint.Align align) {
        if (axis.drawLabels) {
            paint.setTextSize(axis.textSize * density);
            paint.setTextAlign(align);
            canvas.drawText(axis.valueFormatter.getFormattedValue(value), x, y + paint.getTextSize() / 3, paint);
        }
    }

    private void drawMarker(Canvas canvas, List<Entry> entries) {
        if (marker == null || highlight == null) {
            return;
        }
        for (Entry entry : entries) {
            if (entry.getX() == highlight.getX()) {
                marker.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                marker.layout(0, 0, marker.getMeasuredWidth(), marker.getMeasuredHeight());
                MPPointF offset = marker.getOffset();
                canvas.save();
                canvas.translate(xPixel(entry.getX()) + offset.x, yPixel(entry.getY()) + offset.y);
                marker.draw(canvas);
                canvas.restore();
                return;
            }
        }
    }
}
