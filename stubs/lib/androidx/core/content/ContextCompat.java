/* Stand-in for androidx.core.content.ContextCompat. */
package androidx.core.content;

import android.content.Context;

/**
 * ContextCompat stand-in.
 */
public final class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
