/* Stand-in for androidx.core.view.MenuItemCompat. */
package androidx.core.view;

import android.view.MenuItem;
import android.view.View;

/**
 * MenuItemCompat stand-in.
 */
public final class MenuItemCompat {

    public static View getActionView(MenuItem item) {
        return item.getActionView();
    }
}
