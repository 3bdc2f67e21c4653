/* Stand-in for androidx.fragment.app.Fragment (shrunk name b.k.a.d_2) on android.app.Fragment.
 * The shrunk lifecycle methods are called from the framework callbacks, so a subclass may
 * override either name. */
package b.k.a;

import android.app.Fragment;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

/**
 * Fragment stand-in: a framework Fragment that also answers to the shrunk androidx names.
 */
public class d_2 extends Fragment {

    /** getActivity() */
    public e_2 z() {
        return (e_2) getActivity();
    }

    /** getArguments() */
    public Bundle E() {
        return getArguments();
    }

    /** getContext() */
    public Context G() {
        return getContext();
    }

    /** getFragmentManager() */
    public FragmentManager L() {
        return new FragmentManager(getFragmentManager());
    }

    /** getResources() */
    public Resources T() {
        return getResources();
    }

    /** isVisible() */
    public boolean k0() {
        return isVisible();
    }

    /** setArguments(Bundle) */
    public void v1(Bundle args) {
        setArguments(args);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        p0(context);
    }

    /** onAttach(Context) */
    public void p0(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        s0(savedInstanceState);
    }

    /** onCreate(Bundle) */
    public void s0(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return w0(inflater, container, savedInstanceState);
    }

    /** onCreateView(LayoutInflater, ViewGroup, Bundle) */
    public View w0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        R0(view, savedInstanceState);
    }

    /** onViewCreated(View, Bundle) */
    public void R0(View view, Bundle savedInstanceState) {
    }
}
