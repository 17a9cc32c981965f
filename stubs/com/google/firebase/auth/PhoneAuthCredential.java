// Stand-in for Firebase Auth (not served here): a phone credential. The app names the type only as
// the parameter of OnVerificationStateChangedCallbacks.onVerificationCompleted, which this stand-in
// never calls (no automatic SMS retrieval here), so it has no members.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    PhoneAuthCredential() {
    }
}
