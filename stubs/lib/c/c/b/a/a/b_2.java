/* Stand-in for MPAndroidChart's Easing under its shrunk name (c.c.b.a.a.b_2): easing curves as framework interpolators. */
package c.c.b.a.a;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;

/** Animation curves. */
public class b_2 {
    /** An EasingFunction constant whose exact curve is unknown: ease in and out. */
    public static final TimeInterpolator b = new AccelerateDecelerateInterpolator();
}
