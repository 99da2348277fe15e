// Stand-in for Firebase Auth (com.google.firebase:firebase-auth, not served here), a remote sign-in
// service: anonymous sign-in signs nobody in with a server; it completes at once with a user whose
// uid is made on this device (random), kept until signOut.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
