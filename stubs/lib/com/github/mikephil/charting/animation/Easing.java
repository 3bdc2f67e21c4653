/* Stand-in for MPAndroidChart's Easing: easing curves as framework interpolators. */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

/** Animation curves. */
public class Easing {
    /** A curve from the share of time passed to the share of the animation done. */
    public interface EasingFunction extends TimeInterpolator {
    }

    /** Sine ease in and out, the curve of the framework's AccelerateDecelerateInterpolator. */
    public static final EasingFunction EaseInOutSine = input -> (float) (-0.5 * (Math.cos(Math.PI * input) - 1));
}
