package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;

/**
 * Asks for the OTP of a login; the code typed is handed to the listener, which may also ask for
 * the OTP to be sent again. The dialog stays open so a wrong code can be typed again.
 */
public class OtpDialogFragment extends DialogFragment {
    private OtpDialogListener listener;

    public static OtpDialogFragment newInstance() {
        return new OtpDialogFragment();
    }

    public void setListener(OtpDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.otp_dialog_layout, container, false);
        EditText otpInput = view.findViewById(R.id.otp_input);
        view.findViewById(R.id.verify_button).setOnClickListener(v -> listener.onOtpEntered(otpInput.getText().toString()));
        view.findViewById(R.id.resend_button).setOnClickListener(v -> listener.onResendOtp());
        return view;
    }

    /**
     * Receives the dialog's actions.
     */
    public interface OtpDialogListener {
        void onResendOtp();

        void onOtpEntered(String otp);
    }
}
