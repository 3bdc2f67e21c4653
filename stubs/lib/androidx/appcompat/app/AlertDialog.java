/* Stand-in for androidx.appcompat.app.AlertDialog: its Builder, under the shrunk setter names,
 * builds a framework android.app.AlertDialog. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Holder of the AlertDialog.Builder stand-in.
 */
public class AlertDialog {

    /**
     * AlertDialog.Builder stand-in on android.app.AlertDialog.Builder.
     */
    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /** setIcon(int) */
        public Builder f(int iconId) {
            setIcon(iconId);
            return this;
        }

        /** setMessage(int) */
        public Builder h(int messageId) {
            setMessage(messageId);
            return this;
        }

        /** setNegativeButton(CharSequence, OnClickListener) */
        public Builder j(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** setPositiveButton(CharSequence, OnClickListener) */
        public Builder l(CharSequence text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** setTitle(int) */
        public Builder m(int titleId) {
            setTitle(titleId);
            return this;
        }

        /** show() */
        public android.app.AlertDialog o() {
            return show();
        }
    }
}
