// Stand-in for FirebaseInstanceId of Firebase's instance-id library (before 19.0.0; no reachable
// registry serves a support-library version): the push token of this app instance, here a random
// token made once per process.
package com.google.firebase.iid;

import java.util.UUID;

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
