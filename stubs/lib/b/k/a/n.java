/* Stand-in for androidx.fragment.app.FragmentTransaction (shrunk name b.k.a.n) on
 * android.app.FragmentTransaction. */
package b.k.a;

import android.app.FragmentTransaction;

/**
 * FragmentTransaction stand-in that hands each step to a framework transaction.
 */
public class n {
    private final FragmentTransaction transaction;

    public n(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** addToBackStack(String) */
    public n d(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit() */
    public int e() {
        return transaction.commit();
    }

    /** commitAllowingStateLoss() */
    public int f() {
        return transaction.commitAllowingStateLoss();
    }

    /** replace(int, Fragment) */
    public n h(int containerViewId, d_2 fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** replace(int, Fragment, String) */
    public n i(int containerViewId, d_2 fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }
}
