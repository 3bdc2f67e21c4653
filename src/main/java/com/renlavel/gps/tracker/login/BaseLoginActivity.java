/*
 * Shared login-screen logic. It loads remembered user name and password pairs from the local Realm
 * store into an in-memory map and an autocomplete list, saves or updates those pairs, and passes
 * login attempts to a LoginPresenter, which reports back through the LoginView callbacks. Before a
 * login is sent, the stored logged-in users are checked against a limit of five distinct names.
 * Subclasses supply the home intent, which onSuccess opens before finishing. loadSavedUsers opens
 * the Realm that attemptLogin, saveCredentials and updateCredentials use, so it has to run first;
 * onDestroy closes that Realm.
 */
package com.renlavel.gps.tracker.login;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Toast;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.LocationPermissionHelper;
import com.renlavel.gps.tracker.accounts.LoginPresenter;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.RealmHelper;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.LoginedUserDao;
import com.renlavel.gps.tracker.model.UserLoginDao;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLoginActivity extends BaseActivity implements
        LocationPermissionHelper.PermissionResultListener, LoginPresenter.LoginView {

    public ArrayAdapter adapter;
    public Realm realm;
    /**
     * Maps each remembered user name to its password; if two rows share a name, the later row read
     * in loadSavedUsers overwrites the earlier one.
     */
    public Map<String, String> savedCredentials;
    /**
     * User names in Realm result order, with duplicates kept, used as the autocomplete
     * suggestions.
     */
    public List<String> userNames;
    public RealmResults<UserLoginDao> userLogins;

    LoginPresenter loginPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When Prefs reports a logged-in session, onSuccess opens home and finishes at once, but
        // the permission registration and presenter creation below still run.
        redirectIfLoggedIn();
        registerPermissionCallback(this);
        loginPresenter = new LoginPresenter(this, this);
    }

    private void redirectIfLoggedIn() {
        if (Prefs.isLoggedIn())
            onSuccess();
    }

    public abstract Intent createHomeIntent();

    /**
     * Rebuilds both collections from every UserLoginDao row in a newly opened Realm. The adapter
     * is attached only when at least one row exists. Threshold 1 shows suggestions after the first
     * typed character.
     */
    public void loadSavedUsers(AutoCompleteTextView username) {
        realm = new RealmHelper().openRealm();
        savedCredentials = new HashMap<>();
        userNames = new ArrayList<>();
        userLogins = realm.where(UserLoginDao.class).findAll();
        if (userLogins.size() > 0) {
            for (UserLoginDao row : userLogins) {
                savedCredentials.put(row.getUserName(), row.getPassword());
                userNames.add(row.getUserName());
            }
            adapter = new ArrayAdapter(this, android.R.layout.simple_expandable_list_item_1, userNames);
            username.setAdapter(adapter);
            username.setThreshold(1);
        }
    }

    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        // Only a focused view supplies the window token the keyboard is closed against; with
        // nothing focused the call is skipped.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows loading first, then either sends the login directly or asks for confirmation. In the
     * confirmation case, cancelling the dialog hides the loading again.
     */
    public void attemptLogin(String username, String password) {
        showLoading();
        RealmResults<LoginedUserDao> realmResults = realm.where(LoginedUserDao.class).findAll();
        // True when this name is already among the stored logged-in users; such a user is never
        // stopped by the limit.
        boolean flag = false;
        for (LoginedUserDao row : realmResults) {
            if (row.getUserName().equals(username)) {
                flag = true;
                break;
            }
        }
        // A sixth distinct user may only log in after all stored logged-in users are cleared
        if (realmResults.stream().map(LoginedUserDao::getUserName).distinct().count() >= 5 && !flag) {
            // Example: with a, b, c, d and e stored, user f gets this alert while user a goes
            // straight to the presenter. Repeated rows of one name count once. OK deletes every
            // stored row in one transaction and then logs f in.
            new AlertDialog.Builder(this)
                    .setTitle("Alert")
                    .setMessage("Maximum 5 logined in users are allowed.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            realm.beginTransaction();
                            realmResults.deleteAllFromRealm();
                            realm.commitTransaction();
                            loginPresenter.login(username, password);
                        }
                    })
                    .setOnCancelListener(dialog -> hideLoading()).show();
        } else {
            loginPresenter.login(username, password);
        }
    }

    /**
     * Writes a new row and a map entry, but does not add the name to userNames or the adapter, so
     * it is suggested only after the next loadSavedUsers.
     */
    public void saveCredentials(AutoCompleteTextView username, EditText password) {
        realm.beginTransaction();
        UserLoginDao loginedUser = new UserLoginDao();
        loginedUser.setUserName(username.getText().toString());
        loginedUser.setPassword(password.getText().toString());
        realm.copyToRealm(loginedUser);
        realm.commitTransaction();
        savedCredentials.put(loginedUser.getUserName(), loginedUser.getPassword());
    }

    /**
     * Changes the password on the first row whose userName equals the untrimmed field text, inside
     * one transaction; savedCredentials is not changed here.
     */
    public void updateCredentials(AutoCompleteTextView username, EditText password) {
        realm.beginTransaction();
        RealmQuery<UserLoginDao> loginedUser = realm.where(UserLoginDao.class);
        loginedUser.equalTo("userName", username.getText().toString());
        UserLoginDao result = loginedUser.findFirst();
        result.setPassword(password.getText().toString());
        realm.commitTransaction();
    }

    @Override
    public void showError(ApiException apiException) {
        // Hides loading before showing the error, so the indicator is gone while the message is
        // visible.
        uiHelper.hideLoading();
        showApiError(apiException);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onPermissionResult(boolean permissionGranted) {
        // On denial, shows a toast and registers this activity again, so the next permission
        // result comes back here.
        if (!permissionGranted) {
            Toast.makeText(this, getResources().getString(R.string.Please_provide_location_permission_for_better_results), Toast.LENGTH_LONG).show();
            registerPermissionCallback(this);
        }
    }

    @Override
    public void onSuccess() {
        // Finishing after starting home removes the login screen from the back stack.
        startActivity(createHomeIntent());
        uiHelper.hideLoading();
        finish();
    }

    @Override
    public void showLoading() {
        uiHelper.showLoading();
    }

    @Override
    public void hideLoading() {
        uiHelper.hideLoading();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result reaches the presenter after the base class has handled it.
        loginPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }
}
