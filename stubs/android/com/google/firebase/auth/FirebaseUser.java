// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here), a remote sign-in
// service: anonymous sign-in signs nobody in with a server; it completes at once with a user whose
// uid is made on this device (random), kept until signOut.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
