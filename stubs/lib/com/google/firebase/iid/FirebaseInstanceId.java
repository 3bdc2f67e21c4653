/* Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (no Google server here): the token is made on the device. */
package com.google.firebase.iid;

import java.util.UUID;

/** This app instance's identity; its token is a random id made once per process. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
