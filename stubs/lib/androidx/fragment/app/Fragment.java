/* Stand-in for androidx.fragment.app.Fragment on android.app.Fragment. */
package androidx.fragment.app;

import android.app.Activity;

/**
 * Fragment stand-in: a framework Fragment with the androidx members that give the androidx types.
 */
public class Fragment extends android.app.Fragment {

    /** The FragmentActivity this fragment is attached to; throws when it is not attached. */
    public final FragmentActivity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (FragmentActivity) activity;
    }

    /** The FragmentManager this fragment is added to; throws when it is not associated with one. */
    public final FragmentManager getParentFragmentManager() {
        android.app.FragmentManager manager = getFragmentManager();
        if (manager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return new FragmentManager(manager);
    }
}
