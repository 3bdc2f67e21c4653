/* Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (no Google server here): the token is made on the device. */
package com.google.firebase.iid;

import java.util.UUID;

/** This app instance's identity; its token is a random id made once per process. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    /** getInstance */
    public static FirebaseInstanceId b() {
        return instance;
    }

    /** getToken */
    public String c() {
        return token;
    }
}
