/* Stand-in for androidx.appcompat.app.ActionBar on android.app.ActionBar. */
package androidx.appcompat.app;

/**
 * ActionBar stand-in answering to the shrunk setter names.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled(boolean) */
    public void s(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** setDisplayShowHomeEnabled(boolean) */
    public void t(boolean showHome) {
        bar.setDisplayShowHomeEnabled(showHome);
    }

    /** setTitle(CharSequence) */
    public void x(CharSequence title) {
        bar.setTitle(title);
    }
}
