/* Stand-in for androidx.fragment.app.FragmentActivity (shrunk name b.k.a.e_2): an Activity whose
 * support fragment manager is the framework one. */
package b.k.a;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * FragmentActivity stand-in: its fragments live in the framework FragmentManager.
 */
public class e_2 extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
