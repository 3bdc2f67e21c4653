/* Stand-in for androidx.appcompat.widget.Toolbar: the framework android.widget.Toolbar. */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Toolbar stand-in, a framework Toolbar inflated from layouts.
 */
public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
