/* Stand-in for androidx.core.content.ContextCompat (shrunk androidx.core.content.a_2). */
package androidx.core.content;

import android.content.Context;

/**
 * ContextCompat stand-in.
 */
public final class a_2 {

    /** checkSelfPermission(Context, String) */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
