// Stand-in for Firebase Auth (not served here): the result of a sign-in or sign-up task (the app
// reads nothing from it; the signed-in user is FirebaseAuth.getCurrentUser()).
package com.google.firebase.auth;

public final class AuthResult {
    AuthResult() {
    }
}
