/*
 * Builds, in code, a vertical layout with a parked checkbox and a Save button. The box starts from
 * the isParked argument; Save hands the box's current state to the listener and then dismisses.
 * The listener is held only in a field, not in the arguments, so setListener must be called on the
 * instance before Save is tapped.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;

/**
 * Shows whether the vehicle is parked and hands the state the user saves to the listener.
 */
public class ParkingFragment extends DialogFragment {
    private Listener listener;

    public static ParkingFragment newInstance(boolean isParked) {
        Bundle args = new Bundle();
        args.putBoolean("isParked", isParked);
        ParkingFragment fragment = new ParkingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        CheckBox parked = new CheckBox(getContext());
        parked.setText(R.string.parked);
        // Only the starting state comes from the arguments; toggling the box on its own sends
        // nothing.
        parked.setChecked(getArguments().getBoolean("isParked"));
        Button save = new Button(getContext());
        save.setText(R.string.save);
        save.setOnClickListener(v -> {
            listener.sendParkedState(parked.isChecked());
            dismiss();
        });
        layout.addView(parked);
        layout.addView(save);
        return layout;
    }

    /**
     * Receives the parked state to send.
     */
    public interface Listener {
        /**
         * Gets the box's state at the moment Save is tapped, even when it is unchanged from the
         * start.
         */
        void sendParkedState(boolean isParked);
    }
}
