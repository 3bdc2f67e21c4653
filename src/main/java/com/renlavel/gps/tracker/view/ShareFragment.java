package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;

/**
 * Asks how long a shared vehicle link stays valid and hands the choice, in seconds, to the
 * listener; 0 shares the current position only.
 */
public class ShareFragment extends DialogFragment {
    private static final long[] VALIDITY_SECONDS = {0, 3600, 8 * 3600, 24 * 3600};
    private Listener listener;

    /**
     * The vehicle shared is the listener's own, so the dialog keeps neither argument.
     */
    public static ShareFragment newInstance(String vehicleNo, String vehicleId) {
        return new ShareFragment();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        list.setAdapter(ArrayAdapter.createFromResource(getContext(), R.array.share_validity, android.R.layout.simple_list_item_1));
        list.setOnItemClickListener((parent, view, position, id) -> {
            listener.onShareValiditySelected(VALIDITY_SECONDS[position]);
            dismiss();
        });
        return list;
    }

    /**
     * Receives the chosen validity.
     */
    public interface Listener {
        void onShareValiditySelected(long expirySeconds);
    }
}
