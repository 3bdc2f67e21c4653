package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;

/**
 * Notice dialog showing a message, such as the subscription entries of a transporter; closing it
 * asks the listener to refresh its content.
 */
public class MaintenanceDialog extends DialogFragment {
    private MaintenanceDialogListener listener;

    public static MaintenanceDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("message", message);
        MaintenanceDialog dialog = new MaintenanceDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setMaintenanceDialogListener(MaintenanceDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_maintenance, container, false);
        ((TextView) view.findViewById(R.id.subscription_text)).setText(getArguments().getString("message"));
        view.findViewById(R.id.close_button).setOnClickListener(v -> {
            dismiss();
            listener.refreshContent();
        });
        return view;
    }

    /**
     * Told when the dialog is closed.
     */
    public interface MaintenanceDialogListener {
        void refreshContent();
    }
}
