/* Stand-in for androidx.fragment.app.FragmentManager on android.app.FragmentManager. */
package androidx.fragment.app;

/**
 * FragmentManager stand-in wrapping the activity's framework FragmentManager.
 */
public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    public Fragment findFragmentByTag(String tag) {
        return (Fragment) manager.findFragmentByTag(tag);
    }
}
