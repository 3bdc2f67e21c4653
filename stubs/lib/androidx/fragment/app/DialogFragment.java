// Stand-in for androidx.fragment.app.DialogFragment (shrunk b.k.a.c_2): a fragment shown without
// a container gets its view in a framework Dialog, as android.app.DialogFragment does.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import b.k.a.d_2;

/**
 * DialogFragment stand-in: show adds it by tag, its view goes into a Dialog that lives while the
 * fragment is started, and dismissing the dialog removes the fragment.
 */
public class DialogFragment extends d_2 implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean cancelable = true;

    public void show(FragmentManager manager, String tag) {
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    /** dismiss() */
    public void H1() {
        if (dialog != null) {
            dialog.dismiss();
        } else {
            onDismiss(null);
        }
    }

    /** getDialog() */
    public Dialog J1() {
        return dialog;
    }

    /** setCancelable(boolean) */
    public void M1(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to a container it is a plain fragment, added by tag alone it is a dialog.
        if (getId() == 0) {
            dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(cancelable);
            dialog.setOnDismissListener(this);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (dialog != null && getView() != null) {
            dialog.setContentView(getView());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (dialog != null) {
            dialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
            dialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
