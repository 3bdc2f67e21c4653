/* Stand-in for androidx.fragment.app.FragmentManager (shrunk b.k.a.i_2) on
 * android.app.FragmentManager. */
package androidx.fragment.app;

import b.k.a.d_2;
import b.k.a.n;

/**
 * FragmentManager stand-in wrapping the activity's framework FragmentManager.
 */
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /** beginTransaction() */
    public n a() {
        return new n(manager.beginTransaction());
    }

    /** findFragmentByTag(String) */
    public d_2 d(String tag) {
        return (d_2) manager.findFragmentByTag(tag);
    }
}
