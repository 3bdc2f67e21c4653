/* Stand-in for androidx.fragment.app.DialogFragment: a fragment whose view is
 * shown in a framework Dialog, as android.app.DialogFragment does. */
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

/**
 * DialogFragment stand-in: show adds it by tag, its view goes into a Dialog that lives while the
 * fragment is started, and dismissing the dialog removes the fragment.
 */
public class DialogFragment extends Fragment implements DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean cancelable = true;

    public void show(FragmentManager manager, String tag) {
        manager.manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new Dialog(getActivity(), android.R.style.Theme_Material_Light_Dialog);
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getView() != null) {
            // As in AppCompat dialogs, the title bar shows only when a title was set.
            if (TextUtils.isEmpty(dialog.getWindow().getAttributes().getTitle())) {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            dialog.setContentView(getView());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        dialog.hide();
    }

    @Override
    public void onDestroyView() {
        dialog.setOnDismissListener(null);
        dialog.dismiss();
        dialog = null;
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface d) {
        if (isAdded()) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
