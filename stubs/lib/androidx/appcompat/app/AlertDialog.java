/* Stand-in for androidx.appcompat.app.AlertDialog: its Builder builds a framework
 * android.app.AlertDialog. */
package androidx.appcompat.app;

import android.content.Context;

/**
 * Holder of the AlertDialog.Builder stand-in.
 */
public class AlertDialog {

    /**
     * AlertDialog.Builder stand-in: the framework android.app.AlertDialog.Builder.
     */
    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }
    }
}
