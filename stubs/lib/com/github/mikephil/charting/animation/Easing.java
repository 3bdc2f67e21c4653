/* Stand-in for MPAndroidChart's Easing: easing curves as framework interpolators. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Animation curves. */
public class Easing {
    /** A curve from the share of time passed to the share of the animation done. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Quadratic ease in and out. */
    public static final EasingFunction EaseInOutQuad = input -> {
        input *= 2f;
        if (input < 1f)
            return 0.5f * input * input;
        input -= 1f;
        return -0.5f * (input * (input - 2f) - 1f);
    };
}
