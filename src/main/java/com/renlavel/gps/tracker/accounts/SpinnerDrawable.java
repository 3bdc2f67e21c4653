/*
 * Draws the app icon with eight dots on a circle around it, one of them white, as frames of a
 * loading spinner. Each draw call advances the frame counter, so whoever triggers redraws sets the
 * speed. Sizes are fixed in the constructor as fractions of the screen density.
 */
package com.renlavel.gps.tracker.accounts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.BaseApplication;

public class SpinnerDrawable extends Drawable {

    int frame = 0;
    Bitmap icon = null;
    Context context;
    int radius;
    int padding;
    int dotSize;
    int center;

    public SpinnerDrawable(Bitmap icon, Context context) {
        this.icon = icon;
        this.context = context;

        int density = BaseApplication.getDensityDpi((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));

        // At a density of 480 this gives radius 80, dot size 10, icon offset 25 and padding 5,
        // each truncated to an int.
        Double ridouble = 0.167 * density;
        Double dotDouble = 0.021 * density;
        Double centerDouble = 0.0525 * density;
        Double paddingDouble = 0.0109 * density;

        radius = ridouble.intValue();
        dotSize = dotDouble.intValue();
        center = centerDouble.intValue();
        padding = paddingDouble.intValue();

    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter cf) {

    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public void draw(Canvas canvas) {
        final int ballRadius = radius;
        final int BALL_SIZE = dotSize;
        final int NUMBER_OF_FRAME = 8;
        int i = 0;
        Paint p = new Paint();
        int startX = 0, startY = 0;
        int radX = Math.min(ballRadius, ballRadius);
        int startRadius = radX * 4 / 5;
        int radius = Math.abs(radX - startRadius) / 2;
        double rad = 0;

        // Counts 0 through 8, then wraps; on the pass where frame is 8 no dot index matches, so
        // all dots take loader_dot.
        if (frame >= 8) {
            frame = 0;
        } else {
            frame++;
        }

        canvas.drawBitmap(icon, center, center, p);

        for (i = 0; i < NUMBER_OF_FRAME; i++) {
            if (frame == i)
                p.setColor(Color.parseColor("#ffffff"));
            else
                p.setColor(context.getResources().getColor(R.color.loader_dot));

            // Dot i sits at angle i times 45 degrees. With radius 80 the circle radius is 64, so
            // dot 0 centers at 144, 80; after the offset of -8 plus padding 5 it is drawn at 141,
            // 77.
            rad = 2 * Math.PI * i / NUMBER_OF_FRAME;
            startX = (int) Math.round(ballRadius
                    + startRadius * Math.cos(rad));
            startY = (int) Math.round(ballRadius
                    + startRadius * Math.sin(rad));

            canvas.drawCircle(startX - radius + padding, startY - radius + padding, BALL_SIZE, p);
        }
    }
}
