/* Stand-in for Play Core's AppUpdateManagerFactory under its shrunk name (c.d.a.c.a.a.c_2). */
package c.d.a.c.a.a;

import android.content.Context;

/** Makes the in-app update manager. */
public class c_2 {

    /** create */
    public static b_2 a(Context context) {
        return new b_2();
    }
}
