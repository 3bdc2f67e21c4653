/*
 * Sets up the default Realm configuration, named renlavel.realm at schema version 2, and opens
 * Realm instances from it. If opening the default instance throws, the database named by
 * BaseApplication.realm is deleted and the open is tried once more, losing its stored data.
 */
package com.renlavel.gps.tracker.accounts;

import android.content.Context;

import com.renlavel.gps.tracker.BaseApplication;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class RealmHelper {
    Context context;

    public RealmHelper() {
    }

    public RealmHelper(Context context) {
        this.context = context;
    }

    public Realm openRealm() {
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
        } catch (Exception e) {
            Realm.deleteRealm(BaseApplication.realm);
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }

    public RealmConfiguration buildRealmConfig() {
        // Needs the Context constructor, since Realm.init receives the stored context.
        Realm.init(context);
        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name("renlavel.realm");
        builder.schemaVersion(2);
        RealmConfiguration config = builder.build();
        Realm.setDefaultConfiguration(config);

        return config;
    }
}
