/* Stand-in for androidx.appcompat.app.AppCompatActivity (shrunk androidx.appcompat.app.e_2): the
 * support action bar is the framework ActionBar over a framework Toolbar. */
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;

import b.k.a.e_2;

/**
 * AppCompatActivity stand-in: setSupportActionBar hands the toolbar to Activity#setActionBar
 * (the theme has no window action bar), and up navigation reaches onSupportNavigateUp.
 */
public class AppCompatActivity extends e_2 {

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
