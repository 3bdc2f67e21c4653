/*
 * Concrete login screen. It sets the bound layout as content, runs the shared setup, loads
 * remembered users into the name field and wires the listeners. A login is sent from the submit
 * button, the keyboard Done action, or by typing a remembered user name, which fills in its
 * password and submits at once. Before each attempt, submitLogin may remember or update the
 * credentials. The show button toggles password masking.
 */
package com.renlavel.gps.tracker.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.LoginLayoutBinding;
import com.renlavel.gps.tracker.home.HomeActivity;

public class LoginActivity extends BaseLoginActivity implements
        View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    LoginLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before the base setup so that binding.usernameInput is ready for
        // loadSavedUsers right after it.
        binding = LoginLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        loadSavedUsers(binding.usernameInput);
        setupListeners();
    }

    private void setupListeners() {
        binding.usernameInput.addTextChangedListener(this);
        binding.passwordInput.setOnEditorActionListener(this);
        binding.showButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    public Intent createHomeIntent() {
        return new Intent(this, HomeActivity.class);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled; returning false for any other action leaves it to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            submitLogin();
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // Views with any other id are ignored.
        switch (v.getId()) {
            case R.id.btn_submit:
                submitLogin();
                break;
            case R.id.btn_show:
                togglePasswordVisibility();
                break;
        }
    }

    /**
     * Both fields must be non-empty. The name is trimmed for the empty check and for login, but
     * not for the map lookups. With the box checked, a new name is saved, and a known name with a
     * different password is updated. Example: stored ann→x1, typing ann with x2 updates the row,
     * while the same password writes nothing. The login attempt runs whether or not anything is
     * remembered.
     */
    private void submitLogin() {
        if (!binding.usernameInput.getText().toString().trim().equals("")
                && !binding.passwordInput.getText().toString().equals("")) {
            if (binding.rememberCheckBox.isChecked() && !savedCredentials.containsKey(binding.usernameInput.getText().toString()))
                saveCredentials(binding.usernameInput, binding.passwordInput);
            else if (binding.rememberCheckBox.isChecked() && savedCredentials.containsKey(binding.usernameInput.getText().toString()) && !savedCredentials.get(binding.usernameInput.getText().toString()).toString().equals(binding.passwordInput.getText().toString()))
                updateCredentials(binding.usernameInput, binding.passwordInput);
            attemptLogin(binding.usernameInput.getText().toString().trim(), binding.passwordInput.getText().toString());
        } else {
            // The name is checked first, so when both fields are empty only the email message is
            // shown.
            if (binding.usernameInput.getText().toString().trim().equals(""))
                Toast.makeText(this, this.getResources().getString(R.string.enter_email), Toast.LENGTH_LONG).show();
            else if (binding.passwordInput.getText().toString().equals(""))
                Toast.makeText(this, this.getResources().getString(R.string.enter_password), Toast.LENGTH_LONG).show();
        }
    }

    private void togglePasswordVisibility() {
        // The button's current label holds the state: while it reads show, the password is masked
        // and the transformation is removed.
        if (binding.showButton.getText().toString().equals(getResources().getString(R.string.login_show))) {
            binding.showButton.setText(getResources().getString(R.string.login_hide));
            binding.passwordInput.setTransformationMethod(null);
        } else {
            binding.showButton.setText(getResources().getString(R.string.login_show));
            binding.passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        }
        // Keep the cursor at the end after switching the transformation
        if (binding.passwordInput.getText().length() > 0)
            binding.passwordInput.setSelection(binding.passwordInput.getText().length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A remembered user name fills in its password and logs in right away
        if (savedCredentials.containsKey(binding.usernameInput.getText().toString())) {
            // This runs on every change. Example: with names al and alex saved, typing al already
            // submits as al.
            binding.passwordInput.setText(savedCredentials.get(binding.usernameInput.getText().toString()));
            hideKeyboard();
            submitLogin();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
