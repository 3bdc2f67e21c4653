/*
 * Reads the stored user client JSON from Prefs once, at construction, and keeps the Gson-parsed
 * UserClientData; later changes to Prefs are not seen.
 */
package com.renlavel.gps.tracker.accounts;

import com.renlavel.gps.tracker.model.UserClientData;

public class UserClientHolder {

    UserClientData userClientData;

    public UserClientHolder() {
        String jsonString = Prefs.getUserClientJson();
        com.google.gson.Gson gson = new com.google.gson.Gson();

        userClientData = gson.fromJson(jsonString, UserClientData.class);
    }

    public UserClientData getUserClientData() {
        return userClientData;
    }
}
