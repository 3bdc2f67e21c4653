/* Stand-in for androidx.appcompat.app.AppCompatActivity: the support action
 * bar is the framework ActionBar over a framework Toolbar. */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

/**
 * AppCompatActivity stand-in: setSupportActionBar hands the toolbar to Activity#setActionBar
 * (the theme has no window action bar), and up navigation reaches onSupportNavigateUp.
 */
public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }

    public boolean onSupportNavigateUp() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return onSupportNavigateUp();
    }
}
