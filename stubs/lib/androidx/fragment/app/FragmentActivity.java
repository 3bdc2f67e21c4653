/* Stand-in for androidx.fragment.app.FragmentActivity: an Activity whose support fragment manager
 * is the framework one. */
package androidx.fragment.app;

import android.app.Activity;

/**
 * FragmentActivity stand-in: its fragments live in the framework FragmentManager.
 */
public class FragmentActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
