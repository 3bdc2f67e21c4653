/*
 * A dialog with one text field. Tapping send passes the typed text to the listener set by
 * setListener, then closes. The text goes through exactly as typed, even when empty.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;

/**
 * Asks for an e-mail address and hands it, unchecked, to the listener; the caller validates it.
 */
public class EmailDialog extends DialogFragment {
    /**
     * Must be set before send is tapped; the click reads it at that moment.
     */
    EmailDialogListener listener;

    public static EmailDialog newInstance() {
        // Takes no arguments; the listener comes only from setListener.
        return new EmailDialog();
    }

    public void setListener(EmailDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.email_dialog, container, false);
        final EditText email = view.findViewById(R.id.email_input);
        view.findViewById(R.id.email_send).setOnClickListener(v -> {
            // The listener runs before dismiss, so it sees the text while the dialog is still
            // open.
            listener.onComplete(email.getText().toString());
            dismiss();
        });
        return view;
    }

    /**
     * Gets the address the user typed.
     */
    public interface EmailDialogListener {
        void onComplete(String email);
    }
}
