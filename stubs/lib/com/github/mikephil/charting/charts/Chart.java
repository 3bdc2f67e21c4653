/* Stand-in for MPAndroidChart's Chart: a View that keeps its data, description and legend, animates a drawing
 * phase with a framework ValueAnimator and leaves the plot to LineChart and PieChart. */
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.Description;

/** A chart view holding data of type T. */
public abstract class Chart<T> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density = getResources().getDisplayMetrics().density;
    protected final ComponentBase legend = new ComponentBase();
    /**
     * Chart itself reads this flag nowhere, whereas MPAndroidChart passes touches to its chart
     * touch listener only while it is true.
     */
    protected boolean touchEnabled = true;
    /** Share of the data drawn, raised from 0 to 1 by animateX and animateY. */
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private final RectF offsets = new RectF();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /** In dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsets.set(left, top, right, bottom);
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, new LinearInterpolator(), true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int millis, TimeInterpolator easing, boolean alongX) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(millis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (alongX) {
                phaseX = (float) a.getAnimatedValue();
            } else {
                phaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    /** The view less its padding, the extra offsets and the description's line. */
    protected RectF contentArea() {
        RectF area = new RectF(getPaddingLeft() + offsets.left * density, getPaddingTop() + offsets.top * density,
                getWidth() - getPaddingRight() - offsets.right * density, getHeight() - getPaddingBottom() - offsets.bottom * density);
        if (description.enabled && description.text != null) {
            paint.setTextSize(description.textSize * density);
            area.bottom -= paint.getFontSpacing();
        }
        return area;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(12 * density);
        paint.setColor(Color.DKGRAY);
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF area = contentArea();
        if (description.enabled && description.text != null) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.text, area.right, area.bottom + paint.getFontSpacing(), paint);
        }
        drawData(canvas, area);
    }

    /** Draws the data inside area. */
    protected abstract void drawData(Canvas canvas, RectF area);
}
